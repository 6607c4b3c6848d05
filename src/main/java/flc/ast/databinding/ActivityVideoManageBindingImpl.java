/*
 * Creates the video management binding from an inflated root. viewIdMap tells mapBindings which
 * slot of a ten-entry array each view goes into, and the private constructor casts and reorders
 * those slots into the superclass's parameters. The constructor then clears the root's tag,
 * attaches the binding to the root and calls invalidateAll, which sets the dirty flag and
 * schedules a rebind. executeBindings only resets the flag, so hasPendingBindings turns false once
 * a rebind runs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tiexiu.susheng.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoManageBindingImpl extends ActivityVideoManageBinding {

  /**
   * This table assigns slots 1 to 9. Slot 0 holds the root, so mapBindings is sized 10.
   */
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tvVideoManageTitle, 1);
    viewIdMap.put(R.id.ivVideoManageBack, 2);
    viewIdMap.put(R.id.ivVideoManageEdit, 3);
    viewIdMap.put(R.id.rvVideo, 4);
    viewIdMap.put(R.id.llEmpty, 5);
    viewIdMap.put(R.id.llEditBar, 6);
    viewIdMap.put(R.id.llSelectAll, 7);
    viewIdMap.put(R.id.ivSelectAll, 8);
    viewIdMap.put(R.id.tvDelete, 9);
  }

  public long dirtyFlags = -1;

  public ActivityVideoManageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  private ActivityVideoManageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, ivSelectAll is mapped to 8, so bindings[8] is the first argument, while
    // tvVideoManageTitle at slot 1 is passed last.
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (StkLinearLayout) bindings[6]
        , (LinearLayout) bindings[5]
        , (StkLinearLayout) bindings[7]
        , (StkRecycleView) bindings[4]
        , (TextView) bindings[9]
        , (StkEvent1Container) bindings[1]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
        dirtyFlags = 0;
    }
  }
}
