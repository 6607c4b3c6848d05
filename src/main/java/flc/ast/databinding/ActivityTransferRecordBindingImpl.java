/*
 * Wires the eight mapped views of one layout into its base binding. mapBindings fills a 9-slot
 * array guided by sViewsWithIds, the private constructor casts each slot and passes it in the base
 * parameter order, and setRootTag links the root view to this binding. Because the layout has no
 * variables, rebinding reduces to setting, testing and clearing mDirtyFlags under this object's
 * lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tiexiu.susheng.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityTransferRecordBindingImpl extends ActivityTransferRecordBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the eight IDs fill slots 1 to 8, giving the 9 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivTransferFileBack, 2);
        sViewsWithIds.put(R.id.tvSendRecord, 3);
        sViewsWithIds.put(R.id.tvReceiveRecord, 4);
        sViewsWithIds.put(R.id.ivTransferRecordEdit, 5);
        sViewsWithIds.put(R.id.rvSendTab, 6);
        sViewsWithIds.put(R.id.rvReceiveTab, 7);
        sViewsWithIds.put(R.id.flFragment, 8);
    }

    public ActivityTransferRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityTransferRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base parameters: slot 7 (rvReceiveTab) becomes receiveList and
        // slot 6 (rvSendTab) sendList, while slot 4 (tvReceiveRecord) becomes receiveText and slot
        // 3 (tvSendRecord) sendText. Swapping two IDs in sViewsWithIds would therefore swap the
        // fields.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (StkRecycleView) bindings[7]
            , (StkRecycleView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the flags from all ones to bit 0 and requests the first pass.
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
        // No fields are observed, so a field change never triggers a rebind.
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
