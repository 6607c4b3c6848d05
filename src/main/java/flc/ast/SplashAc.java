package flc.ast;

import android.content.Intent;

import stark.common.core.base.BaseSplashAcWithTerms;

/**
 * The launcher: terms and splash ad, then the home screen.
 */
public class SplashAc extends BaseSplashAcWithTerms {

    @Override
    protected void goToMainActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
