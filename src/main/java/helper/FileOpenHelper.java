package helper;

import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.Locale;

/**
 * The MIME type to open a file with, from its extension; any type when the extension is unknown.
 */
public class FileOpenHelper {

    public static FileOpenHelper instance;

    public String getMimeType(File file) {
        String ext = FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }
}
