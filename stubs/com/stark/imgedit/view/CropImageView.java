// Replacement for the image-edit library's crop frame (not served): a movable, resizable rectangle over the bitmap.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    private final RectF mCropRect = new RectF();
    private final RectF mImageRect = new RectF();
    private float mRatio = -1;
    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchSize;
    /** -1 none, 0..3 the corner held (left-top, right-top, right-bottom, left-bottom), 4 moving. */
    private int mDrag = -1;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSize = 24 * getResources().getDisplayMetrics().density;
        mDimPaint.setColor(Color.argb(128, 0, 0, 0));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Free crop over the whole given rect. */
    public void setCropRect(RectF rect) {
        setRatioCropRect(rect, -1);
    }

    /** The largest centred rect of width/height ratio inside imageRect; a ratio below 0 takes all of it. */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        mImageRect.set(imageRect);
        mRatio = ratio;
        mCropRect.set(imageRect);
        if (ratio > 0) {
            float w = Math.min(imageRect.width(), imageRect.height() * ratio);
            float h = w / ratio;
            mCropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        }
        invalidate();
    }

    /** A copy of the crop rect, in view coordinates. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mDimPaint);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mDimPaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] corners = {mCropRect.left, mCropRect.top, mCropRect.right, mCropRect.top,
                        mCropRect.right, mCropRect.bottom, mCropRect.left, mCropRect.bottom};
                mDrag = mCropRect.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[2 * i]) < mTouchSize && Math.abs(y - corners[2 * i + 1]) < mTouchSize) mDrag = i;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 4) {
                    float dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, x - mLastX));
                    float dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, y - mLastY));
                    mCropRect.offset(dx, dy);
                } else if (mDrag >= 0) {
                    resizeTo(x, y);
                }
                invalidate();
                break;
            default:
                mDrag = -1;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    /** Moves the held corner to (x, y) with the opposite corner fixed, inside the image and the ratio. */
    private void resizeTo(float x, float y) {
        boolean left = mDrag == 0 || mDrag == 3, top = mDrag == 0 || mDrag == 1;
        float fixX = left ? mCropRect.right : mCropRect.left, fixY = top ? mCropRect.bottom : mCropRect.top;
        float maxW = left ? fixX - mImageRect.left : mImageRect.right - fixX;
        float maxH = top ? fixY - mImageRect.top : mImageRect.bottom - fixY;
        float w = Math.min(maxW, Math.max(mTouchSize * 2, Math.abs(x - fixX)));
        float h = Math.min(maxH, Math.max(mTouchSize * 2, Math.abs(y - fixY)));
        if (mRatio > 0) {
            h = w / mRatio;
            if (h > maxH) {
                h = maxH;
                w = h * mRatio;
            }
        }
        mCropRect.set(left ? fixX - w : fixX, top ? fixY - h : fixY, left ? fixX : fixX + w, top ? fixY : fixY + h);
    }
}
