// Replacement for the bottom track view library's view (not served): a clip track with a left and a right slider.
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import trackview.ClipVideoListener;

public class BottomTrackView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderColor = Color.WHITE;
    private long duration;
    private long start;
    private long end;
    private boolean draggingLeft;
    private ClipVideoListener listener;

    public BottomTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only the clip track exists (the modes are the operating clip ones). */
    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    public void setMode(TrackModel.ClipMode mode) {
    }

    /** Loads the track: its length and the kept start..end, in ms (no frame strip is drawn from the video). */
    public void a(String videoPath, long duration, boolean reset, long start, long end, int trackCount) {
        this.duration = duration;
        this.start = start;
        this.end = end;
        invalidate();
    }

    /** The clip track is this view. */
    public BottomTrackView getClipVideoTrackView() {
        return this;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = xOf(start), right = xOf(end), handle = 8 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(borderColor);
        canvas.drawRect(left, 0, left + handle, getHeight(), paint);
        canvas.drawRect(right - handle, 0, right, getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(handle / 3);
        canvas.drawRect(left, 0, right, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 0 || getWidth() == 0) return false;
        long time = Math.max(0, Math.min(duration, (long) (event.getX() / getWidth() * duration)));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingLeft = Math.abs(time - start) < Math.abs(time - end);
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_MOVE && event.getAction() != MotionEvent.ACTION_UP) return true;
        if (draggingLeft) {
            long dx = Math.min(time, end) - start;
            start += dx;
            listener.clipLeftSliderChange(duration, start, end, start, dx);
        } else {
            long dx = Math.max(time, start) - end;
            end += dx;
            listener.clipRightSliderChange(duration, start, end, end, dx);
        }
        invalidate();
        return true;
    }

    private float xOf(long time) {
        return duration <= 0 ? 0 : (float) time / duration * getWidth();
    }
}
