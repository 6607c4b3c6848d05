/*
 * Hands seventeen views of an image-editing layout, including the crop, paint, text-sticker and
 * zoomable image views, to its base binding as typed fields. mapBindings fills an 18-slot array
 * using sViewsWithIds, and the private constructor casts each slot, passes it in the base class's
 * parameter order, then tags the root with this binding. The layout has no variables, so the only
 * runtime state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.tiexiu.susheng.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicEditBindingImpl extends ActivityPicEditBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 17 belong to the IDs and slot 0 to the root, which is why mapBindings is
        // asked for 18 entries; adding an ID means raising that count as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicEditBack, 1);
        sViewsWithIds.put(R.id.tvPicEditSave, 2);
        sViewsWithIds.put(R.id.rlPicEditSave, 3);
        sViewsWithIds.put(R.id.imageViewTouch, 4);
        sViewsWithIds.put(R.id.cropImgView, 5);
        sViewsWithIds.put(R.id.customPaintView, 6);
        sViewsWithIds.put(R.id.txtStickerView, 7);
        sViewsWithIds.put(R.id.flFragmentContainer, 8);
        sViewsWithIds.put(R.id.llPicEditBottom, 9);
        sViewsWithIds.put(R.id.ivPicCut, 10);
        sViewsWithIds.put(R.id.ivPicDraw, 11);
        sViewsWithIds.put(R.id.ivPicText, 12);
        sViewsWithIds.put(R.id.ivPicAdjust, 13);
        sViewsWithIds.put(R.id.rlPicEdit, 14);
        sViewsWithIds.put(R.id.ivCancel, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.ivApply, 17);
    }

    public ActivityPicEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityPicEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order to match the base parameters: slot 5 (cropImgView) first,
        // slot 6 second, slot 8 (flFragmentContainer) third and slot 4 (imageViewTouch) fourth,
        // with slot 7 (txtStickerView) last. A view of a different type at any mapped ID makes its
        // cast throw.
        super(bindingComponent, root, 0
            , (CropImageView) bindings[5]
            , (CustomPaintView) bindings[6]
            , (FrameLayout) bindings[8]
            , (ImageViewTouch) bindings[4]
            , (ImageView) bindings[17]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[12]
            , (StkLinearLayout) bindings[9]
            , (StkRelativeLayout) bindings[14]
            , (StkRelativeLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextStickerView) bindings[7]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the monitor is released, so scheduling never happens while the
        // lock is held.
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
        // No observed fields were registered, so there is nothing to react to.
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
