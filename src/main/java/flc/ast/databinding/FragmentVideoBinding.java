/*
 * Holds the video screen's two views, the grid and the image shown when it is empty. The
 * constructor sets them once, in the order videoList then videoNotData.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the fragment_video layout: the video grid and its empty-state image.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {

    @NonNull
    public final StkRecycleView videoList;

    @NonNull
    public final ImageView videoNotData;

    public FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkRecycleView videoList, ImageView videoNotData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoList = videoList;
        this.videoNotData = videoNotData;
    }
}
