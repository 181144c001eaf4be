/*
 * Crops a bitmap to the aspect ratio of the requested size and clips it to a rounded rectangle
 * with its own radius for each corner. The constructor checks the radii and builds the cache key
 * from them. transform draws the input through a centered shader into a rounded path. equals and
 * hashCode compare the same four radii that the key is built from.
 */
package app.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import coil.decode.DecodeUtils;

import kotlin.coroutines.Continuation;

import kotlin.math.MathKt;

import coil.size.Dimension;
import coil.size.Scale;
import coil.size.Size;

public final class RoundedCornersTransformation implements ImageTransformation{

    /**
     * Radii are in output pixels, and each one applies to both axes of its corner.
     */
    public final float topLeftRadius;
    public final float topRightRadius;
    public final float bottomLeftRadius;
    public final float bottomRightRadius;
    public final String cacheKey;

    public RoundedCornersTransformation() {
        this(0, 0, 0, 0);
    }

    public RoundedCornersTransformation(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;

        // Written as a negated conjunction so that NaN, which fails every comparison, is rejected
        // along with negative values.
        if (!(topLeftRadius >= 0 && topRightRadius >= 0 && bottomLeftRadius >= 0 && bottomRightRadius >= 0)) {
            throw new IllegalArgumentException("All radii must be >= 0.");
        }

        // The key lists the radii in field order; for example, radii 8, 8, 0, 0 give the class
        // name followed by -8.0,8.0,0.0,0.0.
        this.cacheKey = this.getClass().getName() + "-" + topLeftRadius + "," + topRightRadius + "," + bottomLeftRadius + "," + bottomRightRadius;
    }

    @Nullable
    @Override
    public Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // A pixel dimension in the request bounds the output; any other dimension falls back to
        // the input's own width or height.
        int widthConstraint = size.getWidth() instanceof Dimension.Pixels ? ((Dimension.Pixels) size.getWidth()).px : input.getWidth();
        int heightConstraint = size.getHeight() instanceof Dimension.Pixels ? ((Dimension.Pixels) size.getHeight()).px : input.getHeight();

        // FILL takes the larger of the two ratios: an input of 100x50 with a 200x200 request gives
        // max(2, 4) = 4.
        double scale = DecodeUtils.computeSizeMultiplier(input.getWidth(), input.getHeight(), widthConstraint, heightConstraint, Scale.FILL);
        // Dividing by that scale keeps the request's aspect ratio at the input's resolution: 200/4
        // gives a 50x50 output, never larger than the input.
        int width = MathKt.roundToInt(widthConstraint / scale);
        int height = MathKt.roundToInt(heightConstraint / scale);

        // Reuses the input's config, falling back to ARGB_8888 when getConfig returns null.
        Bitmap output = Bitmap.createBitmap(width, height, input.getConfig() == null ? Bitmap.Config.ARGB_8888 : input.getConfig());
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Matrix matrix = new Matrix();
        // Centers the input over the output; in the example the offset is (-25, 0), so 25 columns
        // are cut from each side.
        matrix.setTranslate((width - input.getWidth()) / 2f, (height - input.getHeight()) / 2f);
        BitmapShader shader = new BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        // Path radii run clockwise from the top-left corner
        float[] radii = new float[8];
        radii[0] = radii[1] = this.topLeftRadius;
        radii[2] = radii[3] = this.topRightRadius;
        // Bottom-right fills slots 4-5 before bottom-left, so the array order differs from the
        // constructor's parameter order.
        radii[4] = radii[5] = this.bottomRightRadius;
        radii[6] = radii[7] = this.bottomLeftRadius;


        RectF newRect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        Path path = new Path();
        path.addRoundRect(newRect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);

        return output;
    }


    @NonNull
    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this==other)return true;
        if(other instanceof RoundedCornersTransformation){
            RoundedCornersTransformation transformation = (RoundedCornersTransformation) other;
            return topLeftRadius == transformation.topLeftRadius &&
                    topRightRadius == transformation.topRightRadius &&
                    bottomLeftRadius == transformation.bottomLeftRadius &&
                    bottomRightRadius == transformation.bottomRightRadius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the raw float bits with the usual 31 multiplier, in the same field order that
        // equals compares.
        int result = Float.floatToIntBits(topLeftRadius);
        result = 31 * result + Float.floatToIntBits(topRightRadius);
        result = 31 * result + Float.floatToIntBits(bottomLeftRadius);
        result = 31 * result + Float.floatToIntBits(bottomRightRadius);
        return result;
    }
}
