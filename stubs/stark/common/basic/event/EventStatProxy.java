// Replacement for the maker's event and ad-slot proxy (not served): fills a screen's banner or native ad slot.
package stark.common.basic.event;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import splash.SplashUtils;
import stark.common.core.appconfig.AppConfigManager;

public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();
    private SplashUtils adProvider;

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SplashUtils provider) {
        provider.init(context, AppConfigManager.getInstance().getADConfig());
        adProvider = provider;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
        if (adProvider == null) return;
        adProvider.showBannerAd(activity, adProvider.adConfig.idBanner(), container, container.getWidth(), container.getHeight());
    }

    public void statEvent5(Activity activity, ViewGroup container) {
        if (adProvider == null) return;
        adProvider.showNativeAd(activity, adProvider.adConfig.idNative(), container, container.getWidth(), container.getHeight(), null);
    }
}
