// Replacement for the maker's remote app configuration (not served): local defaults only.
package stark.common.core.appconfig;

public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public static class ADConfig {
    }
}
