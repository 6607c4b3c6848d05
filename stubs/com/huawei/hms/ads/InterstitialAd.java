// Stand-in for the HMS interstitial ad (not served, no network): a load reports "no fill"; nothing is shown.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        AdParam.noFill(() -> {
            if (listener != null) listener.onAdFailed(AdParam.ErrorCode.NO_AD);
        });
    }

    public void show(Activity activity) {
    }
}
