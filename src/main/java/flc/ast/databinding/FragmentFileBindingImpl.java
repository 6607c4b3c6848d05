/*
 * Binds a FrameLayout-rooted fragment layout of seventeen views to FragmentFileBinding: two event
 * containers, seven StkLinearLayout rows, a list, two SeekBar controls and four TextView labels.
 * The public constructor gathers seventeen slots through sViewsWithIds and the private one casts
 * each into the parent's parameter order. As in the other bindings, mDirtyFlags is the only state;
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it under the
 * instance lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tiexiu.susheng.R;

public class FragmentFileBindingImpl extends FragmentFileBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sixteen ids take slots 1 to 16 in this order; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.llPhoneMemory, 2);
        sViewsWithIds.put(R.id.tvPhoneMemorise, 3);
        sViewsWithIds.put(R.id.tvPhoneProgress, 4);
        sViewsWithIds.put(R.id.sbPhoneProgress, 5);
        sViewsWithIds.put(R.id.llSdMemory, 6);
        sViewsWithIds.put(R.id.tvSdMemorise, 7);
        sViewsWithIds.put(R.id.tvSdProgress, 8);
        sViewsWithIds.put(R.id.sbSdProgress, 9);
        sViewsWithIds.put(R.id.llPicture, 10);
        sViewsWithIds.put(R.id.llVideo, 11);
        sViewsWithIds.put(R.id.llAudio, 12);
        sViewsWithIds.put(R.id.llDocument, 13);
        sViewsWithIds.put(R.id.llApp, 14);
        sViewsWithIds.put(R.id.rvRecordList, 15);
        sViewsWithIds.put(R.id.event5Container, 16);
    }

    /**
     * Starts at -1 so a rebind is pending before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: sixteen mapped ids plus the root, one above the highest index of 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order groups views by type, so slots are picked by id: the event containers
        // at 1 and 16 go first, the rows follow as 14, 12, 13, 2, 10, 6, 11, the list is 15, the
        // seek bars 5 and 9 and the texts 3, 4, 7 and 8.
        super(bindingComponent, root, 0
                , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
                , (stark.common.basic.view.container.StkEvent5Container) bindings[16]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[14]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[12]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[13]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[2]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[10]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[11]
                , (stark.common.basic.view.container.StkRecycleView) bindings[15]
                , (android.widget.SeekBar) bindings[5]
                , (android.widget.SeekBar) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass after the root is tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings once the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the starting -1, means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}
