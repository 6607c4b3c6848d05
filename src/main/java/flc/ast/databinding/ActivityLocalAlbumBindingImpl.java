/*
 * Builds the binding for a layout with four mapped views. mapBindings collects them into a 5-slot
 * array, the private constructor casts and forwards them, and the root is tagged with this
 * binding. With no variables, executeBindings only clears mDirtyFlags, which invalidateAll sets to
 * 1 and hasPendingBindings tests.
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

public class ActivityLocalAlbumBindingImpl extends ActivityLocalAlbumBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the four IDs take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.tvLocalAlbumBack, 2);
        sViewsWithIds.put(R.id.rvAlbumtList, 3);
        sViewsWithIds.put(R.id.ivAlbumNotData, 4);
    }

    public ActivityLocalAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityLocalAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters: slot 4 (ivAlbumNotData) is passed as
        // noDataImage before slot 3 (rvAlbumtList) is passed as albumList.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[4]
            , (StkRecycleView) bindings[3]
            , (TextView) bindings[2]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; this narrows the flags to bit 0 and
        // requests the first pass.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
