/*
 * Connects the eight mapped views of one layout to the typed fields of its base binding.
 * mapBindings fills a 9-slot array from sViewsWithIds, the private constructor casts each slot to
 * its expected view type and forwards it, and the root view is tagged with this binding.
 * mDirtyFlags drives rebinding: a nonzero value means a pass is pending, and executeBindings only
 * zeroes it because the layout has no variables.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tiexiu.susheng.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityPhoneMemoryBindingImpl extends ActivityPhoneMemoryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The eight IDs sit in slots 1 to 8 and slot 0 is the root, hence the count of 9 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivPhoneMemoryBack, 2);
        sViewsWithIds.put(R.id.ivCopy, 3);
        sViewsWithIds.put(R.id.ivHome, 4);
        sViewsWithIds.put(R.id.ivMore, 5);
        sViewsWithIds.put(R.id.tvMoveAddress, 6);
        sViewsWithIds.put(R.id.rvFile, 7);
        sViewsWithIds.put(R.id.ivNoData, 8);
    }

    public ActivityPhoneMemoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityPhoneMemoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters. Slot 1 comes first, then the images
        // in slots 3, 4 and 5, then slots 8, 2, 7 and 6. Each cast throws ClassCastException if
        // the view at that ID has another type.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (StkRecycleView) bindings[7]
            , (TextView) bindings[6]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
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
        // The binding observes no fields, so no change ever requires a rebind.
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
