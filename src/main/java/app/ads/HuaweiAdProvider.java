/*
 * Adapts the ad calls inherited from SplashUtils to the HMS ads SDK. init keeps the config and
 * starts the SDK, and each implemented show method builds its ad, swaps in a fixed test unit id
 * when isTestMode is set, and loads with a default AdParam. Interstitial and full-video requests
 * share showInterstitialAd and differ only in the position label passed to statAdEvent. Reward ads
 * hand their load and display events to RewardAdLoadCallback and RewardAdStatusCallback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.reward.RewardAd;

import splash.SplashUtils;

import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;
import stark.common.core.appconfig.AppConfigManager;

/**
 * A singleton held in InstanceHolder, so HuaweiSplashAdapter can read isTestMode from the same
 * object that shows the other ads.
 */
public class HuaweiAdProvider extends SplashUtils {

    /**
     * Private, so InstanceHolder.INSTANCE is the only instance this class creates.
     */
    private HuaweiAdProvider() {
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first touched, which gives lazy creation without explicit
         * locking.
         */
        public static HuaweiAdProvider INSTANCE = new HuaweiAdProvider();
    }

    @Override
    public void init(Context context, AppConfigManager.ADConfig config) {
        // The config is stored in the inherited adConfig field before the SDK starts.
        this.adConfig = config;
        HwAds.init(context);
        LogUtil.e("init ret = ", isTestMode ? "YOUR_TEST_APP_ID" : config.idApp());
    }

    @Override
    public void showBannerAd(final Activity activity, String id, final ViewGroup container, float w, float h) {
        if (isTestMode) {
            id = "testw6vs28auh3";
        }
        BannerView bannerView = new BannerView(activity);
        bannerView.setAdId(id);
        // The size is fixed, so the w and h arguments have no effect on the banner.
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        // Clearing the container first leaves this banner as its only child, even after repeated
        // calls.
        container.removeAllViews();
        container.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Once closed, the banner is taken out of the layout.
                container.removeAllViews();
            }

            @Override
            public void onAdFailed(int errorCode) {
                // A failed banner is also removed, so no empty view stays in the container.
                container.removeAllViews();
                LogUtil.e("onAdFailed: showBannerAd " + errorCode);
            }
        });
        bannerView.loadAd(new AdParam.Builder().build());
    }

    @Override
    public void showNativeAd(Activity activity, String id, ViewGroup container, float w, float h, IEventStat.IStatEventCallback callback) {
    }

    @Override
    public void showFullVideoAd(Activity activity, String id, IEventStat.IStatEventCallback callback) {
        if (isTestMode) {
            id = "testb4znbuh3n2";
        }
        // The position label separates full-video stats from interstitial stats, which share the
        // same loading path.
        showInterstitialAd(activity, id, "ID_AD_FullVideo", callback);
    }

    @Override
    public void showInterstitial(Activity activity, String id, IEventStat.IStatEventCallback callback) {
        if (isTestMode) {
            id = "testb4znbuh3n2";
        }
        showInterstitialAd(activity, id, "ID_AD_Interstitial", callback);
    }

    @Override
    public void showRewardAd(Activity activity, String id, IEventStat.IStatEventCallback callback) {
        if (isTestMode) {
            id = "testx9dtjwj8hp";
        }
        RewardAd rewardAd = new RewardAd(activity, id);
        // The load callback keeps the provider, activity, caller callback and ad, so
        // RewardAdStatusCallback can reach all four later.
        RewardAdLoadCallback loadCallback = new RewardAdLoadCallback(this, activity, callback, rewardAd);
        rewardAd.loadAd(new AdParam.Builder().build(), loadCallback);
    }

    public final void showInterstitialAd(final Activity activity, String id, final String adPosition, final IEventStat.IStatEventCallback callback) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId(id);
        interstitialAd.loadAd(new AdParam.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown as soon as it loads; nothing is kept for later display.
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                // A failure is counted as an error but still calls onStatOKCb, so the caller
                // continues as if the ad had ended.
                statAdEvent(activity, adPosition, "error");
                if (callback != null) {
                    callback.onStatOKCb();
                }
                LogUtil.e("onAdFailed: showInterstitialAd " + errorCode);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (callback != null) {
                    callback.onStatOKCb();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Success is counted when the ad opens, not when it loads.
                statAdEvent(activity, adPosition, "success");
            }
        });
    }
}
