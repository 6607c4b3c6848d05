/*
 * Creates the album binding from a root view. viewIdMap assigns six view ids to slots 1 to 6,
 * mapBindings collects the matching views into a seven-slot array, and the private constructor
 * casts each slot into the base fields. With no bound variables, the only state is dirtyFlags,
 * which invalidateAll sets, hasPendingBindings reads and executeBindings clears under the object's
 * own lock.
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
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.event1Container, 1);
    viewIdMap.put(R.id.ivLocalAlbumImg, 2);
    viewIdMap.put(R.id.tvLocalAlbumSize, 3);
    viewIdMap.put(R.id.ivAddAlbum, 4);
    viewIdMap.put(R.id.rvAlbumList, 5);
    viewIdMap.put(R.id.event5Container, 6);
  }

  public long dirtyFlags = -1;

  public FragmentAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to fit the parameters. Slots 1 and 6 are the containers, 4 then 2 are
    // the images (ivAddAlbum before ivLocalAlbumImg), 5 is the list and 3 is the size text.
    super(bindingComponent, root, 0
        , (StkEvent1Container) bindings[1]
        , (StkEvent5Container) bindings[6]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (StkRecycleView) bindings[5]
        , (TextView) bindings[3]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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
    // No observable fields are tracked, which matches the count of 0 passed to the base, so no
    // change is ever handled here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
