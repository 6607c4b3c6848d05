// Stand-in for Pangle's "dislike" dialog (not served).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    void showDislikeDialog();
}
