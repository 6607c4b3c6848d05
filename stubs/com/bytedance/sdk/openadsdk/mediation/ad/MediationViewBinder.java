// Stand-in for Pangle's mediation view binder (not served): the item layout and its view ids.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {

    public final int layoutId, titleId, sourceId, descriptionTextId, mediaViewId, callToActionId, logoLayoutId, iconImageId;

    private MediationViewBinder(Builder b) {
        layoutId = b.layoutId;
        titleId = b.titleId;
        sourceId = b.sourceId;
        descriptionTextId = b.descriptionTextId;
        mediaViewId = b.mediaViewId;
        callToActionId = b.callToActionId;
        logoLayoutId = b.logoLayoutId;
        iconImageId = b.iconImageId;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId, sourceId, descriptionTextId, mediaViewId, callToActionId, logoLayoutId, iconImageId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder sourceId(int id) {
            sourceId = id;
            return this;
        }

        public Builder descriptionTextId(int id) {
            descriptionTextId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {
            mediaViewId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder logoLayoutId(int id) {
            logoLayoutId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public MediationViewBinder build() {
            return new MediationViewBinder(this);
        }
    }
}
