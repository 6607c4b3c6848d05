/*
 * Finds the image file detail views through a six-slot ViewDataBinding.mapBindings pass, with the
 * root in slot 0. The private constructor casts the five mapped views into
 * ActivityImgFileDetailBinding's parameter order and schedules the first bind. dirtyFlags is
 * raised by invalidateAll and cleared by executeBindings.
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

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityImgFileDetailBindingImpl extends ActivityImgFileDetailBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Slots 1 to 5 cover the back image, info image, main image, delete text and share text, so
    // six slots are requested.
    viewIdMap.put(R.id.ivImgFileDetailBack, 1);
    viewIdMap.put(R.id.ivImgDetailInfo, 2);
    viewIdMap.put(R.id.ivImgFileDetailImg, 3);
    viewIdMap.put(R.id.tvDelete, 4);
    viewIdMap.put(R.id.tvShare, 5);
  }

  /**
   * The -1 start is replaced by 1 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1;

  public ActivityImgFileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private ActivityImgFileDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The info image in slot 2 is the first argument and the back image in slot 1 the second,
    // because the parent takes ivImgDetailInfo before ivImgFileDetailBack.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root before the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // A pending bind is queued here, and hasPendingBindings stays true until executeBindings runs.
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
    // Always reports the variable as set, whatever id is passed.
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
        // Since nothing is bound, executing only clears the dirty flag.
        dirtyFlags = 0;
    }
  }
}
