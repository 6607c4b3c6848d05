/*
 * Shows local photos grouped by a date label. Each outer row is one LocalAlbumGroup, and binding
 * it builds a nested three-column grid, driven by LocalAlbumItemAdapter, over that group's images.
 * Item clicks inside every grid go to whatever listener the outer adapter holds when the row
 * binds.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import bean.LocalAlbumGroup;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.view.container.StkRecycleView;

public class LocalAlbumAdapter extends StkProviderMultiAdapter<LocalAlbumGroup> {

    public class AlbumDateProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_local_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            LocalAlbumGroup entity = (LocalAlbumGroup) data;
            // The header reads the date, two spaces, then the image count in brackets, so a group
            // of 4 images ends in "  (4)". The images list must be non-null.
            helper.setText(R.id.tvLocalAlbumItemDate, entity.date + "  (" + entity.images.size() + ")");
            StkRecycleView rvLocalAlbumItemList = helper.getView(R.id.rvLocalAlbumItemList);
            rvLocalAlbumItemList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // A new inner adapter is made on every bind, so a recycled row never carries the
            // previous group's images.
            LocalAlbumItemAdapter adapter = new LocalAlbumItemAdapter();
            rvLocalAlbumItemList.setAdapter(adapter);
            adapter.setList(entity.images);
            // The listener is read when the row binds, so set it on this adapter before rows bind;
            // rows bound earlier keep the old one. A click reports the inner adapter and the
            // position within that group.
            adapter.setOnItemClickListener(LocalAlbumAdapter.this.getOnItemClickListener());
        }
    }

    public LocalAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider(125));
        addItemProvider(new AlbumDateProvider());
    }
}
