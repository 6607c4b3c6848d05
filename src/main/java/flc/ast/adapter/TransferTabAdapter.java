/*
 * Draws tab titles whose look comes only from each bean's selected flag. A selected tab shows its
 * marker with black text; any other tab hides the marker and uses grey text. The selection lives
 * on the beans, so the caller changes the flags and rebinds to move the highlight.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.TransferTabBean;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TransferTabAdapter extends StkProviderMultiAdapter<TransferTabBean> {

    public class TransferTabProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_transfer_tab;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            TransferTabBean entity = (TransferTabBean) data;
            helper.setText(R.id.tvTransferTabItemTitle, entity.getText());
            // Both branches set the marker and the color, so a recycled tab never keeps another
            // tab's selected look.
            String color;
            if (entity.isSelected()) {
                helper.getView(R.id.ivTransferTabItemSel).setVisibility(View.VISIBLE);
                color = "#000000";
            } else {
                helper.getView(R.id.ivTransferTabItemSel).setVisibility(View.GONE);
                color = "#C0C0C0";
            }
            // The hex string is parsed on each bind: "#000000" is black and "#C0C0C0" is a light
            // grey.
            helper.setTextColor(R.id.tvTransferTabItemTitle, Color.parseColor(color));
        }
    }

    public TransferTabAdapter() {
        addItemProvider(new StkSingleSpanProvider(76));
        addItemProvider(new TransferTabProvider());
    }
}
