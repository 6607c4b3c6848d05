/*
 * Shows picked media entities from the picture selector as grid cells, each with a Glide thumbnail
 * and a checked mark. Entries whose path is not classed as an image also get an overlay and a
 * duration text formatted by TimeUtil.getMmss. The checked state comes from the entity itself.
 * Unlike the record adapters, no flag here hides the mark.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;
import com.tiexiu.susheng.R;

import util.MediaTypes;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

public class SelFileAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public class SelFileProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_file;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity entity = (SelectMediaEntity) data;
            // Whether a cell is an image is decided from the path alone, not from any type field
            // on the entity.
            if (MediaTypes.isImage(entity.getPath())) {
                helper.getView(R.id.ivSelFileItemBg).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivSelFileItemBg).setVisibility(View.VISIBLE);
                // The duration is written only in this branch, so only non-image cells get their
                // duration text refreshed on bind.
                helper.setText(R.id.tvSelFileItemDuration, TimeUtil.getMmss(entity.getDuration()));
            }
            // Both icon states are set on every bind, so a recycled cell shows the current
            // entity's checked state.
            helper.setImageResource(R.id.ivSelFileItemSel, entity.isChecked() ? R.drawable.axuanzhong :
                R.drawable.aweixuanzhong);
            // Glide is given the path for images and other media alike.
            Glide.with(getContext()).load(entity.getPath()).into((ImageView) helper.getView(R.id.ivSelFileItemImg));
        }
    }

    public SelFileAdapter() {
        addItemProvider(new StkSingleSpanProvider(100));
        addItemProvider(new SelFileProvider());
    }
}
