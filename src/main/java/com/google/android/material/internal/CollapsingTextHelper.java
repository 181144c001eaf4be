package com.google.android.material.internal;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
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
 * Draws text that moves from one state (rect e, size j, colour l) to another (rect f, size k,
 * colour m) as the fraction c goes from 0 to 1.
 */
public final class CollapsingTextHelper {
    public Bitmap A;
    public float B;
    public float C;
    public int[] D;
    public boolean E;
    public TimeInterpolator H;
    public TimeInterpolator I;
    public float J;
    public float K;
    public float L;
    public ColorStateList M;
    public float N;
    public StaticLayout O;
    public float P;
    public float Q;
    public float R;
    public CharSequence S;
    public boolean b;
    public float c;
    public ColorStateList l;
    public ColorStateList m;
    public float n;
    public float o;
    public float p;
    public float q;
    public float r;
    public float s;
    public Typeface t;
    public Typeface u;
    public Typeface v;
    public CancelableFontCallback w;
    public CharSequence x;
    public CharSequence y;
    public boolean z;
    public int h = 16;
    public int i = 16;
    public float j = 15.0F;
    public float k = 15.0F;
    public int T = StaticLayoutBuilderCompat.DEFAULT_HYPHENATION_FREQUENCY;
    public final View a;
    public final TextPaint F;
    public final TextPaint G;
    public final Rect f;
    public final Rect e;
    public final RectF g;
    public float d;

    public CollapsingTextHelper(View view) {
        a = view;
        // 129 is ANTI_ALIAS_FLAG plus SUBPIXEL_TEXT_FLAG. G starts as a copy of F.
        F = new TextPaint(129);
        G = new TextPaint(F);
        f = new Rect();
        e = new Rect();
        g = new RectF();
        d = 0.5F;
    }

    /**
     * Blends each channel separately, with ratio 0 giving color1 and 1 giving color2. Red 255 and
     * 0 at ratio 0.5 gives 127, because the result is truncated.
     */
    public static int a(int color1, int color2, float ratio) {
        float inverseRatio = 1.0F - ratio;
        return Color.argb((int) ((((float) Color.alpha(color1)) * inverseRatio) + (((float) Color.alpha(color2)) * ratio)), (int) ((((float) Color.red(color1)) * inverseRatio) + (((float) Color.red(color2)) * ratio)), (int) ((((float) Color.green(color1)) * inverseRatio) + (((float) Color.green(color2)) * ratio)), (int) ((((float) Color.blue(color1)) * inverseRatio) + (((float) Color.blue(color2)) * ratio)));
    }

