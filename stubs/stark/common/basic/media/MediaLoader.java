// Replacement for the maker's media loader (not served): audio files from the media store.
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        try (Cursor cursor = Utils.getApp().getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media._ID, Media.DISPLAY_NAME, Media.SIZE}, null, null, Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                AudioBean bean = new AudioBean();
                bean.setUri(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString());
                bean.setName(cursor.getString(1));
                bean.setSize(cursor.getLong(2));
                list.add(bean);
            }
        }
        return list;
    }
}
