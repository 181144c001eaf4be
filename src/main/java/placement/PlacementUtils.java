/*
 * Stores placement names and daily caps in arrays parallel to the numbers 1 to 5, read at index
 * number minus one.
 */
package placement;

/**
 * The ad placements by number: 1 splash interstitial, 2 clean interstitial, 3 main banner, 4 main native,
 * 5 clean native. Names match AdManager's config keys and the bill_count columns.
 */
public final class PlacementUtils {
    private static final int[] PLACEMENTS = {1, 2, 3, 4, 5};
    private static final String[] NAMES = {"INSERT_LOAD", "INSERT_CLEAN", "BANNER_MAIN", "NATIVE_MAIN", "NATIVE_CLEAN"};
    // Daily show cap per placement; -1 means no cap of its own (the daily totals in AdLimiter still apply).
    private static final int[] LIMITS = {10, 10, -1, -1, -1};

    private PlacementUtils() {}

    public static int[] getAllPlacements() {
        // Hands back the shared array itself, not a copy.
        return PLACEMENTS;
    }

    public static String getPlacementName(int placement) {
        // Placement 3 reads index 2, "BANNER_MAIN"; 0 or 6 throws ArrayIndexOutOfBoundsException.
        return NAMES[placement - 1];
    }

    public static int getPlacementLimit(int placement) {
        return LIMITS[placement - 1];
    }
}
