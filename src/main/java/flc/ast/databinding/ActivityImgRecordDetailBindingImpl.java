/*
 * Resolves the views of one layout into typed fields by mapping view IDs to array slots and
 * casting each slot. The layout binds no variables, so mDirtyFlags is the only state. The
 * constructor and invalidateAll set it to 1 and schedule a pass, executeBindings resets it to 0,
 * and hasPendingBindings reads it, all under this object's lock.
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

public class ActivityImgRecordDetailBindingImpl extends ActivityImgRecordDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view ID gets one slot, and slot 0 belongs to the root, so the six IDs use slots 1
        // to 6 and the array holds 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivImgRecordDetailBack, 2);
        sViewsWithIds.put(R.id.ivImgDetailInfo, 3);
        sViewsWithIds.put(R.id.ivImgRecordDetailImg, 4);
        sViewsWithIds.put(R.id.tvDelete, 5);
        sViewsWithIds.put(R.id.tvShare, 6);
    }

    public ActivityImgRecordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityImgRecordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 3 (ivImgDetailInfo)
        // goes second as detailInfoImage and slot 2 third as backImage. A mapped view of another
        // type makes its cast throw.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // The root container in slot 0 has its tag cleared first, then setRootTag attaches this
        // binding to the root view.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs.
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
        // No view depends on a variable, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
