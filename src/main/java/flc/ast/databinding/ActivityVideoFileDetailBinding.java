/*
 * Holds final references to a video file detail screen's play button, back button, delete and
 * share actions and player. Each is stored once by the constructor after ViewDataBinding receives
 * the root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoFileDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayStart;

  @NonNull
  public final ImageView ivVideoFileDetailBack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final VideoView videoView;

  /**
   * Arguments are positional, and ActivityVideoFileDetailBindingImpl passes them in this exact
   * order.
   */
  public ActivityVideoFileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayStart, ImageView ivVideoFileDetailBack, TextView tvDelete, TextView tvShare, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayStart = ivPlayStart;
    this.ivVideoFileDetailBack = ivVideoFileDetailBack;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
    this.videoView = videoView;
  }
}
