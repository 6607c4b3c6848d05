/*
 * Receives the ad SDK's initialization outcome. If a callback was given, it posts a
 * SplashResultRunnable carrying true or false through MainThreadRunner, so onResult runs from
 * there and not inside the SDK call.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import splash.SplashUtils;
import splashad.SplashAdLoader;

import mainthread.MainThreadRunner;

/**
 * SDK 初始化回调
 */
public class SplashAdCallback implements TTAdSdk.Callback {
    public final SplashUtils.SplashCallback callback;

    /**
     * A null callback is accepted, and both results are then ignored.
     */
    public SplashAdCallback(SplashAdLoader splashAdLoader, SplashUtils.SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void fail(int code, String msg) {
        if (callback != null) {
            // 通知回调,此时结果为SDK初始化不成功
            MainThreadRunner.post(new SplashResultRunnable(this, callback, false));
        }
    }

    @Override
    public void success() {
        if (callback != null) {
            // 通知回调,此时结果为SDK初始化成功
            MainThreadRunner.post(new SplashResultRunnable(this, callback, true));
        }
    }

}
