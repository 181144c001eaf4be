/*
 * Converts between 1-based arc positions and 0-based direction attribute values; the private
 * constructor leaves only the static methods.
 */
package constants;

/**
 * Where a CircleProgressBar's arc starts: positions 1 to 4 (left, top, right, bottom), each chosen by the
 * view's direction attribute value 0 to 3.
 */
public final class ArcMode {
    private ArcMode() {
    }

    /** The first count positions, 1 to count. */
    public static int[] values(int count) {
        // values(4) gives {1, 2, 3, 4}; 0 gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        int[] positions = new int[count];
        for (int i = 0; i < count; i++) {
            positions[i] = i + 1;
        }
        return positions;
    }

    /** The direction attribute value that selects position. */
    public static int getValue(int position) {
        return position - 1;
    }
}
