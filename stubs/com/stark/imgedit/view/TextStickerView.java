// Replacement for the image-edit library's text sticker (not served): a text to move, turn and size.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class TextStickerView extends View {

    public int layoutX;
    public int layoutY;
    public float textScale = 1f;
    public float rotateAngle;

    private String mText = "";
    private EditText mEditText;
    private boolean mShowHelpBox = true;
    private boolean mPlaced;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandleSize;
    private boolean mTurning;
    private float mLastX, mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHandleSize = 24 * density;
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(32 * density);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
    }

    /** The input box the text comes from; clearTextContent empties it too. */
    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    public void clearTextContent() {
        mText = "";
        if (mEditText != null) mEditText.setText(null);
        invalidate();
    }

    /** Back to the centre, unscaled and unturned. */
    public void resetView() {
        layoutX = getWidth() / 2;
        layoutY = getHeight() / 2;
        textScale = 1f;
        rotateAngle = 0f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mPlaced) resetView();
        mPlaced = true;
    }

    /** The text's box around (0, 0), unscaled. */
    private RectF textBox() {
        String[] lines = mText.split("\n");
        float w = 0;
        for (String line : lines) w = Math.max(w, mTextPaint.measureText(line));
        float h = mTextPaint.getFontSpacing() * lines.length;
        return new RectF(-w / 2, -h / 2, w / 2, h / 2);
    }

    /** Draws the text centred at (x, y) in the text colour, scaled by scale and turned by rotate degrees. */
    public void drawText(Canvas canvas, int x, int y, float scale, float rotate) {
        if (TextUtils.isEmpty(mText)) return;
        RectF box = textBox();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotate);
        canvas.scale(scale, scale);
        String[] lines = mText.split("\n");
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], -mTextPaint.measureText(lines[i]) / 2, box.top + i * mTextPaint.getFontSpacing() - fm.ascent, mTextPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas, layoutX, layoutY, textScale, rotateAngle);
        if (!mShowHelpBox || TextUtils.isEmpty(mText)) return;
        RectF box = textBox();
        canvas.save();
        canvas.translate(layoutX, layoutY);
        canvas.rotate(rotateAngle);
        canvas.scale(textScale, textScale);
        canvas.drawRect(box, mBoxPaint);
        canvas.drawCircle(box.right, box.bottom, mHandleSize / 2 / textScale, mBoxPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RectF box = textBox();
            double a = Math.toRadians(rotateAngle);
            float hx = box.right * textScale, hy = box.bottom * textScale;
            float handleX = layoutX + (float) (hx * Math.cos(a) - hy * Math.sin(a));
            float handleY = layoutY + (float) (hx * Math.sin(a) + hy * Math.cos(a));
            mTurning = Math.hypot(x - handleX, y - handleY) < mHandleSize;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (mTurning) {
                float ox = mLastX - layoutX, oy = mLastY - layoutY, nx = x - layoutX, ny = y - layoutY;
                textScale *= (float) (Math.hypot(nx, ny) / Math.max(1, Math.hypot(ox, oy)));
                rotateAngle += (float) Math.toDegrees(Math.atan2(ny, nx) - Math.atan2(oy, ox));
            } else {
                // whole pixels only; the rest carries over to the next move
                layoutX += (int) (x - mLastX);
                layoutY += (int) (y - mLastY);
                x = mLastX + (int) (x - mLastX);
                y = mLastY + (int) (y - mLastY);
            }
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        return true;
    }
}
