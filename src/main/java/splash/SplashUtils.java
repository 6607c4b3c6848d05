package splash;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import stark.common.basic.event.IEventStat;
import stark.common.core.appconfig.AppConfigManager;

/**
 * Base of an ad provider: the ad slots and ads that EventStatProxy asks for, and the SDK init
 * result callback.
 */
public abstract class SplashUtils {

    public interface SplashCallback {
        void onResult(boolean success);
    }

    public AppConfigManager.ADConfig adConfig;
    public boolean isTestMode;

    public abstract void init(Context context, AppConfigManager.ADConfig config);

    public abstract void showBannerAd(Activity activity, String id, ViewGroup container, float w, float h);

    public abstract void showNativeAd(Activity activity, String id, ViewGroup container, float w, float h, IEventStat.IStatEventCallback callback);

    public abstract void showFullVideoAd(Activity activity, String id, IEventStat.IStatEventCallback callback);

    public abstract void showInterstitial(Activity activity, String id, IEventStat.IStatEventCallback callback);

    public abstract void showRewardAd(Activity activity, String id, IEventStat.IStatEventCallback callback);

    /** Records how an ad at a position went ("success" or "error"). */
    public void statAdEvent(Context context, String adPosition, String result) {
        Log.i("AdStat", adPosition + ": " + result);
    }
}
