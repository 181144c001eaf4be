/*
 * Zero-argument callback with the same guard as LaunchMainIfNotShownAction: it calls
 * LaunchActivity.navigateToMain on the held activity only while mainShown is false, and otherwise
 * just returns Unit.
 */
package com.galtavel.filemanager.cleaner.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchMainIfNotShownFallbackAction extends Lambda implements Function0 {

    public final LaunchActivity activity;

    public LaunchMainIfNotShownFallbackAction(LaunchActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LaunchActivity activity = this.activity;
        if (!activity.mainShown) {
            LaunchActivity.navigateToMain(activity);
        }
        return Unit.INSTANCE;
    }
}
