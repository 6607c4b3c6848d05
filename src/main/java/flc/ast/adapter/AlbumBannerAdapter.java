/*
 * Feeds AlbumItemBean entries to a banner carousel, one page per item. onCreateHolder inflates
 * item_album_banner, and ImageTitleHolder looks up its two image views once. onBindView loads
 * data.path into the page with Glide and shows the play icon only when the path is not an image.
 */
package flc.ast.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import album.AlbumItemBean;

import com.bumptech.glide.Glide;
import com.tiexiu.susheng.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import util.MediaTypes;

public class AlbumBannerAdapter extends BannerAdapter<AlbumItemBean, AlbumBannerAdapter.ImageTitleHolder> {

    public AlbumBannerAdapter(List<AlbumItemBean> datas) {
        super(datas);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.item_album_banner));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, AlbumItemBean data, int position, int size) {
        Glide.with(holder.itemView)
                .load(data.path)
                .into(holder.imageView);
        boolean isImg = MediaTypes.isImage(data.path);
        // Visibility is set in both directions on every bind because holders are recycled between
        // pages. Setting only one case would let a page keep the previous item's icon.
        holder.playIcon.setVisibility(isImg ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the looked-up views so each bind reuses them instead of searching the layout again.
     */
    public class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView playIcon;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.ivAlbumBannerItemImg);
            this.playIcon = view.findViewById(R.id.ivPlay);
        }
    }
}
