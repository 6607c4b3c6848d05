// Stand-in for the HMS splash ad view (not served, no network): an empty view whose load reports "no fill".
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    public SplashView(Context context) {
        super(context);
    }

    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        AdParam.noFill(() -> listener.onAdFailedToLoad(AdParam.ErrorCode.NO_AD));
    }
}
