/*
 * Lists MusicBean entries as tiles with a drawable image, a name, and a selector mark shown only
 * when the bean is selected. Unlike the other adapters, it registers a StkEmptyProvider next to
 * its item provider.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.MusicBean;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class VideoMusicAdapter extends StkProviderMultiAdapter<MusicBean> {

    public VideoMusicAdapter() {
        addItemProvider(new StkEmptyProvider(78));
        addItemProvider(new VideoMusicProvider());
    }

    public class VideoMusicProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_music;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            MusicBean entity = (MusicBean) item;
            // getMusicImage must return a drawable resource id, because it goes to
            // setImageResource.
            helper.setImageResource(R.id.ivVideoMusicImage, entity.getMusicImage());
            helper.setText(R.id.tvVideoMusicName, entity.getMusicName());
            // The negated flag hides the mark for unselected entries and shows it for a selected
            // one.
            helper.setGone(R.id.ivVideoMusicSelector, !entity.isSelected());
        }
    }
}
