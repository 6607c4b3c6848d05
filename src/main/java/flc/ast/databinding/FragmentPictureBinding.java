/*
 * Holds the picture screen's two views, the grid and the image shown when it is empty. The
 * constructor sets them once, in the order pictureList then pictureNotData.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the fragment_picture layout: the picture grid and its empty-state image.
 */
public abstract class FragmentPictureBinding extends ViewDataBinding {

    @NonNull
    public final StkRecycleView pictureList;

    @NonNull
    public final ImageView pictureNotData;

    public FragmentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRecycleView pictureList, ImageView pictureNotData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureList = pictureList;
        this.pictureNotData = pictureNotData;
    }
}
