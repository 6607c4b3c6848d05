// Stand-in for the HMS reward ad (not served, no network): a load reports "no fill", so there is never an ad to show.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;

public class RewardAd {

    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        AdParam.noFill(() -> listener.onRewardAdFailedToLoad(AdParam.ErrorCode.NO_AD));
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
    }
}
