package com.google.android.material.internal;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Accessibility delegate that adds the button's checked state to events and node info.
 */
public class a_2 extends androidx.core.view.AccessibilityDelegateCompat {
    public final CheckableImageButton d;

    public a_2(CheckableImageButton button) {
        d = button;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        // The default initialisation runs first, so the checked state written after it is not
        // overwritten.
        super.onInitializeAccessibilityEvent(view, event);
        event.setChecked(d.isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        boolean checkable = d.isCheckable();
        info.setCheckable(checkable);
        boolean isChecked = d.isChecked();
        info.setChecked(isChecked);
    }
}
