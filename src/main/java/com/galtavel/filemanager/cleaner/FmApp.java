/*
 * Application entry point. It stores itself in a static field read by getApp, then registers
 * AppLifecycle.instance as both process observer and activity callback. Last, it starts the Mobile
 * Ads SDK and applies a request configuration listing one test device ID.
 */
package com.galtavel.filemanager.cleaner;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FmApp extends Application {
    public static Application app;

    /**
     * Returns the stored Application, or throws if onCreate has not run yet; the throw null line
     * is never reached and only ends the method for Java's return rules.
     */
    public static final Application getApp() {
        Application application = app;
        if (application != null) {
            return application;
        }

        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;

        // Done inside onCreate, before any of the app's activities can be created, so AppLifecycle
        // sees the first activity's onActivityCreated.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AppLifecycle.instance);
        registerActivityLifecycleCallbacks(AppLifecycle.instance);

        // Mobile Ads SDK start-up, done once per process
        MobileAds.initialize(this);

        ArrayList<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.clear();
        testDeviceIds.addAll(CollectionsKt.listOf("YOUR_TEST_DEVICE_ID"));

        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
    }
}
