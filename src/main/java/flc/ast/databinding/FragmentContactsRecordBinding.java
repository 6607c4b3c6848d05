/*
 * Abstract binding for a fragment with a list, an empty-state image and select-all and delete
 * controls. The constructor takes seven views in a fixed order, stores five in final fields and
 * calls the ViewDataBinding setup first.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContactsRecordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView notDataImage;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout allSelLayout;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout deleteLayout;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView contactsList;

    @NonNull
    public final stark.common.basic.view.StkTextView deleteText;

    /**
     * The subclass passes slots in this parameter order: the two images, the select-all and delete
     * rows, the list, then the two texts.
     */
    public FragmentContactsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView allSelIcon, ImageView notDataImage, stark.common.basic.view.container.StkLinearLayout allSelLayout, stark.common.basic.view.container.StkLinearLayout deleteLayout, stark.common.basic.view.container.StkRecycleView contactsList, TextView allSelText, stark.common.basic.view.StkTextView deleteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notDataImage = notDataImage;
        this.allSelLayout = allSelLayout;
        this.deleteLayout = deleteLayout;
        this.contactsList = contactsList;
        this.deleteText = deleteText;
    }
}
