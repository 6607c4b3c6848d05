/*
 * Abstract binding for the document-manage layout. It keeps that layout's views in final fields,
 * which its constructor fills from views a generated subclass has mapped. Several fields are
 * renamed from their parameters, so code reaches them by the field names.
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

public abstract class ActivityDocManageBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDocManageEdit;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final StkLinearLayout editLayout;

  @NonNull
  public final StkLinearLayout llSelectAll;

  @NonNull
  public final StkRecycleView rvDocList;

  @NonNull
  public final StkTextView tvDelete;

  public ActivityDocManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivDocManageBack, ImageView ivDocManageEdit,
      ImageView ivDocManageNoData, ImageView ivSelectAll, StkLinearLayout llDocManageBottom,
      StkLinearLayout llSelectAll, StkRecycleView rvDocList, StkTextView tvDelete,
      TextView tvSelectAll) {
    // The base constructor runs first and gets the component, the root and the count of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = event1Container;
    // The back icon, passed as ivDocManageBack, is reached as ivBack.
    this.ivBack = ivDocManageBack;
    this.ivDocManageEdit = ivDocManageEdit;
    // The no-data image, passed as ivDocManageNoData, is reached as emptyView.
    this.emptyView = ivDocManageNoData;
    this.ivSelectAll = ivSelectAll;
    // The bottom bar, passed as llDocManageBottom, is reached as editLayout.
    this.editLayout = llDocManageBottom;
    this.llSelectAll = llSelectAll;
    this.rvDocList = rvDocList;
    this.tvDelete = tvDelete;
  }
}
