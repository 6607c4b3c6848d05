/*
 * Abstract binding for a file selection screen, exposing its container, select-all controls,
 * empty-state image, list, confirm text and back text as final fields. The subclass finds the
 * views and passes them to the constructor, which assigns each field once.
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

public abstract class ActivityFileSelectBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageView ivAllSel;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final StkLinearLayout llAllSel;

  @NonNull
  public final StkRecycleView rvFileList;

  @NonNull
  public final StkTextView tvConfirm;

  @NonNull
  public final TextView tvFileSelectBack;

  /**
   * The parameters follow the alphabetical order of the view ids, so the subclass's cast order
   * must match this list.
   */
  public ActivityFileSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivAllSel, ImageView ivFileSelectNotData,
      StkLinearLayout llAllSel, StkLinearLayout llSend, StkRecycleView rvFileSelectList,
      TextView tvAllSel, StkTextView tvConfirm, TextView tvFileSelectBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivAllSel = ivAllSel;
    // The empty-state field is named emptyView but receives the view passed as
    // ivFileSelectNotData.
    this.emptyView = ivFileSelectNotData;
    this.llAllSel = llAllSel;
    // rvFileList holds the view passed as rvFileSelectList, so field and id names differ.
    this.rvFileList = rvFileSelectList;
    this.tvConfirm = tvConfirm;
    this.tvFileSelectBack = tvFileSelectBack;
  }
}
