/*
 * Holds the app list screen's two views, the list and the image shown when it has no data. The
 * constructor sets them once, before any caller reads them, with rvAppList first and ivAppNotData
 * second.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the fragment_app layout: the app list and its empty-state image.
 */
public abstract class FragmentAppBinding extends ViewDataBinding {

    @NonNull
    public final StkRecycleView rvAppList;

    @NonNull
    public final ImageView ivAppNotData;

    public FragmentAppBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRecycleView rvAppList, ImageView ivAppNotData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAppList = rvAppList;
        this.ivAppNotData = ivAppNotData;
    }
}
