// Replacement for the maker's image-edit text sticker (not served): the text drawn in the middle of the view,
// with a help box around it while editing.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class TextStickerView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private boolean showHelpBox = true;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(32 * getResources().getDisplayMetrics().density);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(0xFFFFFFFF);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean showHelpBox) {
        this.showHelpBox = showHelpBox;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) return;
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float x = (getWidth() - bounds.width()) / 2f - bounds.left, y = (getHeight() - bounds.height()) / 2f - bounds.top;
        canvas.drawText(text, x, y, textPaint);
        if (showHelpBox) {
            bounds.offset(Math.round(x), Math.round(y));
            canvas.drawRect(bounds, boxPaint);
        }
    }
}
