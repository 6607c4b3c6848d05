// Stand-in for the HMS ad listener (not served): every event is a no-op the caller overrides.
package com.huawei.hms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
