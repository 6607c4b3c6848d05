// Stand-in for the HMS reward ad status listener (not served): no-op events the caller overrides.
package com.huawei.hms.ads.reward;

public class RewardAdStatusListener {

    public void onRewardAdOpened() {
    }

    public void onRewardAdClosed() {
    }

    public void onRewardAdFailedToShow(int errorCode) {
    }
}
