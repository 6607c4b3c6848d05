/*
 * Finds the image detail views, namely a container, back and preview images, and delete, edit and
 * share texts, and passes them to ActivityImgDetailBinding. mapBindings fills seven slots with the
 * root in slot 0. The private constructor casts them and schedules the first bind. The only state
 * is a dirtyFlags value set on invalidation and cleared on execution.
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

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityImgDetailBindingImpl extends ActivityImgDetailBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Slots 1 to 6 are listed here in the same order the parent's constructor takes them, and slot
    // 0 is the root.
    viewIdMap.put(R.id.event1Container, 1);
    viewIdMap.put(R.id.ivImgDetailBack, 2);
    viewIdMap.put(R.id.ivImgDetailImg, 3);
    viewIdMap.put(R.id.tvDelete, 4);
    viewIdMap.put(R.id.tvEdit, 5);
    viewIdMap.put(R.id.tvShare, 6);
  }

  /**
   * Nonzero means a bind is pending, and the initial -1 becomes 1 during construction.
   */
  public long dirtyFlags = -1;

  public ActivityImgDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots means six mapped views plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private ActivityImgDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go in ascending order, 1 to 6, because the parent's parameters follow the same
    // sequence. Moving a view in the layout table means moving its cast here too.
    super(bindingComponent, root, 0
        , (StkEvent1Container) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    // Ties the binding to the root view, and invalidateAll then queues the first bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Called from the constructor as well, so every new binding starts with a pending bind.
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
    // Returns true for every id, because no variable is declared.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flag, since no view properties are bound.
        dirtyFlags = 0;
    }
  }
}
