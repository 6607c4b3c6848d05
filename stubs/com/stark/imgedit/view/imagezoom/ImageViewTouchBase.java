// Replacement for the image-edit library's zoomable image view base (not served): the bitmap fitted, plus zoom and pan.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {

    public enum DisplayType {
        FIT_TO_SCREEN
    }

    private final Matrix mBaseMatrix = new Matrix();
    protected final Matrix mSuppMatrix = new Matrix();

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** FIT_TO_SCREEN: the whole bitmap, scaled to the view and centred, zoom reset. */
    public void setDisplayType(DisplayType type) {
        mSuppMatrix.reset();
        updateMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    protected void updateMatrix() {
        mBaseMatrix.reset();
        Drawable d = getDrawable();
        if (d != null && getWidth() > 0 && getHeight() > 0) {
            float bw = d.getIntrinsicWidth(), bh = d.getIntrinsicHeight();
            float scale = Math.min(getWidth() / bw, getHeight() / bh);
            mBaseMatrix.setScale(scale, scale);
            mBaseMatrix.postTranslate((getWidth() - bw * scale) / 2, (getHeight() - bh * scale) / 2);
        }
        setImageMatrix(getImageViewMatrix());
    }

    /** Bitmap pixels to view coordinates. */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(mBaseMatrix);
        m.postConcat(mSuppMatrix);
        return m;
    }

    /** The bitmap's bounds on screen, or null without a bitmap. */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }
}
