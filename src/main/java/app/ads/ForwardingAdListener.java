/*
 * Relays each AdListener callback to a replaceable delegate and drops the call when no delegate is
 * set. The ad wrappers swap the delegate between load and show.
 */
package app.ads;

public class ForwardingAdListener implements AdListener {
    /**
     * Public and mutable. Each callback copies it into a local before the null check and the call.
     */
    public AdListener delegate = null;

    public ForwardingAdListener() {}

    // Both arguments are ignored; the delegate starts out as null.
    public ForwardingAdListener(AdListener initialDelegate, int flags) {}

    @Override
    public void onLoaded() {
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onLoaded();
        }
    }

    @Override
    public void onLoadFailed(String reason) {
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onLoadFailed(reason);
        }
    }

    @Override
    public void onShown() {
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onShown();
        }
    }

    @Override
    public void onClicked() {
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onClicked();
        }
    }

    @Override
    public void onClosed() {
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onClosed();
        }
    }

    @Override
    public void onShowFailed(String reason) {
        AdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onShowFailed(reason);
        }
    }
}
