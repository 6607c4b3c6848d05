/*
 * Abstract binding for an APK management screen, with final references to its container, back,
 * edit and empty-state images, bottom bar, list and delete text. The subclass finds the views and
 * hands them to the constructor, which stores them once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityApkManageBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageView ivApkManageBack;

  @NonNull
  public final ImageView ivApkManageEdit;

  @NonNull
  public final ImageView ivApkManageNoData;

  @NonNull
  public final StkLinearLayout llApkManageBottom;

  @NonNull
  public final StkRecycleView rvApkList;

  @NonNull
  public final StkTextView tvDelete;

  /**
   * The view parameters follow the alphabetical order of their ids, not the layout order. The
   * subclass must pass its array slots in exactly this order, or a cast or a field goes wrong.
   */
  public ActivityApkManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivApkManageBack, ImageView ivApkManageEdit,
      ImageView ivApkManageNoData, ImageView ivSelectAll, StkLinearLayout llApkManageBottom,
      StkLinearLayout llSelectAll, StkRecycleView rvApkList, StkTextView tvDelete,
      TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivApkManageBack = ivApkManageBack;
    this.ivApkManageEdit = ivApkManageEdit;
    this.ivApkManageNoData = ivApkManageNoData;
    this.llApkManageBottom = llApkManageBottom;
    this.rvApkList = rvApkList;
    this.tvDelete = tvDelete;
  }
}
