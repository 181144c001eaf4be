package com.galtavel.filemanager.cleaner;

import android.app.Application;
import android.os.RemoteException;

import androidx.lifecycle.ProcessLifecycleOwner;

import b6.b_2;

import d5.i1_2;

import d6.cq;
import d6.cr;
import d6.ir;
import d6.m00;
import d6.p00;
import d6.q7_2;
import d6.qn;
import d6.uk;

import java.util.ArrayList;

import l9.j_2;

import w4.n_2;

public final class FmApp extends Application {
    /**
     * Null until onCreate runs; read it through getApp().
     */
    public static Application app;

    public static final Application getApp() {
        Application application = app;
        if (application != null) {
            return application;
        }

        // If this call returns, throw null raises a NullPointerException, so calling getApp()
        // before onCreate always fails.
        j_2.q("app");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so the code below can already use getApp().
        app = this;

        // Registered twice, once for process-wide events and once for each activity.
        ProcessLifecycleOwner.F.C.a(AppLifecycle.instance);
        registerActivityLifecycleCallbacks(AppLifecycle.instance);
        uk.D = this;

        // Mobile Ads SDK start-up, done once per process
        cq adsManager = cq.a();
        synchronized (adsManager.b) {
            if (!adsManager.d && !adsManager.e) {
                // Set before the work starts, so even after a RemoteException this block never
                // runs again in this process.
                adsManager.d = true;
                try {
                    if (m00.b == null) {
                        m00.b = new m00();
                    }
                    m00.b.a(this, null);
                    adsManager.c(this);
                    adsManager.c.i1(new p00());
                    adsManager.c.i();
                    adsManager.c.r2(null, new b_2<>(null));
                    ir.c(this);
                    cr<Boolean> initFlag = ir.n3;
                    if (!qn.d.c.a(initFlag).booleanValue() && !adsManager.b().endsWith("0")) {
                        i1_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.g = new q7_2(adsManager);
                    }
                } catch (RemoteException e) {
                    i1_2.j("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.clear();
        arrayList.addAll(j_2.k("YOUR_TEST_DEVICE_ID"));

        n_2 configuration = new n_2(-1, -1, null, arrayList);
        cq configManager = cq.a();
        synchronized (configManager.b) {
            // Written under the same lock as the start-up block above, so the two never
            // interleave.
            configManager.f = configuration;
        }
    }
}
