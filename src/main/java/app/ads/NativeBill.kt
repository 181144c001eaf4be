/*
 * Loads an AdMob native ad through AdLoader and renders it into a NativeAdView inflated from
 * `layout_native_advert`. `load` suspends until `forNativeAd` resumes it with this wrapper or
 * `onAdFailedToLoad` resumes it with null. `show` sets the caller's listener as
 * `listener.delegate`, fills the image, icon, headline, body and call-to-action views, binds the
 * ad, and adds the view to the container. Shows are counted on the SDK impression rather than on
 * attach. A click destroys the ad after one second and clears the container through `clearViews`.
 */
package app.ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import com.galtavel.filemanager.cleaner.R

import app.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeBill(placement: Int, config: AdConfig) : AdWrapper(placement, config) {
    /**
     * Filled by `forNativeAd`; `show` refuses to render while it is null.
     */
    private var nativeAd: NativeAd? = null



    /**
     * Last container given to `show`; `clearViews` works on it.
     */
    private var container: ViewGroup? = null

    /**
     * Lazy, so the scope exists only once a click needs the delayed cleanup.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }


    override suspend fun load(activity: Activity, adListener: AdListener?): AdWrapper? = suspendCancellableCoroutine<AdWrapper?> { cont ->
        listener.delegate = null
        val adLoader = AdLoader.Builder(activity, config.adUnitId)
            .forNativeAd { nativeAd ->
                placement.placementName() + " Advert load success"
                this.nativeAd = nativeAd
                listener.onLoaded()
                // `this` is the NativeBill here, so the suspended `load` returns this wrapper.
                cont.resume(this)
            }
            .withAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdClicked() {
                    placement.placementName() + " Advert click"
                    listener.onClicked()
                    AdLimiter.recordClick(placement)
                    // 点击一秒后销毁广告并清理容器
                    scope.launch {
                        delay(1000)
                        placement.placementName() + " destroy"
                        // Refers to the `nativeAd` field, so it destroys whichever ad is held when
                        // the delay ends.
                        nativeAd?.destroy()
                        clearViews()
                    }
                }

                override fun onAdClosed() {
                    placement.placementName() + " Advert close"
                    listener.onClosed()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    placement.placementName()
                    // The delegate was cleared at the start of `load`, so this reaches a caller
                    // only if `show` ran since.
                    listener.delegate?.onLoadFailed(adError.message)
                    cont.resume(null)
                }

                // `onShown` and the AdLimiter show count follow the SDK impression, not the call
                // to `show`.
                override fun onAdImpression() {
                    placement.placementName() + " Advert show success"
                    listener.onShown()
                    AdLimiter.recordShow(placement)
                }
            })
            .build()



        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun show(activity: Activity, vg: ViewGroup?, adListener: AdListener?) {
        listener.delegate = adListener
        container = vg
        if (nativeAd == null) {
            placement.placementName() + " Advert is null"
            listener.delegate?.onShowFailed("Advert is null")
            return
        }

        if (vg == null) {
            placement.placementName() + " ViewGroup is null"
            listener.delegate?.onShowFailed("ViewGroup is null")
            return
        }

        // `vg` supplies layout params only; the view is attached later, after binding.
        val adView = LayoutInflater.from(activity.applicationContext).inflate(R.layout.layout_native_advert, vg, false) as NativeAdView

        // 图片
        val imageView = adView.findViewById<View>(R.id.iv_advert_image) as ImageView
        val images = nativeAd?.images
        // Only the first image is used; with none, the image view keeps whatever the layout sets.
        if (!images.isNullOrEmpty()) {
            val image = images[0]
            imageView.setImageDrawable(image.drawable)
        }
        adView.imageView = imageView

        // 图标
        val iconView = adView.findViewById<View>(R.id.iv_advert_icon) as ImageView
        if (nativeAd?.icon?.drawable != null) {
            iconView.setImageDrawable(nativeAd?.icon?.drawable)
        } else {
            // INVISIBLE rather than GONE, so the icon still takes its space in the layout.
            iconView.visibility = View.INVISIBLE
        }
        adView.iconView = iconView

        // 标题
        val headlineView = adView.findViewById<View>(R.id.tv_advert_name) as TextView
        headlineView.text = nativeAd?.headline ?: ""
        adView.headlineView = headlineView

        // 描述
        val bodyView = adView.findViewById<View>(R.id.tv_advert_desc) as TextView
        bodyView.text = nativeAd?.body ?: ""
        adView.bodyView = bodyView

        // 按钮
        val btn = adView.findViewById<View>(R.id.btn_advert_action) as TextView
        btn.text = nativeAd?.callToAction ?: ""
        adView.callToActionView = btn

        // 绑定
        adView.setNativeAd(nativeAd!!)
        // Hides the container and removes every child but the first before the new view is added.
        // For example, children [A, B, C] become [A], then [A, ad] after `addView`.
        clearViews()
        vg.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        vg.visibility = View.VISIBLE
        // Moves the ad to the end of the child list so it draws above the kept first child.
        adView.bringToFront()
    }

    /**
     * Keeps only the first child of the container and sets it to GONE; any exception is caught and
     * printed.
     */
    fun clearViews() {
        try {
            container?.visibility = View.GONE
            container?.let { viewGroup ->
                var index = 0

                // 遍历所有子视图，只保留第一个
                for (childView in viewGroup.children.toList()) {
                    if (index == 0) {
                        index++
                        continue
                    }
                    viewGroup.removeView(childView)
                    index++
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
