// Stand-in for Google Mobile Ads (not served by any registry): a native ad with no content; its impression is
// reported to the loader's listener when a NativeAdView takes it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    final AdListener adListener;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Every asset comes back null or empty, whereas a loaded SDK ad carries the assets its
     * advertiser supplied.
     */
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public void destroy() {}

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
