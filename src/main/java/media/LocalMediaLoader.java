/*
 * Queries the media store and turns each row into a SelectMediaEntity. loadMedia chooses the
 * collections by type, and load appends one collection's rows in query order. For type 3 all
 * images therefore come before all videos, and each group is sorted newest first on its own.
 */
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
 * Reads the device's media from the media store, newest first: type 1 images, 2 videos, 3 both.
 */
public class LocalMediaLoader {

    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // Any type other than 1 or 2, not only 3, loads both collections.
        if (type != 2) load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, list);
        if (type != 1) load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, list);
        return list;
    }

    private static void load(Context context, Uri collection, List<SelectMediaEntity> list) {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION};
        // Sorts by DATE_MODIFIED descending; try-with-resources closes the cursor even when a read
        // fails.
        try (Cursor cursor = context.getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            // A null cursor ends the loop at once and adds nothing.
            while (cursor != null && cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                // Columns are read by their position in projection, so the two must change
                // together; the content uri is the collection uri with the row id appended.
                entity.setUri(ContentUris.withAppendedId(collection, cursor.getLong(0)).toString());
                entity.setPath(cursor.getString(1));
                entity.setMediaName(cursor.getString(2));
                entity.setSize(cursor.getLong(3));
                entity.setDuration(cursor.getLong(4));
                list.add(entity);
            }
        }
    }
}
