// Stand-in for Google Mobile Ads (not served by any registry): a banner is an empty view whose load succeeds at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Reports a successful load on the calling thread and never a failure, whereas the SDK
        // loads asynchronously and may call onAdFailedToLoad.
        if (adListener != null) adListener.onAdLoaded();
    }

    public void destroy() {}
}
