/*
 * Keeps typed references to the app record screen: the record list, an icon, the select-all and
 * bottom layouts, and the delete text. The constructor receives its views in a fixed order and
 * fills the final fields once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the app record layout: the list, the empty-state icon, and the select-all and
 * delete controls.
 */
public abstract class FragmentAppRecordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llAllSel;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llBottom;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvRecord;

    @NonNull
    public final stark.common.basic.view.StkTextView tvDelete;

    /**
     * The order is select-all icon, icon, select-all layout, bottom layout, list, select-all text,
     * then delete text. A subclass must match it by position, because several parameters share a
     * type.
     */
    public FragmentAppRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAllSel, ImageView ivIcon, stark.common.basic.view.container.StkLinearLayout llAllSel, stark.common.basic.view.container.StkLinearLayout llBottom, stark.common.basic.view.container.StkRecycleView rvRecord, TextView tvAllSel, stark.common.basic.view.StkTextView tvDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.llAllSel = llAllSel;
        this.llBottom = llBottom;
        this.rvRecord = rvRecord;
        this.tvDelete = tvDelete;
    }
}
