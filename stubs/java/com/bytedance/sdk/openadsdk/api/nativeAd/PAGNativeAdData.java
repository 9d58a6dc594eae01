// Stand-in for Pangle's PAGNativeAdData: the stand-in's native ad is text only, with no image,
// video or button label.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

public class PAGNativeAdData {
    public enum PAGNativeMediaType { PAGNativeMediaTypeImage, PAGNativeMediaTypeVideo }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Stand-in ad: no ad network here";
    }

    public String getButtonText() {
        return null;
    }

    public PAGNativeMediaType getMediaType() {
        return PAGNativeMediaType.PAGNativeMediaTypeImage;
    }

    public View getMediaView() {
        return null;
    }

    public PAGImageItem getIcon() {
        return null;
    }
}
