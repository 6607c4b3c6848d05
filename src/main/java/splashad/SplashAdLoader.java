package splashad;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import stark.common.core.splash.SplashAdHelper;

/**
 * Base of a splash ad loader of one ad platform.
 */
public abstract class SplashAdLoader {

    public SplashAdLoader(int platform) {
    }

    public abstract void loadSplashAd(Activity activity, FrameLayout container, String adId, SplashAdHelper.Callback callback);

    /** Records how the splash ad went ("success" or "error"). */
    public void statSplashEvent(Activity activity, String result) {
        Log.i("AdStat", "ID_AD_Splash: " + result);
    }
}
