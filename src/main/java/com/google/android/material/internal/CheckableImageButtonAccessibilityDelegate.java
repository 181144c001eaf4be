/*
 * Makes accessibility services see a CheckableImageButton as a checkable control by copying its
 * checkable and checked state into each event and node info as they are built.
 */
package com.google.android.material.internal;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Accessibility delegate that adds the button's checked state to events and node info.
 */
public class CheckableImageButtonAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    /**
     * Its state is read at each callback and never cached here.
     */
    public final CheckableImageButton button;

    public CheckableImageButtonAccessibilityDelegate(CheckableImageButton button) {
        this.button = button;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        // The default initialisation runs first, so the checked state written after it is not
        // overwritten.
        super.onInitializeAccessibilityEvent(view, event);
        event.setChecked(button.isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        // Checkable is copied from the button as well, so a button made non-checkable is not
        // reported as checkable.
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setCheckable(button.isCheckable());
        info.setChecked(button.isChecked());
    }
}
