/*
 * Abstract binding for a fragment layout with a list, an empty-state image and select-all and
 * delete controls. The constructor takes seven views in a fixed order and keeps five of them in
 * final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAudioRecordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView notDataImage;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout allSelLayout;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout deleteLayout;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView audioList;

    @NonNull
    public final stark.common.basic.view.StkTextView deleteText;

    /**
     * Parameters arrive in the order the subclass casts them: allSelIcon, notDataImage, the two
     * StkLinearLayout rows, the list, then allSelText and deleteText.
     */
    public FragmentAudioRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView allSelIcon, ImageView notDataImage, stark.common.basic.view.container.StkLinearLayout allSelLayout, stark.common.basic.view.container.StkLinearLayout deleteLayout, stark.common.basic.view.container.StkRecycleView audioList, TextView allSelText, stark.common.basic.view.StkTextView deleteText
    ) {
        // The parent constructor must run first; it attaches the binding to _root with a local
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.notDataImage = notDataImage;
        this.allSelLayout = allSelLayout;
        this.deleteLayout = deleteLayout;
        this.audioList = audioList;
        this.deleteText = deleteText;
    }
}
