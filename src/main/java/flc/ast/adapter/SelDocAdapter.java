/*
 * Lists MyDocBean documents. Each row has a name, a date-and-size line, a selection icon, and a
 * file-type icon chosen from the path's extension. The selection icon's visibility follows the
 * public selectable flag, which starts false, so an owner must set it to show the icons.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import flc.ast.bean.MyDocBean;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelDocAdapter extends StkProviderMultiAdapter<MyDocBean> {

    public class SelDocProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_doc;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyDocBean entity = (MyDocBean) data;
            helper.setText(R.id.tvSelDocItemName, entity.getName());
            // The date and size are joined with two spaces exactly as the bean returns them;
            // nothing is formatted here.
            helper.setText(R.id.tvSelDocItemDate, entity.getDate() + "  " + entity.getSize());
            // This adapter reads isSelect and uses its own pair of drawables, not the pair the
            // media adapters use.
            helper.setImageResource(R.id.ivSelDocItemSel, entity.isSelect() ?
                R.drawable.axuanz : R.drawable.aweixuanzhong);
            if (selectable) {
                helper.getView(R.id.ivSelDocItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivSelDocItemSel).setVisibility(View.GONE);
            }
            // The path must be non-null. The type icon is taken from the path, not from the
            // displayed name.
            String path = entity.getPath();
            // Takes everything from the last '.' on, so "notes.v2.PDF" gives ".PDF"; a path with no
            // '.' is taken whole and matches none of the extensions below.
            String ext = path.substring(Math.max(0, path.lastIndexOf(".")));
            // This is the default icon. Any extension not matched below keeps it, including Word
            // files and a path with no dot.
            int res = R.drawable.adoc;
            // Matching is case-sensitive and only the listed spellings count: ".pdf" and ".PDF"
            // match but ".Pdf" does not, and ".PPT", ".XLS" or ".DOCX" fall back to the default.
            if (ext.equals(".pdf") || ext.equals(".PDF")) {
                res = R.drawable.apdf;
            } else if (ext.equals(".ppt") || ext.equals(".pptx")) {
                res = R.drawable.appt;
            } else if (ext.equals(".txt") || ext.equals(".TXT")) {
                res = R.drawable.atxt;
            } else if (ext.equals(".doc") || ext.equals(".docx")) {
                // Word documents keep the default icon
            } else if (ext.equals(".xls") || ext.equals(".xlsx")) {
                res = R.drawable.axcl;
            }
            // The icon is set on every bind, so a recycled row never keeps the previous document's
            // icon.
            helper.setImageResource(R.id.ivSelDocItemImg, res);
        }
    }

    /**
     * Left unset, so it is false: the selection icon stays hidden until an owner sets this and
     * rebinds.
     */
    public boolean selectable;

    public SelDocAdapter() {
        addItemProvider(new StkSingleSpanProvider(82));
        addItemProvider(new SelDocProvider());
    }
}
