/*
 * Binds the seven mapped views of a layout with one event container, three images and three text
 * views to its base binding. mapBindings collects them into an 8-slot array, the private
 * constructor casts and forwards each slot, and the root view is tagged with this binding. Without
 * variables, mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings checks it,
 * and executeBindings clears it.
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

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven IDs occupy slots 1 to 7 and the root occupies slot 0, so mapBindings is asked for
        // 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivVideoDetailBack, 2);
        sViewsWithIds.put(R.id.ivVideoDetailImg, 3);
        sViewsWithIds.put(R.id.ivPlayStart, 4);
        sViewsWithIds.put(R.id.tvDelete, 5);
        sViewsWithIds.put(R.id.tvEdit, 6);
        sViewsWithIds.put(R.id.tvShare, 7);
    }

    public ActivityVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (ivPlayStart) is passed before slots 2 and 3 because arguments follow the base
        // constructor's parameter order; the three text views follow as slots 5, 6 and 7.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view reads a variable;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
