/*
 * Mutable holder of screen measurements and flags; every field starts at zero or false, and
 * ScreenWindowListener sets the two notch fields from window insets.
 */
package screen

import org.json.JSONObject

/** Screen facts from the display metrics, settings and window; [json] carries them to the rows. */
class ScreenInfo {
    var density: Float = 0f
    var densityDpi: Int = 0
    var width: Int = 0
    var height: Int = 0
    var screenBrightness: Int = 0
    var statusBarHeight: Int = 0
    var navigationBarHeight: Int = 0
    var screenAuto: Boolean = false
    var screenAutoChange: Boolean = false
    var hasNavigationBar: Boolean = false
    var hideStatusBar: Boolean = false
    var multiTouch: Boolean = false
    var isWindowNotch: Boolean = false
    var windowNotchHeight: Int = 0
    /**
     * Created empty with the object; the reference never changes, only its contents.
     */
    val json: JSONObject = JSONObject()

    companion object {
        const val TAG: String = "ScreenInfo"
    }
}
