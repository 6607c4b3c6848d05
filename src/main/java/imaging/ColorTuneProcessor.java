package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Renders a tuned copy of a bitmap: saturation (0 grey, 1 unchanged), then brightness as a factor on
 * each channel (1 unchanged), then contrast around mid grey (0 unchanged, -1 flat grey).
 */
public class ColorTuneProcessor {

    public static Bitmap tuneBitmap(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null || src.isRecycled()) return null;
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        ColorMatrix light = new ColorMatrix();
        light.setScale(brightness, brightness, brightness, 1f);
        cm.postConcat(light);
        float scale = contrast + 1f, shift = 128f * (1f - scale);
        cm.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
