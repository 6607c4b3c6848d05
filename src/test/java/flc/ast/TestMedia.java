package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test fixture: a stand-in MediaStore (one table; each row belongs to the collection path it was inserted
 * under; a row inserted without a file gets a new one), pictures on disk, polling and the toast text.
 */
public class TestMedia extends ContentProvider {

    private SQLiteDatabase db;

    /** Writes a real PNG picture with the given last-modified time. */
    public static File picture(File dir, String name, long modified) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /** Puts an empty media store in place. */
    public static void install() {
        Robolectric.setupContentProvider(TestMedia.class, MediaStore.AUTHORITY);
    }

    /** Adds the file to the collection. */
    public static void add(Uri collection, File file, String mime) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
    }

    /** A store holding just these pictures (no videos), media permissions granted. */
    public static void serve(File... pictures) {
        install();
        for (File picture : pictures) add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture, "image/png");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
    }

    /** Runs the main looper (and its frames) until the condition holds; work goes through the io scheduler. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        await(5_000, condition);
    }

    /** As {@link #await(BooleanSupplier)}, failing after the given milliseconds (ffmpeg and sockets take longer). */
    public static void await(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE m(_id INTEGER PRIMARY KEY, kind TEXT, _data TEXT, _display_name TEXT, _size INTEGER,"
                + " duration INTEGER, date_modified INTEGER, mime_type TEXT, relative_path TEXT, is_pending INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return db.query("m", projection, "kind=?" + (selection == null ? "" : " AND (" + selection + ")"),
                DatabaseUtils.appendSelectionArgs(new String[]{uri.getPath()}, args == null ? new String[0] : args), null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("kind", uri.getPath());
        if (!values.containsKey(MediaStore.MediaColumns.DATA)) {
            try {
                values.put(MediaStore.MediaColumns.DATA, File.createTempFile("media", null, getContext().getCacheDir()).getPath());
            } catch (IOException e) {
                return null;
            }
        }
        return ContentUris.withAppendedId(uri, db.insert("m", null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = db.query("m", new String[]{"_data"}, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("m", "_id=?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("m", values, "_id=?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
