/*
 * Callbacks for a load that starts, fails or is cleared, each given a drawable.
 */
package app.image.target;

import android.graphics.drawable.Drawable;

public interface Target {
    void onLoadCleared(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);
}
