/*
 * Lists files and folders from MediaInfo, each with a type icon, name, modified date and size.
 * Unlike the other lists here, the constructor registers only the item provider and no span
 * provider. convert chooses the icon through a fixed chain of checks: folder first, then image,
 * video and audio MIME types, then file extensions. The first match wins, and aweizhwenj is the
 * fallback.
 */
package flc.ast.adapter;

import android.text.format.Formatter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiexiu.susheng.R;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;

public class DocumentsAdapter extends StkProviderMultiAdapter<MediaInfo> {

    public DocumentsAdapter() {
        addItemProvider(new DocumentsItemProvider());
    }

    public class DocumentsItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_documents;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The extension checks are case-sensitive endsWith tests on the full path, taken in
            // order: doc/docx, xls/xlsx, ppt/pptx, zip, pdf, txt. notes.txt gets atxt, while
            // notes.TXT gets aweizhwenj unless an earlier check matched it.
            MediaInfo item = (MediaInfo) data;
            // pick the icon from the file type or extension
            ((ImageView) helper.getView(R.id.ivDocumentsIcon)).setImageResource
                    (FileUtils.isDir(item.getPath()) ? R.drawable.awenjian :
                            MimeUtils.isImgMimeType(item.getPath()) ? R.drawable.atupian2 :
                                    MimeUtils.isVideoMimeType(item.getPath()) ? R.drawable.aship :
                                            MimeUtils.isAudioMimeType(item.getPath()) ? R.drawable.ayinp :
                                                    item.getPath().endsWith(".doc") || item.getPath().endsWith(".docx")
                                                            ? R.drawable.adoc : item.getPath().endsWith(".xls") ||
                                                            item.getPath().endsWith(".xlsx") ? R.drawable.axcl :
                                                            item.getPath().endsWith(".ppt") || item.getPath().endsWith(".pptx")
                                                                    ? R.drawable.appt : item.getPath().endsWith(".zip")
                                                                    ? R.drawable.ayasuobao : item.getPath().endsWith(".pdf") ?
                                                                    R.drawable.apdf : item.getPath().endsWith(".txt") ?
                                                                    R.drawable.atxt : R.drawable.aweizhwenj);
            helper.setText(R.id.tvDocumentsName, item.getName());
            // getDateModified is treated as seconds and turned into milliseconds. The 1000L keeps
            // the product in long arithmetic; for example, 3,000,000 s becomes 3,000,000,000 ms,
            // which is above the int maximum of 2,147,483,647.
            helper.setText(R.id.tvDocumentsDate, TimeUtils.millis2String(item.getDateModified() * 1000L,
                    "yyyy/MM/dd"));
            // Formatter.formatFileSize uses the context to choose locale-dependent unit strings
            // for the byte count.
            helper.setText(R.id.tvDocumentsSize, Formatter.formatFileSize(getContext(), item.getSize()));
        }

    }
}
