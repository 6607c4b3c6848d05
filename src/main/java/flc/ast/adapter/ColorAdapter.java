/*
 * Shows colour swatches through a single provider of type 1. On each bind the swatch background
 * comes from parsing the bean's colour string, and the selection ring is shown or made invisible
 * from its flag.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.MyColorBean;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Colour swatches; the chosen one shows its selection ring.
 */
public class ColorAdapter extends StkProviderMultiAdapter<MyColorBean> {

    public ColorAdapter() {
        addItemProvider(new ColorItemProvider());
    }

    public class ColorItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyColorBean item = (MyColorBean) data;
            // Color.parseColor throws IllegalArgumentException for a string it can't read, such as
            // one without the leading '#'; "#FF0000" gives opaque red.
            helper.getView(R.id.ivColorItemColor).setBackgroundColor(Color.parseColor(item.getColor()));
            // INVISIBLE keeps the ring's space in the layout, unlike GONE.
            helper.getView(R.id.ivColorItemSel).setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
