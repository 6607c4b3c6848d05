/*
 * Robolectric tests with native graphics run the picture editor's crop, paint, text and
 * colour-tune tools and its save on a picture built in the test, checking real pixel values. The
 * editor reads its input from the static sImgPath, so open() writes the picture to a PNG and sets
 * the path before building the activity. apply() clicks ivApply and polls until the main bitmap is
 * a new object and mode is back to MODE_NONE, which each step needs before the next tool is
 * picked. The fixed mdpi screen qualifier keeps the view size, and so the image-view matrix used
 * by onView, the same on every run.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.tiexiu.susheng.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import flc.ast.TestMedia;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h960dp-mdpi")
public class PicEditActivityTest {

    /**
     * Three colours far apart in every channel, so exact pixel checks and countNear cannot confuse
     * them; the black edge shows at once if a crop keeps the borders.
     */
    private static final int EDGE = Color.BLACK, LEFT = Color.rgb(200, 100, 50), RIGHT = Color.rgb(40, 160, 220);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PicEditActivity activity;

    /** Opens the editor on a 640x480 picture: black edges (x < 60, x >= 580), LEFT up to x 320, RIGHT after. */
    private void open() throws Exception {
        Bitmap src = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        src.eraseColor(EDGE);
        // Columns 60 to 319 get LEFT and 320 to 579 get RIGHT; the rest stay black.
        for (int x = 60; x < 580; x++) for (int y = 0; y < 480; y++) src.setPixel(x, y, x < 320 ? LEFT : RIGHT);
        File file = tmp.newFile("src.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            src.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Must be set before the activity is built, since the editor reads it on start.
        PicEditActivity.sImgPath = file.getPath();
        activity = Robolectric.buildActivity(PicEditActivity.class).setup().get();
        settle();
    }

    private static void settle() {
        // Advances 100 ms rather than just idling, so short delayed posts also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private void clickItem(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Applies the open tool and waits until the main bitmap is replaced. */
    private Bitmap apply() throws InterruptedException {
        // The old bitmap is kept so the wait can tell when the tool's result has replaced it.
        Bitmap before = activity.getMainBit();
        click(R.id.ivApply);
        // Polled because the result arrives after the click returns.
        TestMedia.await(() -> activity.getMainBit() != before && activity.mode == PicEditActivity.MODE_NONE);
        return activity.getMainBit();
    }

    private void touch(View view, int action, float[] p) {
        long t = SystemClock.uptimeMillis();
        // One event with both times equal and no pointer metadata; x and y are view coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p[0], p[1], 0));
    }

    /** Bitmap pixel to view coordinates of the editor's image view. */
    private float[] onView(float x, float y) {
        float[] p = {x, y};
        // Maps through the image view's matrix, so a picture pixel hits the same spot on the
        // overlay views whatever scale the view shows it at.
        activity.mImgView.getImageViewMatrix().mapPoints(p);
        return p;
    }

    private static int countNear(Bitmap bmp, int color) {
        int n = 0;
        for (int x = 0; x < bmp.getWidth(); x++) {
            for (int y = 0; y < bmp.getHeight(); y++) {
                int c = bmp.getPixel(x, y);
                // A sum of channel differences below 12 counts as near, so anti-aliased text
                // pixels still count; alpha is ignored.
                if (Math.abs(Color.red(c) - Color.red(color)) + Math.abs(Color.green(c) - Color.green(color))
                        + Math.abs(Color.blue(c) - Color.blue(color)) < 12) n++;
            }
        }
        return n;
    }

    @Test
    public void cropPaintTextTuneAndSave() throws Exception {
        open();
        // crop 1:1: the centred 480x480 square, x 80..560 of the picture
        click(R.id.ivPicCut);
        // Ratio item 1 is 1:1; on a 640x480 picture the largest centred square is 480 wide and
        // starts at (640 − 480) / 2 = 80.
        clickItem(R.id.rv_ratio, 1);
        Bitmap bmp = apply();
        assertEquals(480, bmp.getWidth());
        assertEquals(480, bmp.getHeight());
        // Column 0 is picture x 80, inside LEFT; column 479 is picture x 559, still before the
        // black edge at 580, so RIGHT.
        assertEquals(LEFT, bmp.getPixel(0, 240));
        assertEquals(RIGHT, bmp.getPixel(479, 240));

        // paint a wide red stroke along row 100; the colour is picked before the pen size is moved
        click(R.id.ivPicDraw);
        clickItem(R.id.rv_color, 2);
        ((SeekBar) activity.findViewById(R.id.sb_pen_size)).setProgress(10);
        // The stroke runs from x 40 to x 440 along row 100 of the 480x480 bitmap, mapped onto the
        // paint view.
        touch(activity.mPaintView, MotionEvent.ACTION_DOWN, onView(40, 100));
        touch(activity.mPaintView, MotionEvent.ACTION_MOVE, onView(440, 100));
        touch(activity.mPaintView, MotionEvent.ACTION_UP, onView(440, 100));
        bmp = apply();
        // x 240 lies on the stroke; (100, 140) keeps LEFT, so the stroke reaches less than 40
        // pixels from its centre line.
        assertEquals(Color.parseColor("#E12D2D"), bmp.getPixel(240, 100));
        assertEquals(LEFT, bmp.getPixel(100, 140));

        // blue text in the middle
        click(R.id.ivPicText);
        ((EditText) activity.findViewById(R.id.etInput)).setText("HHH");
        click(R.id.ivConfirm);
        // The text colour is picked after the text is confirmed.
        clickItem(R.id.rvColor, 8);
        // bmp is still the painted picture here, which holds none of the text colour before apply.
        assertEquals(0, countNear(bmp, Color.parseColor("#3F68BC")));
        bmp = apply();
        // More than 20 near pixels after apply show the text was drawn into the bitmap itself.
        assertTrue(countNear(bmp, Color.parseColor("#3F68BC")) > 20);

        // brightness 0.5 and saturation 0: LEFT (200, 100, 50) turns grey at about half its luminance
        click(R.id.ivPicAdjust);
        ((SeekBar) activity.findViewById(R.id.sb_brightness)).setProgress(25);
        ((SeekBar) activity.findViewById(R.id.sb_saturation)).setProgress(0);
        bmp = apply();
        // (5, 400) is picture x 85, inside LEFT and far below the stroke on row 100.
        int grey = bmp.getPixel(5, 400);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        // The expected 59 is half of about 117.7, the grey that the weights 0.213, 0.715 and 0.072
        // give for LEFT (200, 100, 50); the delta of 2 absorbs rounding.
        assertEquals(59, Color.red(grey), 2);

        // save: a PNG through MediaStore, the toast, then the editor closes
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestMedia.install();
        click(R.id.tvPicEditSave);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The toast is polled because saving finishes after the click returns.
        TestMedia.await(() -> activity.getString(R.string.save_success).equals(TestMedia.toast()));
        try (Cursor saved = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.IS_PENDING, MediaStore.MediaColumns.DATA},
                null, null, null)) {
            assertTrue(saved.moveToFirst());
            // The display name ends in "_100.PNG", IS_PENDING 0 means the entry is published, and
            // the DATA path decodes to the same pixels as the last applied bitmap.
            assertTrue(saved.getString(0).endsWith("_100.PNG"));
            assertEquals(0, saved.getInt(1));
            assertTrue(BitmapFactory.decodeFile(saved.getString(2)).sameAs(bmp));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        // After a successful save the editor finishes and the static path is cleared.
        assertEquals(null, PicEditActivity.sImgPath);
    }

    @Test
    public void saveOfAPictureThatDidNotDecodeFailsAndStays() throws Exception {
        File file = tmp.newFile("broken.png");
        // Bytes that are not a picture; the editor still opens on them.
        Files.write(file.toPath(), "not a picture".getBytes());
        PicEditActivity.sImgPath = file.getPath();
        activity = Robolectric.buildActivity(PicEditActivity.class).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestMedia.install();
        click(R.id.tvPicEditSave);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits for any toast, then requires it to be save_fail.
        TestMedia.await(() -> TestMedia.toast() != null);
        assertEquals(activity.getString(R.string.save_fail), TestMedia.toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
        try (Cursor saved = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // The failed save leaves no MediaStore row.
            assertEquals(0, saved.getCount());
        }
    }

    @Test
    public void applyWithNothingChosenBackAndEmptyText() throws Exception {
        open();
        // Kept to compare identity, not just pixels.
        Bitmap start = activity.getMainBit();
        View funcBar = activity.findViewById(R.id.llPicEditBottom), editBar = activity.findViewById(R.id.rlPicEdit);

        // apply on the function bar does nothing; apply in colour tune with no slider moved keeps the bitmap
        click(R.id.ivApply);
        click(R.id.ivPicAdjust);
        assertEquals(PicEditActivity.MODE_COLOR_TUNE, activity.mode);
        click(R.id.ivApply);
        // Untouched sliders give no new bitmap, yet mode still resets and the function bar
        // returns.
        assertSame(start, activity.getMainBit());
        assertEquals(PicEditActivity.MODE_NONE, activity.mode);
        assertEquals(View.VISIBLE, funcBar.getVisibility());

        // back and cancel leave a tool for the function bar; back there closes the editor
        click(R.id.ivPicDraw);
        assertEquals(View.GONE, funcBar.getVisibility());
        // Back from the paint tool returns to the function bar and hides the edit bar and the
        // paint view.
        activity.onBackPressed();
        settle();
        assertEquals(View.VISIBLE, funcBar.getVisibility());
        assertEquals(View.GONE, editBar.getVisibility());
        assertEquals(View.GONE, activity.mPaintView.getVisibility());
        click(R.id.ivPicCut);
        click(R.id.ivCancel);
        // Cancel from the crop tool hides the crop view without closing the editor.
        assertEquals(View.GONE, activity.mCropView.getVisibility());
        assertFalse(activity.isFinishing());

        // blank text puts nothing on the picture
        click(R.id.ivPicText);
        ((EditText) activity.findViewById(R.id.etInput)).setText("   ");
        click(R.id.ivConfirm);
        Bitmap after = apply();
        // Apply still yields a new bitmap object, but sameAs shows its pixels match the start.
        assertNotSame(start, after);
        assertTrue(after.sameAs(start));

        // Back on the function bar, with no tool open, finishes the editor.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
