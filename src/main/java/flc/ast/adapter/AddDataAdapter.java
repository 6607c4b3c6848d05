/*
 * Shows a grid of file path strings with an "add file" cell in front. Position 0 is always drawn
 * as the add cell, whatever string it holds, so callers must keep a placeholder entry at index 0
 * in front of the real paths. Every other position shows a thumbnail of its path loaded by Glide.
 * Images show only the thumbnail; any other file also shows an overlay and its duration as mm:ss.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import util.MediaTypes;

public class AddDataAdapter extends StkProviderMultiAdapter<String> {

    public AddDataAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new AddDataItemProvider());
    }

    public class AddDataItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            // Every item reports view type 1, so all rows, including the add cell, use
            // item_add_data. The add cell is told apart only by its position in convert.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_data;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String item = (String) data;
            // the first cell is the "add file" button
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.ivAddDataItemBg).setVisibility(View.GONE);
                helper.getView(R.id.tvAddDataItemAdd).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivAddDataItemImg, R.drawable.atianjiawenj2);
            } else {
                helper.getView(R.id.tvAddDataItemAdd).setVisibility(View.GONE);
                // Anything MediaTypes.isImage rejects is treated as timed media.
                // MediaUtil.getDuration reads its length, and TimeUtil.getMmss formats it. Both
                // the overlay and the duration view are set on each bind because views are reused.
                if (MediaTypes.isImage(item)) {
                    helper.getView(R.id.ivAddDataItemBg).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ivAddDataItemBg).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvAddDataItemDuration, TimeUtil.getMmss(MediaUtil.getDuration(item)));
                }
                // Glide loads a thumbnail straight from the path for images and other media alike.
                Glide.with(getContext()).load(item)
                        .into((ImageView) helper.getView(R.id.ivAddDataItemImg));
            }

        }
    }

}
