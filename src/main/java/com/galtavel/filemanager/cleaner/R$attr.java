/*
 * Seven int constants for custom attributes. The same seven values, in this order, make up the
 * CircleProgressBar array in R$styleable, whose offset constants index them from 0 (direction) to
 * 6 (progress_width); that array repeats the numbers rather than reading these fields.
 */
package com.galtavel.filemanager.cleaner;

public final class R$attr {
    public static final int direction = 2130903371;
    public static final int inside_color = 2130903553;
    public static final int max_progress = 2130903755;
    public static final int outside_color = 2130903819;
    public static final int outside_radius = 2130903820;
    public static final int progress = 2130903861;
    public static final int progress_width = 2130903864;

    private R$attr() {}
}
