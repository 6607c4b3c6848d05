/*
 * Handles display events for a reward ad that RewardAdLoadCallback shows, reading the provider,
 * activity and caller callback from it. Opening records a success under ID_AD_Rewarded, and a
 * failure to show records an error. Both closing and a failure to show call onStatOKCb when a
 * callback is set.
 */
package app.ads;

import com.huawei.hms.ads.reward.RewardAdStatusListener;

import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;

public class RewardAdStatusCallback extends RewardAdStatusListener {
    public final RewardAdLoadCallback loadCallback;

    public RewardAdStatusCallback(RewardAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onRewardAdClosed() {
        super.onRewardAdClosed();
        IEventStat.IStatEventCallback callback = this.loadCallback.callback;
        if (callback != null) {
            callback.onStatOKCb();
        }
    }

    @Override
    public void onRewardAdFailedToShow(int errorCode) {
        super.onRewardAdFailedToShow(errorCode);
        this.loadCallback.provider.statAdEvent(this.loadCallback.activity, "ID_AD_Rewarded", "error");
        IEventStat.IStatEventCallback callback = this.loadCallback.callback;
        if (callback != null) {
            callback.onStatOKCb();
        }
        LogUtil.e("onRewardAdFailedToLoad " + errorCode);
    }

    @Override
    public void onRewardAdOpened() {
        super.onRewardAdOpened();
        this.loadCallback.provider.statAdEvent(this.loadCallback.activity, "ID_AD_Rewarded", "success");
    }
}
