/*
 * Holds the clip track view for the trim screen's binding; the subclass finds it in the inflated
 * layout and passes it to the constructor, and the field is fixed from then on.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.BottomTrackView;

/**
 * Base binding for the trim tool: the clip track.
 */
public abstract class FragmentVideoTailorBinding extends ViewDataBinding {

    @NonNull
    public final BottomTrackView trackView;

    public FragmentVideoTailorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BottomTrackView trackView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackView = trackView;
    }
}
