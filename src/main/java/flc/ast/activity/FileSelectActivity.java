/*
 * Shows local media in a three-column grid where the user checks items and confirms, returning the
 * checked paths to the caller. listPath mirrors the checked state: an item tap adds or removes one
 * path, while the select-all row rebuilds it entirely. Confirm needs at least one path and
 * finishes with RESULT_OK and the list under the "ListPath" extra. Loading waits for the media
 * permission and shows a progress dialog until results arrive.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import media.LocalMediaLoader;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.tiexiu.susheng.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelFileAdapter;
import flc.ast.databinding.ActivityFileSelectBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class FileSelectActivity extends BaseAc<ActivityFileSelectBinding> {

    private SelFileAdapter selFileAdapter;
    /**
     * Paths of checked entries in tap order; this exact list is sent back on confirm.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * Flipped only by the select-all row, so it records that row's last action, not whether every
     * item is checked right now.
     */
    private boolean isAllSel = false;

    @Override
    public int onCreate() {
        return R.layout.activity_file_select;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.tvFileSelectBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.llAllSel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.rvFileList.setLayoutManager(new GridLayoutManager(mContext, 3));
        selFileAdapter = new SelFileAdapter();
        mDataBinding.rvFileList.setAdapter(selFileAdapter);
        selFileAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llAllSel:
                // Cleared first so select-all never duplicates paths added by earlier taps; for
                // example two tapped items followed by select-all over five items gives exactly
                // five paths.
                listPath.clear();
                if (isAllSel) {
                    isAllSel = false;
                    mDataBinding.ivAllSel.setImageResource(R.drawable.aweiquanx);
                    for (SelectMediaEntity item : selFileAdapter.getValidData()) {
                        item.setChecked(false);
                    }
                } else {
                    isAllSel = true;
                    mDataBinding.ivAllSel.setImageResource(R.drawable.aquanxuan);
                    for (SelectMediaEntity item : selFileAdapter.getValidData()) {
                        item.setChecked(true);
                        listPath.add(item.getPath());
                    }
                }
                selFileAdapter.notifyDataSetChanged();
                break;
            case R.id.tvConfirm:
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_import_file);
                    return;
                }
                Intent intent = new Intent();
                // Cast to Serializable so putExtra stores the whole list as one value; the field
                // is an ArrayList, which implements Serializable.
                intent.putExtra("ListPath", (Serializable) listPath);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Toggles the entity's checked flag and its path in listPath together; remove(String)
        // drops the first equal path, and only the tapped row is redrawn.
        if (selFileAdapter.getItem(position).isChecked()) {
            selFileAdapter.getItem(position).setChecked(false);
            listPath.remove(selFileAdapter.getItem(position).getPath());
        } else {
            selFileAdapter.getItem(position).setChecked(true);
            listPath.add(selFileAdapter.getItem(position).getPath());
        }
        selFileAdapter.notifyItemChanged(position);
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }

                // On denial both the grid and the empty view are hidden, leaving the content area
                // blank.
                @Override
                public void onDenied(boolean isPermanent) {
                    mDataBinding.rvFileList.setVisibility(View.GONE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                }
            })
            .request();
    }

    private void getData() {
        showDialog(getString(R.string.get_data_ing));
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(LocalMediaLoader.loadMedia(mContext, 3));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                dismissDialog();
                // A null or empty result shows the empty view instead of the grid; the dialog is
                // dismissed first in every case.
                if (list != null && list.size() > 0) {
                    selFileAdapter.setList(list);
                    mDataBinding.rvFileList.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvFileList.setVisibility(View.GONE);
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
