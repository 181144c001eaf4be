/*
 * Int constants for colors, one per name, with values rising in the alphabetical order of the
 * names. Each is a static final int with a constant initializer, so classes that read it get the
 * number copied in at build time and see a change only once they are rebuilt.
 */
package com.galtavel.filemanager.cleaner;

public final class R$color {
    public static final int bg_progress = 2131034145;
    public static final int black = 2131034146;
    public static final int color_1A1C20 = 2131034164;
    public static final int color_3667FC = 2131034165;
    public static final int color_666666 = 2131034166;
    public static final int fm_btn_rename_create = 2131034222;
    public static final int fm_main_navi_color = 2131034223;
    public static final int purple_200 = 2131034705;
    public static final int purple_500 = 2131034706;
    public static final int purple_700 = 2131034707;
    public static final int teal_200 = 2131034721;
    public static final int teal_700 = 2131034722;
    public static final int white = 2131034728;
    public static final int white62 = 2131034729;

    private R$color() {}
}
