/*
 * Base for fragments hosted inside VideoEditActivity: onCreate casts the host activity once into
 * mVideoEditActivity, which throws if the host is any other activity, and subclasses must
 * implement backToMain and onShow.
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.VideoEditActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseEditVideoFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public VideoEditActivity mVideoEditActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoEditActivity = (VideoEditActivity) getActivity();
    }

    public abstract void backToMain();

    public abstract void onShow();
}
