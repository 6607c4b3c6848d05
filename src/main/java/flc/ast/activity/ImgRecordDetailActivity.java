/*
 * Displays the image at the static imgPath, which callers set before starting this screen, loading
 * it with Glide in initData(); back closes it.
 */
package flc.ast.activity;

import com.bumptech.glide.Glide;
import com.tiexiu.susheng.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityImgRecordDetailBinding;

import stark.common.basic.event.EventStatProxy;

public class ImgRecordDetailActivity extends BaseAc<ActivityImgRecordDetailBinding> {

    /**
     * Static, so it holds whatever path was set last.
     */
    public static String imgPath;

    @Override
    public int onCreate() {
        return R.layout.activity_img_record_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.backImage.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(imgPath).into(mDataBinding.recordImage);
    }
}
