/*
 * Loads a splash ad into the given FrameLayout. The orientation comes from the current
 * configuration, and a test id replaces adId when the provider singleton is in test mode. A load
 * failure and a dismissal both call goToMainActivity, so the app moves on either way. Load success
 * and failure are recorded with statSplashEvent.
 */
package app.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import splashad.SplashAdLoader;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.SplashAdHelper;

public class HuaweiSplashAdapter extends SplashAdLoader {

    @Override
    public void loadSplashAd(final Activity activity, final FrameLayout container, String adId, final SplashAdHelper.Callback callback) {
        SplashView splashView = new SplashView(activity);
        // The view is attached only while the activity is still alive, but the load below runs in
        // either case.
        if (!activity.isFinishing()) {
            container.removeAllViews();
            // MATCH_PARENT both ways, so the splash fills the container.
            splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(splashView);
        }
        // Portrait is the default; only a landscape configuration switches it.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        AdParam adParam = new AdParam.Builder().build();
        if (HuaweiAdProvider.InstanceHolder.INSTANCE.isTestMode) {
            adId = "testq6zq98hecj";
        }
        splashView.load(adId, orientation, adParam, new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                LogUtil.e("onAdFailedToLoad: " + errorCode);
                statSplashEvent(activity, "error");
                callback.goToMainActivity();
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                callback.goToMainActivity();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Splash success is counted at load, while interstitials count theirs at open.
                statSplashEvent(activity, "success");
            }
        });
    }

    public HuaweiSplashAdapter() {
        super(1);
    }

}
