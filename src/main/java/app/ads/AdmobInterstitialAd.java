/*
 * Wraps a Google Mobile Ads interstitial as an AdWrapper. load suspends the calling coroutine
 * until the SDK's load callback fires, stores the loaded ad and resumes with this wrapper. show
 * attaches full-screen callbacks that forward events to the caller's listener through the
 * ForwardingAdListener field, and it records shows and clicks with AdLimiter. If no ad has been
 * loaded, show reports onShowFailed immediately.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;
import placement.PlacementUtils;
import kotlinx.coroutines.CancellableContinuationImpl;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AdmobInterstitialAd extends AdWrapper {
    /**
     * Set only by a successful load; while it is null, show cannot display anything.
     */
    public InterstitialAd interstitialAd;

    public AdmobInterstitialAd(int placement, AdConfig adConfig) {
        super(placement, adConfig);
    }

    @Override
    public Object load(Activity activity, AdListener adListener, Continuation<? super AdWrapper> continuation) {
        // Bridges the callback-based SDK into the suspend call: getResult suspends until one of
        // the load callbacks below resumes this continuation.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // With the delegate cleared, load-time events reach no caller listener until show installs
        // one.
        this.listener.delegate = null;
        // Loads using the application context and the configured ad unit id, with a default
        // request.
        InterstitialAd.load(activity.getApplicationContext(), this.config.adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                PlacementUtils.getPlacementName(AdmobInterstitialAd.this.placement);
                String message = loadAdError.getMessage();
                ForwardingAdListener forwardingListener = AdmobInterstitialAd.this.listener;
                AdListener delegate = forwardingListener.delegate;
                if (delegate != null) {
                    delegate.onLoadFailed(message);
                }
                cancellableContinuation.resumeWith(null);
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                Intrinsics.stringPlus(PlacementUtils.getPlacementName(AdmobInterstitialAd.this.placement), " load success");
                AdmobInterstitialAd ad = AdmobInterstitialAd.this;
                ad.interstitialAd = loadedAd;
                ad.listener.onLoaded();
                // Resuming with this wrapper is how the suspended loader receives the ready ad.
                cancellableContinuation.resumeWith(AdmobInterstitialAd.this);
            }
        });
        return cancellableContinuation.getResult();
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup, AdListener adListener) {
        // The listener is installed before the null check, so even the immediate failure below
        // reaches the caller.
        this.listener.delegate = adListener;
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd == null) {
            Intrinsics.stringPlus(PlacementUtils.getPlacementName(this.placement), " is null");
            AdListener delegate = this.listener.delegate;
            if (delegate != null) {
                delegate.onShowFailed("Show fail");
            }
        } else {
            // Callbacks are attached before show is called, so the shown and clicked events are
            // counted.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Intrinsics.stringPlus(PlacementUtils.getPlacementName(AdmobInterstitialAd.this.placement), " close");
                    AdmobInterstitialAd.this.listener.onClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Intrinsics.stringPlus(PlacementUtils.getPlacementName(AdmobInterstitialAd.this.placement), " show fail");
                    ForwardingAdListener forwardingListener = AdmobInterstitialAd.this.listener;
                    String message = adError.getMessage();
                    AdListener delegate = forwardingListener.delegate;
                    if (delegate != null) {
                        delegate.onShowFailed(message);
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Intrinsics.stringPlus(PlacementUtils.getPlacementName(AdmobInterstitialAd.this.placement), " show success");
                    AdmobInterstitialAd.this.listener.onShown();
                    // Counting waits for the SDK's confirmation that the ad was shown, so a failed
                    // show does not use up any of the daily quota.
                    AdLimiter.INSTANCE.recordShow(AdmobInterstitialAd.this.placement);
                }

                @Override
                public void onAdClicked() {
                    Intrinsics.stringPlus(PlacementUtils.getPlacementName(AdmobInterstitialAd.this.placement), " click");
                    AdmobInterstitialAd.this.listener.onClicked();
                    // Each click raises both the total and this placement's click counter that
                    // AdLimiter checks against its caps.
                    AdLimiter.INSTANCE.recordClick(AdmobInterstitialAd.this.placement);
                }
            });
            InterstitialAd interstitialAd2 = this.interstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.show(activity);
            }
        }
    }
}
