/*
 * Lists crop options from MyCutBean, each with a name and an icon. The icon comes from the bean's
 * select flag: getSelImg when it is set, getImg otherwise. Both values are passed to
 * setImageResource, so the bean must carry drawable resource ids.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.MyCutBean;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CropAdapter extends StkProviderMultiAdapter<MyCutBean> {

    public CropAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(85));
        addItemProvider(new CropItemProvider());
    }

    public class CropItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_crop;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyCutBean item = (MyCutBean) data;
            helper.setText(R.id.tvCropItemName, item.getName());
            // The icon swaps only when the row is bound again after the flag changes.
            helper.setImageResource(R.id.ivCropItemImg, item.isSelect() ? item.getSelImg() : item.getImg());
        }
    }

}
