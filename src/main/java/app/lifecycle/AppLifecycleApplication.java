/*
 * Tracks when the app goes to the background and, on a return after more than five seconds, opens
 * the remembered splash screen again on top of the returning activity. onCreate sets up event
 * statistics and the splash ad loader. onBackground stamps backgroundTime, and onForeground reads
 * it together with splashActivity, which is set only when a splash activity itself comes to the
 * foreground.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Intent;

import java.util.Objects;

import app.ads.HuaweiAdProvider;
import app.ads.HuaweiSplashAdapter;
import stark.common.basic.base.BaseApplication;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.base.BaseSplashAcWithTerms;
import stark.common.core.splash.SplashAdHelper;

public class AppLifecycleApplication extends BaseApplication {

    /**
     * Wall-clock milliseconds of the last onBackground call.
     */
    public long backgroundTime;
    public Activity splashActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        EventStatProxy.getInstance().init(this, HuaweiAdProvider.InstanceHolder.INSTANCE);
        SplashAdHelper.setLoader(new HuaweiSplashAdapter());
    }

    @Override
    public void onBackground() {
        backgroundTime = System.currentTimeMillis();
    }

    @Override
    public void onForeground(Activity activity) {
        // The splash screen is remembered rather than relaunched, so its class is known for later
        // returns.
        if (activity instanceof BaseSplashAcWithTerms) {
            splashActivity = activity;
            return;
        }

        if (activity instanceof BaseWebviewActivity) {  // webView 页面不做重启处理
            return;
        }

        // 在后台超过 5 秒后回到前台，重新打开启动页
        long timeAway = System.currentTimeMillis() - backgroundTime;
        Objects.requireNonNull(AppConfigManager.getInstance());
        // backgroundTime starts at 0, so before any onBackground timeAway is always over 5000; only a
        // null splashActivity prevents the relaunch then.
        if (timeAway > 5000L && splashActivity != null) {
            // Example: backgrounded at 10,000 ms and back at 16,000 ms gives timeAway 6,000, which
            // is over 5,000, so the stored splash class is started again with backToForeground set
            // to true.
            Intent intent = new Intent(this, splashActivity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("backToForeground", true);
            activity.startActivity(intent);
        }
    }
}
