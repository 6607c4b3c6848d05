/*
 * Binds a LinearLayout-rooted fragment layout holding one RecyclerView to FragmentCropBinding. The
 * public constructor collects two slots through sViewsWithIds and the private one passes the list
 * to the parent. mDirtyFlags tracks pending rebinds, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tiexiu.susheng.R;

public class FragmentCropBindingImpl extends FragmentCropBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only rv_ratio is mapped, to slot 1; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_ratio, 1);
    }

    /**
     * -1 at start makes hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the single mapped list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to RecyclerView, the only view the parent takes.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the data binding framework.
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
            // Clears the flag; no values are bound.
            mDirtyFlags = 0;
        }
    }
}
