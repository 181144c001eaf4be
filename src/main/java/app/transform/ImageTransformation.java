/*
 * Extends Coil's Transformation and restates its transform and cache-key methods in Java form for
 * this package's bitmap transforms.
 */
package app.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

import coil.size.Size;

public interface ImageTransformation extends coil.transform.Transformation {
    @Nullable Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation);

    @NonNull String getCacheKey();
}
