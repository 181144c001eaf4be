/*
 * Installs the listener on the window's decor view, replacing any insets listener set there
 * before.
 */
package ui;

import android.view.Window;

import screen.ScreenWindowListener;

/**
 * Hands a window's insets to a listener once the window is laid out.
 */
public final class WindowUtils {
    public static void addListener(Window window, ScreenWindowListener listener) {
        window.getDecorView().setOnApplyWindowInsetsListener(listener);
    }
}
