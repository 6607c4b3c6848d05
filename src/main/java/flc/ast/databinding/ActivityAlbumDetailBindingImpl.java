/*
 * Finds the album detail views and tracks whether a bind is pending. The public constructor has
 * ViewDataBinding.mapBindings walk the root and fill a four-slot array. The private constructor
 * casts those slots into the parent's fields. There are no variables or observed fields, so
 * dirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tiexiu.susheng.R;
import com.youth.banner.Banner;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityAlbumDetailBindingImpl extends ActivityAlbumDetailBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Each value is a slot in the bindings array. Slot 0 is kept for the root, so the size passed
    // below is 4, the highest slot plus one.
    viewIdMap.put(R.id.tvAlbumDetailBack, 1);
    viewIdMap.put(R.id.banner, 2);
    viewIdMap.put(R.id.rvAlbumDetailList, 3);
  }

  /**
   * Starts at -1 and becomes 1 through invalidateAll in the constructor. Any nonzero value means a
   * bind is pending.
   */
  public long dirtyFlags = -1;

  public ActivityAlbumDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ActivityAlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Banner) bindings[2]
        , (StkRecycleView) bindings[3]
        , (TextView) bindings[1]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    // After the root's own tag is cleared, setRootTag stores this binding on the root view, and
    // invalidateAll then schedules the first bind.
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
    // No variable ids are checked, so every call reports true whatever id is passed.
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
        // Nothing is written to the views, so running the bind only marks the binding clean until
        // the next invalidateAll.
        dirtyFlags = 0;
    }
  }
}
