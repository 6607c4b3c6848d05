/*
 * Runs the Huawei ad paths with no ad fill. A banner slot is given a BannerView and then emptied,
 * and the interstitial, full-video and reward ads still call their done callbacks. The splash
 * screen shows a SplashView and then goes on to HomeActivity. Each outcome shows only after the
 * main looper is drained.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.splash.SplashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import flc.ast.HomeActivity;
import flc.ast.SplashAc;
import stark.common.basic.event.EventStatProxy;

/** Ad slots, interstitial / reward / full video and the splash ad, all without fill. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerSlotIsFilledThenEmptiedOnNoFillAndCallbacksAreReached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // statEvent1 puts the banner into the container at once, before any load result.
        EventStatProxy.getInstance().statEvent1(activity, container);
        assertTrue(container.getChildAt(0) instanceof BannerView);

        int[] calls = {0};
        HuaweiAdProvider provider = HuaweiAdProvider.InstanceHolder.INSTANCE;
        provider.showInterstitial(activity, "i", () -> calls[0]++);
        provider.showFullVideoAd(activity, "f", () -> calls[0]++);
        provider.showRewardAd(activity, "r", () -> calls[0]++);
        assertEquals(0, calls[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        // None of the callbacks ran before idling; then each of the three ads called its callback
        // once.
        assertEquals(3, calls[0]);
    }

    @Test
    public void splashAdWithoutFillGoesOnAfterTheTerms() {
        SplashAc splash = Robolectric.buildActivity(SplashAc.class).setup().get();
        // The splash first shows a terms dialog, and accepting it lets the splash go on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The splash view sits inside the first child of the content frame.
        FrameLayout container = (FrameLayout) ((FrameLayout) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(container.getChildAt(0) instanceof SplashView);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
