package com.galtavel.filemanager.cleaner;

/**
 * CircleProgressBar holds the seven R$attr IDs in ascending order. Each CircleProgressBar_*
 * constant is a position in that array, so index 2 of an obtained TypedArray reads max_progress
 * (2130903755). Reordering the array, or changing an attr ID without changing the other, makes
 * every read return the wrong attribute.
 */
public final class R$styleable {
    /**
     * Attributes that can be used with a CircleProgressBar.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CircleProgressBar_direction com.galtavel.filemanager.cleaner:direction}</code></td><td></td></tr>
     * <tr><td><code>{@link #CircleProgressBar_inside_color com.galtavel.filemanager.cleaner:inside_color}</code></td><td></td></tr>
     * <tr><td><code>{@link #CircleProgressBar_max_progress com.galtavel.filemanager.cleaner:max_progress}</code></td><td></td></tr>
     * <tr><td><code>{@link #CircleProgressBar_outside_color com.galtavel.filemanager.cleaner:outside_color}</code></td><td></td></tr>
     * <tr><td><code>{@link #CircleProgressBar_outside_radius com.galtavel.filemanager.cleaner:outside_radius}</code></td><td></td></tr>
     * <tr><td><code>{@link #CircleProgressBar_progress com.galtavel.filemanager.cleaner:progress}</code></td><td></td></tr>
     * <tr><td><code>{@link #CircleProgressBar_progress_width com.galtavel.filemanager.cleaner:progress_width}</code></td><td></td></tr>
     * </table>
     * @see #CircleProgressBar_direction
     * @see #CircleProgressBar_inside_color
     * @see #CircleProgressBar_max_progress
     * @see #CircleProgressBar_outside_color
     * @see #CircleProgressBar_outside_radius
     * @see #CircleProgressBar_progress
     * @see #CircleProgressBar_progress_width
     */
    public static final int[] CircleProgressBar = {2130903371, 2130903553, 2130903755, 2130903819, 2130903820,
            2130903861, 2130903864};
    /**
     * <p>This symbol is the offset where the {@link com.galtavel.filemanager.cleaner.R$attr#direction}
     * attribute's value can be found in the {@link #CircleProgressBar} array.
     */
    public static final int CircleProgressBar_direction = 0;
    /**
     * <p>This symbol is the offset where the {@link com.galtavel.filemanager.cleaner.R$attr#inside_color}
     * attribute's value can be found in the {@link #CircleProgressBar} array.
     */
    public static final int CircleProgressBar_inside_color = 1;
    /**
     * <p>This symbol is the offset where the {@link com.galtavel.filemanager.cleaner.R$attr#max_progress}
     * attribute's value can be found in the {@link #CircleProgressBar} array.
     */
    public static final int CircleProgressBar_max_progress = 2;
    /**
     * <p>This symbol is the offset where the {@link com.galtavel.filemanager.cleaner.R$attr#outside_color}
     * attribute's value can be found in the {@link #CircleProgressBar} array.
     */
    public static final int CircleProgressBar_outside_color = 3;
    /**
     * <p>This symbol is the offset where the {@link com.galtavel.filemanager.cleaner.R$attr#outside_radius}
     * attribute's value can be found in the {@link #CircleProgressBar} array.
     */
    public static final int CircleProgressBar_outside_radius = 4;
    /**
     * <p>This symbol is the offset where the {@link com.galtavel.filemanager.cleaner.R$attr#progress}
     * attribute's value can be found in the {@link #CircleProgressBar} array.
     */
    public static final int CircleProgressBar_progress = 5;
    /**
     * <p>This symbol is the offset where the {@link com.galtavel.filemanager.cleaner.R$attr#progress_width}
     * attribute's value can be found in the {@link #CircleProgressBar} array.
     */
    public static final int CircleProgressBar_progress_width = 6;

    /**
     * No instances; only the constants are read.
     */
    private R$styleable() {}
}
