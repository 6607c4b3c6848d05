/*
 * Builds the video editor binding from an inflated root. A static id-to-slot table lets
 * mapBindings collect the sixteen views into an array, which the private constructor casts and
 * forwards to the superclass in field order. A dirty-flag word records whether a rebind is
 * pending: invalidateAll sets it and schedules a rebind, and executeBindings only clears it,
 * because the layout declares no variables or observable fields. Construction ends with
 * invalidateAll, so a new binding reports pending bindings until the first executeBindings runs.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tiexiu.susheng.R;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding {

    /**
     * Maps each view id to its slot in the bindings array. The slots run from 1 to 16, leaving
     * slot 0 for the root, which is why mapBindings is asked for 17 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flFragmentContainer, 1);
        sViewsWithIds.put(R.id.ivApply, 2);
        sViewsWithIds.put(R.id.ivCancel, 3);
        sViewsWithIds.put(R.id.ivPlay, 4);
        sViewsWithIds.put(R.id.ivVideoEditBack, 5);
        sViewsWithIds.put(R.id.ivVideoMusic, 6);
        sViewsWithIds.put(R.id.ivVideoSpeed, 7);
        sViewsWithIds.put(R.id.ivVideoTailor, 8);
        sViewsWithIds.put(R.id.ivVideoText, 9);
        sViewsWithIds.put(R.id.llEditBar, 10);
        sViewsWithIds.put(R.id.llEditPanel, 11);
        sViewsWithIds.put(R.id.llFuncBar, 12);
        sViewsWithIds.put(R.id.textStickerView, 13);
        sViewsWithIds.put(R.id.tvEditTitle, 14);
        sViewsWithIds.put(R.id.tvVideoEditSave, 15);
        sViewsWithIds.put(R.id.videoView, 16);
    }

    /**
     * A nonzero value means a rebind is pending. The initial -1 marks every bit dirty until the
     * constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the table. For example, R.id.ivPlay is stored at 4, so bindings[4]
        // becomes the ivPlay field.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (com.stark.imgedit.view.TextStickerView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.VideoView) bindings[16]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
