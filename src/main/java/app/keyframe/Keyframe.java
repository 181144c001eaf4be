package app.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/**
 * Describes one segment of an animation: a value pair, the frame span it covers, and either one
 * interpolator or separate x and y interpolators. Frames become progress fractions of the
 * composition's duration, measured from the composition's start frame, computed on first request
 * and cached in fields. isInRange compares against those fractions, so a caller can pick the
 * segment for a given overall progress. Without a composition the segment spans the whole range 0
 * to 1.
 */
public class Keyframe<T> {
  public final LottieComposition composition;

  public final T startValue;
  public T endValue;
  public final Interpolator interpolator;

  public final float startFrame;
  /**
   * May be null; getEndProgress then ends the segment at progress 1.
   */
  public Float endFrame;

  public float startValueFloat = -3.9876458E06F;
  public float endValueFloat = -3.9876458E06F;
  public int startValueInt = 784923401;
  public int endValueInt = 784923401;

  /**
   * Float.MIN_VALUE marks a value the getters have not computed yet; any cached result equal to it
   * would be recomputed on each call.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public final Interpolator xInterpolator;

  public final Interpolator yInterpolator;
  public PointF pathCp1;
  public PointF pathCp2;

  public Keyframe(
      LottieComposition composition,
      T startValue,
      T endValue,
      Interpolator interpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    // Only the single interpolator is kept here; the next constructor does the opposite, keeping x
    // and y and dropping interpolator.
    xInterpolator = null;
    yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(
      LottieComposition composition,
      T startValue,
      T endValue,
      Interpolator xInterpolator,
      Interpolator yInterpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(
      LottieComposition composition,
      T startValue,
      T endValue,
      Interpolator interpolator,
      Interpolator xInterpolator,
      Interpolator yInterpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  //不插值
  public Keyframe(T value) {
    // A null composition makes the progress getters return 0 and 1, so isInRange is true for every
    // progress from 0 up to but not including 1.
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public boolean isInRange(float progress) {
    // The end is exclusive: with a range 0.2 to 0.4, progress 0.4 is out, so two adjacent
    // keyframes never both match one boundary.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    } else if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        float keyframeDuration = endFrame - startFrame;
        float durationFrames = composition.getDurationFrames();
        // Example: startProgress 0.2, frames 30 to 50, and getDurationFrames() of 100 give 0.2 + 20/100 = 0.4.
        endProgress = startProgress + (keyframeDuration / durationFrames);
      }
    }
    return endProgress;
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    } else if (startProgress == Float.MIN_VALUE) {
      // Example: startFrame 30, getStartFrame() of 10 and getDurationFrames() of 100 give (30 - 10) / 100 = 0.2.
      startProgress = (startFrame - composition.getStartFrame())
          / composition.getDurationFrames();
    }
    return startProgress;
  }

  public boolean hasNoInterpolators() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override public String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue
      + ", startFrame=" + startFrame + ", endFrame=" + endFrame
      + ", interpolator=" + interpolator + '}';
  }
}
