/*
 * Abstract binding that holds two views of a fragment layout, an empty-state image and a
 * StkRecycleView list. A subclass looks the views up and passes them in, and the constructor
 * stores them in final fields after the ViewDataBinding setup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAudioBinding extends ViewDataBinding {

    @NonNull
    public final ImageView notDataImage;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView audioList;

    public FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView notDataImage, stark.common.basic.view.container.StkRecycleView audioList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notDataImage = notDataImage;
        this.audioList = audioList;
    }
}
