/*
 * Lists album entries and draws each one in one of two states, taken from its selected flag. A
 * selected item is loaded into the selected image view and shows the selection mark. An unselected
 * item is loaded into the plain image view, with the selected image and the mark hidden. The
 * constructor registers a span provider and this single item provider, which uses view type 1.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import album.AlbumItemBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AlbumDetailAdapter extends StkProviderMultiAdapter<AlbumItemBean> {

    public AlbumDetailAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new AlbumDetailItemProvider());
    }

    public class AlbumDetailItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album_detail;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            AlbumItemBean item = (AlbumItemBean) data;

            // Both branches set the visibility of all three views because rows are recycled;
            // leaving one out would show the previous item's state. Only the view that will be
            // visible gets a new image. A change to selected shows up only when the row is bound
            // again.
            if (item.selected) {
                Glide.with(getContext()).load(item.path)
                        .into((ImageView) helper.getView(R.id.ivAlbumDetailItemSelImg));
                helper.getView(R.id.ivAlbumDetailItemSelImg).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivAlbumDetailItemImg).setVisibility(View.GONE);
                helper.getView(R.id.ivAlbumDetialItemSel).setVisibility(View.VISIBLE);
            } else {
                Glide.with(getContext()).load(item.path)
                        .into((ImageView) helper.getView(R.id.ivAlbumDetailItemImg));
                helper.getView(R.id.ivAlbumDetailItemSelImg).setVisibility(View.GONE);
                helper.getView(R.id.ivAlbumDetailItemImg).setVisibility(View.VISIBLE);
                helper.getView(R.id.ivAlbumDetialItemSel).setVisibility(View.GONE);
            }
        }
    }

}
