/*
 * Holds an animation's image assets keyed by id and lets callers attach a decoded bitmap to one of
 * them. The constructor normalizes the folder path. When the drawable callback is a View, it keeps
 * that view's context, the caller's asset map and the delegate. Otherwise it logs a warning and
 * keeps its own empty map, with no context and no delegate.
 */
package animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

public class ImageAssetManager {
    public static final Object LOCK = new Object();

    public final Context context;
    public final String imagesFolder;
    public final Map<String, LottieImageAsset> imageAssets;
    public ImageAssetDelegate delegate;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, ImageAssetDelegate delegate,
                             Map<String, LottieImageAsset> imageAssets) {
        // Make sure a non-empty folder path ends with a slash.
        if (imagesFolder == null || imagesFolder.isEmpty() ||
                imagesFolder.charAt(imagesFolder.length() - 1) == '/') {
            this.imagesFolder = imagesFolder;
        } else {
            // Example: "images" is stored as "images/", while "images/", the empty string and null
            // take the branch above unchanged.
            this.imagesFolder = imagesFolder + '/';
        }

        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            context = null;
            return;
        }

        context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
        this.delegate = delegate;
    }


    /**
     * Runs under the static LOCK, so bitmap updates are serialized across every manager instance.
     * The id must already be a key of imageAssets; for an unknown id, get returns null and the
     * call throws NullPointerException.
     */
    public final Bitmap putBitmap(String id, Bitmap bitmap) {
        synchronized (LOCK) {
            imageAssets.get(id).setBitmap(bitmap);
            return bitmap;
        }
    }
}
