/*
 * Finds the file selection views with a ten-slot ViewDataBinding.mapBindings pass and hands them
 * to ActivityFileSelectBinding. Slot 0 is the root layout and slots 1 to 9 come from viewIdMap.
 * The private constructor casts the slots in the parent's argument order and schedules the first
 * bind. No variables are bound, so dirtyFlags alone records pending work.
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

public class ActivityFileSelectBindingImpl extends ActivityFileSelectBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // There are nine ids in slots 1 to 9, so mapBindings below needs 10 slots including the root.
    viewIdMap.put(R.id.event1Container, 1);
    viewIdMap.put(R.id.tvFileSelectBack, 2);
    viewIdMap.put(R.id.rvFileSelectList, 3);
    viewIdMap.put(R.id.ivFileSelectNotData, 4);
    viewIdMap.put(R.id.llSend, 5);
    viewIdMap.put(R.id.llAllSel, 6);
    viewIdMap.put(R.id.ivAllSel, 7);
    viewIdMap.put(R.id.tvAllSel, 8);
    viewIdMap.put(R.id.tvConfirm, 9);
  }

  /**
   * Starts at -1, and the constructor's invalidateAll stores 1 before any bind can run.
   */
  public long dirtyFlags = -1;

  public ActivityFileSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  private ActivityFileSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order differs from slot order. The select-all image in slot 7 comes second and
    // the empty image in slot 4 third. The list in slot 3 becomes rvFileList and slot 4 becomes
    // emptyView in the parent.
    super(bindingComponent, root, 0
        , (StkEvent1Container) bindings[1]
        , (ImageView) bindings[7]
        , (ImageView) bindings[4]
        , (StkLinearLayout) bindings[6]
        , (StkLinearLayout) bindings[5]
        , (StkRecycleView) bindings[3]
        , (TextView) bindings[8]
        , (StkTextView) bindings[9]
        , (TextView) bindings[2]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding and only then marks it dirty for the first bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // The rebind request follows the locked write, so a scheduled bind always sees the flag set.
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
    // Accepts any variable id, because there is none to check against.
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
        // Clearing the flag is all the bind does, and hasPendingBindings then returns false.
        dirtyFlags = 0;
    }
  }
}
