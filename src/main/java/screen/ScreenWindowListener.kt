/*
 * Copies display-cutout facts from window insets into a ScreenInfo; below API level P the fields
 * keep their defaults, false and 0.
 */
package screen

import android.os.Build
import android.view.View
import android.view.WindowInsets

/** Records into [screenInfo] whether the window has a display cutout (notch) and how tall it is. */
class ScreenWindowListener(private val screenInfo: ScreenInfo) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cutout = insets.displayCutout
            screenInfo.isWindowNotch = cutout != null
            screenInfo.windowNotchHeight = cutout?.safeInsetTop ?: 0
        }
        // Setting a listener replaces the view's own inset handling, so this call keeps the
        // default behaviour.
        return view.onApplyWindowInsets(insets)
    }
}
