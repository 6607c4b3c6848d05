/*
 * Stores the record detail screen's views as final fields so activity code can use them directly.
 * The constructor hands the root and the observed-field count to ViewDataBinding before storing
 * any view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of the video record detail layout: the player, its play button and the back button.
 */
public abstract class ActivityVideoRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageView ivPlayStart;

  @NonNull
  public final ImageView ivVideoRecordDetailBack;

  @NonNull
  public final VideoView videoView;

  /**
   * The two ImageView parameters come in the order ivPlayStart, then ivVideoRecordDetailBack;
   * swapping them at a call site still compiles.
   */
  public ActivityVideoRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEvent1Container event1Container, ImageView ivPlayStart,
      ImageView ivVideoRecordDetailBack, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivPlayStart = ivPlayStart;
    this.ivVideoRecordDetailBack = ivVideoRecordDetailBack;
    this.videoView = videoView;
  }
}
