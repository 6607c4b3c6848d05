// Replacement for the maker's helper (not served): closes quietly.
package stark.common.basic.utils;

import com.blankj.utilcode.util.CloseUtils;

import java.io.Closeable;

public class IOUtil {

    public static void close(Closeable closeable) {
        CloseUtils.closeIOQuietly(closeable);
    }
}
