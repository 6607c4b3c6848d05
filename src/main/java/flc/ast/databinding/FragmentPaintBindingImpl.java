/*
 * Binds a LinearLayout-rooted drawing tool layout to FragmentPaintBinding. The public constructor
 * collects five slots through sViewsWithIds and the private one casts them into the parent's
 * order. mDirtyFlags records whether a pass is due; executeBindings clears it, since no variables
 * exist.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tiexiu.susheng.R;

public class FragmentPaintBindingImpl extends FragmentPaintBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The color list takes slot 1, pen 2, size bar 3 and eraser 4; the root keeps slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_color, 1);
        sViewsWithIds.put(R.id.iv_pen, 2);
        sViewsWithIds.put(R.id.sb_pen_size, 3);
        sViewsWithIds.put(R.id.iv_eraser, 4);
    }

    /**
     * -1 at start makes a rebind pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentPaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentPaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eraser image at slot 4 goes first, then the pen at 2, the list at 1 and the size bar
        // at 3.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.SeekBar) bindings[3]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the data binding framework.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending.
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
            // Marks the binding clean; nothing else happens.
            mDirtyFlags = 0;
        }
    }
}
