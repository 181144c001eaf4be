/*
 * Callbacks an ad reports during its load, show, click and close lifecycle.
 */
package app.ads;

public interface AdListener {
    void onLoaded();
    void onClicked();
    void onLoadFailed(String message);
    void onClosed();
    void onShowFailed(String error);
    void onShown();
}
