/*
 * Int constants for view IDs, 108 of them, sorted by name with values strictly rising in that same
 * order. The gaps between values vary, so unlike the drawable constants a value cannot be worked
 * out from its position. Names share prefixes such as btn_, iv_, ll_, rv_ and tv_, which keeps
 * related constants next to each other. All fields are static final ints, copied into reading
 * classes at build time.
 */
package com.galtavel.filemanager.cleaner;

public final class R$id {
    /**
     * bill_container and bill_native_container differ by one, but bottom is 2131230819, two above
     * the latter, showing that the steps are not fixed.
     */
    public static final int bill_container = 2131230816;
    public static final int bill_native_container = 2131230817;
    /**
     * The plain names bottom, left, right and top are separate constants, each with its own value,
     * and sit among the others in alphabetical order.
     */
    public static final int bottom = 2131230819;
    public static final int btn_advert_action = 2131230829;
    public static final int btn_allow = 2131230830;
    public static final int btn_back = 2131230831;
    public static final int btn_cancel = 2131230832;
    public static final int btn_clean = 2131230833;
    public static final int btn_create = 2131230834;
    public static final int btn_manage = 2131230835;
    public static final int btn_menu = 2131230836;
    public static final int btn_ok = 2131230837;
    public static final int btn_select_all = 2131230838;
    /**
     * A larger gap appears here: btn_select_all is 2131230838 and cb_agree is 2131230845, seven
     * apart, and ct_select to fragment_container jumps from 2131230880 to 2131230939.
     */
    public static final int cb_agree = 2131230845;
    public static final int ct_no_tip = 2131230879;
    public static final int ct_select = 2131230880;
    public static final int fragment_container = 2131230939;
    public static final int group_anim = 2131230948;
    public static final int group_policy = 2131230950;
    public static final int icon_app = 2131230962;
    public static final int item_root = 2131230979;
    /**
     * The iv_ constants run consecutively from 2131230981 to 2131230989; iv_advert_icon and
     * iv_advert_image are the first two.
     */
    public static final int iv_advert_icon = 2131230981;
    public static final int iv_advert_image = 2131230982;
    public static final int iv_expend = 2131230983;
    public static final int iv_icon = 2131230984;
    public static final int iv_image = 2131230985;
    public static final int iv_load_anim = 2131230986;
    public static final int iv_logo = 2131230987;
    public static final int iv_next = 2131230988;
    public static final int iv_play = 2131230989;
    public static final int junk_cleanable = 2131230992;
    public static final int lav_complete = 2131230994;
    public static final int left = 2131230996;
    /**
     * The ll_ constants run consecutively from 2131231005 to 2131231019, fifteen values in name
     * order.
     */
    public static final int ll_about = 2131231005;
    public static final int ll_backup = 2131231006;
    public static final int ll_copy = 2131231007;
    public static final int ll_delete = 2131231008;
    public static final int ll_folder = 2131231009;
    public static final int ll_icon = 2131231010;
    public static final int ll_info = 2131231011;
    public static final int ll_more_state_info = 2131231012;
    public static final int ll_move = 2131231013;
    public static final int ll_no_data = 2131231014;
    public static final int ll_policy = 2131231015;
    public static final int ll_rating_us = 2131231016;
    public static final int ll_rename = 2131231017;
    public static final int ll_share = 2131231018;
    public static final int ll_uninstall = 2131231019;
    /**
     * The main_ constants run consecutively from 2131231021 to 2131231028 and are followed by a
     * jump to menu_files at 2131231052.
     */
    public static final int main_available_storage = 2131231021;
    public static final int main_drawer = 2131231022;
    public static final int main_internal_storage = 2131231023;
    public static final int main_menu = 2131231024;
    public static final int main_navigation = 2131231025;
    public static final int main_progress_bar = 2131231026;
    public static final int main_progress_text = 2131231027;
    public static final int main_viewpager = 2131231028;
    public static final int menu_files = 2131231052;
    public static final int menu_home = 2131231053;
    public static final int name_app = 2131231088;
    public static final int operate_bar = 2131231110;
    public static final int photo_view = 2131231125;
    public static final int progress_bar = 2131231129;
    public static final int right = 2131231138;
    /**
     * The rv_ constants run consecutively from 2131231144 to 2131231156; after them, tab_layout
     * jumps to 2131231221.
     */
    public static final int rv_battery_info = 2131231144;
    public static final int rv_cpu_info = 2131231145;
    public static final int rv_files = 2131231146;
    public static final int rv_folder = 2131231147;
    public static final int rv_images = 2131231148;
    public static final int rv_junk_files = 2131231149;
    public static final int rv_junk_types = 2131231150;
    public static final int rv_paths = 2131231151;
    public static final int rv_recent = 2131231152;
    public static final int rv_screen_info = 2131231153;
    public static final int rv_sensors_info = 2131231154;
    public static final int rv_state_info = 2131231155;
    public static final int rv_storage_info = 2131231156;
    public static final int tab_layout = 2131231221;
    public static final int tab_layout_disable = 2131231222;
    public static final int title_bar = 2131231259;
    public static final int top = 2131231262;
    /**
     * The tv_ constants run consecutively from 2131231273 to 2131231298; tv_advert_desc,
     * tv_advert_name and tv_advert_tag come first by name.
     */
    public static final int tv_advert_desc = 2131231273;
    public static final int tv_advert_name = 2131231274;
    public static final int tv_advert_tag = 2131231275;
    public static final int tv_clean_size = 2131231276;
    public static final int tv_count = 2131231277;
    public static final int tv_date = 2131231278;
    public static final int tv_desc = 2131231279;
    public static final int tv_folder_name = 2131231280;
    public static final int tv_junk_cleaned = 2131231281;
    public static final int tv_junk_size = 2131231282;
    public static final int tv_junk_unit = 2131231283;
    public static final int tv_load_progress = 2131231284;
    public static final int tv_more = 2131231285;
    public static final int tv_name = 2131231286;
    public static final int tv_notice = 2131231287;
    public static final int tv_phone_name = 2131231288;
    public static final int tv_policy = 2131231289;
    public static final int tv_rename = 2131231290;
    public static final int tv_size = 2131231291;
    public static final int tv_state = 2131231292;
    public static final int tv_system_version = 2131231293;
    public static final int tv_time = 2131231294;
    public static final int tv_title = 2131231295;
    public static final int tv_type_name = 2131231296;
    public static final int tv_version = 2131231297;
    public static final int tv_video_time = 2131231298;
    public static final int viewpager = 2131231310;
    /**
     * webview is the last name in alphabetical order and carries the largest value, 2131231313.
     */
    public static final int webview = 2131231313;

    /**
     * The private constructor blocks instances, so the fields can only be reached statically.
     */
    private R$id() {}
}
