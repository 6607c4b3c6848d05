/*
 * Resolves ten mapped views into the fields of its base binding through an 11-slot array from
 * mapBindings; among them are a recycler list, two linear containers and a StkTextView. The
 * private constructor casts each slot and tags the root with this binding. After that,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags,
 * because the layout binds no variables.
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

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityPicManageBindingImpl extends ActivityPicManageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten IDs in slots 1 to 10 plus the root in slot 0 give the count of 11 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivPicManageBack, 2);
        sViewsWithIds.put(R.id.ivPicManageEdit, 3);
        sViewsWithIds.put(R.id.rvPicList, 4);
        sViewsWithIds.put(R.id.ivPicManageNoData, 5);
        sViewsWithIds.put(R.id.llPicManageBottom, 6);
        sViewsWithIds.put(R.id.llSelectAll, 7);
        sViewsWithIds.put(R.id.ivSelectAll, 8);
        sViewsWithIds.put(R.id.tvSelectAll, 9);
        sViewsWithIds.put(R.id.tvDelete, 10);
    }

    public ActivityPicManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityPicManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order: slot 1 first, then slots 2, 3, 5 and 8 as images,
        // slots 6 and 7 as linear containers, slot 4 as the list, slot 10 (tvDelete) as a
        // StkTextView, and slot 9 last.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (StkLinearLayout) bindings[6]
            , (StkLinearLayout) bindings[7]
            , (StkRecycleView) bindings[4]
            , (StkTextView) bindings[10]
            , (TextView) bindings[9]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here, and hasPendingBindings treats any nonzero value as
                // pending.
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
            // With no expressions to evaluate, a pass just zeroes the flags, so hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
