/*
 * Lists saved albums. The album provider, of view type 1, puts each album's name on its row and
 * uses Glide to load the path of the album's first item as the cover. A StkSingleSpanProvider with
 * 100 is registered before it.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.MyAlbumBean;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * The saved albums: each shows its first item as the cover and its name.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new AlbumItemProvider());
    }

    public class AlbumItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyAlbumBean item = (MyAlbumBean) data;
            helper.setText(R.id.tvAlbumItemName, item.getName());
            // get(0) throws IndexOutOfBoundsException for an album whose list is empty, so every
            // bound album needs at least one item.
            Glide.with(getContext()).load(item.getList().get(0).path)
                    .into((ImageView) helper.getView(R.id.ivAlbumItemImg));
        }
    }
}
