/*
 * Lists the device's documents of five MIME types and lets the user either open one in an external
 * viewer or, in edit mode, select several and delete them. The isEdit flag decides whether a tap
 * toggles selection or opens the file, and the adapter's selectable flag is kept equal to it.
 * listDelete holds the selected beans, and isSelectAll() recomputes the select-all state from its
 * size after each change. Data loads only once the manage-storage permission is granted, and both
 * ways out of edit mode (back, or a finished delete) clear the selection and reload through
 * getData().
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import helper.FileOpenHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tiexiu.susheng.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelDocAdapter;
import flc.ast.bean.MyDocBean;
import flc.ast.databinding.ActivityDocManageBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import util.FileProviderHelper;
import com.blankj.utilcode.util.ConvertUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class DocManageActivity extends BaseAc<ActivityDocManageBinding> {

    /**
     * Backing list handed to the adapter; getData() clears and refills it on each reload.
     */
    private List<MyDocBean> listShow = new ArrayList<>();
    private SelDocAdapter docAdapter;
    /**
     * Holds the adapter's own bean objects the user has checked, so removing the tapped item
     * removes its entry here.
     */
    private List<MyDocBean> listDelete = new ArrayList<>();
    private boolean isEdit = false;
    /**
     * True when the selected count equals the listed count; set only by isSelectAll() and read by
     * the select-all row to choose between clearing and filling the selection.
     */
    private boolean isSelectAll = false;

    @Override
    public int onCreate() {
        return R.layout.activity_doc_manage;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.rvDocList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        docAdapter = new SelDocAdapter();
        docAdapter.selectable = isEdit;
        mDataBinding.rvDocList.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(this);
        mDataBinding.ivDocManageEdit.setOnClickListener(this);
        mDataBinding.llSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    /**
     * In edit mode back leaves edit mode instead of closing: the selection is emptied, the icon
     * reset, and getData() rebuilds the beans with select false so no checkmarks survive;
     * otherwise the screen closes normally.
     */
    @Override
    public void onBackPressed() {
        if (isEdit) {
            isEdit = false;
            listDelete.clear();
            isSelectAll();
            docAdapter.selectable = isEdit;
            getData();
            mDataBinding.ivDocManageEdit.setVisibility(View.VISIBLE);
            mDataBinding.editLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initData() {
        getPermission();
    }

    /**
     * Edit mode toggles the tapped bean's select flag and adds it to or removes it from
     * listDelete, keeping both in step; outside edit mode the tap opens the file.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            if (docAdapter.getItem(position).isSelect()) {
                docAdapter.getItem(position).setSelect(false);
                listDelete.remove(docAdapter.getItem(position));
            } else {
                listDelete.add(docAdapter.getItem(position));
                docAdapter.getItem(position).setSelect(true);
            }
            // All rows are refreshed, then isSelectAll() updates the icon; for example 3 of 3
            // selected switches it to the filled state.
            docAdapter.notifyDataSetChanged();
            isSelectAll();
        } else {
            // lazily create the shared helper
            synchronized (FileOpenHelper.class) {
                if (FileOpenHelper.instance == null) {
                    FileOpenHelper.instance = new FileOpenHelper();
                }
            }
            FileOpenHelper helper = FileOpenHelper.instance;
            // Builds the File from the bean's stored path; the helper supplies the MIME type for
            // it.
            File file = FileUtils.getFileByPath(docAdapter.getItem(position).getPath());
            try {
                // content uri from Android N on, plain file uri before
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProviderHelper.fileToUri(file) : Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Lets the receiving viewer read the content uri; NEW_TASK allows the start from
                // the context held in mContext.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(uri, helper.getMimeType(file));
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(R.string.open_fail);
            }
        }
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Entering edit mode hides the edit icon, shows the edit bar and refreshes all rows so
            // the adapter draws them as selectable.
            case R.id.ivDocManageEdit:
                isEdit = true;
                docAdapter.selectable = isEdit;
                docAdapter.notifyDataSetChanged();
                mDataBinding.ivDocManageEdit.setVisibility(View.GONE);
                mDataBinding.editLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.llSelectAll:
                // The selection is rebuilt from scratch either way, so listDelete never keeps
                // duplicates from earlier taps; if all were selected every bean is cleared, else
                // every bean is checked and added.
                listDelete.clear();
                if (isSelectAll) {
                    for (MyDocBean item : docAdapter.getValidData()) {
                        item.setSelect(false);
                    }
                } else {
                    for (MyDocBean item : docAdapter.getValidData()) {
                        item.setSelect(true);
                        listDelete.add(item);
                    }
                }
                isSelectAll();
                docAdapter.notifyDataSetChanged();
                break;
            case R.id.tvDelete:
                // With nothing selected the delete button does nothing.
                if (listDelete.size() == 0) {
                    return;
                }
                delete();
                break;
        }
    }

    /**
     * Compares the selected count with the adapter's valid item count; for example 2 selected of 5
     * gives false and the empty icon. With no documents and nothing selected both counts are 0, so
     * it reports true.
     */
    private void isSelectAll() {
        if (listDelete.size() == docAdapter.getValidData().size()) {
            isSelectAll = true;
            mDataBinding.ivSelectAll.setImageResource(R.drawable.aquanxuan);
        } else {
            isSelectAll = false;
            mDataBinding.ivSelectAll.setImageResource(R.drawable.aweiquanx);
        }
    }

    /**
     * Shows a progress dialog, waits one second on a Handler, then runs the deletion through
     * RxUtil; accept() returns the screen to the non-edit state and reloads.
     */
    private void delete() {
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Each selected document is removed by its content uri through the
                        // ContentResolver, not by file path.
                        for (int i = 0; i < listDelete.size(); i++) {
                            mContext.getContentResolver().delete(Uri.parse(listDelete.get(i).getUri()), null, null);
                        }
                        // The emitted value is never read; emitting it is what triggers accept().
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        // Clearing the selection and leaving edit mode mirror onBackPressed();
                        // getData() then reloads so deleted documents drop out of the list.
                        listDelete.clear();
                        isSelectAll();
                        isEdit = false;
                        docAdapter.selectable = isEdit;
                        getData();
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.delete_suc));
                        mDataBinding.ivDocManageEdit.setVisibility(View.VISIBLE);
                        mDataBinding.editLayout.setVisibility(View.GONE);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Requests all-files storage access with a rationale string; the list loads only in onGranted,
     * and no denial callback is set, so a refusal leaves the list unloaded.
     */
    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_all_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            })
            .request();
    }

    /**
     * Asks MediaLoader.loadDoc for documents of the Word, Excel, PowerPoint, PDF and plain-text
     * types and maps each to a MyDocBean with a readable size and a yyyy/MM/dd modification date,
     * e.g. 1536 bytes with three decimals becomes 1.500KB.
     */
    private void getData() {
        List<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("application/msword");
        mimeTypes.add("application/vnd.ms-excel");
        mimeTypes.add("application/vnd.ms-powerpoint");
        mimeTypes.add("application/pdf");
        mimeTypes.add("text/plain");
        // Cleared before the load starts so a reload never appends to rows from the previous load.
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadDoc(mimeTypes));
            }

            @Override
            public void accept(List<MediaInfo> list) {
                if (list.size() > 0) {
                    for (MediaInfo item : list) {
                        listShow.add(new MyDocBean(item.getName(), item.getPath(), item.getUri(), ConvertUtils.byte2FitMemorySize(item.getSize(), 3), TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy/MM/dd"), false));
                    }
                }
                // With no documents the recycler is hidden and the empty view shown; setList is
                // not called in that case.
                if (listShow.size() > 0) {
                    docAdapter.setList(listShow);
                    mDataBinding.rvDocList.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvDocList.setVisibility(View.GONE);
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
