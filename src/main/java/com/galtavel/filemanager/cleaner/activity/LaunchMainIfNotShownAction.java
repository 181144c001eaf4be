/*
 * Zero-argument callback that sends the held LaunchActivity to the main screen only while its
 * mainShown flag is false.
 */
package com.galtavel.filemanager.cleaner.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchMainIfNotShownAction extends Lambda implements Function0 {

    public final LaunchActivity activity;

    public LaunchMainIfNotShownAction(LaunchActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LaunchActivity activity = this.activity;
        // The flag is read at call time, not when this object is built, so a flag set in between
        // makes the call do nothing.
        if (!activity.mainShown) {
            LaunchActivity.navigateToMain(activity);
        }
        return Unit.INSTANCE;
    }
}
