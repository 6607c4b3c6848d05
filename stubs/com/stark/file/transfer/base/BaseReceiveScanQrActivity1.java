// Replacement for the maker's scan screen base (not served): reads the sender's QR code and checks it answers.
package com.stark.file.transfer.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.ViewfinderView;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;

public abstract class BaseReceiveScanQrActivity1 extends FragmentActivity {

    /** The stand-in camera's picture: the image file this system property names. */
    public static final String CAMERA_IMAGE_PROPERTY = "stark.scan.image";
    private static final int CHECK_PORT = 8898;
    private static final String TAG = "ReceiveScanQr";

    protected ViewfinderView mViewfinderView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mScanned;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, getLayoutId());
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String image = System.getProperty(CAMERA_IMAGE_PROPERTY);
        if (mScanned || image == null) return;
        mScanned = true;
        new Thread(() -> {
            String ip = decode(new File(image));
            boolean reachable = ip != null && check(ip);
            mHandler.post(() -> {
                if (reachable) goFileReceiveActivity(ip);
                else onScanResultFailure();
            });
        }, TAG).start();
    }

    public abstract int getLayoutId();

    public int getViewfinderViewId() {
        return com.king.zxing.R.id.viewfinderView;
    }

    public void initUI() {
    }

    public abstract void goFileReceiveActivity(String serverIp);

    public void onScanResultFailure() {
    }

    private static String decode(File image) {
        try {
            byte[] bytes = Files.readAllBytes(image.toPath());
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean check(String ip) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, CHECK_PORT), 2000);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
