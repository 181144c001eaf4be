/*
 * Loads and shows an anchored adaptive AdMob banner for one placement. `load` builds a new AdView
 * sized to the screen width, then suspends until the SDK's first load or failure callback. It
 * returns this wrapper on success or null on failure. `show` must come after a successful `load`:
 * it sets the caller's listener as `listener.delegate` and puts the held AdView into the given
 * container. A click is recorded with AdLimiter, and one second later the banner is destroyed and
 * the container emptied and hidden.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BannerBill(
    placement: Int,
    config: AdConfig
) : AdWrapper(placement, config) {

    /**
     * Replaced with a fresh AdView on every `load`; `show` reports a failure while it is still
     * null.
     */
    private var adView: AdView? = null
    /**
     * Set by `show` so the delayed click cleanup knows which container to empty and hide.
     */
    private var container: ViewGroup? = null

    /**
     * Main dispatcher so the delayed cleanup touches views on the UI thread; SupervisorJob keeps
     * one failed cleanup job from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override suspend fun load(activity: Activity, adListener: AdListener?): AdWrapper? =
        suspendCancellableCoroutine { cont ->
            listener.delegate = null // 确保每次加载前清除上一次的代理
            // Any earlier AdView reference is dropped here without being destroyed or detached.
            adView = AdView(activity)

            // 1. 获取屏幕宽度 (基于 dp)
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // Converts pixels to dp and truncates the result. For example, 1080 px at density 2.75
            // gives 392.7, which becomes 392 dp.
            val adWidthDp = (outMetrics.widthPixels / density).toInt()

            // 2. 按屏幕宽度获取当前方向的锚定自适应横幅尺寸
            val adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthDp)

            // 应用到 adView
            adView?.setAdSize(adaptiveSize)

            adView?.adUnitId = config.adUnitId

            // The continuation accepts only one resume, so only the first load or fail callback
            // ends the suspended load; a refresh that calls them again leaves it alone.
            adView?.adListener = object : com.google.android.gms.ads.AdListener() {
                override fun onAdClicked() {
                    placement.placementName() + " click"
                    listener.onClicked()
                    // Clicks are counted per placement in AdLimiter.
                    AdLimiter.recordClick(placement)

                    // 点击一秒后销毁横幅并隐藏容器
                    scope.launch {
                        // Runs on Main after 1000 ms; by then the AdView may already have been
                        // replaced by a newer `load`.
                        delay(1000)
                        adView?.destroy()
                        container?.removeAllViews()
                        container?.visibility = View.GONE
                    }
                }

                override fun onAdClosed() {
                    placement.placementName() + " close"
                    listener.onClosed()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    placement.placementName() + " load fail"
                    // `load` clears the delegate, so this reaches a caller only if `show` has set
                    // one since.
                    listener.delegate?.onLoadFailed(adError.message)
                    if (cont.isActive) cont.resume(null)
                }

                override fun onAdImpression() {
                }

                override fun onAdLoaded() {
                    placement.placementName() + " load success"
                    listener.onLoaded()
                    if (cont.isActive) cont.resume(this@BannerBill)
                }

                override fun onAdOpened() {
                }
            }

            // Starts the request; the coroutine stays suspended until `onAdLoaded` or
            // `onAdFailedToLoad` resumes it.
            adView?.loadAd(AdRequest.Builder().build())
        }

    override fun show(activity: Activity, vg: ViewGroup?, adListener: AdListener?) {
        // Set before the checks so even the failure reports below reach this caller.
        listener.delegate = adListener
        container = vg
        if (adView == null) {
            placement.placementName() + " show fail"
            listener.delegate?.onShowFailed("Show fail")
            return
        }

        if (vg == null) {
            placement.placementName() + " show fail"
            listener.delegate?.onShowFailed("Show fail")
        } else {
            // `container` is `vg` here, so clearing then adding leaves exactly one banner in it,
            // made visible again after a click had hidden it.
            vg.removeAllViews()
            container?.visibility = View.VISIBLE
            container?.addView(adView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            placement.placementName() + " show success"
            listener.onShown()
            // The show is counted when the view is attached, not on the SDK impression.
            AdLimiter.recordShow(placement)
        }
    }
}
