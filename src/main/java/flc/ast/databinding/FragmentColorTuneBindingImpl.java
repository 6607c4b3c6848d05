/*
 * Binds the color adjustment layout, a LinearLayout root plus seven id-mapped views, to the fields
 * of FragmentColorTuneBinding. The public constructor gathers eight slots through sViewsWithIds
 * and the private one casts them into the parent's order. mDirtyFlags is the only state;
 * executeBindings just clears it, since the layout binds no variables.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tiexiu.susheng.R;

public class FragmentColorTuneBindingImpl extends FragmentColorTuneBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The three seek bars take slots 1 to 3, the group 4 and the buttons 5 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sb_contrast, 1);
        sViewsWithIds.put(R.id.sb_saturation, 2);
        sViewsWithIds.put(R.id.sb_brightness, 3);
        sViewsWithIds.put(R.id.rg_container, 4);
        sViewsWithIds.put(R.id.rb_brightness, 5);
        sViewsWithIds.put(R.id.rb_contrast, 6);
        sViewsWithIds.put(R.id.rb_saturation, 7);
    }

    /**
     * -1 at start reports a pending rebind until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentColorTuneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentColorTuneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seek bars are reordered by id: brightnessSeek takes slot 3 (sb_brightness) while
        // contrastSeek and saturationSeek take slots 1 and 2; unlike the other bindings here, the
        // root at slot 0 gets a layout tag string instead of null.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioGroup) bindings[4]
                , (android.widget.SeekBar) bindings[3]
                , (android.widget.SeekBar) bindings[1]
                , (android.widget.SeekBar) bindings[2]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag("layout/fragment_edit_img_color_tune_0");
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass.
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
            // Any nonzero flag counts as pending.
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
        // No local fields are registered, so there is nothing to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Marks the binding clean; no view values are written.
            mDirtyFlags = 0;
        }
    }
}
