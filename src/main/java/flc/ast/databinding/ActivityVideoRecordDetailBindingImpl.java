/*
 * Builds the record detail binding. mapBindings uses sViewsWithIds to place four views in a
 * five-slot array, and the private constructor passes them to the superclass in its parameter
 * order. It then clears the root tag, attaches the binding to the root and marks itself dirty. The
 * dirty-flag field is declared at the end of the class, but its initializer runs right after the
 * superclass constructor, before invalidateAll sets it to 1.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tiexiu.susheng.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityVideoRecordDetailBindingImpl extends ActivityVideoRecordDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivVideoRecordDetailBack, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivPlayStart, 4);
    }

    public ActivityVideoRecordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityVideoRecordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivPlayStart comes from slot 4 and ivVideoRecordDetailBack from slot 2, as set in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (VideoView) bindings[3]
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

    /**
     * Only clears the flag; the layout declares no variables, so there is nothing to write to the
     * views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
