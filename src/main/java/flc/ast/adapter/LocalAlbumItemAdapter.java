/*
 * Fills one cell of the per-date grid in LocalAlbumAdapter. Each LocalAlbumImage becomes a single
 * image view that Glide loads from its path, with no text or selection state.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import bean.LocalAlbumImage;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class LocalAlbumItemAdapter extends StkProviderMultiAdapter<LocalAlbumImage> {

    public class LocalAlbumItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_local_album_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            LocalAlbumImage entity = (LocalAlbumImage) data;
            // The load is tied to the provider's context. Glide replaces whatever image a recycled
            // cell showed before. The path is passed as it is.
            Glide.with(getContext()).load(entity.path).into((ImageView) helper.getView(R.id.ivLocalAlbumItemImg));
        }
    }

    public LocalAlbumItemAdapter() {
        addItemProvider(new StkSingleSpanProvider(125));
        addItemProvider(new LocalAlbumItemProvider());
    }
}
