// Stand-in for the HMS banner view (not served, no network): an empty view whose load reports "no fill" to its listener.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {

    private AdListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        AdParam.noFill(() -> listener.onAdFailed(AdParam.ErrorCode.NO_AD));
    }
}
