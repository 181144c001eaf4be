/*
 * Turns a Lottie transform model into live keyframe animations and composes their current values
 * into an Android Matrix. The constructor builds one animation for each property the model has.
 * addAnimationsToLayer and addListener then hand those animations to a layer and to a listener.
 * setValueCallback attaches a resolver to a property and creates a StaticKeyframeAnimation when
 * the model has no animation for it. getMatrix and getMatrixForProgress both reset and return the
 * same shared matrix field, so each call overwrites what the previous call returned.
 */
package app.animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;
import app.keyframe.ValueResolver;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;

import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.Collections;

/**
 * Holds one keyframe animation per transform property, built from Lottie's AnimatableTransform model. A field is null
 * when the data lacks that property, and getMatrix skips it or uses a default.
 */
public class AnimatableTransform {
    /**
     * Point the layer pivots around. getMatrix pre-translates by its negation last, so the anchor
     * offset is the first step applied to content.
     */
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    /**
     * The key type is a wildcard so that any animation yielding a PointF fits here, including the
     * SplitDimensionPathKeyframeAnimation that per-axis callbacks require.
     */
    public BaseKeyframeAnimation<?, PointF> position;
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    public BaseKeyframeAnimation<Float, Float> rotation;
    /**
     * Skew angle in degrees; getMatrix takes its tangent. Whenever this field is non-null, the
     * three skew matrices and matrixValues must be allocated as well.
     */
    public FloatKeyframeAnimation skew;
    /**
     * Direction of the skew in degrees. When it is null, getMatrix uses the same values an axis of
     * 0 would give.
     */
    public FloatKeyframeAnimation skewAxis;
    /**
     * Integer opacity. One created by setValueCallback starts from 100.
     */
    public BaseKeyframeAnimation<Integer, Integer> opacity;
    public BaseKeyframeAnimation<?, Float> startOpacity;
    public BaseKeyframeAnimation<?, Float> endOpacity;
    /**
     * Scratch buffer with one slot for each of the nine Android Matrix entries. getMatrix refills
     * it three times per call.
     */
    public float[] matrixValues;
    public Matrix rotationMatrix;
    public Matrix skewMatrix;
    public Matrix skewRotationMatrix;
    /**
     * The single output matrix returned by getMatrix and getMatrixForProgress. A caller must copy
     * it if it needs the value to survive the next call.
     */
    public final Matrix matrix = new Matrix();

    /**
     * A property stays null when the model returns null for it; addListener and getMatrix
     * null-check each field before they use it.
     */
    public AnimatableTransform(com.airbnb.lottie.model.animatable.AnimatableTransform transform) {

        AnimatablePathValue animatablePathValue = transform.getAnchorPoint();
        anchorPoint = animatablePathValue == null ? null : animatablePathValue.createAnimation();

        AnimatableValue<PointF, PointF> animatablePointValue = transform.getPosition();
        position = animatablePointValue == null ? null : animatablePointValue.createAnimation();

        AnimatableScaleValue animatableScaleValue = transform.getScale();
        scale = animatableScaleValue == null ? null : animatableScaleValue.createAnimation();

        AnimatableFloatValue animatableFloatValue = transform.getRotation();
        rotation = animatableFloatValue == null ? null : animatableFloatValue.createAnimation();

        AnimatableFloatValue skewValue = transform.getSkew();
        // The cast expects the float model to produce a FloatKeyframeAnimation, because getMatrix
        // reads skew through getFloatValue.
        skew = skewValue == null ? null : (FloatKeyframeAnimation) skewValue.createAnimation();

        // The three skew matrices and the value buffer are allocated only when skew is present at
        // this point, or later when a skew callback adds it; getMatrix writes into them whenever
        // skew is non-null.
        if (skew != null) {
            this.rotationMatrix = new Matrix();
            this.skewMatrix = new Matrix();
            this.skewRotationMatrix = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.rotationMatrix = null;
            this.skewMatrix = null;
            this.skewRotationMatrix = null;
            this.matrixValues = null;
        }

        AnimatableFloatValue skewAngleValue = transform.getSkewAngle();
        skewAxis = skewAngleValue == null ? null : (FloatKeyframeAnimation) skewAngleValue.createAnimation();

        // There is no else branch here; when the model has no opacity, the field keeps its default
        // null.
        if (transform.getOpacity() != null) {
            opacity = transform.getOpacity().createAnimation();
        }

        if (transform.getStartOpacity() != null) {
            startOpacity = transform.getStartOpacity().createAnimation();
        } else {
            startOpacity = null;
        }

        if (transform.getEndOpacity() != null) {
            endOpacity = transform.getEndOpacity().createAnimation();
        } else {
            endOpacity = null;
        }


    }

