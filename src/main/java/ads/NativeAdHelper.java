/*
 * Fills one list row with a feed ad from the ad SDK. On first use, getAdView inflates the
 * large-video row, collects its child views into a VideoHolder and builds a MediationViewBinder,
 * then stores the holder as the view's tag. On later calls, a recycled row gets its holder back
 * from that tag. Both paths end in bindAdView, which sets up the dislike icon and registers the
 * ad's views. It then fills the texts and icon and picks the call-to-action label from the
 * interaction type.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.tiexiu.susheng.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdHelper {
    /**
     * Each subclass adds the media view of one layout shape, and bindAdView tells them apart with
     * instanceof. None of them extends another, so at most one branch there matches.
     */
    public static class SmallImageHolder extends AdViewHolder {
        public ImageView smallImage = null;
    }
    public static class LargeImageHolder extends AdViewHolder {
        public ImageView largeImage = null;
    }
    public static class ThreeImageHolder extends AdViewHolder {
        public ImageView imageOne = null;
        public ImageView imageTwo = null;
        public ImageView imageThree = null;
    }
    public static class VerticalImageHolder extends AdViewHolder {
        public ImageView verticalImage = null;
    }
    public static class VideoHolder extends AdViewHolder {
        public FrameLayout videoContainer = null;
    }
    /**
     * Base holder for the views every ad row shares, plus the binder, which is built once per
     * inflated row so that a recycled row reuses it.
     */
    public static class AdViewHolder {
        public MediationViewBinder binder = null;
        public ImageView iconView = null;
        public ImageView dislikeView = null;
        public Button ctaButton = null;
        public TextView titleView = null, descView = null, sourceView = null;
        public LinearLayout appInfoLayout = null;
    }

    /**
     * Needs non-null titleView, descView, sourceView, ctaButton and appInfoLayout, and a
     * dislikeView whenever the ad offers a dislike, or it throws. convertedView must be a
     * ViewGroup for the cast at registration.
     */
    public static void bindAdView(View convertedView, AdViewHolder viewHolder, TTFeedAd ad, MediationViewBinder binder, Activity activity, TTNativeAd.AdInteractionListener listener) {
        if (ad.getMediationManager().hasDislike()) {
            TTAdDislike dislikeDialog = ad.getDislikeDialog(activity);
            viewHolder.dislikeView.setVisibility(View.VISIBLE);
            viewHolder.dislikeView.setOnClickListener(new DislikeClickListener(dislikeDialog));
        } else {
            if (viewHolder.dislikeView != null) {
                viewHolder.dislikeView.setVisibility(View.GONE);
            }
        }
        ad.getComplianceInfo();
        // The app info block is hidden on every bind, whatever the ad holds.
        viewHolder.appInfoLayout.setVisibility(View.GONE);
        // Only the call-to-action button goes into the click list. The row itself, the texts, the
        // icon and the media view go into the creative list, and both lists are passed to
        // registerViewForInteraction.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(viewHolder.ctaButton);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(convertedView);
        creativeViews.add(viewHolder.sourceView);
        creativeViews.add(viewHolder.titleView);
        creativeViews.add(viewHolder.descView);
        creativeViews.add(viewHolder.iconView);
        // A plain AdViewHolder matches no branch and adds no media view. For a ThreeImageHolder
        // the list ends with all three images, making eight entries in all.
        if (viewHolder instanceof SmallImageHolder) {
            creativeViews.add(((SmallImageHolder) viewHolder).smallImage);
        } else if (viewHolder instanceof LargeImageHolder) {
            creativeViews.add(((LargeImageHolder) viewHolder).largeImage);
        } else if (viewHolder instanceof VerticalImageHolder) {
            creativeViews.add(((VerticalImageHolder) viewHolder).verticalImage);
        } else if (viewHolder instanceof VideoHolder) {
            creativeViews.add(((VideoHolder) viewHolder).videoContainer);
        } else if (viewHolder instanceof ThreeImageHolder) {
            ThreeImageHolder holder = (ThreeImageHolder) viewHolder;
            creativeViews.add(holder.imageOne);
            creativeViews.add(holder.imageTwo);
            creativeViews.add(holder.imageThree);
        }

        // Registration happens before the texts are set. The fifth argument is passed as null, and
        // the binder is the one cached in the holder.
        ad.registerViewForInteraction(activity, (ViewGroup) convertedView,
            creativeViews, clickViews, null, listener, binder);

        viewHolder.titleView.setText(ad.getTitle());
        viewHolder.descView.setText(ad.getDescription());
        // A null or empty source becomes an empty string, so a recycled row never keeps an earlier
        // ad's source text.
        viewHolder.sourceView.setText(TextUtils.isEmpty(ad.getSource()) ? "" : ad.getSource());

        // With no icon, or an empty URL, no load starts and iconView keeps whatever image it
        // already had.
        String iconUrl = ad.getIcon() != null ? ad.getIcon().getImageUrl() : null;
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(activity).load(iconUrl).into(viewHolder.iconView);
        }

        Button btn = viewHolder.ctaButton;
        // Types 2, 3 and 4 show the ad's own button text, with a fixed fallback when that text is
        // empty. Type 4 has a fallback of its own. Type 5 always shows a fixed label, and any
        // other value hides the button and shows a short toast.
        switch (ad.getInteractionType()) {
            case 2:
            case 3:
                btn.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(ad.getButtonText())) {
                    btn.setText("查看详情");
                } else {
                    btn.setText(ad.getButtonText());
                }
                break;
            case 4:
                btn.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(ad.getButtonText())) {
                    btn.setText("立即下载");
                } else {
                    btn.setText(ad.getButtonText());
                }
                break;
            case 5:
                btn.setVisibility(View.VISIBLE);
                btn.setText("立即拨打");
                break;
            default:
                btn.setVisibility(View.GONE);
                Toast.makeText(activity, "交互类型异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-null convertedView must come from an earlier call to this method, because its tag is
     * cast to VideoHolder. A view with no tag fails when binder is read.
     */
    public static View getAdView(ViewGroup parent, View convertedView, TTFeedAd ad, Activity activity, TTNativeAd.AdInteractionListener listener) {
        VideoHolder videoHolder;
        MediationViewBinder binder;
        if (convertedView == null) {
            convertedView = LayoutInflater.from(activity).inflate(R.layout.mediation_listitem_ad_large_video, null, false);
            videoHolder = new VideoHolder();
            videoHolder.titleView = convertedView.findViewById(R.id.tv_listitem_ad_title);
            videoHolder.descView = convertedView.findViewById(R.id.tv_listitem_ad_desc);
            videoHolder.sourceView = convertedView.findViewById(R.id.tv_listitem_ad_source);
            videoHolder.videoContainer = convertedView.findViewById(R.id.iv_listitem_video);
            videoHolder.iconView = convertedView.findViewById(R.id.iv_listitem_icon);
            videoHolder.dislikeView = convertedView.findViewById(R.id.iv_listitem_dislike);
            videoHolder.ctaButton = convertedView.findViewById(R.id.btn_listitem_creative);
            RelativeLayout logoLayout = convertedView.findViewById(R.id.tt_ad_logo);
            videoHolder.appInfoLayout = convertedView.findViewById(R.id.app_info);
            TextView appName = convertedView.findViewById(R.id.app_name);
            TextView authorName = convertedView.findViewById(R.id.author_name);
            TextView packageSize = convertedView.findViewById(R.id.package_size);
            TextView sdkPermissionUrl = convertedView.findViewById(R.id.permissions_url);
            TextView sdkPermissionContent = convertedView.findViewById(R.id.permissions_content);
            TextView sdkPrivacyAgreement = convertedView.findViewById(R.id.privacy_agreement);
            TextView versionInfo = convertedView.findViewById(R.id.version_name);
            // The binder maps the row's view IDs to title, source, description, media,
            // call-to-action, logo and icon. It is built only when the row is first inflated.
            binder = new MediationViewBinder.Builder(R.layout.listitem_ad_large_video)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mediaViewIdId(R.id.iv_listitem_video)
                .callToActionId(R.id.btn_listitem_creative)
                .logoLayoutId(R.id.tt_ad_logo)
                .iconImageId(R.id.iv_listitem_icon)
                .build();
            videoHolder.binder = binder;
            convertedView.setTag(videoHolder);

        } else {
            videoHolder = (VideoHolder) convertedView.getTag();
            binder = videoHolder.binder;
        }
        bindAdView(convertedView, videoHolder, ad, binder, activity, listener);
        return convertedView;
    }

}
