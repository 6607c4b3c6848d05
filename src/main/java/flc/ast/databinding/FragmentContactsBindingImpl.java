/*
 * Binds a FrameLayout-rooted fragment with two lists and an empty-state image to
 * FragmentContactsBinding. The public constructor collects four slots through sViewsWithIds, the
 * private one casts them into the parent's order, and mDirtyFlags records whether a pass is
 * pending until executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tiexiu.susheng.R;

public class FragmentContactsBindingImpl extends FragmentContactsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The contacts list takes slot 1, the letter list 2 and the empty-state image 3; slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvContactsList, 1);
        sViewsWithIds.put(R.id.rvLetterList, 2);
        sViewsWithIds.put(R.id.ivContactsNotData, 3);
    }

    /**
     * Begins at -1 so a rebind counts as pending before the first pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: three mapped ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the parent takes the image before the two lists in slots 1 and
        // 2.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (stark.common.basic.view.container.StkRecycleView) bindings[1]
                , (stark.common.basic.view.container.StkRecycleView) bindings[2]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass after the root is tagged.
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
            // Nonzero means a pass is still due.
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
            // Only clears the flag, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
