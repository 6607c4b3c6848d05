/*
 * Holds a typed reference to the crop panel's single list view, set once by a subclass through the
 * constructor and read directly by callers.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the crop panel: the list of crop ratios.
 */
public abstract class FragmentCropBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView cropList;

    public FragmentCropBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView cropList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropList = cropList;
    }
}
