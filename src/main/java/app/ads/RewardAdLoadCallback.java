/*
 * Receives the load result for one reward ad. On failure it records an error under ID_AD_Rewarded
 * and releases the caller through onStatOKCb. On success it shows the ad right away and passes
 * itself to RewardAdStatusCallback, so display events reach the same provider, activity and
 * callback.
 */
package app.ads;

import android.app.Activity;

import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;

import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;

public class RewardAdLoadCallback extends RewardAdLoadListener {
    /**
     * These fields are public so RewardAdStatusCallback can read them through its loadCallback
     * reference.
     */
    public final Activity activity;
    public final HuaweiAdProvider provider;
    public final IEventStat.IStatEventCallback callback;
    public final RewardAd rewardAd;

    public RewardAdLoadCallback(HuaweiAdProvider provider, Activity activity, IEventStat.IStatEventCallback callback, RewardAd rewardAd) {
        this.provider = provider;
        this.activity = activity;
        this.callback = callback;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onRewardAdFailedToLoad(int errorCode) {
        super.onRewardAdFailedToLoad(errorCode);
        this.provider.statAdEvent(this.activity, "ID_AD_Rewarded", "error");
        if (this.callback != null) {
            this.callback.onStatOKCb();
        }
        LogUtil.e("onRewardAdFailedToLoad " + errorCode);
    }

    @Override
    public void onRewardedLoaded() {
        super.onRewardedLoaded();
        this.rewardAd.show(this.activity, new RewardAdStatusCallback(this));
    }
}
