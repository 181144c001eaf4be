package app.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import coroutines.Continuation;

import sizing.Size;

/**
 * The cache key should change whenever a parameter that changes the output changes.
 */
public interface ImageTransformation {
    @Nullable Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation);

    @NonNull String getCacheKey();
}
