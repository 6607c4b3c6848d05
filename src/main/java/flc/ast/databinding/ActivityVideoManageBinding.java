/*
 * Holds final references to the video management screen's views as the constructor receives them:
 * the select-all, back and edit controls, the edit bar, an empty-state layout, the select-all row,
 * the video list, a delete action, and an StkEvent1Container held as tvVideoManageTitle. Each is
 * stored once after ViewDataBinding receives the root and the observed-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivVideoManageBack;

  @NonNull
  public final ImageView ivVideoManageEdit;

  @NonNull
  public final StkLinearLayout llEditBar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final StkLinearLayout llSelectAll;

  @NonNull
  public final StkRecycleView rvVideo;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final StkEvent1Container tvVideoManageTitle;

  /**
   * Parameters are positional. Three are ImageView and two are StkLinearLayout, so reordering them
   * still compiles but swaps views; ActivityVideoManageBindingImpl passes them in this exact
   * order.
   */
  public ActivityVideoManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelectAll, ImageView ivVideoManageBack, ImageView ivVideoManageEdit, StkLinearLayout llEditBar, LinearLayout llEmpty, StkLinearLayout llSelectAll, StkRecycleView rvVideo, TextView tvDelete, StkEvent1Container tvVideoManageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectAll = ivSelectAll;
    this.ivVideoManageBack = ivVideoManageBack;
    this.ivVideoManageEdit = ivVideoManageEdit;
    this.llEditBar = llEditBar;
    this.llEmpty = llEmpty;
    this.llSelectAll = llSelectAll;
    this.rvVideo = rvVideo;
    this.tvDelete = tvDelete;
    this.tvVideoManageTitle = tvVideoManageTitle;
  }
}
