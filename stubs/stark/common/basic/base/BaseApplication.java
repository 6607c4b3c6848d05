// Replacement for the maker's application base (not served): reports foreground/background and sets up utilcode.
package stark.common.basic.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private int startedCount;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        registerActivityLifecycleCallbacks(this);
    }

    public void onForeground(Activity activity) {
    }

    public void onBackground() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) onForeground(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) onBackground();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
