package com.google.android.material.internal;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Accessibility delegate that adds the button's checked state to events and node info.
 */
public class a_2 extends g0.a_2 {
    public final CheckableImageButton d;

    public a_2(CheckableImageButton button) {
        d = button;
    }

    @Override
    public void c(View view, AccessibilityEvent event) {
        // The default initialisation runs first, so the checked state written after it is not
        // overwritten.
        a.onInitializeAccessibilityEvent(view, event);
        event.setChecked(d.isChecked());
    }

    @Override
    public void d(View view, h0.b_2 info) {
        a.onInitializeAccessibilityNodeInfo(view, info.a);
        boolean checkable = d.B;
        info.a.setCheckable(checkable);
        boolean isChecked = d.isChecked();
        info.a.setChecked(isChecked);
    }
}
