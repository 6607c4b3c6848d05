/*
 * App tab of the transfer screen. It loads the package names of installed non-system apps in the
 * background and lists them with selection marks. Each tap flips the row's selected flag and keeps
 * the shared SelectedFileHolder.selectedFiles in step: a matching entry, whose path holds the
 * package name, is removed, or else an entry of type 4 is added with the app name and package-file
 * size. TransferFileActivity is then asked to refresh its counts, so the host context must be that
 * activity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.transfer.SelectedFileHolder;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeUtil;
import com.tiexiu.susheng.R;

import flc.ast.activity.TransferFileActivity;
import flc.ast.adapter.AppAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentAppBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

public class AppFragment extends BaseNoModelFragment<FragmentAppBinding> {

    private AppAdapter appAdapter;
    /**
     * Singleton holder whose selectedFiles list this fragment adds to and removes from.
     */
    private SelectedFileHolder mInstance;

    @Override
    public void initView() {
        mInstance = SelectedFileHolder.getInstance();
        mDataBinding.rvAppList.setLayoutManager(new LinearLayoutManager(mContext));
        appAdapter = new AppAdapter();
        // Makes the adapter show selection marks on each row.
        appAdapter.selectionVisible = true;
        mDataBinding.rvAppList.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ApkBean apkBean = appAdapter.getItem(position);
        // Flips the bean's flag and rebinds every row, not just the tapped one.
        apkBean.setSelected(!appAdapter.getItem(position).isSelected());
        appAdapter.notifyDataSetChanged();

        // Remove the app if it is already selected, otherwise add it
        boolean sel = false;
        // curPos is advanced before each comparison, so on a match it is that entry's index; a
        // match on the third entry gives 2. When no entry matches, sel stays false and curPos is
        // not used.
        int curPos = -1;
        for (SelectFileBean defaultSelected : mInstance.selectedFiles) {
            curPos++;
            if (appAdapter.getItem(position).pkgName.equals(defaultSelected.getPath())) {
                sel = true;
                break;
            }
        }

        if (sel) {
            // Removes by index, using the position found by the loop.
            mInstance.selectedFiles.remove(curPos);
        } else{
            SelectFileBean select = new SelectFileBean();
            // Type 4 is the value this code gives to app entries in the shared list.
            select.setType(4);
            select.setName(AppUtils.getAppName(appAdapter.getItem(position).pkgName));
            select.setPath(appAdapter.getItem(position).pkgName);
            AppUtils.AppInfo appInfo = AppUtils.getAppInfo(appAdapter.getItem(position).pkgName);
            // The size is File.length() of appInfo.getPackagePath(). That is 0 when no file exists
            // there.
            select.setSize(new File(appInfo.getPackagePath()).length());
            mInstance.selectedFiles.add(select);
        }
        ((TransferFileActivity) mContext).refreshDataCount(mInstance);
    }

    private void loadApks() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void accept(List<String> list) {
                dismissDialog(500);
                // A null or empty result hides the list and shows the empty-state image instead.
                if (list != null && list.size() > 0) {
                    List<ApkBean> apkBeanList = new ArrayList<>();
                    for (String pkgName : list) {
                        ApkBean bean = new ApkBean();
                        // Only the package name is set, so each new row starts with the bean's
                        // default selection state.
                        bean.pkgName = pkgName;
                        apkBeanList.add(bean);
                    }
                    mDataBinding.rvAppList.setVisibility(View.VISIBLE);
                    mDataBinding.ivAppNotData.setVisibility(View.GONE);
                    appAdapter.setList(apkBeanList);
                } else {
                    mDataBinding.rvAppList.setVisibility(View.GONE);
                    mDataBinding.ivAppNotData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                // Runs on the background thread, and the list of names is handed to accept above.
                emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }
        });
    }

    @Override
    public void initData() {
        loadApks();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_app;
    }
}
