// Stand-in for the HMS reward ad load listener (not served): no-op events the caller overrides.
package com.huawei.hms.ads.reward;

public class RewardAdLoadListener {

    public void onRewardAdFailedToLoad(int errorCode) {
    }

    public void onRewardedLoaded() {
    }
}
