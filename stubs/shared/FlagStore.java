// Stand-in for a Google Play services phenotype-flag internal (not served): the store whose read()
// gives the flag value that androidx.lifecycle.DeviceUtils.get() and app.pkg.CommonUtils.get() return. Called members only.
package shared;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FlagStore {
    public static final Supplier<FlagStore> instance = Suppliers.ofInstance(new FlagStore());

    public Object read() {
        return Boolean.FALSE;
    }
}
