package ui;

import app.ads.ForwardingAdListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the same action when the ad closes or cannot be shown, so callers continue in both cases.
 */
public final class CleanAdCallback extends ForwardingAdListener {

    public final Function0<Unit> onAdAction;

    public CleanAdCallback(Function0<Unit> onAdAction) {
        super();
        this.onAdAction = onAdAction;
    }

    @Override
    public void onClosed() {
        onAdAction.invoke();
    }

    @Override
    public void onShowFailed(String message) {
        onAdAction.invoke();
    }
}
