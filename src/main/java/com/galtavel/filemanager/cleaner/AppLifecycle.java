/*
 * Tracks the most recently created activity and whether the whole process is in the background.
 * One shared object does this by acting both as an activity-lifecycle callback and as a
 * process-lifecycle observer, so it must be registered in both roles, as FmApp does. Process-level
 * onStop sets isBackground to true. Process-level onStart finishes a still-current AdActivity and
 * sets the flag back to false. When any activity starts while the flag is true, it also opens
 * LaunchActivity and passes the flag along as an extra.
 */
package com.galtavel.filemanager.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.galtavel.filemanager.cleaner.activity.LaunchActivity;
import com.google.android.gms.ads.AdActivity;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lint's warning about keeping an Activity in a static field is silenced here because
 * currentActivity does exactly that; the reference is kept until that same activity is destroyed.
 */
@SuppressLint("StaticFieldLeak")
public final class AppLifecycle implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * The constructor is private, so the static instance below is the only object; both
     * registrations share it and the static fields.
     */
    private AppLifecycle() {

    }

    public static final AppLifecycle instance = new AppLifecycle();

    /**
     * Overwritten by every onActivityCreated, so it names the latest created activity, not
     * necessarily the visible one; null until the first creation and after that activity is
     * destroyed.
     */
    public static Activity currentActivity;
    /**
     * Starts as true, so any activity started before the first process-level onStart also triggers
     * the LaunchActivity branch in onActivityStarted.
     */
    public static boolean isBackground = true;

    // Closes an ad activity that is still open, then clears the background flag
    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Object result;
        // Kotlin Result style: result becomes Unit on success or a failure holding the throwable,
        // so an exception from finish() is only printed and never stops isBackground from being
        // cleared below.
        try {
            Activity activity = currentActivity;
            // Only an AdActivity that is still the tracked current activity is closed; any other
            // activity is left running.
            if (activity instanceof AdActivity && activity != null) {
                activity.finish();
            }
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            error.printStackTrace();
        }
        // Cleared after the finish attempt, so later onActivityStarted calls no longer open
        // LaunchActivity until the process stops again.
        isBackground = false;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Set when the process-level lifecycle stops; the next activity start then routes through
        // LaunchActivity.
        isBackground = true;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Compared with equals, so destroying an older activity leaves a newer tracked one in
        // place.
        if (Intrinsics.areEqual(activity, currentActivity)) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Throws if the bundle arrives as null; "p1" appears only in that exception's message.
        Intrinsics.checkNotNullParameter(savedInstanceState, "p1");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The extra is written only inside this branch, so it is always true; the started activity
        // is not finished and stays below LaunchActivity.
        if (isBackground) {
            Intent launchPageIntent = new Intent(activity, LaunchActivity.class);
            launchPageIntent.putExtra("isBackground", isBackground);
            activity.startActivity(launchPageIntent);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
