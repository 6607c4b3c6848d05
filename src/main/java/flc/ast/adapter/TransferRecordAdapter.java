/*
 * Lists past transfer records. Each row shows the record time, the file count with the total size,
 * and a nested list of that record's files. The record type picks both the inner adapter and which
 * of two RecyclerViews is used: a three-column grid for types 1 and 2, and a vertical list for
 * types 3 to 5. The outer selectable flag and click listener are copied into a new inner adapter
 * on each bind, so set both before rows bind and rebind after any change.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferRecordBean;

import com.blankj.utilcode.util.ConvertUtils;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TransferRecordAdapter extends StkProviderMultiAdapter<TransferRecordBean> {

    public class TransferRecordProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_transfer_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            TransferRecordBean entity = (TransferRecordBean) data;
            helper.setText(R.id.tvTransferRecordItemTime, entity.getTime());
            // The sizes of all files are summed, so files of 1000, 2000 and 500 bytes give 3500.
            // Using a long keeps totals above 2 GB correct where an int would wrap.
            long tSize = 0;
            for (SelectFileBean bean : entity.getList()) {
                tSize += bean.getSize();
            }
            // The text is the count, then the localized file_count_text, then the total scaled by
            // ConvertUtils to two decimals, joined with no spaces.
            helper.setText(R.id.tvTransferRecordItemDesc, entity.getList().size() + getContext()
                .getString(R.string.file_count_text) + ConvertUtils.byte2FitMemorySize(tSize, 2));

            // Both are filled by the switch. Type values 1 to 5 each pick a view and an inner
            // adapter.
            RecyclerView rvList = null;
            StkProviderMultiAdapter adapter = null;
            switch (entity.getType()) {
                case 1://图片
                    // The row layout holds both lists. Each branch sets both visibilities because
                    // a recycled row keeps the previous record's choice.
                    helper.getView(R.id.rvTransferRecordItemImgList).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rvTransferRecordItemList).setVisibility(View.GONE);
                    rvList = helper.getView(R.id.rvTransferRecordItemImgList);
                    // A new layout manager and adapter are built on every bind, so the inner list
                    // never carries the previous record's items.
                    rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    adapter = new PictureRecordAdapter();
                    ((PictureRecordAdapter) adapter).selectable = TransferRecordAdapter.this.selectable;
                    break;
                case 2://视频
                    helper.getView(R.id.rvTransferRecordItemImgList).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rvTransferRecordItemList).setVisibility(View.GONE);
                    rvList = helper.getView(R.id.rvTransferRecordItemImgList);
                    rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    adapter = new VideoRecordAdapter();
                    ((VideoRecordAdapter) adapter).selectable = TransferRecordAdapter.this.selectable;
                    break;
                case 3://音频
                    helper.getView(R.id.rvTransferRecordItemImgList).setVisibility(View.GONE);
                    helper.getView(R.id.rvTransferRecordItemList).setVisibility(View.VISIBLE);
                    rvList = helper.getView(R.id.rvTransferRecordItemList);
                    rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    adapter = new AudioRecordAdapter();
                    ((AudioRecordAdapter) adapter).selectionVisible = TransferRecordAdapter.this.selectable;
                    break;
                case 4://应用
                    helper.getView(R.id.rvTransferRecordItemImgList).setVisibility(View.GONE);
                    helper.getView(R.id.rvTransferRecordItemList).setVisibility(View.VISIBLE);
                    rvList = helper.getView(R.id.rvTransferRecordItemList);
                    rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    adapter = new AppRecordAdapter();
                    ((AppRecordAdapter) adapter).selectionVisible = TransferRecordAdapter.this.selectable;
                    break;
                case 5://通讯录
                    helper.getView(R.id.rvTransferRecordItemImgList).setVisibility(View.GONE);
                    helper.getView(R.id.rvTransferRecordItemList).setVisibility(View.VISIBLE);
                    rvList = helper.getView(R.id.rvTransferRecordItemList);
                    rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    adapter = new ContactsRecordAdapter();
                    ((ContactsRecordAdapter) adapter).selectionVisible = TransferRecordAdapter.this.selectable;
                    break;
                // Any other type value returns here before an adapter is attached, so no inner
                // list is filled for that row.
                default:
                    return;
            }
            rvList.setAdapter(adapter);
            // The inner adapter receives the record's own list of SelectFileBean. The raw adapter
            // type lets any of the five adapters take it.
            adapter.setList(entity.getList());
            // Clicks on inner items reach the outer listener as it was at bind time. The listener
            // is handed the inner adapter and the position inside that record.
            adapter.setOnItemClickListener(TransferRecordAdapter.this.getOnItemClickListener());
        }
    }

    /**
     * Defaults to false, and that value is passed to every inner adapter through its selection
     * field.
     */
    public boolean selectable = false;

    public TransferRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider(40));
        addItemProvider(new TransferRecordProvider());
    }
}
