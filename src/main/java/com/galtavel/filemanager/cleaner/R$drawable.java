/*
 * Int constants for drawables, listed in alphabetical order, with values that rise by exactly one
 * per line. There are 74 entries, from fm_anim_loading to fm_ic_video_play, so any value can be
 * found from its position. Each field is a static final int with a constant initializer, so
 * readers copy the number in at build time. A renumbering here reaches other classes only when
 * they are rebuilt too.
 */
package com.galtavel.filemanager.cleaner;

public final class R$drawable {
    /**
     * Worked example: fm_ic_close sits 27 lines below this entry, so its value is 2131165314 + 27
     * = 2131165341, which matches the listing.
     */
    public static final int fm_anim_loading = 2131165314;
    public static final int fm_bg_btn_advert = 2131165315;
    /**
     * Callers must use each name exactly as spelled here, such as fm_bg_common_diaolog,
     * fm_ic_strorage_permission and fm_ic_unknow_file; a respelled name will not resolve.
     */
    public static final int fm_bg_common_diaolog = 2131165316;
    public static final int fm_bg_item_junk_file = 2131165317;
    public static final int fm_bg_item_recent = 2131165318;
    public static final int fm_bg_junk_list = 2131165319;
    public static final int fm_bg_main = 2131165320;
    public static final int fm_bg_main_content = 2131165321;
    public static final int fm_bg_main_progressbar = 2131165322;
    public static final int fm_bg_main_storage = 2131165323;
    public static final int fm_bg_permission_dialog = 2131165324;
    public static final int fm_bg_state_info = 2131165325;
    public static final int fm_bg_tag_advert = 2131165326;
    /**
     * The fm_btn_, fm_ct_ and fm_delete_ entries keep the same step of one, so this block holds
     * 2131165327 through 2131165333.
     */
    public static final int fm_btn_common_blue = 2131165327;
    public static final int fm_btn_common_blue_selector = 2131165328;
    public static final int fm_btn_common_white = 2131165329;
    public static final int fm_btn_not_enable = 2131165330;
    public static final int fm_ct_image_selector = 2131165331;
    public static final int fm_ct_selector = 2131165332;
    public static final int fm_delete_selector = 2131165333;
    /**
     * The fm_ic_ entries run from 2131165334 to the last value, 2131165387, and make up 53 of the
     * 74 constants.
     */
    public static final int fm_ic_apk = 2131165334;
    public static final int fm_ic_apk_default = 2131165335;
    public static final int fm_ic_app_info = 2131165336;
    public static final int fm_ic_audio = 2131165337;
    public static final int fm_ic_back = 2131165338;
    public static final int fm_ic_backup = 2131165339;
    public static final int fm_ic_battery_info = 2131165340;
    public static final int fm_ic_close = 2131165341;
    public static final int fm_ic_complete = 2131165342;
    public static final int fm_ic_copy = 2131165343;
    public static final int fm_ic_cpu = 2131165344;
    public static final int fm_ic_cpu_info = 2131165345;
    public static final int fm_ic_delete = 2131165346;
    public static final int fm_ic_delete_selected = 2131165347;
    public static final int fm_ic_delete_unselect = 2131165348;
    public static final int fm_ic_documents = 2131165349;
    public static final int fm_ic_download = 2131165350;
    public static final int fm_ic_exit = 2131165351;
    public static final int fm_ic_files = 2131165352;
    public static final int fm_ic_folder = 2131165353;
    public static final int fm_ic_folder_home = 2131165354;
    public static final int fm_ic_go_more = 2131165355;
    public static final int fm_ic_home = 2131165356;
    public static final int fm_ic_image = 2131165357;
    public static final int fm_ic_image_unselect = 2131165358;
    public static final int fm_ic_junk_apk = 2131165359;
    public static final int fm_ic_menu = 2131165360;
    public static final int fm_ic_menu_about = 2131165361;
    public static final int fm_ic_menu_privacy = 2131165362;
    public static final int fm_ic_menu_rate = 2131165363;
    public static final int fm_ic_menu_share = 2131165364;
    public static final int fm_ic_move = 2131165365;
    public static final int fm_ic_next = 2131165366;
    public static final int fm_ic_next_white = 2131165367;
    public static final int fm_ic_no_data = 2131165368;
    public static final int fm_ic_open = 2131165369;
    public static final int fm_ic_ram = 2131165370;
    public static final int fm_ic_rename = 2131165371;
    public static final int fm_ic_screen_info = 2131165372;
    public static final int fm_ic_select_all = 2131165373;
    public static final int fm_ic_selected = 2131165374;
    public static final int fm_ic_sensors_info = 2131165375;
    public static final int fm_ic_share = 2131165376;
    public static final int fm_ic_songs = 2131165377;
    public static final int fm_ic_storage = 2131165378;
    public static final int fm_ic_storage_info = 2131165379;
    public static final int fm_ic_strorage_permission = 2131165380;
    public static final int fm_ic_strorage_permission2 = 2131165381;
    public static final int fm_ic_uninstall = 2131165382;
    public static final int fm_ic_unknow_file = 2131165383;
    public static final int fm_ic_unselect = 2131165384;
    public static final int fm_ic_userapp = 2131165385;
    public static final int fm_ic_video = 2131165386;
    public static final int fm_ic_video_play = 2131165387;

    /**
     * The private constructor blocks instances; the class serves only as a holder of static
     * fields.
     */
    private R$drawable() {}
}
