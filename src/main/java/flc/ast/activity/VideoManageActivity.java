/*
 * Lists local videos in a 3-column grid once the media permission is granted, and opens the detail
 * screen when an item is tapped. The edit button turns on a selection mode. isEdit, the adapter's
 * editMode and listDelete together hold the selection state. Item taps and the select-all button
 * keep each entity's checked flag in step with listDelete. Delete removes every selected item
 * through the ContentResolver and then reloads the list. The back key leaves edit mode first and
 * only closes the screen when no edit is in progress.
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

import clicklisteners.ActivityClickListener;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivityVideoManageBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class VideoManageActivity extends BaseAc<ActivityVideoManageBinding> {

    private SelVideoAdapter videoAdapter;
    /**
     * Holds exactly the entities whose checked flag the click handlers have set to true, with no
     * duplicates; isSelectAll compares its size to the adapter's count.
     */
    private List<SelectMediaEntity> listDelete = new ArrayList<>();//删除集合

    /**
     * Mirrored into videoAdapter.editMode at every change, since the adapter reads its own field
     * rather than this one.
     */
    private boolean isEdit = false;
    /**
     * Written only by isSelectAll; the llSelectAll click reads it to choose between checking and
     * unchecking every item.
     */
    private boolean isSelectAll = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_manage;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.tvVideoManageTitle);
        mDataBinding.ivVideoManageBack.setOnClickListener(new ActivityClickListener(this));
        // Three columns per row; the adapter starts with editMode false, so items open the detail
        // screen until edit is pressed.
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        videoAdapter.editMode = isEdit;
        mDataBinding.rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        mDataBinding.ivVideoManageEdit.setOnClickListener(this);
        mDataBinding.llSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * The back click of initView, as clicklisteners.ActivityClickListener routes it.
     */
    public static void onBackClick(VideoManageActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Checking permission on every resume outside edit mode reloads the list, so files deleted on
     * the detail screen drop out on return; in edit mode the grid keeps the entities listDelete holds.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isEdit) getPermission();
    }

    //获取视频列表数据
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The loader's result is handed to accept, which switches between the grid and the
                // empty view.
                emitter.onNext(LocalMediaLoader.loadMedia(mContext, 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // An empty result shows llEmpty and hides the grid without calling setList.
                if (list.size() > 0) {
                    videoAdapter.setList(list);
                    mDataBinding.rvVideo.setVisibility(View.VISIBLE);
                    mDataBinding.llEmpty.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvVideo.setVisibility(View.GONE);
                    mDataBinding.llEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //动态权限获取
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_video_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }

                    @Override
                    public void onDenied(boolean permanentDenied) {
                        // A denial hides both the grid and the empty view, leaving the content
                        // area blank.
                        mDataBinding.rvVideo.setVisibility(View.GONE);
                        mDataBinding.llEmpty.setVisibility(View.GONE);
                    }
                })
                .request();
    }

    @Override
    public void onBackPressed() {
        // In edit mode back ends the edit instead of closing the screen. It clears the selection,
        // refreshes the select-all icon, switches the adapter out of edit mode, reloads the list
        // and restores the edit button.
        if (isEdit) {
            isEdit = false;
            listDelete.clear();
            isSelectAll();
            videoAdapter.editMode = isEdit;
            getData();
            mDataBinding.ivVideoManageEdit.setVisibility(View.VISIBLE);
            mDataBinding.llEditBar.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoManageEdit:
                isEdit = true;
                videoAdapter.editMode = isEdit;
                // A full redraw is needed so every item picks up the new editMode value.
                videoAdapter.notifyDataSetChanged();
                mDataBinding.ivVideoManageEdit.setVisibility(View.GONE);
                mDataBinding.llEditBar.setVisibility(View.VISIBLE);
                break;
            case R.id.llSelectAll:
                // Clearing first keeps listDelete free of duplicates. For example, with 5 items of
                // which 2 are checked, select-all empties the list and then adds all 5, so its
                // size becomes 5 and isSelectAll sets the flag to true.
                listDelete.clear();
                if (isSelectAll) {
                    for (SelectMediaEntity entity : videoAdapter.getValidData()) {
                        entity.setChecked(false);
                    }
                } else {
                    for (SelectMediaEntity entity : videoAdapter.getValidData()) {
                        entity.setChecked(true);
                        listDelete.add(entity);
                    }
                }
                isSelectAll();
                videoAdapter.notifyDataSetChanged();
                break;
            case R.id.tvDelete:
                // With nothing selected the button does nothing, so no dialog or reload happens.
                if (listDelete.size() == 0) return;
                delete();
                break;
            default:
                break;
        }
    }

    private void delete() {
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        for (int i = 0; i < listDelete.size(); i++) {
                            // Each selected entity's content Uri is parsed from getUri and deleted
                            // with no selection clause.
                            mContext.getContentResolver().delete(Uri.parse(listDelete.get(i).getUri()), null, null);
                        }
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(Object o) {
                        // Resets the selection and edit state before getData, so the reloaded grid
                        // appears outside edit mode.
                        listDelete.clear();
                        isSelectAll();
                        isEdit = false;
                        videoAdapter.editMode = isEdit;
                        getData();
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.delete_suc));
                        mDataBinding.ivVideoManageEdit.setVisibility(View.VISIBLE);
                        mDataBinding.llEditBar.setVisibility(View.GONE);
                    }
                });
            }
        }, 1000);
    }

    //判断是否全选
    private void isSelectAll() {
        // Counts decide the state. For example, with 3 valid items and 3 in listDelete,
        // ivSelectAll shows R.drawable.aquanxuan and the flag is true; with 2 of 3 it shows
        // R.drawable.aweiquanx and the flag is false.
        if (listDelete.size() == videoAdapter.getValidData().size()) {
            mDataBinding.ivSelectAll.setImageResource(R.drawable.aquanxuan);
            isSelectAll = true;
        } else {
            mDataBinding.ivSelectAll.setImageResource(R.drawable.aweiquanx);
            isSelectAll = false;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // The checked flag decides whether the item joins or leaves listDelete, which keeps
            // the list free of duplicates.
            if (videoAdapter.getItem(position).isChecked()) {
                videoAdapter.getItem(position).setChecked(false);
                listDelete.remove(videoAdapter.getItem(position));
            } else {
                listDelete.add(videoAdapter.getItem(position));
                videoAdapter.getItem(position).setChecked(true);
            }
            videoAdapter.notifyDataSetChanged();
            isSelectAll();
        } else {
            // The static path has to be set before startActivity, because the detail screen reads
            // it in initData.
            VideoFileDetailActivity.videoPath = videoAdapter.getItem(position).getPath();
            startActivity(VideoFileDetailActivity.class);
        }
    }
}
