// Replacement for the maker's splash base (not served): asks once for the terms to be accepted
// (remembered), then goes on to the main screen; declining closes the app.
package stark.common.core.base;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseSplashAcWithTerms extends FragmentActivity {

    private static final String KEY_TERMS_ACCEPTED = "terms_accepted";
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
        new AlertDialog.Builder(this)
                .setTitle("Terms of use and privacy policy")
                .setMessage("Please read and accept the terms of use and the privacy policy to use the app.")
                .setCancelable(false)
                .setPositiveButton("Accept", (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_TERMS_ACCEPTED, true).apply();
                    showSplash();
                })
                .setNegativeButton("Decline", (dialog, which) -> finish())
                .show();
    }

    protected void showSplash() {
        goToMainActivity();
    }

    protected abstract void goToMainActivity();
}
