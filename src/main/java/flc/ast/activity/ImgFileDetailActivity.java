/*
 * Shows an image file from the static imgPath, which callers must set before starting the screen,
 * and lets the user share or delete the file itself. Deletion shows a progress dialog, waits one
 * second, deletes through FileUtils, and closes the screen only on success; a failure shows a
 * toast and leaves it open.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.tiexiu.susheng.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityImgFileDetailBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class ImgFileDetailActivity extends BaseAc<ActivityImgFileDetailBinding> {

    /**
     * Read by initData(), share and delete; being static, it holds whichever path a caller set
     * last.
     */
    public static String imgPath;

    @Override
    public int onCreate() {
        return R.layout.activity_img_file_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivImgFileDetailBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(imgPath).into(mDataBinding.ivImgFileDetailImg);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDelete:
                delete();
                break;
            case R.id.tvShare:
                IntentUtil.shareImage(mContext, "", imgPath);
                break;
        }
    }

    private void delete() {
        showDialog(getString(R.string.delete_ing));
        // The delete begins one second after the dialog appears, and accept() dismisses the dialog
        // in both outcomes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // The screen closes only when the file is gone.
                        emitter.onNext(FileUtils.delete(imgPath));
                    }

                    @Override
                    public void accept(Boolean deleted) {
                        dismissDialog();
                        if (!deleted) {
                            ToastUtils.showShort(getString(R.string.delete_fail));
                            return;
                        }
                        ToastUtils.showShort(getString(R.string.delete_suc));
                        finish();
                    }
                });
            }
        }, 1000);
    }
}
