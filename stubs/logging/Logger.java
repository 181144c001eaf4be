// Stand-in for a Google Mobile Ads internal (not served): the SDK's debug logger
// (androidx.lifecycle.DeviceUtils.logDebug). Writes to logcat. Called members only.
package logging;

import android.util.Log;

public final class Logger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
