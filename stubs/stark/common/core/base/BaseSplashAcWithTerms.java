// Replacement for the maker's splash base (not served): asks once for the terms to be accepted
// (remembered; they can be read in a web view screen), then shows the splash ad through the app's
// splash ad loader and goes on to the main screen; declining closes the app. Reopened after a stay
// in the background, it shows the ad and then returns to where the user was.
package stark.common.core.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.core.splash.SplashAdHelper;

public abstract class BaseSplashAcWithTerms extends FragmentActivity {

    private static final String KEY_TERMS_ACCEPTED = "terms_accepted";
    private static final String TERMS = "Terms of use and privacy policy";
    protected FrameLayout mContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainer = new FrameLayout(this);
        setContentView(mContainer);
        SharedPreferences prefs = getSharedPreferences("stk_splash", MODE_PRIVATE);
        if (prefs.getBoolean(KEY_TERMS_ACCEPTED, false)) {
            showSplash();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(TERMS)
                .setMessage("Please read and accept the terms of use and the privacy policy to use the app.")
                .setCancelable(false)
                .setPositiveButton("Accept", (d, which) -> {
                    prefs.edit().putBoolean(KEY_TERMS_ACCEPTED, true).apply();
                    showSplash();
                })
                .setNegativeButton("Decline", (d, which) -> finish())
                .setNeutralButton("Read", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> startActivity(
                new Intent(this, BaseNoModelWebViewActivity.class)
                        .putExtra(BaseNoModelWebViewActivity.EXTRA_URL, "data:text/html," + Uri.encode("<h3>" + TERMS + "</h3>"))));
    }

    protected void showSplash() {
        boolean back = getIntent().getBooleanExtra("backToForeground", false);
        SplashAdHelper.loadSplashAd(this, mContainer, back ? this::finish : this::goToMainActivity);
    }

    protected abstract void goToMainActivity();
}
