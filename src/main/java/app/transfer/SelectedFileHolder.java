/*
 * Keeps one process-wide list of selected files, created on the first getInstance call. The list
 * is a plain ArrayList with no locking, and callers read and change it directly.
 */
package app.transfer;

import flc.ast.bean.SelectFileBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedFileHolder {
    public static SelectedFileHolder instance;
    public final List<SelectFileBean> selectedFiles = new ArrayList<>();

    public static synchronized SelectedFileHolder getInstance() {
        if (instance == null) instance = new SelectedFileHolder();
        return instance;
    }
}
