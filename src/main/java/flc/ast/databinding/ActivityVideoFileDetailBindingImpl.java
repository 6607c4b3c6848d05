/*
 * Builds the video file detail binding. mapBindings fills a six-slot array using viewIdMap, and
 * the private constructor reorders the slots into the superclass's parameters. It then clears the
 * root's tag, attaches the binding to the root and marks everything dirty. The dirty flags only
 * record whether a rebind is pending; executeBindings resets them without touching any view, since
 * nothing is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tiexiu.susheng.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityVideoFileDetailBindingImpl extends ActivityVideoFileDetailBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.ivVideoFileDetailBack, 1);
    viewIdMap.put(R.id.videoView, 2);
    viewIdMap.put(R.id.ivPlayStart, 3);
    viewIdMap.put(R.id.tvDelete, 4);
    viewIdMap.put(R.id.tvShare, 5);
  }

  /**
   * The initial -1 sets every flag bit. The constructor's invalidateAll then narrows it to 1, and
   * it stays there until executeBindings clears it to 0.
   */
  public long dirtyFlags = -1;

  public ActivityVideoFileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private ActivityVideoFileDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order, following viewIdMap: ivPlayStart comes from slot 3,
    // ivVideoFileDetailBack from 1, tvDelete from 4, tvShare from 5 and videoView from 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (VideoView) bindings[2]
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
