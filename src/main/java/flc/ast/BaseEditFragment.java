/*
 * Base of the picture editor's tool fragments. onCreate keeps the host activity as a
 * PicEditActivity, and each subclass supplies backToMain and onShow.
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.PicEditActivity;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * A tool of the picture editor; subclasses must be hosted by PicEditActivity.
 */
public abstract class BaseEditFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public PicEditActivity mImgEditActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException under any other host, and the field stays null until
        // onCreate has run.
        mImgEditActivity = (PicEditActivity) getActivity();
    }

    public abstract void backToMain();

    public abstract void onShow();
}
