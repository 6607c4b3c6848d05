/*
 * Binds a fragment layout of eight views, the root plus seven ids, to typed fields of the parent
 * binding, with no variables or observed fields. The public constructor finds the views under the
 * root, and the private one casts each slot and hands it to the parent. mDirtyFlags is the only
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tiexiu.susheng.R;

public class FragmentAppRecordBindingImpl extends FragmentAppRecordBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these ids take 1 through 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvAppList, 1);
        sViewsWithIds.put(R.id.ivAppNotData, 2);
        sViewsWithIds.put(R.id.llDelete, 3);
        sViewsWithIds.put(R.id.llAllSel, 4);
        sViewsWithIds.put(R.id.ivAllSel, 5);
        sViewsWithIds.put(R.id.tvAllSel, 6);
        sViewsWithIds.put(R.id.tvDelete, 7);
    }

    /**
     * Starts at -1 with all bits set, so a rebind is reported as pending before the first
     * executeBindings; 1 means invalidated and 0 means up to date.
     */
    public long mDirtyFlags = -1L;

    public FragmentAppRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills 8 slots, the root at 0 plus the seven
        // mapped ids, so the count must stay one above the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentAppRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order is not the slot order, so each cast picks its slot by id:
        // ivAllSel is slot 5 and goes first, rvAppList is slot 1 and goes fifth; slot 0, the root
        // layout, has its tag cleared after this call.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[4]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[3]
                , (stark.common.basic.view.container.StkRecycleView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (stark.common.basic.view.StkTextView) bindings[7]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Links the root view back to this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the data binding framework to schedule a rebind, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No value is stored; every variable id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound from variables, a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
