// Stand-in for the HMS banner sizes (not served): the one size the app asks for, in dp.
package com.huawei.hms.ads;

public class BannerAdSize {

    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize(360, 57);

    public final int width;
    public final int height;

    public BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
