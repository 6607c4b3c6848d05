/*
 * Binds the video record layout. The static table maps each view id to a slot of the array that
 * mapBindings fills by walking the root. The private constructor casts slots 1 to 7 and passes
 * them to the base class in its parameter order, and the root holds slot 0. With no variables or
 * expressions in the layout, the dirty flag only tells hasPendingBindings that a rebind was
 * requested, and executeBindings merely clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tiexiu.susheng.R;

public class FragmentVideoRecordBindingImpl extends FragmentVideoRecordBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here is the index the constructor casts, so changing one without the other
        // hands the base class the wrong view.
        sViewsWithIds.put(R.id.rvVideoList, 1);
        sViewsWithIds.put(R.id.ivVideoNotData, 2);
        sViewsWithIds.put(R.id.llDelete, 3);
        sViewsWithIds.put(R.id.llAllSel, 4);
        sViewsWithIds.put(R.id.ivAllSel, 5);
        sViewsWithIds.put(R.id.tvAllSel, 6);
        sViewsWithIds.put(R.id.tvDelete, 7);
    }

    /**
     * -1 sets every bit, so the binding counts as pending even before invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentVideoRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentVideoRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    /**
     * No view reads a bound value, so clearing the flag is the whole pass.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
