package com.galtavel.filemanager.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d_2;

import com.galtavel.filemanager.cleaner.activity.LaunchActivity;
import com.google.android.gms.ads.AdActivity;

import l9.j_2;

import x3.a_2;

import z8.g_2;

/**
 * The static currentActivity field holds an Activity; it is cleared only when that same activity
 * is destroyed.
 */
@SuppressLint("StaticFieldLeak")
public final class AppLifecycle implements Application.ActivityLifecycleCallbacks, d_2 {
    private AppLifecycle() {

    }

    public static final AppLifecycle instance = new AppLifecycle();

    /**
     * Last activity created. When an older activity is destroyed, this field is left alone.
     */
    public static Activity currentActivity;
    /**
     * Starts true, so the first activity started in the process sees the flag set.
     */
    public static boolean isForeground = true;

    // Closes an ad activity that is still open, then clears the foreground flag
    @Override
    public void c(LifecycleOwner owner) {
        j_2.d(owner, "owner");
        Object result;
        // Catching Throwable means an exception from finish() cannot skip the flag update at the
        // end.
        try {
            Activity activity = currentActivity;
            if (activity instanceof AdActivity && activity != null) {
                activity.finish();
            }
            result = z8.j_2.a;
        } catch (Throwable th) {
            result = a_2.l(th);
        }
        Throwable error = g_2.a(result);
        if (error != null) {
            error.printStackTrace();
        }
        isForeground = false;
    }

    @Override
    public void j(LifecycleOwner owner) {
        j_2.d(owner, "owner");
        isForeground = true;
    }

    @Override
    public void a(LifecycleOwner owner) {
    }

    @Override
    public void b(LifecycleOwner owner) {
    }

    @Override
    public void e(LifecycleOwner owner) {
    }

    @Override
    public void h(LifecycleOwner owner) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        j_2.d(activity, "activity");
        // Every created activity replaces the reference, including ad and launch activities.
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        j_2.d(activity, "activity");
        // Only the tracked activity clears the field, so destroying an earlier one keeps the newer
        // reference.
        if (j_2.a(activity, currentActivity)) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        j_2.d(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        j_2.d(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        j_2.d(activity, "activity");
        j_2.d(savedInstanceState, "p1");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        j_2.d(activity, "activity");
        if (isForeground) {
            Intent launchPageIntent = new Intent(activity, LaunchActivity.class);
            // Inside this branch the value put here is always true.
            launchPageIntent.putExtra("isBackground", AppLifecycle.instance.isForeground);
            activity.startActivity(launchPageIntent);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        j_2.d(activity, "activity");
    }
}
