/*
 * Runs FrameExtractTask as an Observable source against Robolectric's MediaMetadataRetriever
 * shadow, which is given solid-colour frames by path or content URI and time. One 400 by 100
 * FrameView and its FrameConfig are shared by three runs in order: a normal run that fills and
 * draws the strip, a run with the view stopped, and a run on a file the retriever rejects.
 */
package app.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import io.reactivex.Observable;

/**
 * Evenly spaced square frames of a video fill the strip and are drawn; the stop flag ends the run;
 * every run, failed or not, releases its retriever.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameExtractTaskTest.CountingRetriever.class)
public class FrameExtractTaskTest {

    @Implements(MediaMetadataRetriever.class)
    public static class CountingRetriever extends ShadowMediaMetadataRetriever {
        /**
         * Static and never reset, so it accumulates across the three task runs below.
         */
        static int released;

        @Implementation
        protected void release() {
            released++;
        }
    }

    @Test
    public void extractsEvenlySpacedSquareFramesAndStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameView view = new FrameView(activity);
        // Gives the view a fixed 400 px width to lay out against; idling the looper then runs the
        // layout pass.
        activity.setContentView(view, new FrameLayout.LayoutParams(400, 100));
        shadowOf(Looper.getMainLooper()).idle();
        // 8 s shown over the 400 px width: four 100 px frames, one each 2 s from 1 s on.
        Uri uri = Uri.parse("content://media/video/1");
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 4; i++) {
            Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            frame.eraseColor(colors[i]);
            // Times are in microseconds: for i = 2, (1000 + 2 * 2000) * 1000 = 5,000,000, the 5 s
            // frame. Registering the frames under both the path and the URI lets either source
            // find them.
            ShadowMediaMetadataRetriever.addFrame("/sdcard/v.mp4", (1000 + i * 2000) * 1000L, frame);
            ShadowMediaMetadataRetriever.addFrame(activity, uri, (1000 + i * 2000) * 1000L, frame);
        }
        FrameConfig config = view.config;
        config.startTime = 1000;
        config.endTime = 9000;
        config.duration = 8000;
        config.scale = 8000f;
        FrameExtractTask task = new FrameExtractTask(view, config, "/sdcard/v.mp4");
        // The task emits an empty string when it is done, and the release count is already 1 here,
        // before the main looper runs.
        assertEquals("", Observable.create(task).blockingFirst());
        assertEquals(1, CountingRetriever.released);
        // Frames are checked only after this, so anything the task posted to the main looper has
        // run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, config.frames.size());
        for (int i = 0; i < 4; i++) {
            FrameConfig.FrameItem item = config.frames.get(i);
            assertEquals(new Rect(i * 100, 0, i * 100 + 100, 100), item.area);
            assertEquals(100, item.bitmap.getWidth());
            // The 320 by 240 source frames come out as 100 by 100 squares.
            assertEquals(100, item.bitmap.getHeight());
        }
        assertTrue(shadowOf(view).wasInvalidated());
        Bitmap drawn = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // The centre of each slot has its own frame's colour, so the frames are drawn left to
        // right in time order.
        for (int i = 0; i < 4; i++) assertEquals(colors[i], drawn.getPixel(i * 100 + 50, 50));

        // Stopped: the earlier frames are cleared and no new ones are taken, though the URL has frames.
        view.stopped = true;
        assertEquals("", Observable.create(new FrameExtractTask(view, config, uri.toString())).blockingFirst());
        assertEquals(0, config.frames.size());

        // A video the retriever cannot open.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/sdcard/bad.mp4"), new IllegalArgumentException());
        assertThrows(IllegalArgumentException.class,
                () -> Observable.create(new FrameExtractTask(view, config, "/sdcard/bad.mp4")).blockingFirst());
        // The stopped run and the failing run each released their retriever as well, which makes
        // three.
        assertEquals(3, CountingRetriever.released);
    }
}
