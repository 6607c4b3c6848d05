// Replacement for the image-edit library's paint layer (not served): finger strokes on a transparent bitmap.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomPaintView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mPaintBit;
    private Canvas mPaintCanvas;
    private float mLastX, mLastY;

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setWidth(float width) {
        mPaint.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        mPaint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    /** The strokes in view coordinates, or null when nothing has been drawn since the last reset. */
    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    public void reset() {
        if (mPaintBit != null) mPaintBit.recycle();
        mPaintBit = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPaintBit != null) canvas.drawBitmap(mPaintBit, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (mPaintBit == null) {
                mPaintBit = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                mPaintCanvas = new Canvas(mPaintBit);
            }
            mPaintCanvas.drawPoint(x, y, mPaint);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mPaintBit != null) {
            mPaintCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }
}
