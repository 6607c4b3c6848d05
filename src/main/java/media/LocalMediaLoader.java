package media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media from the MediaStore, newest first. Type 1: pictures, 2: videos, 3: both.
 */
public class LocalMediaLoader {

    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        String image = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        String video = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        String column = MediaStore.Files.FileColumns.MEDIA_TYPE;
        String selection = type == 3 ? column + "=? OR " + column + "=?" : column + "=?";
        String[] args = type == 3 ? new String[]{image, video} : new String[]{type == 2 ? video : image};
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION};
        List<SelectMediaEntity> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new SelectMediaEntity(cursor.getString(0), cursor.getLong(1), cursor.getLong(2)));
            }
        }
        return list;
    }
}