    /**
     * When an interpolator is set, the fraction is passed through it first. A null interpolator
     * passes the fraction unchanged.
     */
    public static float h(float startValue, float endValue, float fraction, TimeInterpolator interpolator) {
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }
        return AnimationUtils.lerp(startValue, endValue, fraction);
    }

    public static boolean k(Rect r, int x1, int y1, int x2, int y2) {
        return r.left == x1 && r.top == y1 && r.right == x2 && r.bottom == y2;
    }

    public final boolean b(CharSequence charSequence) {
        View view = this.a;
        boolean rtl = true;
        if (ViewCompat.getLayoutDirection(view) != 1) {
            rtl = false;
        }
        TextDirectionHeuristicCompat heuristic = rtl ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        return heuristic.isRtl(charSequence, 0, charSequence.length());
    }

    /**
     * Applies one fraction to the bounds, position, size, fades, colour, letter spacing and shadow
     * together.
     */
    public final void c(float fraction) {
        g.left = h((float) e.left, (float) this.f.left, fraction, H);
        g.top = h(n, o, fraction, H);
        g.right = h((float) e.right, (float) this.f.right, fraction, H);
        g.bottom = h((float) e.bottom, (float) this.f.bottom, fraction, H);
        r = h(p, q, fraction, H);
        s = h(n, o, fraction, H);
        o(h(j, k, fraction, I));
        TimeInterpolator interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
        // Q uses the mirrored fraction, so its curve runs opposite to R's, which goes from 1 to 0.
        Q = 1.0f - h(0.0f, 1.0f, 1.0f - fraction, interpolator);
        View view = this.a;
        ViewCompat.postInvalidateOnAnimation(view);
        R = h(1.0f, 0.0f, fraction, interpolator);
        ViewCompat.postInvalidateOnAnimation(a);
        ColorStateList collapsedColor = this.m;
        ColorStateList expandedColor = this.l;
        // Compared by reference: when both lists are the same instance, the end colour is used
        // directly.
        if (collapsedColor != expandedColor) {
            F.setColor(a(g(expandedColor), f(), fraction));
        } else {
            F.setColor(f());
        }
        float spacing = this.N;
        if (spacing != 0.0f) {
            F.setLetterSpacing(h(0.0f, spacing, fraction, interpolator));
        } else {
            F.setLetterSpacing(spacing);
        }
        // The shadow grows from zero without an interpolator. Its colour blends from transparent
        // (g(null) is 0) to M's colour.
        F.setShadowLayer(h(0.0f, this.J, fraction, (TimeInterpolator) null), h(0.0f, this.K, fraction, (TimeInterpolator) null), h(0.0f, this.L, fraction, (TimeInterpolator) null), a(g((ColorStateList) null), g(this.M), fraction));
        ViewCompat.postInvalidateOnAnimation(a);
    }

    // Chooses text size, scale and typeface for the given size and rebuilds the layout when they change.
    public final void d(float textSize, boolean forceRecalculate) {
        if (this.x == null) {
            return;
        }
        float availableWidth = (float) this.f.width();
        float expandedWidth = (float) this.e.width();
        float newTextSize;
        boolean updateText;
        // Sizes within 0.001 count as equal, which avoids exact float comparison.
        if (Math.abs(textSize - this.k) < 0.001F) {
            newTextSize = this.k;
            this.B = 1.0f;
            if (this.v != this.t) {
                this.v = this.t;
                updateText = true;
            } else {
                updateText = false;
            }
        } else {
            // Any other size is drawn from a layout at size j, scaled by B. With j 15 and a size
            // of 20, B is about 1.333.
            newTextSize = this.j;
            if (this.v != this.u) {
                this.v = this.u;
                updateText = true;
            } else {
                updateText = false;
            }
            if (Math.abs(textSize - newTextSize) < 0.001F) {
                this.B = 1.0f;
            } else {
                this.B = textSize / this.j;
            }
            // This keeps the layout from overflowing f once it is scaled. With j 15, k 20, e 300
            // wide and f 200 wide, 400 exceeds 200, so the width becomes min(150, 300), which is
            // 150.
            float widthRatio = this.k / this.j;
            if (forceRecalculate || !(expandedWidth * widthRatio > availableWidth)) {
                availableWidth = expandedWidth;
            } else {
                availableWidth = Math.min(availableWidth / widthRatio, expandedWidth);
            }
        }
        // The new size is recorded only when the width is positive. E forces a single rebuild.
        if (availableWidth > 0.0f) {
            updateText = this.C != newTextSize || this.E || updateText;
            this.C = newTextSize;
            this.E = false;
        }
        // A null y means no layout exists yet, so a layout is always built.
        if (this.y == null || updateText) {
            this.F.setTextSize(this.C);
            this.F.setTypeface(this.v);
            // Linear text is enabled while scaled, so glyphs scale smoothly instead of snapping to
            // hinted sizes.
            this.F.setLinearText(this.B != 1.0f);
            boolean rtl = this.z = b(this.x);
            StaticLayout textLayout;
            try {
                StaticLayoutBuilderCompat textLayoutBuilder = StaticLayoutBuilderCompat.obtain(this.x, this.F, (int) availableWidth);
                textLayoutBuilder.setEllipsize(TextUtils.TruncateAt.END);
                textLayoutBuilder.setIsRtl(rtl);
                textLayoutBuilder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                textLayoutBuilder.setIncludePad(false);
                textLayoutBuilder.setMaxLines(1);
                textLayoutBuilder.setLineSpacing(0.0f, 1.0f);
                textLayoutBuilder.setHyphenationFrequency(this.T);
                textLayout = textLayoutBuilder.build();
            } catch (StaticLayoutBuilderCompat.StaticLayoutBuilderCompatException exception) {
                Log.e("CollapsingTextHelper", exception.getCause().getMessage(), exception);
                textLayout = null;
            }
            // If the builder failed, this throws NullPointerException after the log entry.
            Objects.requireNonNull(textLayout);
            this.O = textLayout;
            this.y = textLayout.getText();
        }
    }

    /**
     * Ascent at size k with typeface t, negated to give a positive height.
     */
    public float e() {
        TextPaint paint = this.G;
        paint.setTextSize(this.k);
        paint.setTypeface(this.t);
        paint.setLetterSpacing(this.N);
        return -this.G.ascent();
    }

    public int f() {
        return g(this.m);
    }

    /**
     * A null list gives 0 (transparent). The state D takes precedence over the default colour.
     */
    public final int g(ColorStateList textColor) {
        if (textColor == null) {
            return 0;
        }
        int[] state = this.D;
        if (state != null) {
            return textColor.getColorForState(state, 0);
        }
        return textColor.getDefaultColor();
    }

    public void i() {
        // True only when both rects have a positive width and height.
        this.b = this.f.width() > 0 && this.f.height() > 0 && this.e.width() > 0 && this.e.height() > 0;
    }

    /**
     * Skipped while the view has no size. Positions for f are computed at size k, then positions
     * for e at size j, and finally the size and fraction in effect before are restored.
     */
    public void j() {
        if (this.a.getHeight() > 0 && this.a.getWidth() > 0) {
            float currentTextSize = this.C;
            d(this.k, false);
            CharSequence layoutText = this.y;
            if (layoutText != null) {
                StaticLayout layout = this.O;
                if (layout != null) {
                    this.S = TextUtils.ellipsize(layoutText, this.F, (float) layout.getWidth(), TextUtils.TruncateAt.END);
                }
            }
            float expandedTextWidth = 0.0f;
            if (this.S != null) {
                TextPaint paint = new TextPaint(this.F);
                paint.setLetterSpacing(this.N);
                CharSequence ellipsizedText = this.S;
                this.P = paint.measureText(ellipsizedText, 0, ellipsizedText.length());
            } else {
                this.P = 0.0f;
            }
            int collapsedGravity = Gravity.getAbsoluteGravity(this.i, this.z ? 1 : 0);
            // 112 is the vertical gravity mask: 48 is top, 80 is bottom, and anything else centres
            // the text.
            int gravity = collapsedGravity & 112;
            if (gravity == 48) {
                this.o = (float) this.f.top;
            } else if (gravity != 80) {
                this.o = ((float) this.f.centerY()) - ((this.F.descent() - this.F.ascent()) / 2.0f);
            } else {
                this.o = this.F.ascent() + ((float) this.f.bottom);
            }
            // 8388615 is the relative horizontal mask. After resolution, 1 centres, 5 aligns
            // right, and anything else aligns left.
            int hGravity = collapsedGravity & 8388615;
            if (hGravity == 1) {
                this.q = ((float) this.f.centerX()) - (this.P / 2.0f);
            } else if (hGravity != 5) {
                this.q = (float) this.f.left;
            } else {
                this.q = ((float) this.f.right) - this.P;
            }
            d(this.j, false);
            float textHeight = this.O != null ? (float) this.O.getHeight() : 0.0f;
            if (this.O != null) {
                this.O.getLineCount();
            }
            CharSequence expandedText = this.y;
            if (expandedText != null) {
                expandedTextWidth = this.F.measureText(expandedText, 0, expandedText.length());
            }
            if (this.O != null) {
                this.O.getLineLeft(0);
            }
            int expandedGravity = Gravity.getAbsoluteGravity(this.h, this.z ? 1 : 0);
            int gravity2 = expandedGravity & 112;
            if (gravity2 == 48) {
                this.n = (float) this.e.top;
            } else if (gravity2 != 80) {
                this.n = ((float) this.e.centerY()) - (textHeight / 2.0f);
            } else {
                this.n = this.F.descent() + (((float) this.e.bottom) - textHeight);
            }
            int hGravity2 = expandedGravity & 8388615;
            if (hGravity2 == 1) {
                this.p = ((float) this.e.centerX()) - (expandedTextWidth / 2.0f);
            } else if (hGravity2 != 5) {
                this.p = (float) this.e.left;
            } else {
                this.p = ((float) this.e.right) - expandedTextWidth;
            }
            // Any cached bitmap is outdated after repositioning, so it is released.
            Bitmap bitmap = this.A;
            if (bitmap != null) {
                bitmap.recycle();
                this.A = null;
            }
            o(currentTextSize);
            c(this.c);
        }
    }

    public void l(ColorStateList textColor) {
        if (this.m != textColor) {
            this.m = textColor;
            j();
        }
    }

    public void m(int gravity) {
        if (this.i != gravity) {
            this.i = gravity;
            j();
        }
    }

    /**
     * The fraction is clamped to [0, 1], so 1.2 becomes 1. Work is redone only when the value
     * actually changes.
     */
    public void n(float fraction) {
        if (fraction < 0.0f) {
            fraction = 0.0f;
        } else if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        if (fraction != this.c) {
            this.c = fraction;
            c(fraction);
        }
    }

    public final void o(float textSize) {
        d(textSize, false);
        View view = this.a;
        ViewCompat.postInvalidateOnAnimation(view);
    }

    public void p(Typeface typeface) {
        CancelableFontCallback fontCallback = this.w;
        if (fontCallback != null) {
            fontCallback.cancel();
        }
        boolean changed = false;
        if (this.t != typeface) {
            this.t = typeface;
            changed = true;
        }
        if (this.u != typeface) {
            this.u = typeface;
            changed = true;
        }
        if (changed) {
            j();
        }
    }
}
