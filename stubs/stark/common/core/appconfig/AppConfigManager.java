// Replacement for the maker's remote app configuration (not served): local defaults only.
package stark.common.core.appconfig;

public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();
    private final ADConfig adConfig = new ADConfig();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public ADConfig getADConfig() {
        return adConfig;
    }

    /** The app's ad ids: local placeholders, nothing is fetched. */
    public static class ADConfig {
        public String idApp() {
            return "local_app";
        }

        public String idBanner() {
            return "local_banner";
        }

        public String idNative() {
            return "local_native";
        }

        public String idSplash() {
            return "local_splash";
        }
    }
}
