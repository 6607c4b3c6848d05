/*
 * Shows a list of letters from MyLetterBean. Each letter's text is coloured by the bean's select
 * flag: #7B6CFF when it is set, #B0B0B0 otherwise. The constructor registers a span provider and
 * then this single item provider, which uses view type 1.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.MyLetterBean;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class LetterAdapter extends StkProviderMultiAdapter<MyLetterBean> {
    public LetterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(20));
        addItemProvider(new LetterItemProvider());
    }

    public class LetterItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_letter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyLetterBean item = (MyLetterBean) data;
            helper.setText(R.id.tvLetterItemText, item.getLetter());
            // The colour is set on every bind, in both cases, so a recycled row never keeps
            // another letter's colour. A new selection shows only after the rows are bound again.
            helper.setTextColor(R.id.tvLetterItemText, Color.parseColor(item.isSelect() ? "#7B6CFF" : "#B0B0B0"));
        }

    }

}
