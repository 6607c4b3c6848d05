/*
 * Checks that NativeAdHelper.getAdView fills a feed-ad list item from a TTFeedAd and sends its
 * creative button's click to the interaction listener, and that SplashAdCallback hands the SDK
 * init result to its consumer only once the main looper runs. The item test builds one view and
 * then passes it back as the recycled view for three more ads, so each later check is on the same
 * views being overwritten.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.tiexiu.susheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The feed-ad item and the ad SDK init result. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdHelperTest {

    @Test
    public void feedItemShowsTheAdAndItsButtonByInteractionType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<View> clicked = new ArrayList<>();
        TTNativeAd.AdInteractionListener listener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                clicked.add(view);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }
        };
        // A null recycled view makes getAdView inflate a new item; the null source argument shows
        // up as empty source text below.
        View item = NativeAdHelper.getAdView(null, null, new TTFeedAd("Title", "Desc", null, null, "", 3, true), activity, listener);
        Button button = item.findViewById(R.id.btn_listitem_creative);
        assertEquals("Title", ((TextView) item.findViewById(R.id.tv_listitem_ad_title)).getText().toString());
        assertEquals("Desc", ((TextView) item.findViewById(R.id.tv_listitem_ad_desc)).getText().toString());
        assertEquals("", ((TextView) item.findViewById(R.id.tv_listitem_ad_source)).getText().toString());
        // Interaction type 3 gets this fixed label, whatever the ad's own button text is (empty
        // here).
        assertEquals("查看详情", button.getText().toString());
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_listitem_dislike).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.app_info).getVisibility());
        button.performClick();
        // Exactly one click arrived, carrying the button itself as the view.
        assertEquals(List.of(button), clicked);

        // A recycled item is refilled from the next ad.
        assertSame(item, NativeAdHelper.getAdView(null, item, new TTFeedAd("T", "D", "Src", null, "Get", 4, false), activity, listener));
        assertEquals("Get", button.getText().toString());
        assertEquals("Src", ((TextView) item.findViewById(R.id.tv_listitem_ad_source)).getText().toString());
        assertEquals(View.GONE, item.findViewById(R.id.iv_listitem_dislike).getVisibility());
        NativeAdHelper.getAdView(null, item, new TTFeedAd("T", "D", "S", null, "Ignored", 5, false), activity, listener);
        // Type 5 gets a fixed label and drops the ad's "Ignored" text, while type 4 above showed
        // the ad's own text.
        assertEquals("立即拨打", button.getText().toString());
        NativeAdHelper.getAdView(null, item, new TTFeedAd("T", "D", "S", null, "", 9, false), activity, listener);
        // Type 9 hides the button; the old button reference still applies because the item is
        // reused.
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void sdkInitResultReachesTheCallbackOnTheMainThread() {
        List<Boolean> results = new ArrayList<>();
        SplashAdCallback callback = new SplashAdCallback(null, results::add);
        callback.success();
        callback.fail(1, "no network");
        assertEquals(0, results.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Both results are posted, so none arrived before idling; they then arrive in call order,
        // success as true and the failure as false.
        assertEquals(List.of(true, false), results);
    }
}
