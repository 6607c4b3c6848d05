// Replacement for the maker's splash base (not served): asks once for the terms, then shows the splash ad and goes on.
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        SharedPreferences prefs = getSharedPreferences("stk_splash", MODE_PRIVATE);
        if (prefs.getBoolean(KEY_TERMS_ACCEPTED, false)) {
            showSplash(container);
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(TERMS)
                .setMessage("Please read and accept the terms of use and the privacy policy to use the app.")
                .setCancelable(false)
                .setPositiveButton("Accept", (d, which) -> {
                    prefs.edit().putBoolean(KEY_TERMS_ACCEPTED, true).apply();
                    showSplash(container);
                })
                .setNegativeButton("Decline", (d, which) -> finish())
                .setNeutralButton("Read", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> startActivity(
                new Intent(this, BaseNoModelWebViewActivity.class)
                        .putExtra(BaseNoModelWebViewActivity.EXTRA_URL, "data:text/html," + Uri.encode("<h3>" + TERMS + "</h3>"))));
    }

    private void showSplash(FrameLayout container) {
        boolean back = getIntent().getBooleanExtra("backToForeground", false);
        SplashAdHelper.loadSplashAd(this, container, back ? this::finish : this::goToMainActivity);
    }

    protected abstract void goToMainActivity();
}
