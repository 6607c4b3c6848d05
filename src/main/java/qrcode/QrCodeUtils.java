package qrcode;

import android.graphics.Bitmap;

import com.king.zxing.util.CodeUtils;

/**
 * QR codes drawn with zxing-lite.
 */
public class QrCodeUtils {

    /**
     * A square black-on-white QR code of the text, size pixels wide; null when it cannot be made.
     */
    public static Bitmap createQrBitmap(String content, int size) {
        return CodeUtils.createQRCode(content, size);
    }
}
