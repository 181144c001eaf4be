/*
 * Loads one ad for a placement and caches it. The placement's name is the key into both
 * `AdManager.configs` and `AdManager.adCache`. The config's channel and adType choose the wrapper
 * class, and a successful load adds the wrapper to the cache.
 */
package app.ads

import android.app.Activity
import placement.PlacementUtils

/**
 * Placement ids are turned into the names used as map keys throughout the ads code.
 */
fun Int.placementName(): String = PlacementUtils.getPlacementName(this)

suspend fun loadBill(
    placement: Int,
    activity: Activity
) {

    val config = AdManager.configs[placement.placementName()]
    // With no config for the name, nothing is loaded or cached.
    if (config == null) {
        placement.placementName() + " config is null"
        return
    }

    // 按渠道和广告类型创建对应的实现
    val ad = when {
        config.channel == "admob" && config.adType == "insert" -> AdmobInterstitialAd(placement, config)
        config.channel == "admob" && config.adType == "banner" -> BannerBill(placement, config)
        config.channel == "admob" && config.adType == "native" -> NativeBill(placement, config)
        else -> null
    }

    // No listener is passed; the result is null when the load fails or when no channel/adType pair
    // matched.
    val loaded = ad?.load(activity, null)
    loaded?.let {
        // Added only when the cache already holds a collection for this name; otherwise the loaded
        // ad is dropped.
        AdManager.adCache[placement.placementName()]?.add(it)
    }
}
