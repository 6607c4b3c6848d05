/*
 * Lists installed non-system apps by package name and lets the user either open an app's system
 * details page or, in edit mode, mark one app and open the system uninstall screen for it.
 * loadApks reads the package names in the background and builds the list. isEdit switches item
 * taps from opening details to moving a single selection mark tracked by oldPosition. Back while
 * in edit mode leaves edit mode and reloads instead of closing the screen.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeUtil;
import com.tiexiu.susheng.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AppAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityApkManageBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.IntentUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class ApkManageActivity extends BaseAc<ActivityApkManageBinding> {
    private AppAdapter appAdapter;
    /**
     * When true, taps mark an app for uninstall instead of opening its details; back leaves this
     * mode first.
     */
    private boolean isEdit = false;
    /**
     * Index of the app marked for uninstall; the delete button reads it directly, so it starts at
     * the first item.
     */
    private int oldPosition;

    @Override
    public int onCreate() {
        return R.layout.activity_apk_manage;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivApkManageBack.setOnClickListener(v -> onBackPressed());

        mDataBinding.rvApkList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        appAdapter = new AppAdapter();
        appAdapter.selectionVisible = isEdit;
        mDataBinding.rvApkList.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(this);

        mDataBinding.ivApkManageEdit.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int vId = v.getId();
        if (vId == R.id.ivApkManageEdit) {
            isEdit = true;
            // The full refresh rebinds every row so each one shows its selection control.
            appAdapter.selectionVisible = true;
            appAdapter.notifyDataSetChanged();
            mDataBinding.ivApkManageEdit.setVisibility(View.GONE);
            mDataBinding.llApkManageBottom.setVisibility(View.VISIBLE);
        } else if (vId == R.id.tvDelete) {
            String pkgName = appAdapter.getItem(oldPosition).pkgName;
            // A blank or whitespace-only package name skips the uninstall prompt.
            if (!StringUtils.isSpace(pkgName)) {
                // 打开系统卸载页面
                Application application = Utils.getApp();
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + pkgName));
                application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    @Override
    public void initData() {
        loadApks();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Example: with item 1 marked, tapping item 4 clears and refreshes row 1, then marks
            // and refreshes row 4, so only one app is marked at a time.
            appAdapter.getItem(oldPosition).setSelected(false);
            appAdapter.notifyItemChanged(oldPosition);

            oldPosition = position;

            appAdapter.getItem(position).setSelected(true);
            appAdapter.notifyItemChanged(position);
        } else {
            // Outside edit mode a tap opens the app details settings page for that package.
            lookAppDetail(appAdapter.getItem(position).pkgName);
        }
    }

    private void loadApks() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                // Only package names come back; each becomes an ApkBean with nothing but pkgName
                // set.
                emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }

            @Override
            public void accept(List<String> pkgNames) {
                List<ApkBean> list = new ArrayList<>();
                // A null or empty result shows the no-data image and leaves the adapter's previous
                // list in place.
                if (!CollectionUtils.isEmpty(pkgNames)) {
                    mDataBinding.rvApkList.setVisibility(View.VISIBLE);
                    mDataBinding.ivApkManageNoData.setVisibility(View.GONE);
                    for (String pkgName : pkgNames) {
                        ApkBean apkBean = new ApkBean();
                        apkBean.pkgName = pkgName;
                        list.add(apkBean);
                    }
                    appAdapter.setList(list);
                } else {
                    mDataBinding.rvApkList.setVisibility(View.GONE);
                    mDataBinding.ivApkManageNoData.setVisibility(View.VISIBLE);
                }
                // The loading dialog closes with a 500 ms delay, so it stays briefly even when
                // loading is quick.
                dismissDialog(500L);
            }
        });
    }

    private void lookAppDetail(String pkgName) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(pkgName);
        // A failure to open the settings page is caught and only printed, so the screen stays
        // open.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // 特判，在编辑页面的时候，返回键退出编辑页面
        if (isEdit) {
            isEdit = false;
            appAdapter.selectionVisible = false;
            // Reloading builds fresh beans, which drops every selection mark, and the list may be
            // shorter after an uninstall, so oldPosition starts again at the first item.
            oldPosition = 0;
            loadApks();
            mDataBinding.ivApkManageEdit.setVisibility(View.VISIBLE);
            mDataBinding.llApkManageBottom.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
