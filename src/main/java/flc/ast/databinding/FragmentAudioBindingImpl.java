/*
 * Binds a small fragment layout, a FrameLayout root with a list and an empty-state image, to the
 * fields of FragmentAudioBinding. The public constructor gathers three views by id, the private
 * one casts them into the parent, and mDirtyFlags tracks whether a rebind is due; since no
 * variables exist, executeBindings only clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tiexiu.susheng.R;

public class FragmentAudioBindingImpl extends FragmentAudioBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the list takes slot 1 and the empty-state image slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvAudioList, 1);
        sViewsWithIds.put(R.id.ivAudioNotData, 2);
    }

    /**
     * -1 marks a rebind as pending from the start; executeBindings drops it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image comes from slot 2 and the list from slot 1, matching the parent's parameter
        // order rather than the slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (stark.common.basic.view.container.StkRecycleView) bindings[1]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the data binding framework after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, whether -1 or 1, means a pass is still due.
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
