package app.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import io.reactivex.disposables.Disposable;

/**
 * A strip of square video frames side by side, as tall as the view: it draws the frames of its
 * config, which a FrameExtractTask fills.
 */
public class FrameView extends View {
    public final Context context;
    public final FrameConfig config = new FrameConfig();
    public final String logTag = "FrameView";
    public int displayWidth;
    public int height;
    public int frameWidth;
    public volatile boolean stopped;
    public Disposable disposable;

    public FrameView(Context context) {
        this(context, null);
    }

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The centre square of a frame, so that scaling it to a square keeps its proportions. It is
     * mutable, so the scaled bitmap is always a new one (the task recycles this one).
     */
    public static Bitmap processFrame(FrameView view, Bitmap frame) {
        int side = Math.min(frame.getWidth(), frame.getHeight());
        Bitmap square = Bitmap.createBitmap(side, side, frame.getConfig());
        new Canvas(square).drawBitmap(frame, (side - frame.getWidth()) / 2f, (side - frame.getHeight()) / 2f, null);
        return square;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        displayWidth = w;
        height = h;
        frameWidth = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (FrameConfig.FrameItem item : config.frames) {
            canvas.drawBitmap(item.bitmap, null, item.area, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopped = true;
        if (disposable != null) disposable.dispose();
    }
}
