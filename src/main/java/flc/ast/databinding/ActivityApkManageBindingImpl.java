/*
 * Finds the APK management views and keeps a single pending-bind flag. The public constructor lets
 * ViewDataBinding.mapBindings fill an eleven-slot array from the root. The private constructor
 * casts the slots into the parent's fields and schedules the first bind. No variables or fields
 * are observed, so rebinding only clears dirtyFlags.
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

public class ActivityApkManageBindingImpl extends ActivityApkManageBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // The values are slots 1 to 10, and slot 0 belongs to the root. That is why mapBindings below
    // is asked for 11 slots.
    viewIdMap.put(R.id.event1Container, 1);
    viewIdMap.put(R.id.ivApkManageBack, 2);
    viewIdMap.put(R.id.ivApkManageEdit, 3);
    viewIdMap.put(R.id.rvApkList, 4);
    viewIdMap.put(R.id.ivApkManageNoData, 5);
    viewIdMap.put(R.id.llApkManageBottom, 6);
    viewIdMap.put(R.id.llSelectAll, 7);
    viewIdMap.put(R.id.ivSelectAll, 8);
    viewIdMap.put(R.id.tvSelectAll, 9);
    viewIdMap.put(R.id.tvDelete, 10);
  }

  /**
   * Starts at -1. invalidateAll in the constructor sets it to 1, and executeBindings sets it to 0.
   */
  public long dirtyFlags = -1;

  public ActivityApkManageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
  }

  private ActivityApkManageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in the parent's parameter order, not slot order. For example, the list in
    // slot 4 is the eighth argument and the delete text in slot 10 is the ninth. A slot whose view
    // has another type throws ClassCastException here.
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
    // The root tag is set before invalidateAll, so the binding is attached to the root by the time
    // a rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // The flag is set under the lock, and requestRebind runs after the lock is released.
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
    // Returns true for any variableId, because the binding declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to push into the views, so clearing the flag is the whole bind, and
        // hasPendingBindings then returns false.
        dirtyFlags = 0;
    }
  }
}
