/*
 * Draws a ring-shaped progress indicator: a full circle in insideColor as the track and an arc in
 * outsideColor whose sweep is progress out of maxProgress. The constructor reads colours, radius,
 * stroke width, progress, maximum and direction from XML attributes, with fallbacks for each.
 * onMeasure sizes the view to fit the ring unless the size is exact, and onDraw centres the ring
 * at half the width. animateProgress runs a ValueAnimator whose update listener receives this
 * view. The setters here only store values and call neither invalidate nor requestLayout.
 */
package com.galtavel.filemanager.cleaner.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galtavel.filemanager.cleaner.R;

import constants.ArcMode;

import androidx.core.content.ContextCompat;

import app.ui.ProgressUpdateListener;
import app.ui.ComponentRegistrar;

public class CircleProgressBar extends View {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Kept so that a later animateProgress call can cancel the running animation; null until the
     * first call.
     */
    public ValueAnimator animator;


    public float progressWidth;


    /**
     * Denominator for both the arc sweep and the percentage text; defaults to 100.
     */
    public int maxProgress;


    public int insideColor;


    public int outsideColor;

    public Paint paint;
    public int progress;

    public float outsideRadius;

    /**
     * Direction attribute, defaulting to 1; onDraw matches it against the ArcMode values of the
     * position array to choose the arc's start angle.
     */
    public int mode;

    public CircleProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CircleProgressBar, 0, 0);
        // The ring colour falls back to the white colour resource, and the track colour falls back
        // to bg_progress.
        this.outsideColor = styledAttributes.getColor(R.styleable.CircleProgressBar_outside_color, ContextCompat.getColor(getContext(), R.color.white));
        // The int cast truncates, so 60dp at density 2.625 gives 157.5, which
        // becomes 157 px.
        this.outsideRadius = styledAttributes.getDimension(R.styleable.CircleProgressBar_outside_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, getResources().getDisplayMetrics()));
        this.insideColor = styledAttributes.getColor(R.styleable.CircleProgressBar_inside_color, ContextCompat.getColor(getContext(), R.color.bg_progress));
        // The stroke width defaults to 10dp and is truncated to whole pixels in the same way as
        // the radius.
        this.progressWidth = styledAttributes.getDimension(R.styleable.CircleProgressBar_progress_width, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics()));
        this.progress = styledAttributes.getInt(R.styleable.CircleProgressBar_progress, 0);
        this.maxProgress = styledAttributes.getInt(R.styleable.CircleProgressBar_max_progress, 100);
        this.mode = styledAttributes.getInt(R.styleable.CircleProgressBar_direction, 1);
        // The TypedArray is returned to its pool here, so all attributes must be read before this
        // line.
        styledAttributes.recycle();
        this.paint = new Paint();
    }

    public final void animateProgress(int targetProgress) {
        // Counts from 0 to targetProgress after a 500 ms delay, at an even rate over 2000 ms. Each
        // call cancels and replaces the stored animator.
        if (this.animator != null) this.animator.cancel();
        // ofInt(int...) is ValueAnimator's static factory reached through ObjectAnimator, so this
        // is a plain ValueAnimator with no target object; values reach the view only through the
        // update listener.
        this.animator = ObjectAnimator.ofInt(new int[]{0, targetProgress});
        this.animator.addUpdateListener(new ProgressUpdateListener(this));
        this.animator.setStartDelay(500);
        this.animator.setDuration(2000);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.start();
    }

    public int getInsideColor() {
        return this.insideColor;
    }

    public synchronized int getMaxProgress() {
        return this.maxProgress;
    }

    public int getOutsideColor() {
        return this.outsideColor;
    }

    public float getOutsideRadius() {
        return this.outsideRadius;
    }

    public synchronized float getProgress() {
        return this.progress;
    }

    public String getProgressText() {
        // Integer division truncates, so progress 2 of max 3 gives 200 / 3 = 66, shown as "66%".
        return (String.valueOf((this.progress * 100 / this.maxProgress))) + "%";
    }

    public float getProgressWidth() {
        return this.progressWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both x and y of the centre use half the width, so the ring is centred vertically only
        // when the view is square.
        int halfWidth = getWidth() / 2;
        this.paint.setColor(this.insideColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.progressWidth);
        this.paint.setAntiAlias(true);
        float center = halfWidth;
        // Track: a full circle of radius outsideRadius whose stroke straddles that radius,
        // reaching progressWidth / 2 on each side of it.
        canvas.drawCircle(center, center, this.outsideRadius, this.paint);
        this.paint.setColor(this.outsideColor);
        RectF rectF = new RectF(center - this.outsideRadius, center - this.outsideRadius, center + this.outsideRadius, center + this.outsideRadius);
        int currentMode = this.mode;
        int[] positions = ComponentRegistrar.createPositionArray();
        int length = positions.length;
        int index = 0;
        // 3 is the fallback start position used when no entry in the array matches mode.
        int position = 3;
        boolean found = false;
        // find the start position whose value matches the mode
        while (true) {
            if (index >= length) {
                break;
            }
            position = positions[index];
            if (ArcMode.getValue(position) == currentMode) {
                found = true;
                break;
            }
            index++;
        }
        if (!found) {
            position = 3;
        }
        // The sweep is progress / maxProgress of 360 degrees in float, so progress 25 of 100 gives
        // 90 degrees. useCenter is false, so only the arc stroke is drawn.
        canvas.drawArc(rectF, ComponentRegistrar.getRotationDegrees(position), ((float) this.progress) / this.maxProgress * 360.0f, false, this.paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            measuredWidth = size;
        } else {
            // Without an exact size, the view asks for the ring's diameter plus one stroke width,
            // which covers half a stroke on each side. With the 60dp and 10dp defaults at density
            // 2, that is 120 * 2 + 20 = 260 px.
            measuredWidth = (int) ((this.outsideRadius * 2.0f) + this.progressWidth);
        }
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = (int) ((this.outsideRadius * 2.0f) + this.progressWidth);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setInsideColor(int insideColor) {
        this.insideColor = insideColor;
    }

    public synchronized void setMaxProgress(int maxProgress) {
        // Zero is accepted as well as positive values; only negative values throw.
        if (maxProgress >= 0) {
            this.maxProgress = maxProgress;
        } else {
            throw new IllegalArgumentException("maxProgress should not be less than 0");
        }
    }

    public void setOutsideColor(int outsideColor) {
        this.outsideColor = outsideColor;
    }

    public void setOutsideRadius(float outsideRadius) {
        this.outsideRadius = outsideRadius;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }
}
