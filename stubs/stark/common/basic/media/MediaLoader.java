// Replacement for the maker's media loader (not served): audio and documents from the media store, newest first.
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    /** The device's audio files, or null when the media store cannot be read. */
    public static List<AudioBean> loadAudio() {
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = Utils.getApp().getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE},
                null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) return null;
            List<AudioBean> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(new AudioBean(cursor.getString(1),
                        ContentUris.withAppendedId(collection, cursor.getLong(0)).toString(), cursor.getLong(2)));
            }
            return list;
        }
    }

    /** The files of the given MIME types; empty when the media store cannot be read. */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        Uri collection = MediaStore.Files.getContentUri("external");
        List<MediaInfo> list = new ArrayList<>();
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN ("
                + TextUtils.join(",", Collections.nCopies(mimeTypes.size(), "?")) + ")";
        try (Cursor cursor = Utils.getApp().getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                        MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED},
                selection, mimeTypes.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new MediaInfo(cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getLong(4),
                        null, ContentUris.withAppendedId(collection, cursor.getLong(0)).toString()));
            }
        }
        return list;
    }
}
