/*
 * Draws SelectFileBean records in the same item_app row that AppAdapter uses. The value from
 * getPath is treated as a package name in every AppUtils lookup for name, version, path, icon and
 * size. Unselected rows use aweixuanzhong2, while selected rows use axuanzhong. selectionVisible
 * starts true and applies to all rows.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.SelectFileBean;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.blankj.utilcode.util.FileUtils;

public class AppRecordAdapter extends StkProviderMultiAdapter<SelectFileBean> {
    public boolean selectionVisible = true;

    public AppRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new AppRecordItemProvider());
    }

    public class AppRecordItemProvider extends ItemProvider {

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
            SelectFileBean item = (SelectFileBean) data;
            // Every lookup below takes getPath as a package name, so records here must hold
            // package names in that field. The same string also appears after the package_name
            // label.
            helper.setText(R.id.tvAppItemName, AppUtils.getAppName(item.getPath()) + "(" +
                    AppUtils.getAppVersionName(item.getPath()) + ")");
            helper.setText(R.id.tvAppItemCreate, getContext().getString(R.string.package_name) +
                    item.getPath());
            helper.setText(R.id.tvAppItemSize, FileUtils.getSize(AppUtils.getAppPath(item
                    .getPath())));
            helper.setImageDrawable(R.id.ivAppItemImg, AppUtils.getAppIcon(item.getPath()));
            helper.setImageResource(R.id.ivAppItemSel, item.isSelected() ? R.drawable.axuanzhong :
                    R.drawable.aweixuanzhong2);
            // INVISIBLE keeps the mark's space, so hiding the marks leaves the row layout
            // unchanged.
            helper.getView(R.id.ivAppItemSel).setVisibility(selectionVisible ?
                    View.VISIBLE : View.INVISIBLE);
        }
    }

}
