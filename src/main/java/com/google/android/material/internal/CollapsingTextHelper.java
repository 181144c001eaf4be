/*
 * Computes and caches the position, size, colour and single-line layout of a title that animates
 * between an expanded and a collapsed placement. recalculate is the entry point after colours,
 * gravity or typefaces change. It builds the layout at each end size to fix both ends' draw
 * positions, then restores the size in effect before and replays the stored fraction.
 * calculateOffsets interpolates bounds, draw point, size, colour, letter spacing and shadow for
 * one fraction, and setExpansionFraction calls it only when the clamped fraction changes.
 * calculateUsingTextSize owns textLayout and textToDraw and rebuilds them only when size, typeface
 * or bounds change.
 */
package com.google.android.material.internal;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.resources.CancelableFontCallback;

import java.util.Objects;

/**
 * Draws text that moves from one state (expandedBounds, expandedTextSize, expandedTextColor) to another
 * (collapsedBounds, collapsedTextSize, collapsedTextColor) as expandedFraction goes from 0 to 1.
 */
public final class CollapsingTextHelper {
    /**
     * Recycled and set to null by every recalculate that runs past the view-size check.
     */
    public Bitmap expandedTitleTexture;
    /**
     * Factor from the layout's text size to the requested size: 1 when the requested size matches
     * the size the layout is built at, otherwise the requested size divided by expandedTextSize.
     */
    public float scale;
    public float currentTextSize;
    /**
     * Drawable state used to pick colours from a ColorStateList; while it is null, default colours
     * are used.
     */
    public int[] state;
    /**
     * When true, the next calculateUsingTextSize with a positive width rebuilds the layout and
     * then clears this flag.
     */
    public boolean boundsChanged;
    public TimeInterpolator positionInterpolator;
    public TimeInterpolator textSizeInterpolator;
    public float collapsedShadowRadius;
    public float collapsedShadowDx;
    public float collapsedShadowDy;
    public ColorStateList collapsedShadowColor;
    public float collapsedLetterSpacing;
    public StaticLayout textLayout;
    public float collapsedTextWidth;
    /**
     * Written by calculateOffsets: collapsedTextBlend rises from 0 at fraction 0 to 1 at fraction
     * 1, and expandedTextBlend falls from 1 to 0.
     */
    public float collapsedTextBlend;
    public float expandedTextBlend;
    /**
     * The collapsed-size text, ellipsized to the collapsed layout's width by recalculate; it keeps
     * its old value when no layout exists.
     */
    public CharSequence textToDrawCollapsed;
    /**
     * Set by onBoundsChanged; true only when both rectangles have a positive width and height.
     */
    public boolean drawTitle;
    /**
     * Clamped to 0..1 by setExpansionFraction; 0 selects the expanded values and 1 the collapsed
     * values in calculateOffsets.
     */
    public float expandedFraction;
    public ColorStateList expandedTextColor;
    public ColorStateList collapsedTextColor;
    public float expandedDrawY;
    public float collapsedDrawY;
    public float expandedDrawX;
    public float collapsedDrawX;
    public float currentDrawX;
    public float currentDrawY;
    public Typeface collapsedTypeface;
    public Typeface expandedTypeface;
    public Typeface currentTypeface;
    public CancelableFontCallback collapsedFontCallback;
    public CharSequence text;
    public CharSequence textToDraw;
    public boolean isRtl;
    public int expandedTextGravity = 16;
    public int collapsedTextGravity = 16;
    /**
     * Both sizes start equal, so a request for 15 always takes the collapsed branch of
     * calculateUsingTextSize and uses collapsedTypeface.
     */
    public float expandedTextSize = 15.0F;
    public float collapsedTextSize = 15.0F;
    public int hyphenationFrequency = StaticLayoutBuilderCompat.DEFAULT_HYPHENATION_FREQUENCY;
    /**
     * Its size gates recalculate, its layout direction picks the RTL fallback, and it is
     * invalidated after each change.
     */
    public final View view;
    public final TextPaint textPaint;
    /**
     * Scratch paint for measuring the collapsed height without changing the size or typeface of
     * textPaint.
     */
    public final TextPaint tmpPaint;
    public final Rect collapsedBounds;
    public final Rect expandedBounds;
    /**
     * Interpolated rectangle; its top follows the draw Y positions rather than the rectangles' top
     * edges.
     */
    public final RectF currentBounds;
    public float d;

