/*
 * End-to-end Robolectric tests run the video editor's trim, speed, music and text tools and its
 * save on a real clip, then measure each output with the host's ffmpeg and ffprobe under /usr/bin.
 * The editor takes its input from the static mEditVideoPath, which must be set before the activity
 * is built. Each tool reports by toast when its job ends, so awaitToast polls for the expected
 * text for up to FFMPEG_MILLIS and then resets the toasts, so a later wait cannot match an old
 * one. The second test also destroys the screen while jobs run and waits for their threads.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tiexiu.susheng.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import flc.ast.TestMedia;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditActivityTest {

    /**
     * Upper bound in milliseconds for each ffmpeg job to report and for each thread join.
     */
    private static final long FFMPEG_MILLIS = 30_000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void trimSpeedMusicTextAndSaveEditTheVideo() throws Exception {
        setWhiteClipToEdit();
        VideoEditActivity activity = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        idle();

        // Trim: the right slider dragged to the middle keeps 0..1 s.
        activity.findViewById(R.id.ivVideoTailor).performClick();
        idle();
        View track = activity.findViewById(R.id.trackView);
        // The right handle dragged from the last pixel to the middle of the 2 s track keeps 0 to 1
        // s.
        drag(track, track.getWidth() - 1, track.getWidth() / 2f);
        activity.findViewById(R.id.ivApply).performClick();
        awaitToast(activity, R.string.video_tailor_success);
        // ±0.15 s absorbs frame rounding; at 25 fps a frame lasts 0.04 s.
        assertEquals(1.0, duration(activity.getMainPath()), 0.15);
        assertEquals(VideoEditActivity.MODE_NONE, activity.mode);

        // Speed: the bar at its end is 4x.
        activity.findViewById(R.id.ivVideoSpeed).performClick();
        idle();
        View bar = activity.findViewById(R.id.speedSeekBar);
        // The bar at its end means 4x, so the 1 s clip becomes 1 / 4 = 0.25 s.
        drag(bar, bar.getWidth() - 1, bar.getWidth() - 1);
        activity.findViewById(R.id.ivApply).performClick();
        awaitToast(activity, R.string.video_speed_success);
        assertEquals(0.25, duration(activity.getMainPath()), 0.15);

        // Music: the first track previews, apply makes the mix the main video; the silent video gains sound.
        String beforeMusic = activity.getMainPath();
        activity.findViewById(R.id.ivVideoMusic).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.videoMusicList);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a track only builds the preview mix: mPlayVideo fills while the main path stays
        // the same.
        TestMedia.await(FFMPEG_MILLIS, () -> !activity.mPlayVideo.isEmpty());
        assertEquals(beforeMusic, activity.getMainPath());
        activity.findViewById(R.id.ivApply).performClick();
        awaitToast(activity, R.string.video_music_success);
        assertTrue(probe(activity.getMainPath()).contains("codec_type=audio"));
        // The mix keeps 0.25 s, so the music is cut to the video's length.
        assertEquals(0.25, duration(activity.getMainPath()), 0.15);

        // Text: black text burnt into the white picture.
        String beforeText = activity.getMainPath();
        activity.findViewById(R.id.ivVideoText).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.contentEditText)).setText("WWWW");
        activity.findViewById(R.id.tvPicTextConfirm).performClick();
        activity.findViewById(R.id.ivApply).performClick();
        // No toast is awaited for text; the wait polls for the main path to change.
        TestMedia.await(FFMPEG_MILLIS, () -> !activity.getMainPath().equals(beforeText));
        assertTrue(darkest(beforeText) > 200);
        // The white clip's darkest grey is above 200; after the text it falls below 100.
        assertTrue(darkest(activity.getMainPath()) < 100);
        // The audio added by the music step survives the text burn.
        assertTrue(probe(activity.getMainPath()).contains("codec_type=audio"));

        // Save copies the result to the gallery.
        activity.findViewById(R.id.tvVideoEditSave).performClick();
        // The save is posted, so the looper is advanced before the toast is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitToast(activity, R.string.save_success);
    }

    @Test
    public void missingInputReportsTheFailureToast() throws Exception {
        // The file is never created.
        String missing = new File(tmp.getRoot(), "missing.mp4").getPath();
        VideoEditActivity.mEditVideoPath = missing;
        ActivityController<VideoEditActivity> controller = Robolectric.buildActivity(VideoEditActivity.class).setup();
        VideoEditActivity activity = controller.get();
        activity.findViewById(R.id.ivVideoSpeed).performClick();
        idle();
        activity.findViewById(R.id.ivApply).performClick();
        awaitToast(activity, R.string.video_speed_fail);
        // A failed job leaves mode as it was, so the tool stays open.
        assertNotEquals(VideoEditActivity.MODE_NONE, activity.mode);

        // A failed mix is not applied: the main video stays.
        activity.findViewById(R.id.ivCancel).performClick();
        activity.findViewById(R.id.ivVideoMusic).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.videoMusicList);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitToast(activity, R.string.video_music_fail);
        activity.findViewById(R.id.ivApply).performClick();
        // The failed mix is not applied and the main path stays the missing file.
        assertEquals(missing, activity.getMainPath());

        // Leaving while a job runs: its report comes after the screen is gone.
        controller.pause().stop().destroy();
        // A real clip again, so each job below has work to do while the screen is destroyed.
        setWhiteClipToEdit();
        for (int step : new int[]{R.id.ivVideoMusic, R.id.ivVideoSpeed, R.id.ivVideoTailor, R.id.ivVideoText}) {
            controller = Robolectric.buildActivity(VideoEditActivity.class).setup();
            controller.get().findViewById(step).performClick();
            idle();
            // Threads alive before the job starts, so those it starts can be told apart later.
            Set<Thread> running = Thread.getAllStackTraces().keySet();
            if (step == R.id.ivVideoMusic) {
                ((RecyclerView) controller.get().findViewById(R.id.videoMusicList)).findViewHolderForAdapterPosition(1).itemView.performClick();
            } else {
                if (step == R.id.ivVideoTailor) {
                    View track = controller.get().findViewById(R.id.trackView);
                    drag(track, track.getWidth() - 1, track.getWidth() / 2f);
                }
                if (step == R.id.ivVideoText) {
                    ((EditText) controller.get().findViewById(R.id.contentEditText)).setText("W");
                    controller.get().findViewById(R.id.tvPicTextConfirm).performClick();
                }
                controller.get().findViewById(R.id.ivApply).performClick();
            }
            // The screen is destroyed while the job runs.
            controller.pause().stop().destroy();
            idle();
            for (Thread job : Thread.getAllStackTraces().keySet()) {
                // Waits up to FFMPEG_MILLIS for each thread that appeared, then idles so reports
                // they posted run after the screen is gone; the test passes if none throws.
                if (!running.contains(job)) job.join(FFMPEG_MILLIS);
            }
            idle();
        }
    }

    /** Silent and white, 2 s; as large as the screen's video area, so the text lands inside the picture. */
    private void setWhiteClipToEdit() throws Exception {
        File in = tmp.newFile("in.mp4");
        // The lavfi colour source gives a white 320x480 clip of 2 s at 25 fps, encoded as H.264
        // with no audio stream.
        run("/usr/bin/ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=white:s=320x480:d=2:r=25",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", in.getPath());
        // Robolectric's retriever returns only registered metadata, so 2000 ms is registered for
        // this path.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(in.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        VideoEditActivity.mEditVideoPath = in.getPath();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(VideoEditActivity activity, int text) throws InterruptedException {
        TestMedia.await(FFMPEG_MILLIS, () -> activity.getString(text).equals(TestMedia.toast()));
        // Reset once matched, so the next wait starts with no toast.
        ShadowToast.reset();
    }

    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN at fromX, then one MOVE and the UP at toX, all at mid-height with one
            // timestamp.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, action == MotionEvent.ACTION_DOWN ? fromX : toX, y, 0));
        }
        idle();
    }

    private static double duration(String path) throws Exception {
        String out = probe(path);
        // Takes everything after "duration=", whose 9 characters are skipped, so the duration must
        // be the last entry printed; trim drops the trailing newline.
        return Double.parseDouble(out.substring(out.indexOf("duration=") + 9).trim());
    }

    private static String probe(String path) throws Exception {
        // default=nw=1 prints bare key=value lines without section wrappers.
        return new String(run("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type",
                "-of", "default=nw=1", path));
    }

    /** The darkest grey in the first frame. */
    private static int darkest(String path) throws Exception {
        int min = 255;
        // One frame as raw 8-bit grey bytes; & 0xFF turns each signed byte into 0 to 255.
        for (byte b : run("/usr/bin/ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-")) {
            min = Math.min(min, b & 0xFF);
        }
        return min;
    }

    private static byte[] run(String... cmd) throws Exception {
        // Errors go to the test's console; stdout is read to the end before waitFor, so a full
        // pipe cannot stall the process.
        Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stream = process.getInputStream()) {
            stream.transferTo(out);
        }
        // A non-zero exit fails the test.
        assertEquals(0, process.waitFor());
        return out.toByteArray();
    }
}
