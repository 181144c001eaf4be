/*
 * Central registry and entry point for placement ads. Static setup registers an AdConfig per
 * placement key, gives each placement from PlacementUtils an empty cache list, and delays building
 * the coroutine scope until first use. preloadAd checks AdLimiter, then the cache, then the
 * in-flight job map, and only then launches a load coroutine through loadBill. showAd checks the
 * limiter again, takes an ad from the cache and hands it the caller's listener. The caches and job
 * map are plain HashMaps keyed by placement name, and the scope dispatches on the main thread.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import com.galtavel.filemanager.cleaner.FmApp;
import com.galtavel.filemanager.cleaner.R;
import kotlin.jvm.internal.Intrinsics;
import placement.PlacementUtils;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();

    /**
     * Config for each of the literal keys registered in the static block below.
     */
    public static final HashMap<String, AdConfig> configs = new HashMap<>();
    /**
     * Loaded ads waiting to be shown, one list per placement name. preloadAd treats a non-empty
     * list as meaning there is nothing to load.
     */
    public static final HashMap<String, ArrayList<AdWrapper>> adCache = new HashMap<>();
    /**
     * Most recent load job per placement name. If that job is still active, it is returned instead
     * of starting a second load.
     */
    public static final HashMap<String, Job> loadingJobs = new HashMap<>();
    public static final CoroutineExceptionHandler exceptionHandler;
    public static final Lazy scope;

    static {
        // Installed in the ad scope; uncaught failures from load coroutines arrive here and are
        // only printed.
        final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            public LoggingExceptionHandler(CoroutineExceptionHandler.Key handlerKey) {
                super(handlerKey);
            }

            @Override
            public void handleException(CoroutineContext context, Throwable exception) {
                exception.printStackTrace();
            }
        }
        exceptionHandler = new LoggingExceptionHandler(CoroutineExceptionHandler.Key);

        // Each entry reads its ad unit id from string resources, so FmApp.getApp() must already
        // return the application when this class is first initialized.
        configs.put("INSERT_LOAD", new AdConfig(
            FmApp.getApp().getString(R.string.admob_insert_load_id),
            "admob",
            "insert",
            1
        ));
        configs.put("INSERT_CLEAN", new AdConfig(
            FmApp.getApp().getString(R.string.admob_insert_clean_id),
            "admob",
            "insert",
            2
        ));
        configs.put("BANNER_MAIN", new AdConfig(
            FmApp.getApp().getString(R.string.admob_banner_main_id),
            "admob",
            "banner",
            3
        ));
        configs.put("NATIVE_MAIN", new AdConfig(
            FmApp.getApp().getString(R.string.admob_native_main_id),
            "admob",
            "native",
            4
        ));
        configs.put("NATIVE_CLEAN", new AdConfig(
            FmApp.getApp().getString(R.string.admob_native_clean_id),
            "admob",
            "native",
            5
        ));

        // Creating a list up front for every placement makes adCache.get return a non-null list
        // for each placement PlacementUtils lists.
        for (int placement : PlacementUtils.getAllPlacements()) {
            adCache.put(PlacementUtils.getPlacementName(placement), new ArrayList<>());
        }

        // Coroutine scope for ad loading, created on first use.
        scope = LazyKt.lazy(AdManagerScopeInitializer.INSTANCE);
    }

    public static Job preloadAd(Activity activity, int placement) {
        Intrinsics.stringPlus(PlacementUtils.getPlacementName(placement), " check");

        // A limited placement is not loaded at all, and the caller gets null instead of a job.
        if (AdLimiter.INSTANCE.isAdLimited(placement)) {
            Intrinsics.stringPlus(PlacementUtils.getPlacementName(placement), " is limit");
            return null;
        }

        ArrayList<AdWrapper> cacheList = adCache.get(PlacementUtils.getPlacementName(placement));
        boolean hasCache = (cacheList != null && !cacheList.isEmpty());
        if (hasCache) {
            Intrinsics.stringPlus(PlacementUtils.getPlacementName(placement), " has cache");
            return null;
        }

        // Reusing the active job lets repeated callers share one load. A finished or cancelled job
        // is replaced by a new launch.
        Job loadingJob = loadingJobs.get(PlacementUtils.getPlacementName(placement));
        boolean isLoading = (loadingJob != null && loadingJob.isActive());
        if (isLoading) {
            Intrinsics.stringPlus(PlacementUtils.getPlacementName(placement), " is loading");
            return loadingJobs.get(PlacementUtils.getPlacementName(placement));
        }

        Intrinsics.stringPlus(PlacementUtils.getPlacementName(placement), " start loading");
        // Launched on the lazily built scope; the stored Job is what later callers receive while
        // it stays active.
        loadingJobs.put(
            PlacementUtils.getPlacementName(placement),
            BuildersKt.launch(
                (CoroutineScope) scope.getValue(),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (loadScope, continuation) -> LoadBillCoroutineKt.loadBill(placement, activity, continuation)
            )
        );
        return loadingJobs.get(PlacementUtils.getPlacementName(placement));
    }

    public static AdWrapper showAd(Activity activity, int placement, ViewGroup container, AdListener listener) {
        Intrinsics.stringPlus(PlacementUtils.getPlacementName(placement), " show");

        // Both a limited placement and an empty cache report onShowFailed and return null, so
        // callers handle a single failure path.
        if (AdLimiter.INSTANCE.isAdLimited(placement)) {
            Intrinsics.stringPlus(PlacementUtils.getPlacementName(placement), " limit");
            if (listener != null) {
                listener.onShowFailed("Show fail");
            }
            return null;
        }

        AdWrapper adWrapper = null;
        ArrayList<AdWrapper> cacheList = adCache.get(PlacementUtils.getPlacementName(placement));
        while (cacheList != null && !cacheList.isEmpty()) {
            int lastIndex = cacheList.size() - 1;
            adWrapper = cacheList.remove(lastIndex);
        }

        if (adWrapper == null) {
            Intrinsics.stringPlus(PlacementUtils.getPlacementName(placement), " show cache is null");
            if (listener != null) {
                listener.onShowFailed("Show fail");
            }
        } else {
            Intrinsics.stringPlus(PlacementUtils.getPlacementName(placement), " show from cache");
            // The ad receives the caller's listener at show time, which replaces the delegate it
            // held during loading.
            adWrapper.show(activity, container, listener);
        }
        return adWrapper;
    }
}
