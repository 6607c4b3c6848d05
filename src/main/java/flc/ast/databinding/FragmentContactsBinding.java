/*
 * Abstract binding for a fragment with two StkRecycleView lists and an empty-state image. The
 * constructor keeps each of the three views in a final field after the ViewDataBinding setup, in
 * the order the subclass passes them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContactsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView notDataImage;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView contactsList;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView letterList;

    /**
     * Expects the image first, then the contacts list and the letter list.
     */
    public FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView notDataImage, stark.common.basic.view.container.StkRecycleView contactsList, stark.common.basic.view.container.StkRecycleView letterList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notDataImage = notDataImage;
        this.contactsList = contactsList;
        this.letterList = letterList;
    }
}
