// Stand-in for a Google Play services phenotype-flag internal (not served): the flag registry that
// androidx.lifecycle.DeviceUtils.get() and app.pkg.CommonUtils.get() touch before they read their flag. Called members only.
package flags;

public final class FlagRegistry {
    public static final Object holder = new Object();
}
