package ui;

import common.AdListenerAdapter;

import core.Unit;

import functions.Function0;

/**
 * Runs the same action whether the ad loads or fails, so callers continue in both cases.
 */
public final class CleanAdCallback extends AdListenerAdapter {

    public final Function0<Unit> onAdAction;

    public CleanAdCallback(Function0<Unit> onAdAction) {
        super();
        this.onAdAction = onAdAction;
    }

    @Override
    public void onAdLoaded() {
        onAdAction.invoke();
    }

    @Override
    public void onAdFailed(String message) {
        onAdAction.invoke();
    }
}
