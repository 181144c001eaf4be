package app.ads

import android.app.Activity
import android.view.ViewGroup

abstract class AdWrapper(@JvmField val placement: Int, @JvmField val config: AdConfig) {
    // Each wrapper owns its forwarding listener, and implementations swap its delegate for
    // load and show.
    @JvmField val listener: ForwardingAdListener = NoOpAdListener()

    /**
     * Completes with the loaded wrapper, or with null if loading failed, as AdmobInterstitialAd
     * does.
     */
    abstract suspend fun load(actPtLoadAd: Activity, adPtListener: AdListener?): AdWrapper?

    abstract fun show(actPtShowAd: Activity, ptContainer: ViewGroup?, adPtListener: AdListener?)
}
