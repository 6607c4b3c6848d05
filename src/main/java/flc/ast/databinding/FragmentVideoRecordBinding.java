/*
 * Keeps typed references to the video record screen: the list, the empty-state image, the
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
 * Base binding for the video record layout: the list, the empty-state image, and the select-all
 * and delete controls.
 */
public abstract class FragmentVideoRecordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView videoNotDataImage;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout selectAllLayout;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout deleteLayout;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView videoList;

    @NonNull
    public final stark.common.basic.view.StkTextView deleteText;

    /**
     * The order is select-all icon, empty image, select-all layout, delete layout, list,
     * select-all text, then delete text. Several parameters share a type, so a subclass must keep
     * this order exactly.
     */
    public FragmentVideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView allSelIcon, ImageView videoNotDataImage, stark.common.basic.view.container.StkLinearLayout selectAllLayout, stark.common.basic.view.container.StkLinearLayout deleteLayout, stark.common.basic.view.container.StkRecycleView videoList, TextView allSelText, stark.common.basic.view.StkTextView deleteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoNotDataImage = videoNotDataImage;
        this.selectAllLayout = selectAllLayout;
        this.deleteLayout = deleteLayout;
        this.videoList = videoList;
        this.deleteText = deleteText;
    }
}
