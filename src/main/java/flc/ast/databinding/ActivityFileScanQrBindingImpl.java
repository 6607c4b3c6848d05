/*
 * Finds the views of a QR scanning screen, namely a camera PreviewView, a ViewfinderView and a
 * back image, under a StkRelativeLayout root. mapBindings fills four slots. The private
 * constructor casts them into ActivityFileScanQrBinding's parameters and triggers the first bind.
 * dirtyFlags tracks whether a bind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;
import com.tiexiu.susheng.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityFileScanQrBindingImpl extends ActivityFileScanQrBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // The preview takes slot 1, the viewfinder slot 2 and the back image slot 3. Slot 0 is the
    // root, so four slots are requested.
    viewIdMap.put(R.id.previewView, 1);
    viewIdMap.put(R.id.viewfinderView, 2);
    viewIdMap.put(R.id.ivFileScanBack, 3);
  }

  /**
   * Any nonzero value is a pending bind, and the constructor turns -1 into 1 through
   * invalidateAll.
   */
  public long dirtyFlags = -1;

  public ActivityFileScanQrBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ActivityFileScanQrBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The back image in slot 3 comes first and the preview and viewfinder follow, matching the
    // parent's parameter order rather than slot order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (PreviewView) bindings[1]
        , (ViewfinderView) bindings[2]
        );
    ((StkRelativeLayout) bindings[0]).setTag(null);
    // The root is cast to StkRelativeLayout, unlike the linear-layout roots elsewhere, so the
    // layout's root type must stay a StkRelativeLayout.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Requests a rebind after the flag is raised. Until it runs, hasPendingBindings reports true.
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
    // No variables exist, so the method returns true without storing anything.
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
        // The bind has no view updates, so it only clears the pending flag.
        dirtyFlags = 0;
    }
  }
}
