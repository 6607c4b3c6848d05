package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: launches the app from the manifest's launcher in Robolectric, accepts
 * the terms, follows the splash to the home screen and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the activity the intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the launcher activity and returns the screen the splash opens. */
    public static Activity launchHome() throws Exception {
        Activity splash = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing()) terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = open(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of the visible text views under the given view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        Activity home = launchHome();
        System.out.println("Started " + home.getClass().getName() + ", showing:");
        for (String text : visibleTexts(home.getWindow().getDecorView())) System.out.println("  " + text);
    }
}
