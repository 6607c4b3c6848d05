package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.MyColorBean;

/**
 * Colour swatches; the chosen one is drawn selected.
 */
public class ColorAdapter extends BaseQuickAdapter<MyColorBean, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyColorBean item) {
        holder.itemView.setBackgroundColor(Color.parseColor(item.getColor()));
        holder.itemView.setSelected(item.isSelect());
    }
}
