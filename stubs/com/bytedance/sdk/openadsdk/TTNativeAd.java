// Stand-in for Pangle's native ad type (not served): the listener told of clicks on the ad's views.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);
    }
}
