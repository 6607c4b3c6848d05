/*
 * Shows one image from the album chosen in AlbumDetailActivity and offers delete, edit and share.
 * AlbumDetailActivity.myBean and the static selPosition must both be set before this screen
 * starts, since initData() indexes the album's image list with them. Delete edits the stored album
 * list rather than the image file.
 */
package flc.ast.activity;

import android.view.View;

import app.transfer.TransferRecordStore;

import com.bumptech.glide.Glide;
import com.tiexiu.susheng.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityImgDetailBinding;

import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;

public class ImgDetailActivity extends BaseAc<ActivityImgDetailBinding> {

    /**
     * Index into the current album's image list, read in initData() and again in delete().
     */
    public static int selPosition;
    private String imgPath;

    @Override
    public int onCreate() {
        return R.layout.activity_img_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        imgPath = AlbumDetailActivity.myBean.getList().get(selPosition).path;
        Glide.with(mContext).load(imgPath).into(mDataBinding.ivImg);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDelete:
                delete();
                break;
            case R.id.tvEdit:
                PicEditActivity.sImgPath = imgPath;
                startActivity(PicEditActivity.class);
                break;
            case R.id.tvShare:
                share();
                break;
        }
    }

    /**
     * Finds the stored album whose id matches the shown one, removes the image at selPosition, and
     * drops the album when that empties it, then opens HomeActivity. The loop breaks right after
     * these removals, so the list is not iterated after it changes. If the stored list is null or
     * empty, nothing is saved and the screen stays open.
     */
    private void delete() {
        List<MyAlbumBean> list = TransferRecordStore.getAlbumList();
        if (list != null && list.size() > 0) {
            for (MyAlbumBean bean : list) {
                if (bean.getId().equals(AlbumDetailActivity.myBean.getId())) {
                    bean.getList().remove(selPosition);
                    if (bean.getList().size() == 0) {
                        list.remove(bean);
                        startActivity(HomeActivity.class);
                    }
                    break;
                }
            }
            TransferRecordStore.saveAlbumList(list);
            finish();
        }
    }

    private void share() {
        IntentUtil.shareImage(mContext, "", imgPath);
    }
}
