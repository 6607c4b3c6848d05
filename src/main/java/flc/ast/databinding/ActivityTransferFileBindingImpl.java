/*
 * Turns the six mapped views of one layout into constructor arguments for its base binding.
 * mapBindings gathers them into a 7-slot array keyed by sViewsWithIds, each slot is cast to its
 * view type, and the root gets this binding as its tag. Dirty tracking uses mDirtyFlags alone,
 * since the layout declares no variables.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tiexiu.susheng.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityTransferFileBindingImpl extends ActivityTransferFileBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Here the back text view takes slot 1 and the event container slot 2, so bindings[2] is
        // what becomes eventContainer; slot 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTransferFileBack, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.rvTransferFileTab, 3);
        sViewsWithIds.put(R.id.flFragment, 4);
        sViewsWithIds.put(R.id.llSend, 5);
        sViewsWithIds.put(R.id.tvSend, 6);
    }

    public ActivityTransferFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityTransferFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed in base parameter order: slot 2 as eventContainer, then slots 4, 5,
        // 3 and 6, and slot 1 last as backText. A mismatched view type at a mapped ID makes its
        // cast throw.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[2]
            , (FrameLayout) bindings[4]
            , (StkLinearLayout) bindings[5]
            , (StkRecycleView) bindings[3]
            , (StkTextView) bindings[6]
            , (TextView) bindings[1]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the first dirty bit and schedules the initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the first executeBindings clears the flags.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
