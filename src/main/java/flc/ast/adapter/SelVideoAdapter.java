package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;
import com.tiexiu.susheng.R;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Grid of videos with a check mark.
 */
public class SelVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(120));
        addItemProvider(new SelVideoProvider());
    }

    public class SelVideoProvider extends ItemProvider {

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
            SelectMediaEntity entity = (SelectMediaEntity) data;
            Glide.with(getContext()).load(entity.getUri()).into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
            helper.setImageResource(R.id.ivSelVideoItemSel, entity.isChecked() ? R.drawable.axuanzhong :
                    R.drawable.aweixuanzhong);
        }
    }
}