    /**
     * Registers all nine animations with the layer in this order. Unlike addListener, it passes
     * absent fields through as null, so null handling rests on BaseLayer.addAnimation.
     */
    public void addAnimationsToLayer(BaseLayer baseLayer) {
        baseLayer.addAnimation(opacity);
        baseLayer.addAnimation(startOpacity);
        baseLayer.addAnimation(endOpacity);
        baseLayer.addAnimation(anchorPoint);
        baseLayer.addAnimation(position);
        baseLayer.addAnimation(scale);
        baseLayer.addAnimation(rotation);
        baseLayer.addAnimation(skew);
        baseLayer.addAnimation(skewAxis);
    }

    /**
     * Subscribes the listener to every animation that exists at call time. An animation that
     * setValueCallback creates later starts without this listener.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        if (this.opacity != null) {
            this.opacity.addUpdateListener(listener);
        }

        if (this.startOpacity != null) {
            this.startOpacity.addUpdateListener(listener);
        }

        if (this.endOpacity != null) {
            this.endOpacity.addUpdateListener(listener);
        }

        if (this.anchorPoint != null) {
            this.anchorPoint.addUpdateListener(listener);
        }
        if (this.position != null) {
            this.position.addUpdateListener(listener);
        }
        if (this.scale != null) {
            this.scale.addUpdateListener(listener);
        }
        if (this.rotation != null) {
            this.rotation.addUpdateListener(listener);
        }
        if (this.skew != null) {
            this.skew.addUpdateListener(listener);
        }
        if (this.skewAxis != null) {
            this.skewAxis.addUpdateListener(listener);
        }

    }

    /**
     * Compares property by identity against LottieProperty constants and returns true when it
     * handled the property, false otherwise. An existing animation gets the resolver attached. A
     * missing one is replaced by a StaticKeyframeAnimation seeded with a default (origin, a
     * default ScaleXY, 0 degrees or opacity 100), and this method does not register the new
     * animation with any layer or listener.
     */
    public <T> boolean setValueCallback(T property, ValueResolver resolver) {
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            if (anchorPoint == null) {
                anchorPoint = new StaticKeyframeAnimation<>(resolver, new PointF());
            } else {
                anchorPoint.setValueCallback(resolver);
            }

        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            if (position == null) {
                position = new StaticKeyframeAnimation<>(resolver, new PointF());
            } else {
                position.setValueCallback(resolver);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION_X && position instanceof SplitDimensionPathKeyframeAnimation) {
            SplitDimensionPathKeyframeAnimation animation = (SplitDimensionPathKeyframeAnimation) position;
            animation.setXValueCallback(resolver);
            return true;
        } else if (property == LottieProperty.TRANSFORM_POSITION_Y && position instanceof SplitDimensionPathKeyframeAnimation) {
            SplitDimensionPathKeyframeAnimation animation = (SplitDimensionPathKeyframeAnimation) position;
            animation.setYValueCallback(resolver);
            return true;
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            if (scale == null) {
                scale = new StaticKeyframeAnimation<>(resolver, new ScaleXY());
            } else {
                scale.setValueCallback(resolver);
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (rotation == null) {
                rotation = new StaticKeyframeAnimation<>(resolver, 0f);
            } else {
                rotation.setValueCallback(resolver);
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {

            if (opacity == null) {
                // Opacity is integer-typed, so its default is 100 rather than the 100f used for
                // start and end opacity.
                opacity = new StaticKeyframeAnimation<>(resolver, 100);
            } else {
                opacity.setValueCallback(resolver);
            }
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            if (startOpacity == null) {
                startOpacity = new StaticKeyframeAnimation<>(resolver, 100f);
            } else {
                startOpacity.setValueCallback(resolver);
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            if (endOpacity == null) {
                endOpacity = new StaticKeyframeAnimation<>(resolver, 100f);
            } else {
                endOpacity.setValueCallback(resolver);
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW) {
            // A new skew gets a single keyframe at 0 and the same matrices and buffer the
            // constructor allocates, because getMatrix writes into them as soon as skew is
            // non-null.
            if (skew == null) {
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<Float>(0f)));
                rotationMatrix = new Matrix();
                skewMatrix = new Matrix();
                skewRotationMatrix = new Matrix();
                matrixValues = new float[9];
            }
            skew.setValueCallback(resolver);
        } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE) {
            // skewAxis needs no buffers of its own, because getMatrix reads it only inside the
            // skew block.
            if (skewAxis == null) {
                skewAxis = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<Float>(0f)));
            }
            skewAxis.setValueCallback(resolver);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Zeroes all nine slots so that each setValues call starts from an empty matrix. Call it only
     * while skew is non-null, because only then is matrixValues allocated.
     */
    public final void resetMatrixValues() {
        for (int i = 0; i < 9; i++) {
            matrixValues[i] = 0f;
        }
    }

    //l·y matrix
    public Matrix getMatrix() {
        // Starts from identity. Each pre-operation below multiplies on the right, so a point
        // passes through the steps in reverse: anchor offset, scale, skew, rotation, then
        // position. For example, with position (10,20), rotation 90 and anchor (5,5), the anchor
        // point (5,5) goes to (0,0), stays there through the rotation and ends at (10,20).
        matrix.reset();

        if (position != null) {
            PointF translation = position.getValue();
            // A zero translation is skipped as a no-op, and a null value is tolerated.
            if (translation != null && (translation.x != 0 || translation.y != 0)) {
                matrix.preTranslate(translation.x, translation.y);
            }
        }

        if (rotation != null) {
            float rotation;
            // Rotations created by setValueCallback are StaticKeyframeAnimation and are read
            // through getValue. Any other rotation is cast to FloatKeyframeAnimation, and an
            // animation of another type would throw on that cast.
            if (this.rotation instanceof StaticKeyframeAnimation) {
                rotation = (float) this.rotation.getValue();
            } else {
                rotation = ((FloatKeyframeAnimation) this.rotation).getFloatValue();
            }
            if (rotation != 0) {
                matrix.preRotate(rotation);
            }
        }

        if (skew != null) {
            // skewAxis here holds cos(90 - axis), which equals sin(axis), and mCos holds sin(90 -
            // axis), which equals cos(axis). Without a skewAxis animation they are 0 and 1, the
            // same as an axis of 0.
            float skewAxis = this.skewAxis == null ? 0 : (float) Math.cos(Math.toRadians(-this.skewAxis.getFloatValue() + 90));
            float mCos = this.skewAxis == null ? 1 : (float) Math.sin(Math.toRadians(-this.skewAxis.getFloatValue() + 90));
            // Tangent of the skew angle in degrees; at 45 degrees it is 1, which shears y by x
            // one-to-one.
            float mTan = (float) Math.tan(Math.toRadians(this.skew.getFloatValue()));

            // The first matrix rotates by the skew axis. With an axis of 0, its upper two-by-two
            // block is [[0, 1], [-1, 0]].
            resetMatrixValues();
            matrixValues[Matrix.MSCALE_X] = skewAxis;
            matrixValues[Matrix.MSKEW_X] = mCos;
            matrixValues[Matrix.MSKEW_Y] = -mCos;
            matrixValues[Matrix.MSCALE_Y] = skewAxis;
            matrixValues[Matrix.MPERSP_2] = 1;
            rotationMatrix.setValues(matrixValues);

            // The second matrix is a pure shear: y' = mTan * x + y, with x unchanged.
            resetMatrixValues();
            matrixValues[Matrix.MSCALE_X] = 1;
            matrixValues[Matrix.MSKEW_Y] = mTan;
            matrixValues[Matrix.MSCALE_Y] = 1;
            matrixValues[Matrix.MPERSP_2] = 1;
            skewMatrix.setValues(matrixValues);

            // The third matrix negates the off-diagonal terms of the first, which makes it the
            // inverse rotation.
            resetMatrixValues();
            matrixValues[Matrix.MSCALE_X] = skewAxis;
            matrixValues[Matrix.MSKEW_X] = -mCos;
            matrixValues[Matrix.MSKEW_Y] = mCos;
            matrixValues[Matrix.MSCALE_Y] = skewAxis;
            matrixValues[Matrix.MPERSP_2] = 1;
            skewRotationMatrix.setValues(matrixValues);

            // These preConcat calls build skewRotation * skew * rotation, so content is rotated
            // onto the skew axis, sheared, then rotated back. Matrix products do not commute, so
            // changing the order changes the result.
            skewMatrix.preConcat(rotationMatrix);
            skewRotationMatrix.preConcat(skewMatrix);
            matrix.preConcat(skewRotationMatrix);
        }

        if (scale != null) {
            ScaleXY scale = this.scale.getValue();
            // Skips the multiply when both factors are exactly 1.
            if (scale.getScaleX() != 1.0 || scale.getScaleY() != 1.0) {
                matrix.preScale(scale.getScaleX(), scale.getScaleY());
            }
        }
        if (anchorPoint != null) {
            PointF anchor = anchorPoint.getValue();
            if (anchor.x != 0 || anchor.y != 0) {
                // Translating by the negated anchor moves the anchor to the origin, so scale, skew
                // and rotation all happen around it.
                matrix.preTranslate(-anchor.x, -anchor.y);
            }
        }
        return matrix;
    }

    /**
     * Blends from identity at progress 0 toward the current transform at progress 1. Translation
     * is scaled linearly, scale is raised to the power of progress, and rotation is multiplied by
     * progress. Skew and the anchor offset used in getMatrix are left out; the anchor serves only
     * as the rotation pivot.
     */
    public Matrix getMatrixForProgress(float progress) {
        PointF anchorPoint = null;
        PointF positionPoint = this.position == null ? null : this.position.getValue();
        ScaleXY scale = this.scale == null ? null : this.scale.getValue();
        matrix.reset();
        if (positionPoint != null) {
            // Position (10, 0) at progress 0.5 translates by (5, 0).
            matrix.preTranslate(positionPoint.x * progress, positionPoint.y * progress);
        }
        if (scale != null) {
            // The exponent keeps scale multiplicative: a factor of 4 at progress 0.5 gives 2, and
            // progress 0 gives 1 for any factor.
            double scaleX = Math.pow(scale.getScaleX(), progress);
            double scaleY = Math.pow(scale.getScaleY(), progress);
            matrix.preScale((float) scaleX, (float) scaleY);
        }

        if (this.rotation != null) {
            float rotation = this.rotation.getValue();
            if (this.anchorPoint != null) {
                anchorPoint = this.anchorPoint.getValue();
            }
            // Rotates about the anchor point, or about the origin when there is no anchor
            // animation.
            matrix.preRotate(rotation * progress, anchorPoint == null ? 0 : anchorPoint.x, anchorPoint == null ? 0 : anchorPoint.y);
        }
        return matrix;
    }

}
