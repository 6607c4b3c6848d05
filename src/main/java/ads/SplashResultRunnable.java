/*
 * Holds one initialization result and passes it to onResult when run. callback is not null-checked
 * here, because SplashAdCallback only creates this runnable with a non-null one.
 */
package ads;

import splash.SplashUtils;

/**
 * 将 SDK 初始化结果交给回调
 */
public class SplashResultRunnable implements Runnable {
    public final boolean success;
    public final SplashUtils.SplashCallback callback;

    public SplashResultRunnable(SplashAdCallback splashAdCallback, SplashUtils.SplashCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        callback.onResult(success);
    }
}
