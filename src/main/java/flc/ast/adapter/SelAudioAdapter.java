/*
 * Lists AudioBean items as rows with a name, a readable size and a selection icon. The selected
 * state lives on each bean. The public selectable flag decides on every bind whether the icon is
 * visible at all.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import com.blankj.utilcode.util.ConvertUtils;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

public class SelAudioAdapter extends StkProviderMultiAdapter<AudioBean> {

    public class SelAudioProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_audio;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            AudioBean entity = (AudioBean) data;
            helper.setText(R.id.tvSelAudioItemName, entity.getName());
            // The byte size is scaled to a fitting unit by ConvertUtils with no decimal places.
            helper.setText(R.id.tvSelAudioItemSize, ConvertUtils.byte2FitMemorySize(entity.getSize(), 0));
            // Only the bean's selected flag picks the icon, so toggling a bean needs a rebind to
            // show.
            helper.setImageResource(R.id.ivSelAudioItemSel, entity.isSelected() ?
                R.drawable.axuanzhong : R.drawable.aweixuanzhong2);
            // Both branches are needed because a recycled row keeps the last visibility it was
            // given, so hiding must be undone explicitly.
            if (selectable) {
                helper.getView(R.id.ivSelAudioItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivSelAudioItemSel).setVisibility(View.GONE);
            }
        }
    }

    public SelAudioAdapter() {
        addItemProvider(new StkSingleSpanProvider(82));
        addItemProvider(new SelAudioProvider());
    }

    /**
     * Defaults to true and is read at bind time, so rebind after changing it.
     */
    public boolean selectable = true;
}
