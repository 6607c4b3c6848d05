// Replacement for the maker's splash ad helper (not served): has the app's splash ad loader fill the splash screen.
package stark.common.core.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import splashad.SplashAdLoader;
import stark.common.core.appconfig.AppConfigManager;

public class SplashAdHelper {

    public interface Callback {
        void goToMainActivity();
    }

    private static SplashAdLoader loader;

    public static void setLoader(SplashAdLoader splashAdLoader) {
        loader = splashAdLoader;
    }

    public static void loadSplashAd(Activity activity, FrameLayout container, Callback callback) {
        loader.loadSplashAd(activity, container, AppConfigManager.getInstance().getADConfig().idSplash(), callback);
    }
}
