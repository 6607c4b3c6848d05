/*
 * Extends the platform SeekBar in two ways. An adapter reports every progress change through
 * OnProgressChangedListener. A text label is drawn above the thumb while the bar is pressed. The
 * label shows the public bubbleValue, which callers set; it is not computed from progress.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.Locale;

/**
 * A seek bar (0..100) that shows bubbleValue above its thumb while it is dragged.
 */
public class BubbleSeekBar extends SeekBar {

    /**
     * Read only in onDraw; setting it does not by itself redraw the bar.
     */
    public float bubbleValue;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels converted with the user's font scale; onDraw also uses this size as the
        // label's baseline y.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Installs a new OnSeekBarChangeListener, replacing any set before. The float argument is just
     * the int progress widened, e.g. 37 arrives as 37.0.
     */
    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed() && getThumb() != null) {
            // The label is centred on the thumb's bounds, shifted right by the left padding. A
            // baseline at one text height keeps the text inside the top edge. With bubbleValue 1.5
            // it reads 1.50.
            canvas.drawText(String.format(Locale.US, "%.2f", bubbleValue), getPaddingLeft() + getThumb().getBounds().centerX(),
                    paint.getTextSize(), paint);
        }
    }
}
