/*
 * Lists audio records from SelectFileBean, each with its name, its size and a selection mark.
 * selectionVisible starts true and controls the mark on every row when it is bound. Selected rows
 * use axuanzhong and unselected rows aweixuanzhong2.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.SelectFileBean;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.blankj.utilcode.util.ConvertUtils;

public class AudioRecordAdapter extends  StkProviderMultiAdapter<SelectFileBean> {
    public boolean selectionVisible = true;

    public AudioRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new AudioRecordItemProvider());
    }

    public class AudioRecordItemProvider extends ItemProvider {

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
            SelectFileBean item = (SelectFileBean) data;
            helper.setText(R.id.tvSelAudioItemName, item.getName());
            // getSize is treated as bytes and formatted with zero decimal places; for example,
            // 2097152 bytes show as 2MB.
            helper.setText(R.id.tvSelAudioItemSize, ConvertUtils.byte2FitMemorySize(item.getSize(), 0));
            helper.setImageResource(R.id.ivSelAudioItemSel, item.isSelected() ? R.drawable.axuanzhong :
                    R.drawable.aweixuanzhong2);
            // Unlike the app lists, a hidden mark uses GONE, which removes its space from the row.
            // The row shifts when selectionVisible changes and the rows are rebound.
            if (selectionVisible) {
                helper.getView(R.id.ivSelAudioItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivSelAudioItemSel).setVisibility(View.GONE);
            }
        }
    }

}
