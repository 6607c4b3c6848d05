/*
 * RxJava string source whose subscribe builds bounds-only decode options and then throws on every
 * call, so no item is ever emitted.
 */
package app.frames;

import android.graphics.BitmapFactory;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Bitmap解码器类
 * 订阅时总是抛出未初始化的异常
 */
public class BitmapDecoder implements ObservableOnSubscribe<String> {

    /**
     * 构造函数
     * 
     * @param owner 拥有者帧视图
     * @param config 帧配置对象
     */
    public BitmapDecoder(FrameView owner, String res, int h, FrameConfig config) {
    }

    /**
     * When this runs inside Observable.create, the thrown exception reaches the observer's onError
     * instead of any value.
     */
    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // 创建Bitmap解码选项
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 只解码图片尺寸，不加载实际像素数据
        opts.inJustDecodeBounds = true;
        throw new RuntimeException("BitmapUtil : you have to call init(Context) method first.");
    }
}
