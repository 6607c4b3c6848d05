/*
 * Lists contacts in the order given and shows a letter header at the start of each run of names
 * that share a pinyin initial. Headers are found only by comparing each row with the row just
 * above it. The list must therefore already be grouped by that initial, or the same letter gets
 * several headers. Empty names show placeholder texts. Every row shows its phone number and a
 * selection mark.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import pinyin.PinyinUtil;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.bean.ContactInfo;

import util.LetterUtil;

public class ContactsAdapter extends StkProviderMultiAdapter<ContactInfo> {

    public ContactsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(82));
        addItemProvider(new ContactsItemProvider());
    }

    public class ContactsItemProvider extends ItemProvider {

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
            ContactInfo item = (ContactInfo) data;

            // Only the first character of the name is converted; an empty name counts as #. The
            // grouping check below converts the previous item's name in the same way.
            String pinyin = TextUtils.isEmpty(item.getName()) ? "#" : "" + item.getName().charAt(0);
            // The header text comes from LetterUtil.firstLetter, but the grouping test below uses
            // the first character of the raw pinyin. Changing one without the other lets the
            // header text and the header breaks disagree.
            helper.setText(R.id.tvContactsItemLetter, LetterUtil.firstLetter(
                    PinyinUtil.toPinyin(pinyin)));

            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.tvContactsItemFirst, item.getName().substring(0, 1));
                helper.setText(R.id.tvContactsItemName, item.getName());
            } else {
                helper.setText(R.id.tvContactsItemFirst, R.string.not_text);
                helper.setText(R.id.tvContactsItemName, R.string.not_have_name_text);
            }

            helper.setText(R.id.tvContactsItemPhone, item.getPhone());

            // Selected rows use axuanzhong and unselected rows aweixuanzhong2; the mark is always
            // visible in this list.
            helper.setImageResource(R.id.ivContactsItemSel, item.isSelected() ? R.drawable.axuanzhong :
                    R.drawable.aweixuanzhong2);

            // This row's key for the grouping check is the first character of the converted first
            // character of the name.
            String letter = PinyinUtil.toPinyin(pinyin).substring(0, 1);

            // show the letter header only where the initial letter changes
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.tvContactsItemLetter).setVisibility(View.VISIBLE);
            } else {
                // Reads the previous item from the adapter and derives its key the same way. If
                // the converted initials of three rows are Z, Z and L, headers show on rows 0 and
                // 2 only. The header must be set to visible again, not only hidden, because rows
                // are recycled.
                String lastName = ((ContactInfo) getAdapter().getItem(helper.getAdapterPosition() - 1)).getName();
                String lastPinyin = TextUtils.isEmpty(lastName) ? "#" : "" + lastName.charAt(0);
                boolean isSameLetter = letter.equals(PinyinUtil.toPinyin(lastPinyin).substring(0, 1));
                if (isSameLetter) {
                    helper.getView(R.id.tvContactsItemLetter).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tvContactsItemLetter).setVisibility(View.VISIBLE);
                }
            }

        }
    }

}
