package app.frames;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What a frame strip shows: the span of the video (ms), how many ms one view width covers, and
 * the frames taken so far. The list is filled off the main thread while the view draws it.
 */
public class FrameConfig {
    public long startTime;
    public long endTime;
    public long duration;
    public float scale;
    public final List<FrameItem> frames = new CopyOnWriteArrayList<>();

    /** One frame and the area of the view it is drawn in. */
    public static class FrameItem {
        public final Rect area;
        public final Bitmap bitmap;

        public FrameItem(Rect area, Bitmap bitmap) {
            this.area = area;
            this.bitmap = bitmap;
        }
    }
}
