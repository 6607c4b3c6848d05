/*
 * Exposes the text screen's three views: an image used as the confirm button, the text input and
 * the colour list. The subclass looks them up in the inflated layout and passes them to the
 * constructor in that order. The fields are fixed from then on.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the text tool: the text input, its confirm button and the colour list.
 */
public abstract class FragmentVideoTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView confirmImage;

    @NonNull
    public final EditText contentEditText;

    @NonNull
    public final RecyclerView textList;

    public FragmentVideoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView confirmImage, EditText contentEditText, RecyclerView textList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmImage = confirmImage;
        this.contentEditText = contentEditText;
        this.textList = textList;
    }
}
