/*
 * Lists installed apps from ApkBean package names, each with a selection mark. On every bind,
 * convert asks AppUtils for the app's name, version name, installed path and icon. It then asks
 * FileUtils for the size of that path, so all shown values are read live from the system rather
 * than from the bean. selectionVisible is one switch shared by all rows.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.ApkBean;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.blankj.utilcode.util.FileUtils;

public class AppAdapter extends StkProviderMultiAdapter<ApkBean> {
    /**
     * Read in convert, so after changing it the rows must be bound again before the marks change.
     */
    public boolean selectionVisible = true;

    public AppAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new AppItemProvider());
    }

    public class AppItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_app;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            ApkBean item = (ApkBean) data;
            // Builds the label as name followed by the version in brackets; for example, name
            // Notes and version 1.2 give "Notes(1.2)".
            helper.setText(R.id.tvAppItemName, AppUtils.getAppName(item.pkgName) + "(" +
                    AppUtils.getAppVersionName(item.pkgName) + ")");
            helper.setText(R.id.tvAppItemCreate, getContext().getString(R.string.package_name) +
                    item.pkgName);
            helper.setText(R.id.tvAppItemSize, FileUtils.getSize(AppUtils.getAppPath(item
                    .pkgName)));
            helper.setImageDrawable(R.id.ivAppItemImg, AppUtils.getAppIcon(item.pkgName));
            // Uses axuanzhong when the item is selected and aweixuanzhong otherwise.
            helper.setImageResource(R.id.ivAppItemSel, item.isSelected() ? R.drawable.axuanzhong :
                    R.drawable.aweixuanzhong);
            // INVISIBLE keeps the mark's space, so rows do not shift when the marks are hidden.
            helper.getView(R.id.ivAppItemSel).setVisibility(selectionVisible ?
                    View.VISIBLE : View.INVISIBLE);
        }
    }

}
