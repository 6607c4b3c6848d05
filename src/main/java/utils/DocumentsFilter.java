package utils;

import java.io.File;
import java.io.FileFilter;

/**
 * The entries the storage browser lists: folders and files, without hidden ones (names starting
 * with a dot).
 */
public class DocumentsFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return !file.isHidden();
    }
}
