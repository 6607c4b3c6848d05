package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the phone storage browser. Parameters follow the alphabetical order of the view
 * ids (event1Container, ivCopy, ivHome, ivMore, ivNoData, ivPhoneMemoryBack, rvFile,
 * tvMoveAddress); the fields carry the names the activity reads.
 */
public abstract class ActivityPhoneMemoryBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView llEmpty;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final StkRecycleView rvDocuments;

    @NonNull
    public final TextView tvPath;

    public ActivityPhoneMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container container, ImageView ivCopy, ImageView ivHome, ImageView ivMore
            , TextView llEmpty, ImageView ivBack, StkRecycleView rvDocuments, TextView tvPath
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivCopy = ivCopy;
        this.ivHome = ivHome;
        this.ivMore = ivMore;
        this.llEmpty = llEmpty;
        this.ivBack = ivBack;
        this.rvDocuments = rvDocuments;
        this.tvPath = tvPath;
    }
}
