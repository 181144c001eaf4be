/*
 * Zero-argument Kotlin callback holding a LaunchActivity; each invocation calls
 * LaunchActivity.navigateToMain on it and returns Unit, so navigation can be passed around as a
 * Function0.
 */
package com.galtavel.filemanager.cleaner.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchMainAction extends Lambda implements Function0 {

    public final LaunchActivity activity;

    public LaunchMainAction(LaunchActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LaunchActivity.navigateToMain(this.activity);
        return Unit.INSTANCE;
    }
}
