// Replacement for the image-edit library's zoomable image view (not served): pinch to zoom (1x to 4x) and drag to pan.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ImageViewTouch extends ImageViewTouchBase {

    private boolean mScaleEnabled = true;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] v = new float[9];
                mSuppMatrix.getValues(v);
                float factor = Math.max(1f, Math.min(4f, v[0] * detector.getScaleFactor())) / v[0];
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                updateMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                mSuppMatrix.postTranslate(-dx, -dy);
                updateMatrix();
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mScaleEnabled) return false;
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) mGestureDetector.onTouchEvent(event);
        return true;
    }
}
