/*
 * Zero-argument callback that does not navigate by itself. It hands LaunchActivity.runWhenResumed
 * a new LaunchMainIfNotShownAction for the same activity, so the move to the main screen goes
 * through that helper and still respects the mainShown check.
 */
package com.galtavel.filemanager.cleaner.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAdThenLaunchMainAction extends Lambda implements Function0 {

    public final LaunchActivity activity;

    public ShowAdThenLaunchMainAction(LaunchActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LaunchActivity activity = this.activity;
        LaunchActivity.runWhenResumed(activity, new LaunchMainIfNotShownAction(activity));
        return Unit.INSTANCE;
    }
}
