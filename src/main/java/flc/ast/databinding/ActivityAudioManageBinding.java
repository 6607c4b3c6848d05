/*
 * Abstract binding for the audio-manage layout. It holds that layout's views as final fields,
 * which its constructor fills from views a generated subclass has already mapped. Some fields are
 * exposed under names that differ from their parameters, so look up the field name, not the layout
 * id.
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

public abstract class ActivityAudioManageBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivAudioManageBack;

  @NonNull
  public final ImageView ivAudioManageEdit;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final StkLinearLayout llDelete;

  @NonNull
  public final StkLinearLayout llSelectAll;

  @NonNull
  public final StkRecycleView rvAudioList;

  @NonNull
  public final StkTextView tvDelete;

  public ActivityAudioManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivAudioManageBack, ImageView ivAudioManageEdit,
      ImageView ivAudioManageNoData, ImageView ivSelectAll, StkLinearLayout llAudioManageBottom,
      StkLinearLayout llSelectAll, StkRecycleView rvAudioList, StkTextView tvDelete,
      TextView tvSelectAll) {
    // The base constructor runs first and gets the component, the root and the count of observed
    // fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // The event container parameter is exposed as container.
    this.container = event1Container;
    this.ivAudioManageBack = ivAudioManageBack;
    this.ivAudioManageEdit = ivAudioManageEdit;
    // The empty-state image, passed as ivAudioManageNoData, is reached as ivNoData.
    this.ivNoData = ivAudioManageNoData;
    this.ivSelectAll = ivSelectAll;
    // The bottom bar, passed as llAudioManageBottom, is reached as llDelete.
    this.llDelete = llAudioManageBottom;
    this.llSelectAll = llSelectAll;
    this.rvAudioList = rvAudioList;
    this.tvDelete = tvDelete;
  }
}
