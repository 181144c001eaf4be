// Stand-in for a Google Mobile Ads internal (not served): the flag that turns on the SDK's debug log
// (androidx.lifecycle.DeviceUtils.logDebug). Off. Called members only.
package tasks;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class LoggingFlags {
    public static final Supplier<Boolean> enabled = Suppliers.ofInstance(Boolean.FALSE);
}
