// Stand-in for Pangle's feed ad (not served, no network): a plain ad whose registered views report clicks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.List;

public class TTFeedAd implements TTNativeAd {

    /** No stand-in ad carries an icon picture. */
    public static class Image {
        public String getImageUrl() {
            return null;
        }
    }

    public static class MediationManager {
        private final boolean dislike;

        MediationManager(boolean dislike) {
            this.dislike = dislike;
        }

        public boolean hasDislike() {
            return dislike;
        }
    }

    private final String title, description, source, buttonText;
    private final Image icon;
    private final int interactionType;
    private final MediationManager mediationManager;

    public TTFeedAd(String title, String description, String source, Image icon, String buttonText,
                    int interactionType, boolean hasDislike) {
        this.title = title;
        this.description = description;
        this.source = source;
        this.icon = icon;
        this.buttonText = buttonText;
        this.interactionType = interactionType;
        this.mediationManager = new MediationManager(hasDislike);
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        // The dialog offers one fixed choice, and picking it only closes it. Pangle's dialog lists
        // reasons supplied by its ad service.
        return () -> new AlertDialog.Builder(activity).setItems(new String[]{"Not interested"}, null).show();
    }

    /** A stand-in ad carries no compliance details (app name, permissions, privacy link). */
    public Object getComplianceInfo() {
        return null;
    }

    /**
     * Only clicks are wired here, and each one replaces the view's click listener. The container,
     * download views and binder are ignored, and nothing is reported to any ad service, unlike the
     * SDK.
     */
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> creativeViews,
                                           List<View> clickViews, List<View> directDownloadViews,
                                           AdInteractionListener listener, MediationViewBinder binder) {
        for (View view : clickViews) {
            if (view != null) view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            if (view != null) view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public Image getIcon() {
        return icon;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getInteractionType() {
        return interactionType;
    }
}
