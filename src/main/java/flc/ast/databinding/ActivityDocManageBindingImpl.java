/*
 * Finds the document management views and passes them to ActivityDocManageBinding.
 * ViewDataBinding.mapBindings fills eleven slots from the root, with slot 0 as the root layout.
 * The private constructor casts slots 1 to 10 into the parent's parameter order and starts the
 * first bind. A single dirtyFlags value records whether a bind is outstanding.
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

public class ActivityDocManageBindingImpl extends ActivityDocManageBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // Each id maps to its array slot. The numbering starts at 1 because slot 0 holds the root,
    // which has no entry here.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.event1Container, 1);
    viewIdMap.put(R.id.ivDocManageBack, 2);
    viewIdMap.put(R.id.ivDocManageEdit, 3);
    viewIdMap.put(R.id.rvDocList, 4);
    viewIdMap.put(R.id.ivDocManageNoData, 5);
    viewIdMap.put(R.id.llDocManageBottom, 6);
    viewIdMap.put(R.id.llSelectAll, 7);
    viewIdMap.put(R.id.ivSelectAll, 8);
    viewIdMap.put(R.id.tvSelectAll, 9);
    viewIdMap.put(R.id.tvDelete, 10);
  }

  /**
   * The initial -1 lasts only until the constructor's invalidateAll stores 1.
   */
  public long dirtyFlags = -1;

  public ActivityDocManageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count, 11, equals the largest slot in viewIdMap plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
  }

  private ActivityDocManageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter list. For example, the list sits in slot 4 but is passed
    // eighth, and the select-all text in slot 9 is passed last. A mismatched type fails with
    // ClassCastException when the binding is built.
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
    // setRootTag registers this binding on the root view, and invalidateAll then marks it dirty
    // and requests a rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // requestRebind is called outside the synchronized block, after the flag is already set.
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
      // Reports success for every id, even though no variable is stored.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no bound expressions, executing a bind only sets the flag back to zero.
        dirtyFlags = 0;
    }
  }
}