    public CollapsingTextHelper(View view) {
        this.view = view;
        // tmpPaint starts as a copy of textPaint.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        tmpPaint = new TextPaint(textPaint);
        collapsedBounds = new Rect();
        expandedBounds = new Rect();
        currentBounds = new RectF();
        d = 0.5F;
    }

    /**
     * Mixes each ARGB channel linearly and truncates. Ratio 0 gives color1 and ratio 1 gives
     * color2; blending alpha 255 with alpha 0 at 0.5 gives 127.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        float inverseRatio = 1.0F - ratio;
        return Color.argb((int) (Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio), (int) (Color.red(color1) * inverseRatio + Color.red(color2) * ratio), (int) (Color.green(color1) * inverseRatio + Color.green(color2) * ratio), (int) (Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio));
    }

    /**
     * The interpolator reshapes only the fraction; with a null interpolator the blend is linear,
     * so lerp(0, 10, 0.3, null) gives 3.
     */
    public static float lerp(float startValue, float endValue, float fraction, TimeInterpolator interpolator) {
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }
        return AnimationUtils.lerp(startValue, endValue, fraction);
    }

    /**
     * True only when all four edges match the given coordinates exactly.
     */
    public static boolean rectEquals(Rect r, int x1, int y1, int x2, int y2) {
        return r.left == x1 && r.top == y1 && r.right == x2 && r.bottom == y2;
    }

    public final boolean calculateIsRtl(CharSequence charSequence) {
        boolean rtl = true;
        if (ViewCompat.getLayoutDirection(view) != ViewCompat.LAYOUT_DIRECTION_RTL) {
            rtl = false;
        }
        TextDirectionHeuristicCompat heuristic = rtl ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        // The first strong directional character decides; the view's layout direction only applies
        // when the text has none, for example text made only of digits.
        return heuristic.isRtl(charSequence, 0, charSequence.length());
    }

    public final void calculateOffsets(float fraction) {
        currentBounds.left = lerp(expandedBounds.left, this.collapsedBounds.left, fraction, positionInterpolator);
        // Unlike the other three edges, the top follows expandedDrawY and collapsedDrawY instead
        // of the rectangles' top edges.
        currentBounds.top = lerp(expandedDrawY, collapsedDrawY, fraction, positionInterpolator);
        currentBounds.right = lerp(expandedBounds.right, this.collapsedBounds.right, fraction, positionInterpolator);
        currentBounds.bottom = lerp(expandedBounds.bottom, this.collapsedBounds.bottom, fraction, positionInterpolator);
        currentDrawX = lerp(expandedDrawX, collapsedDrawX, fraction, positionInterpolator);
        currentDrawY = lerp(expandedDrawY, collapsedDrawY, fraction, positionInterpolator);
        // Size uses textSizeInterpolator, separate from positionInterpolator, and setting it may
        // rebuild the layout through calculateUsingTextSize.
        setInterpolatedTextSize(lerp(expandedTextSize, collapsedTextSize, fraction, textSizeInterpolator));
        TimeInterpolator interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
        // collapsedTextBlend uses the mirrored fraction, so its curve runs opposite to expandedTextBlend's, which goes from 1 to 0.
        collapsedTextBlend = 1.0f - lerp(0.0f, 1.0f, 1.0f - fraction, interpolator);
        ViewCompat.postInvalidateOnAnimation(view);
        expandedTextBlend = lerp(1.0f, 0.0f, fraction, interpolator);
        ViewCompat.postInvalidateOnAnimation(view);
        ColorStateList collapsedColor = this.collapsedTextColor;
        ColorStateList expandedColor = this.expandedTextColor;
        // This is a reference comparison, so two distinct ColorStateList objects holding the same
        // colours still take the blending branch.
        if (collapsedColor != expandedColor) {
            // At fraction 0.5 the paint colour is the channel-by-channel midpoint of the current
            // expanded and collapsed colours.
            textPaint.setColor(blendColors(getCurrentColor(expandedColor), getCurrentCollapsedTextColor(), fraction));
        } else {
            textPaint.setColor(getCurrentCollapsedTextColor());
        }
        float spacing = this.collapsedLetterSpacing;
        // Spacing grows from 0 to collapsedLetterSpacing; when that is 0, the else branch just
        // sets 0.
        if (spacing != 0.0f) {
            textPaint.setLetterSpacing(lerp(0.0f, spacing, fraction, interpolator));
        } else {
            textPaint.setLetterSpacing(spacing);
        }
        // The shadow grows from zero without an interpolator. Its colour blends from transparent
        // (getCurrentColor(null) is 0) to collapsedShadowColor's colour.
        textPaint.setShadowLayer(lerp(0.0f, this.collapsedShadowRadius, fraction, null), lerp(0.0f, this.collapsedShadowDx, fraction, null), lerp(0.0f, this.collapsedShadowDy, fraction, null), blendColors(getCurrentColor(null), getCurrentColor(this.collapsedShadowColor), fraction));
        ViewCompat.postInvalidateOnAnimation(view);
    }

    // Chooses text size, scale and typeface for the given size and rebuilds the layout when they change.
    public final void calculateUsingTextSize(float textSize, boolean forceRecalculate) {
        // Without text nothing is built, and textLayout and textToDraw keep their previous values.
        if (this.text == null) {
            return;
        }
        float availableWidth = this.collapsedBounds.width();
        float expandedWidth = this.expandedBounds.width();
        float newTextSize;
        boolean updateText;
        // Sizes within 0.001 of collapsedTextSize count as the collapsed size: scale 1,
        // collapsedTypeface, and the full collapsedBounds width.
        if (Math.abs(textSize - this.collapsedTextSize) < 0.001F) {
            newTextSize = this.collapsedTextSize;
            this.scale = 1.0f;
            if (this.currentTypeface != this.collapsedTypeface) {
                this.currentTypeface = this.collapsedTypeface;
                updateText = true;
            } else {
                updateText = false;
            }
        } else {
            // Any other size is drawn from a layout at expandedTextSize, scaled by scale. With expandedTextSize 15
            // and a size of 20, scale is about 1.333.
            newTextSize = this.expandedTextSize;
            if (this.currentTypeface != this.expandedTypeface) {
                this.currentTypeface = this.expandedTypeface;
                updateText = true;
            } else {
                updateText = false;
            }
            if (Math.abs(textSize - newTextSize) < 0.001F) {
                this.scale = 1.0f;
            } else {
                this.scale = textSize / this.expandedTextSize;
            }
            // This keeps the layout from overflowing collapsedBounds once it is scaled. With expandedTextSize 15,
            // collapsedTextSize 20, expandedBounds 300 wide and collapsedBounds 200 wide, 400 exceeds 200, so the
            // width becomes min(150, 300), which is 150.
            float widthRatio = this.collapsedTextSize / this.expandedTextSize;
            // forceRecalculate skips the width limit; every call in this class passes false.
            if (forceRecalculate || !(expandedWidth * widthRatio > availableWidth)) {
                availableWidth = expandedWidth;
            } else {
                availableWidth = Math.min(availableWidth / widthRatio, expandedWidth);
            }
        }
        // The new size is recorded only when the width is positive. boundsChanged forces a single rebuild.
        if (availableWidth > 0.0f) {
            // With zero or negative width, currentTextSize keeps its old value and only a typeface
            // change can trigger the rebuild below.
            updateText = this.currentTextSize != newTextSize || this.boundsChanged || updateText;
            this.currentTextSize = newTextSize;
            this.boundsChanged = false;
        }
        // A null textToDraw means no layout exists yet, so a layout is always built.
        if (this.textToDraw == null || updateText) {
            this.textPaint.setTextSize(this.currentTextSize);
            this.textPaint.setTypeface(this.currentTypeface);
            // Linear text is turned on only when the layout will be drawn scaled, that is when
            // scale is not 1.
            this.textPaint.setLinearText(this.scale != 1.0f);
            // Direction is recomputed on every rebuild, and recalculate later resolves gravity
            // from this value.
            boolean rtl = this.isRtl = calculateIsRtl(this.text);
            StaticLayout textLayout;
            try {
                StaticLayoutBuilderCompat textLayoutBuilder = StaticLayoutBuilderCompat.obtain(this.text, this.textPaint, (int) availableWidth);
                textLayoutBuilder.setEllipsize(TextUtils.TruncateAt.END);
                textLayoutBuilder.setIsRtl(rtl);
                textLayoutBuilder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                textLayoutBuilder.setIncludePad(false);
                // One line only, with overflow cut by an ellipsis at the end and no extra font
                // padding.
                textLayoutBuilder.setMaxLines(1);
                textLayoutBuilder.setLineSpacing(0.0f, 1.0f);
                textLayoutBuilder.setHyphenationFrequency(this.hyphenationFrequency);
                textLayout = textLayoutBuilder.build();
            } catch (StaticLayoutBuilderCompat.StaticLayoutBuilderCompatException exception) {
                Log.e("CollapsingTextHelper", exception.getCause().getMessage(), exception);
                textLayout = null;
            }
            // If the build failed, textLayout is null here and this throws NullPointerException
            // right after the log.
            Objects.requireNonNull(textLayout);
            this.textLayout = textLayout;
            // textToDraw takes the layout's text, which may differ from text once ellipsized.
            this.textToDraw = textLayout.getText();
        }
    }

    /**
     * Ascent at collapsedTextSize with collapsedTypeface, negated to give a positive height.
     */
    public float getCollapsedTextHeight() {
        TextPaint paint = this.tmpPaint;
        paint.setTextSize(this.collapsedTextSize);
        paint.setTypeface(this.collapsedTypeface);
        paint.setLetterSpacing(this.collapsedLetterSpacing);
        // ascent() is negative above the baseline, so negating it gives the height above the
        // baseline, for example 14 for an ascent of -14.
        return -this.tmpPaint.ascent();
    }

    public int getCurrentCollapsedTextColor() {
        return getCurrentColor(this.collapsedTextColor);
    }

    /**
     * A null list gives 0 (transparent). The state takes precedence over the default colour.
     */
    public final int getCurrentColor(ColorStateList textColor) {
        if (textColor == null) {
            return 0;
        }
        int[] state = this.state;
        if (state != null) {
            // With a state set, a colour not matching any entry gives 0 rather than the default
            // colour.
            return textColor.getColorForState(state, 0);
        }
        return textColor.getDefaultColor();
    }

    public void onBoundsChanged() {
        this.drawTitle = this.collapsedBounds.width() > 0 && this.collapsedBounds.height() > 0 && this.expandedBounds.width() > 0 && this.expandedBounds.height() > 0;
    }

    /**
     * Skipped while the view has no size. Positions for collapsedBounds are computed at collapsedTextSize, then
     * positions for expandedBounds at expandedTextSize, and finally the size and fraction in effect before are restored.
     */
    public void recalculate() {
        if (this.view.getHeight() > 0 && this.view.getWidth() > 0) {
            // Saved because the two calculateUsingTextSize calls below overwrite currentTextSize;
            // it is restored at the end.
            float currentTextSize = this.currentTextSize;
            calculateUsingTextSize(this.collapsedTextSize, false);
            CharSequence layoutText = this.textToDraw;
            if (layoutText != null) {
                StaticLayout layout = this.textLayout;
                if (layout != null) {
                    // Ellipsized with textPaint at the collapsed size to the collapsed layout's
                    // width, so it fits the collapsed bounds.
                    this.textToDrawCollapsed = TextUtils.ellipsize(layoutText, this.textPaint, layout.getWidth(), TextUtils.TruncateAt.END);
                }
            }
            float expandedTextWidth = 0.0f;
            if (this.textToDrawCollapsed != null) {
                // A copy, so setting letter spacing for the measurement leaves textPaint
                // unchanged.
                TextPaint paint = new TextPaint(this.textPaint);
                paint.setLetterSpacing(this.collapsedLetterSpacing);
                CharSequence ellipsizedText = this.textToDrawCollapsed;
                this.collapsedTextWidth = paint.measureText(ellipsizedText, 0, ellipsizedText.length());
            } else {
                this.collapsedTextWidth = 0.0f;
            }
            // START and END resolve using isRtl from the collapsed build just made.
            int collapsedGravity = Gravity.getAbsoluteGravity(this.collapsedTextGravity, this.isRtl ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LTR);
            // Top and bottom gravity put the text at that edge, and anything else centres it.
            int gravity = collapsedGravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (gravity == Gravity.TOP) {
                this.collapsedDrawY = this.collapsedBounds.top;
            } else if (gravity != Gravity.BOTTOM) {
                // Centred: with centerY 50, ascent -12 and descent 4, the Y is 50 - 16 / 2 = 42.
                this.collapsedDrawY = this.collapsedBounds.centerY() - ((this.textPaint.descent() - this.textPaint.ascent()) / 2.0f);
            } else {
                // Bottom: ascent is negative, so with bottom 100 and ascent -12 the Y is 88.
                this.collapsedDrawY = this.textPaint.ascent() + this.collapsedBounds.bottom;
            }
            // After resolution, horizontal centre gravity centres, right aligns right, and anything
            // else aligns left.
            int hGravity = collapsedGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
            if (hGravity == Gravity.CENTER_HORIZONTAL) {
                // Centred: with centerX 100 and a text width of 60, the X is 70.
                this.collapsedDrawX = this.collapsedBounds.centerX() - (this.collapsedTextWidth / 2.0f);
            } else if (hGravity != Gravity.RIGHT) {
                this.collapsedDrawX = this.collapsedBounds.left;
            } else {
                this.collapsedDrawX = this.collapsedBounds.right - this.collapsedTextWidth;
            }
            // Second build at the expanded size; textLayout, textToDraw, isRtl and textPaint now
            // reflect the expanded end.
            calculateUsingTextSize(this.expandedTextSize, false);
            float textHeight = this.textLayout != null ? this.textLayout.getHeight() : 0.0f;
            if (this.textLayout != null) {
                this.textLayout.getLineCount();
            }
            CharSequence expandedText = this.textToDraw;
            if (expandedText != null) {
                expandedTextWidth = this.textPaint.measureText(expandedText, 0, expandedText.length());
            }
            if (this.textLayout != null) {
                this.textLayout.getLineLeft(0);
            }
            int expandedGravity = Gravity.getAbsoluteGravity(this.expandedTextGravity, this.isRtl ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LTR);
            int gravity2 = expandedGravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (gravity2 == Gravity.TOP) {
                this.expandedDrawY = this.expandedBounds.top;
            } else if (gravity2 != Gravity.BOTTOM) {
                // The expanded end centres using the layout height, while the collapsed end used
                // descent minus ascent.
                this.expandedDrawY = this.expandedBounds.centerY() - (textHeight / 2.0f);
            } else {
                // descent is positive, so the Y sits one descent below the point where a layout of
                // textHeight would end at the bottom edge.
                this.expandedDrawY = this.textPaint.descent() + (this.expandedBounds.bottom - textHeight);
            }
            int hGravity2 = expandedGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
            if (hGravity2 == Gravity.CENTER_HORIZONTAL) {
                this.expandedDrawX = this.expandedBounds.centerX() - (expandedTextWidth / 2.0f);
            } else if (hGravity2 != Gravity.RIGHT) {
                this.expandedDrawX = this.expandedBounds.left;
            } else {
                this.expandedDrawX = this.expandedBounds.right - expandedTextWidth;
            }
            Bitmap bitmap = this.expandedTitleTexture;
            if (bitmap != null) {
                bitmap.recycle();
                this.expandedTitleTexture = null;
            }
            // Restores the size in effect before recalculate, which rebuilds the layout when it
            // differs from the expanded size just used.
            setInterpolatedTextSize(currentTextSize);
            // Replays the stored fraction so that current positions, colour and shadow match the
            // new end points.
            calculateOffsets(this.expandedFraction);
        }
    }

    public void setCollapsedTextColor(ColorStateList textColor) {
        // A reference comparison, so only a different ColorStateList object triggers a
        // recalculate.
        if (this.collapsedTextColor != textColor) {
            this.collapsedTextColor = textColor;
            recalculate();
        }
    }

    public void setCollapsedTextGravity(int gravity) {
        if (this.collapsedTextGravity != gravity) {
            this.collapsedTextGravity = gravity;
            recalculate();
        }
    }

    public void setExpansionFraction(float fraction) {
        // Out-of-range values are clamped, so 1.5 becomes 1 and -0.2 becomes 0.
        if (fraction < 0.0f) {
            fraction = 0.0f;
        } else if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        // A fraction equal to the stored one does nothing, so on a fresh helper, whose fraction
        // starts at 0, a call with 0 computes no offsets.
        if (fraction != this.expandedFraction) {
            this.expandedFraction = fraction;
            calculateOffsets(fraction);
        }
    }

    public final void setInterpolatedTextSize(float textSize) {
        // Never forces the width limit off and always requests a redraw, even when no rebuild
        // happened.
        calculateUsingTextSize(textSize, false);
        ViewCompat.postInvalidateOnAnimation(view);
    }

    public void setTypefaces(Typeface typeface) {
        CancelableFontCallback fontCallback = this.collapsedFontCallback;
        // Any pending collapsed font callback is cancelled before the new typeface is stored.
        if (fontCallback != null) {
            fontCallback.cancel();
        }
        boolean changed = false;
        if (this.collapsedTypeface != typeface) {
            this.collapsedTypeface = typeface;
            changed = true;
        }
        if (this.expandedTypeface != typeface) {
            this.expandedTypeface = typeface;
            changed = true;
        }
        // Both ends take the same typeface, and recalculate runs only if either of them changed.
        if (changed) {
            recalculate();
        }
    }
}
