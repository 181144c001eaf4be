package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import c9.Continuation;

public abstract class AdWrapper {
    public final AdConfig config;
    public final ForwardingAdListener listener;
    public final int placement;

    public AdWrapper(int ptPlacement, AdConfig ptConfig) {
        this.placement = ptPlacement;
        this.config = ptConfig;
        // Each wrapper owns its forwarding listener, and implementations swap its delegate for
        // load and show.
        this.listener = new NoOpAdListener();
    }

    /**
     * Completes with the loaded wrapper, or with null if loading failed, as AdmobInterstitialAd
     * does.
     */
    public abstract Object load(Activity actPtLoadAd, AdListener adPtListener, Continuation<? super AdWrapper> continuation);

    public abstract void show(Activity actPtShowAd, ViewGroup ptContainer, AdListener adPtListener);
}
