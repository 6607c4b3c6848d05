/*
 * Shows the videos of one transfer record as grid cells with a Glide thumbnail, a duration label
 * and a selection mark. TransferRecordAdapter creates one per row and copies its selectable flag
 * in before attaching it, and that flag controls whether the marks appear.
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
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoRecordAdapter extends StkProviderMultiAdapter<SelectFileBean> {

    public class VideoRecordProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectFileBean entity = (SelectFileBean) data;
            Glide.with(getContext()).load(entity.getPath()).into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
            // The duration is not stored on the bean. MediaUtil reads it from the file at the path
            // on every bind, and TimeUtil.getMmss formats the result.
            helper.setText(R.id.tvSelVideoItemDuration, TimeUtil.getMmss(MediaUtil.getDuration(entity.getPath())));
            // The icon follows the bean's selected flag and changes only when the item rebinds.
            helper.setImageResource(R.id.ivSelVideoItemSel, entity.isSelected() ?
                R.drawable.axuanzhong : R.drawable.aweixuanzhong2);
            // Visibility is reset on each bind, so recycled cells follow the current flag.
            helper.getView(R.id.ivSelVideoItemSel).setVisibility(selectable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Defaults to true. Change it before items bind, or rebind afterwards.
     */
    public boolean selectable = true;

    public VideoRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new VideoRecordProvider());
    }
}
