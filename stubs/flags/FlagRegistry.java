// Stand-in for a Google Play services phenotype-flag internal (not served): the flag registry that
// androidx.lifecycle.s0_2.get() touches before it reads its flag. Called members only.
package flags;

public final class FlagRegistry {
    public static final Object holder = new Object();
}
