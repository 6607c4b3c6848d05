package app.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** J21: evenly spaced square frames of a video fill the strip; the stop flag ends the run. */
@RunWith(RobolectricTestRunner.class)
public class FrameExtractTaskTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void extractsEvenlySpacedSquareFramesAndStops() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameView view = new FrameView(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(400, 100));
        shadowOf(Looper.getMainLooper()).idle();
        // 8 s shown over the 400 px width: four 100 px frames, one each 2 s from 1 s on.
        for (long ms = 1000; ms < 9000; ms += 2000) {
            ShadowMediaMetadataRetriever.addFrame("/sdcard/v.mp4", ms * 1000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        }
        view.extract("/sdcard/v.mp4", 1000, 9000, 8000f);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, view.config.frames.size());
        for (int i = 0; i < 4; i++) {
            FrameConfig.FrameItem item = view.config.frames.get(i);
            assertEquals(new Rect(i * 100, 0, i * 100 + 100, 100), item.area);
            assertEquals(100, item.bitmap.getWidth());
            assertEquals(100, item.bitmap.getHeight());
        }
        assertTrue(view.disposable != null && shadowOf(view).wasInvalidated());

        view.stopped = true;
        String done = Observable.create(new FrameExtractTask(view, view.config, "content://media/video/1")).blockingFirst();
        assertEquals("", done);
        assertEquals(0, view.config.frames.size());
    }
}
