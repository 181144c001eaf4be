/*
 * Tests the FLAG_FULLSCREEN bit of an activity window's layout flags; a non-activity context, such
 * as the application's, always gives false.
 */
package screen

import android.app.Activity
import android.content.Context
import android.view.WindowManager

object ScreenUtils {
    /** Whether the activity's window hides the status bar (full screen); false for other contexts. */
    fun checkHideStatusBar(context: Context): Boolean =
        context is Activity && (context.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
}
