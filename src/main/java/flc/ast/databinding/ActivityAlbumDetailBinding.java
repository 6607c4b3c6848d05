/*
 * Abstract binding for an album detail screen that holds its banner, list and back text view in
 * final fields set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final StkRecycleView rvAlbumDetailList;

  @NonNull
  public final TextView tvAlbumDetailBack;

  /**
   * The three views arrive already found by the subclass, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public ActivityAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, StkRecycleView rvAlbumDetailList, TextView tvAlbumDetailBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.rvAlbumDetailList = rvAlbumDetailList;
    this.tvAlbumDetailBack = tvAlbumDetailBack;
  }
}
