/*
 * Drives AppLifecycleApplication through activity stops and starts, moving backgroundTime back to
 * fake the time spent away, and reads the started intents from the application shadow.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import flc.ast.SplashAc;

/**
 * Back after more than 5 s in the background reopens the splash. The time away is made by
 * moving back the moment the app went to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleApplicationTest {

    @Test
    public void reopensTheSplashOnlyAfterMoreThanFiveSecondsAway() {
        AppLifecycleApplication app = (AppLifecycleApplication) RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // Stopping the only started activity puts the app in the background and records
        // backgroundTime.
        Robolectric.buildActivity(SplashAc.class).setup().pause().stop();
        // 6 s back is over the 5 s limit, so the next start reopens the splash.
        app.backgroundTime -= 6000;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        Intent reopened = shadowApp.getNextStartedActivity();
        assertEquals(SplashAc.class.getName(), reopened.getComponent().getClassName());
        assertTrue(reopened.getBooleanExtra("backToForeground", false));

        screen.pause().stop();
        // 3 s is within the limit. getNextStartedActivity already took the earlier intent, so null
        // means no new start.
        app.backgroundTime -= 3000;
        screen.start();
        assertNull(shadowApp.getNextStartedActivity());
    }
}
