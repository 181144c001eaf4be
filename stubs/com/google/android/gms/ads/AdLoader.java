// Stand-in for Google Mobile Ads (not served by any registry): a native load succeeds at once with an ad of no content.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.onLoaded = builder.onLoaded;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Delivers the ad on the calling thread before loadAd returns and never reports a failure,
        // whereas the SDK loads over the network and answers later.
        if (onLoaded != null) onLoaded.onNativeAdLoaded(new NativeAd(adListener));
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.onLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
