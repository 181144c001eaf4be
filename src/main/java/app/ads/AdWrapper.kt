package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class AdWrapper {
    @JvmField
    public val config: AdConfig;
    @JvmField
    public val listener: ForwardingAdListener;
    @JvmField
    public val placement: Int;

    public constructor(ptPlacement: Int, ptConfig: AdConfig) {
        this.placement = ptPlacement;
        this.config = ptConfig;
        // Each wrapper owns its forwarding listener, and implementations swap its delegate for
        // load and show.
        this.listener = NoOpAdListener();
    }

    /**
     * Completes with the loaded wrapper, or with null if loading failed, as AdmobInterstitialAd
     * does.
     */
    public abstract suspend fun load(actPtLoadAd: Activity, adPtListener: AdListener?): AdWrapper?;

    public abstract fun show(actPtShowAd: Activity, ptContainer: ViewGroup?, adPtListener: AdListener?);
}
