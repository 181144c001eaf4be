/*
 * Zero-argument callback that passes LaunchActivity.runWhenResumed a new
 * LaunchMainIfNotShownFallbackAction for the held activity. Navigation is left to that helper and
 * still skips when mainShown is already set.
 */
package com.galtavel.filemanager.cleaner.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAdThenLaunchMainFallbackAction extends Lambda implements Function0 {

    public final LaunchActivity activity;

    public ShowAdThenLaunchMainFallbackAction(LaunchActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LaunchActivity activity = this.activity;
        LaunchActivity.runWhenResumed(activity, new LaunchMainIfNotShownFallbackAction(activity));
        return Unit.INSTANCE;
    }
}
