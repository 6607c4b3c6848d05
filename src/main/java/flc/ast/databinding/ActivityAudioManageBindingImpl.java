/*
 * Finds the audio management views through ViewDataBinding.mapBindings and hands them to
 * ActivityAudioManageBinding. An eleven-slot array carries the root in slot 0 and ten views in
 * slots 1 to 10. The private constructor casts each slot and schedules the first bind. dirtyFlags
 * is the only mutable state: invalidateAll raises it and executeBindings lowers it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tiexiu.susheng.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityAudioManageBindingImpl extends ActivityAudioManageBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // The view-id-to-slot table is built once per class load and shared by every instance. Slot 0
    // is never listed because the root always fills it.
    viewIdMap.put(R.id.event1Container, 1);
    viewIdMap.put(R.id.ivAudioManageBack, 2);
    viewIdMap.put(R.id.ivAudioManageEdit, 3);
    viewIdMap.put(R.id.rvAudioList, 4);
    viewIdMap.put(R.id.ivAudioManageNoData, 5);
    viewIdMap.put(R.id.llAudioManageBottom, 6);
    viewIdMap.put(R.id.llSelectAll, 7);
    viewIdMap.put(R.id.ivSelectAll, 8);
    viewIdMap.put(R.id.tvSelectAll, 9);
    viewIdMap.put(R.id.tvDelete, 10);
  }

  /**
   * A nonzero value means a bind is pending. It starts at -1 and is reset to 1 by the
   * constructor's invalidateAll call.
   */
  public long dirtyFlags = -1;

  public ActivityAudioManageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 11 must stay one above the largest slot in viewIdMap; adding an id with slot 11 would
    // need 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
  }

  private ActivityAudioManageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are ordered as the parent constructor declares them, so slots jump around. The
    // edit image is slot 3 and the empty-state image is slot 5, yet they are neighbouring
    // arguments.
    super(bindingComponent, root, 0
        , (StkEvent1Container) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[8]
        , (StkLinearLayout) bindings[6]
        , (StkLinearLayout) bindings[7]
        , (StkRecycleView) bindings[4]
        , (StkTextView) bindings[10]
        , (TextView) bindings[9]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view before asking for the first bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The write is synchronized so that hasPendingBindings, called from another thread, sees a
    // consistent value.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variableId is accepted and ignored, so the method always returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever marks the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Binding consists only of clearing the pending flag, since no expressions target the
        // views.
        dirtyFlags = 0;
    }
  }
}
