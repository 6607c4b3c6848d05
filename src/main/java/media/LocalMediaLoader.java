package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures (type 1) or videos (type 2) of the media store, newest first.
 */
public class LocalMediaLoader {

    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        Uri contentUri = type == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        List<SelectMediaEntity> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE}, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setUri(ContentUris.withAppendedId(contentUri, cursor.getLong(0)).toString());
                entity.setMediaName(cursor.getString(1));
                entity.setSize(cursor.getLong(2));
                list.add(entity);
            }
        }
        return list;
    }
}
