// Stand-in for Google Mobile Ads (not served by any registry): full-screen ad events, all empty by default.
package com.google.android.gms.ads;

/**
 * The SDK's version of this callback also has onAdImpression, which this one lacks.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdShowedFullScreenContent() {}
}
