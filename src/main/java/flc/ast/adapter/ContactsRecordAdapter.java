/*
 * Draws SelectFileBean records in the contacts row layout. getName is shown as the contact name,
 * and the value from getPath appears in the phone field. The letter header's text is set from the
 * name's first character, as in ContactsAdapter, but its visibility is left as the layout sets it.
 * selectionVisible starts false, so the marks stay hidden until it is set and the rows are
 * rebound.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.SelectFileBean;

import pinyin.PinyinUtil;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import util.LetterUtil;

public class ContactsRecordAdapter extends StkProviderMultiAdapter<SelectFileBean> {
    /**
     * Starts false, unlike the other record lists, which start with their marks shown.
     */
    public boolean selectionVisible = false;

    public ContactsRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new ContactsRecordItemProvider());
    }

    public class ContactsRecordItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectFileBean item = (SelectFileBean) data;

            // An empty name is converted as "#", and only the name's first character goes through
            // PinyinUtil.
            String pinyin = TextUtils.isEmpty(item.getName()) ? "#" : "" + item.getName().charAt(0);
            helper.setText(R.id.tvContactsItemLetter, LetterUtil.firstLetter(
                    PinyinUtil.toPinyin(pinyin)));

            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.tvContactsItemFirst, item.getName().substring(0, 1));
                helper.setText(R.id.tvContactsItemName, item.getName());
            } else {
                helper.setText(R.id.tvContactsItemFirst, R.string.not_text);
                helper.setText(R.id.tvContactsItemName, R.string.not_have_name_text);
            }

            // The phone slot shows the value from getPath, so records for this list carry the
            // number in that field.
            helper.setText(R.id.tvContactsItemPhone, item.getPath());

            helper.setImageResource(R.id.ivContactsItemSel, item.isSelected() ? R.drawable.axuanzhong :
                    R.drawable.aweixuanzhong2);

            // GONE removes the mark's space, so the row's width shifts when selectionVisible
            // changes.
            if (selectionVisible) {
                helper.getView(R.id.ivContactsItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivContactsItemSel).setVisibility(View.GONE);
            }
        }
    }

}
