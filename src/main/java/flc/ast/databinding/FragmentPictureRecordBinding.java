/*
 * Keeps typed references to the picture record screen: the list, the empty-state image, the
 * select-all and delete layouts, and the delete text. The constructor receives seven views in a
 * fixed order and fills the final fields once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the picture record layout: the list, the empty-state image, and the select-all
 * and delete controls.
 */
public abstract class FragmentPictureRecordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView pictureNotData;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout selectAllLayout;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout deleteLayout;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView pictureList;

    @NonNull
    public final stark.common.basic.view.StkTextView deleteText;

    /**
     * The order is select-all icon, empty image, select-all layout, delete layout, list,
     * select-all text, then delete text. The two ImageViews come first, and a swapped pair of them
     * would not fail to compile.
     */
    public FragmentPictureRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView allSelIcon, ImageView pictureNotData, stark.common.basic.view.container.StkLinearLayout selectAllLayout, stark.common.basic.view.container.StkLinearLayout deleteLayout, stark.common.basic.view.container.StkRecycleView pictureList, TextView allSelText, stark.common.basic.view.StkTextView deleteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureNotData = pictureNotData;
        this.selectAllLayout = selectAllLayout;
        this.deleteLayout = deleteLayout;
        this.pictureList = pictureList;
        this.deleteText = deleteText;
    }
}
