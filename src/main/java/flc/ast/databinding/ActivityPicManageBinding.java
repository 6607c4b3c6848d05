/*
 * Exposes the picture management screen's views as final fields: a container, back and edit
 * buttons, an empty-state image, a select-all control, the bottom edit bar, the picture list and a
 * delete action. The constructor names its parameters after layout ids and stores them under
 * shorter field names.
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

public abstract class ActivityPicManageBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivPicManageBack;

  @NonNull
  public final ImageView ivPicManageEdit;

  @NonNull
  public final ImageView llNoData;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final StkLinearLayout llEdit;

  @NonNull
  public final StkLinearLayout llSelectAll;

  @NonNull
  public final StkRecycleView rvPicManage;

  @NonNull
  public final StkTextView tvDelete;

  /**
   * Parameter names differ from the fields they fill: event1Container goes to container,
   * ivPicManageNoData to llNoData, llPicManageBottom to llEdit and rvPicList to rvPicManage.
   * Callers must pass views in this parameter order.
   */
  public ActivityPicManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivPicManageBack, ImageView ivPicManageEdit,
      ImageView ivPicManageNoData, ImageView ivSelectAll, StkLinearLayout llPicManageBottom,
      StkLinearLayout llSelectAll, StkRecycleView rvPicList, StkTextView tvDelete,
      TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = event1Container;
    this.ivPicManageBack = ivPicManageBack;
    this.ivPicManageEdit = ivPicManageEdit;
    this.llNoData = ivPicManageNoData;
    this.ivSelectAll = ivSelectAll;
    this.llEdit = llPicManageBottom;
    this.llSelectAll = llSelectAll;
    this.rvPicManage = rvPicList;
    this.tvDelete = tvDelete;
  }
}
