/*
 * Shows the pictures of one transfer record as grid cells, each with a thumbnail and a selection
 * mark. TransferRecordAdapter creates one per row and copies its own selectable flag into it
 * before attaching it, so the mark's visibility follows that outer flag.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.SelectFileBean;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PictureRecordAdapter extends StkProviderMultiAdapter<SelectFileBean> {

    public class PictureRecordProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_picture;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectFileBean entity = (SelectFileBean) data;
            Glide.with(getContext()).load(entity.getPath()).into((ImageView) helper.getView(R.id.ivSelPictureItemImg));
            // The icon tracks the bean's own selected flag. A change to that flag shows only after
            // the item is bound again, for example through a notify call.
            helper.setImageResource(R.id.ivSelPictureItemSel, entity.isSelected() ?
                R.drawable.axuanzhong : R.drawable.aweixuanzhong2);
            helper.getView(R.id.ivSelPictureItemSel).setVisibility(selectable ? View.VISIBLE : View.GONE);
        }
    }

    public PictureRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new PictureRecordProvider());
    }

    /**
     * This is read on every bind, so change it before setList or rebind afterwards; rows already
     * bound keep their visibility. It defaults to true, which shows the mark.
     */
    public boolean selectable = true;
}
