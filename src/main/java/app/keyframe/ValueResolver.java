/*
 * Feeds Lottie a value callback that returns a fixed value, set by the constructor or the value
 * field. evaluateBetween loads its arguments into one reused holder before calling getValue, so a
 * subclass overriding getValue can read the frame data.
 */
package app.keyframe;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class ValueResolver<T> extends LottieValueCallback<T> {
  public T lastValue;
  public final LottieFrameInfo<T> holder = new LottieFrameInfo();
  public T value = null;
  public ValueResolver() {
  }
  public T getValue(LottieFrameInfo<T> frame) {
    return this.value;
  }
  public T evaluateBetween(float leftFrame, float rightFrame, T leftValue, T rightValue, float leftProgress, float rightProgress, float progress) {
    this.holder.set(leftFrame, rightFrame, leftValue, rightValue, leftProgress, rightProgress, progress);
    return this.getValue(this.holder);
  }
  public ValueResolver(T value) {
    this.value = value;
  }
}
