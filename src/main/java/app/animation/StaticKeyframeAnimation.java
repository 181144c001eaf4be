/*
 * An animation with no keyframes whose value comes entirely from a resolver, given a fixed default
 * value to pass along. AnimatableTransform uses it when a callback targets a property the model
 * lacks.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;

import app.keyframe.Keyframe;
import app.keyframe.ValueResolver;

public class StaticKeyframeAnimation<K, A> extends ValueCallbackKeyframeAnimation<K, A> {
    public final A value;
    public StaticKeyframeAnimation(ValueResolver resolver, A value) {
        super(resolver);
        setValueCallback(resolver);
        this.value = value;
    }

    // There are no keyframes; the value always comes from the resolver.
    @Override
    public A getValue() {
        // Passes the default as both the start and end value, frames of 0, and the current
        // progress for all three progress arguments.
        return (A) valueCallback.getValueInternal(0f, 0f, value, value, progress, progress, progress);
    }

    public A getValue(Keyframe<K> keyframe, float interpolatedProgress) {
        return getValue();
    }

    @Override
    public void notifyListeners() {
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float progress) {
        // Only records the progress; it does not call notifyListeners.
        this.progress = progress;
    }

    public float getInterpolatedProgress() {
        return 1f;
    }
}
