package helper;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * The MIME type to open a file with, from its extension; any type when the extension is unknown.
 */
public class FileOpenHelper {

    public static FileOpenHelper instance;

    public String getMimeType(File file) {
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }
}
