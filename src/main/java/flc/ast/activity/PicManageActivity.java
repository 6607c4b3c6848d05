/*
 * Shows the device's images in a three-column grid, opens an image's detail screen on tap, and in
 * edit mode lets the user pick images and delete them through the content resolver. Loading waits
 * for the media permission requested in onResume, and a denial shows the empty view. listDelete
 * holds the picked entities, isEdit switches the tap and back behaviour, and isSelectAll mirrors
 * whether every item is picked so the select-all control can toggle. After a delete or on leaving
 * edit mode the grid is reloaded.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.tiexiu.susheng.R;

import media.LocalMediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.SelPictureAdapter;
import flc.ast.databinding.ActivityPicManageBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PicManageActivity extends BaseAc<ActivityPicManageBinding> {

    private SelPictureAdapter pictureAdapter;

    /**
     * The entities picked for deletion, kept in step with each entity's checked flag.
     */
    private List<SelectMediaEntity> listDelete = new ArrayList<>();

    private boolean isEdit = false;
    private boolean isSelectAll = false;


    @Override
    public int onCreate() {
        return R.layout.activity_pic_manage;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Hands the container view to the statistics helper along with this screen.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivPicManageBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.rvPicManage.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new SelPictureAdapter();
        pictureAdapter.editMode = isEdit;
        mDataBinding.rvPicManage.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
        mDataBinding.ivPicManageEdit.setOnClickListener(this);
        mDataBinding.llSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume outside edit mode, so the grid is reloaded after returning from the
        // detail screen or a permission screen; in edit mode it keeps the entities listDelete holds.
        if (!isEdit) getPermission();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, dropping the picks and reloading the grid; only outside
        // edit mode does it close the screen.
        if (isEdit) {
            isEdit = false;
            listDelete.clear();
            isSelectAll();
            pictureAdapter.editMode = isEdit;
            getData();
            mDataBinding.ivPicManageEdit.setVisibility(View.VISIBLE);
            mDataBinding.llEdit.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Toggles the tapped item: an unchecked item is added to listDelete and checked, a
            // checked one is removed by object identity and unchecked.
            if (pictureAdapter.getItem(position).isChecked()) {
                pictureAdapter.getItem(position).setChecked(false);
                listDelete.remove(pictureAdapter.getItem(position));
            } else {
                listDelete.add(pictureAdapter.getItem(position));
                pictureAdapter.getItem(position).setChecked(true);
            }
            pictureAdapter.notifyDataSetChanged();
            isSelectAll();
        } else {
            // The detail screen reads its path from this static field, so it must be set before
            // the activity starts.
            ImgFileDetailActivity.imgPath = pictureAdapter.getItem(position).getPath();
            startActivity(ImgFileDetailActivity.class);
        }
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPicManageEdit:
                isEdit = true;
                pictureAdapter.editMode = true;
                pictureAdapter.notifyDataSetChanged();
                mDataBinding.ivPicManageEdit.setVisibility(View.GONE);
                mDataBinding.llEdit.setVisibility(View.VISIBLE);
                break;
            case R.id.llSelectAll:
                // The list is emptied first so toggling never adds an entity twice; when all were
                // picked every item is unchecked, otherwise every item is checked and added.
                listDelete.clear();
                if (isSelectAll) {
                    for (SelectMediaEntity mediaEntity : pictureAdapter.getValidData()) {
                        mediaEntity.setChecked(false);
                    }
                } else {
                    for (SelectMediaEntity mediaEntity : pictureAdapter.getValidData()) {
                        mediaEntity.setChecked(true);
                        listDelete.add(mediaEntity);
                    }
                }
                isSelectAll();
                pictureAdapter.notifyDataSetChanged();
                break;
            case R.id.tvDelete:
                // With nothing picked, delete does nothing and no dialog is shown.
                if (listDelete.size() == 0) {
                    return;
                }
                delete();
                break;
        }
    }

    /**
     * Shows a progress dialog, waits one second, deletes each picked Uri on a background thread,
     * then on the result callback resets edit mode and reloads the grid.
     */
    private void delete() {
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        for (int i = 0; i < listDelete.size(); i++) {
                            // Each entity's stored Uri string is parsed and deleted one by one;
                            // the loop ends only after every picked item has been processed.
                            mContext.getContentResolver().delete(Uri.parse(listDelete.get(i).getUri()), null, null);
                        }
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        listDelete.clear();
                        // Runs before getData replaces the list, so with an empty listDelete and a
                        // non-empty grid the select-all state becomes false.
                        isSelectAll();
                        isEdit = false;
                        pictureAdapter.editMode = isEdit;
                        getData();
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.delete_suc));
                        mDataBinding.ivPicManageEdit.setVisibility(View.VISIBLE);
                        mDataBinding.llEdit.setVisibility(View.GONE);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Loads media on a background thread; an empty result hides the grid and shows the no-data
     * view, otherwise the adapter gets the new list.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(LocalMediaLoader.loadMedia(mContext, 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> imageList) {
                if (imageList.size() > 0) {
                    pictureAdapter.setList(imageList);
                    mDataBinding.rvPicManage.setVisibility(View.VISIBLE);
                    mDataBinding.llNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvPicManage.setVisibility(View.GONE);
                    mDataBinding.llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        // The callback loads the grid only when the permission is granted; a denial shows the
        // empty view instead.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_picture_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean alwaysDenied) {
                        mDataBinding.rvPicManage.setVisibility(View.GONE);
                        mDataBinding.llNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                })
                .request();
    }

    private void isSelectAll() {
        // Compares counts only: with 5 items and 5 picked the icon shows all selected, with 4 it
        // does not; an empty grid with no picks also counts as all selected.
        if (listDelete.size() == pictureAdapter.getValidData().size()) {
            mDataBinding.ivSelectAll.setImageResource(R.drawable.aquanxuan);
            isSelectAll = true;
        } else {
            mDataBinding.ivSelectAll.setImageResource(R.drawable.aweiquanx);
            isSelectAll = false;
        }
    }
}
