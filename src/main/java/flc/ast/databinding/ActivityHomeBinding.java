/*
 * Declares the home layout's fragment host, two tab texts and three transfer entries as final
 * non-null fields. ActivityHomeBindingImpl passes them into this constructor positionally after
 * mapping the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the home layout: the fragment host, the two tabs and the three transfer entries.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flHomeFragment;

    @NonNull
    public final TextView tvHomeAlbum;

    @NonNull
    public final TextView tvHomeFile;

    @NonNull
    public final TextView tvHomeReceive;

    @NonNull
    public final TextView tvHomeRecord;

    @NonNull
    public final TextView tvHomeSend;

    /**
     * All five text views share one type, so swapping two arguments, such as tvHomeFile and
     * tvHomeAlbum, still compiles but binds the wrong views.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flHomeFragment, TextView tvHomeAlbum, TextView tvHomeFile
            , TextView tvHomeReceive, TextView tvHomeRecord, TextView tvHomeSend
    ) {
        // The base constructor runs first with the component, the root and the observed-field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeFragment = flHomeFragment;
        this.tvHomeAlbum = tvHomeAlbum;
        this.tvHomeFile = tvHomeFile;
        this.tvHomeReceive = tvHomeReceive;
        this.tvHomeRecord = tvHomeRecord;
        this.tvHomeSend = tvHomeSend;
    }
}
