/*
 * Keeps final references to a video detail screen's event container, play and back buttons,
 * preview image, and delete, edit and share actions, each stored once after ViewDataBinding
 * receives the root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container eventContainer;

  @NonNull
  public final ImageView playStartImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView shareText;

  /**
   * Arguments are matched by position. The three ImageView and three TextView parameters share
   * types, so a swapped argument compiles but puts the wrong view in a field.
   */
  public ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container eventContainer, ImageView playStartImage, ImageView backImage,
      ImageView videoImage, TextView deleteText, TextView editText, TextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContainer = eventContainer;
    this.playStartImage = playStartImage;
    this.backImage = backImage;
    this.videoImage = videoImage;
    this.deleteText = deleteText;
    this.editText = editText;
    this.shareText = shareText;
  }
}
