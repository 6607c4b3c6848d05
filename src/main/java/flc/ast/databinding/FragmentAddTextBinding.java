/*
 * Holds typed references to the text panel's three views so callers reach them without id lookups.
 * A subclass supplies the views through the constructor, and the ViewDataBinding base keeps the
 * root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the text panel: the input box, its confirm icon and the colour list.
 */
public abstract class FragmentAddTextBinding extends ViewDataBinding {

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivConfirm;

    @NonNull
    public final RecyclerView rvColor;

    /**
     * Views arrive by position as etInput, ivConfirm, then rvColor. The base is set up first, and
     * a _localFieldCount of 0 means it tracks no observable fields.
     */
    public FragmentAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etInput, ImageView ivConfirm, RecyclerView rvColor
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.ivConfirm = ivConfirm;
        this.rvColor = rvColor;
    }
}
