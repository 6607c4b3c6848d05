/*
 * Wires the app list binding to an inflated FrameLayout root. Two ids map to slots 1 and 2, and
 * mapBindings fills a three-slot array. The casts in the private constructor must agree with each
 * view's type in the layout, or construction fails with a ClassCastException. The only state is
 * one dirty flag: invalidateAll sets it and asks for a rebind, and executeBindings clears it
 * without touching any view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tiexiu.susheng.R;

public class FragmentAppBindingImpl extends FragmentAppBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvAppList, 1);
        sViewsWithIds.put(R.id.ivAppNotData, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (stark.common.basic.view.container.StkRecycleView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after the root's former tag was cleared, so the
        // binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
