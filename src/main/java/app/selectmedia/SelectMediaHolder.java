/*
 * Holds one app-wide result callback for media selection. It is created lazily with double-checked
 * locking, and the volatile field lets other threads see a fully built instance. Setting
 * selectCallback replaces any earlier callback.
 */
package app.selectmedia;

import com.stark.picselect.entity.SelectMediaEntity;

import callback.ResultCallback;

import java.util.List;

public class SelectMediaHolder {
    public static volatile SelectMediaHolder instance;
    public ResultCallback<List<SelectMediaEntity>> selectCallback;

    public static SelectMediaHolder getInstance() {
        if (instance == null) {
            synchronized (SelectMediaHolder.class) {
                if (instance == null) {
                    instance = new SelectMediaHolder();
                }
            }
        }
        return instance;
    }

}
