// Stand-in for the HMS ad request parameters (not served): an empty request; NO_AD is the "no fill" error.
package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdParam {

    public static final class ErrorCode {
        public static final int NO_AD = 3;
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }

    /** Every stand-in load ends like a real one without fill: later, on the main thread. */
    public static void noFill(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
