/*
 * Holds a LaunchActivity and, each time it is invoked, calls LaunchActivity.navigateToMain on it
 * and returns Unit; its body is the same as LaunchMainAction's.
 */
package com.galtavel.filemanager.cleaner.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchMainFallbackAction extends Lambda implements Function0 {

    public final LaunchActivity activity;

    public LaunchMainFallbackAction(LaunchActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LaunchActivity.navigateToMain(this.activity);
        return Unit.INSTANCE;
    }
}
