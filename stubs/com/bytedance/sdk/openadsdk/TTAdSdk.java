// Stand-in for the Pangle SDK entry (not served): only the init result callback.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
