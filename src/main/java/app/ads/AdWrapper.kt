/*
 * Base for one ad slot: it holds the slot's placement number, its AdConfig and a forwarding
 * listener, while subclasses supply a suspending load and a show that may draw into an optional
 * container.
 */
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

    public constructor(placement: Int, config: AdConfig) {
        this.placement = placement;
        this.config = config;
        // Each wrapper owns its forwarding listener, and implementations swap its delegate for
        // load and show.
        this.listener = NoOpAdListener();
    }

    /**
     * Completes with the loaded wrapper, or with null if loading failed, as AdmobInterstitialAd
     * does.
     */
    public abstract suspend fun load(activity: Activity, adListener: AdListener?): AdWrapper?;

    /**
     * container is nullable, so an implementation must cope with null.
     */
    public abstract fun show(activity: Activity, container: ViewGroup?, adListener: AdListener?);
}
