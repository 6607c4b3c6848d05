/*
 * Builds the text panel binding from an inflated root. A static table maps three view ids to array
 * slots, mapBindings fills those slots, and the private constructor casts each slot to its field's
 * view type. No variables or expressions are bound, so mDirtyFlags only records that a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tiexiu.susheng.R;

public class FragmentAddTextBindingImpl extends FragmentAddTextBinding {

    /**
     * Keys are view ids and values are slots in the bindings array. Looking up R.id.etInput gives
     * 1, so bindings[1] holds the EditText, and slot 0 is left for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etInput, 1);
        sViewsWithIds.put(R.id.ivConfirm, 2);
        sViewsWithIds.put(R.id.rvColor, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentAddTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentAddTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings reports true until the first
        // executeBindings.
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
