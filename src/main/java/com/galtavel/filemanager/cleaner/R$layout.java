/*
 * Int constants for layouts, 48 entries in alphabetical order, in two runs that each step by one.
 * The activity_ names take 2131427356 to 2131427366. The values then jump to 2131427385 at
 * dialog_delete and continue one per line to 2131427421 at layout_operate_bar. All are static
 * final ints, copied into reading classes at build time.
 */
package com.galtavel.filemanager.cleaner;

public final class R$layout {
    /**
     * Eleven activity_ entries; activity_main is the ninth, so its value is 2131427356 + 8 =
     * 2131427364.
     */
    public static final int activity_about = 2131427356;
    public static final int activity_classify = 2131427357;
    public static final int activity_classify_files = 2131427358;
    public static final int activity_clean = 2131427359;
    public static final int activity_device_status = 2131427360;
    public static final int activity_files = 2131427361;
    public static final int activity_image_preview = 2131427362;
    public static final int activity_launch = 2131427363;
    public static final int activity_main = 2131427364;
    public static final int activity_policy = 2131427365;
    public static final int activity_user_app = 2131427366;
    /**
     * The second run starts here at 2131427385; for example fragment_main is ten lines further on,
     * so 2131427385 + 10 = 2131427395.
     */
    public static final int dialog_delete = 2131427385;
    public static final int dialog_permission = 2131427386;
    public static final int dialog_permission2 = 2131427387;
    public static final int dialog_rename = 2131427388;
    public static final int fragment_classify_files = 2131427389;
    public static final int fragment_classify_folder = 2131427390;
    public static final int fragment_clean = 2131427391;
    public static final int fragment_complete = 2131427392;
    public static final int fragment_files = 2131427393;
    public static final int fragment_junk = 2131427394;
    public static final int fragment_main = 2131427395;
    public static final int fragment_result = 2131427396;
    public static final int fragment_scan = 2131427397;
    /**
     * The item_ entries continue the same run without gaps, from 2131427398 for item_common_date
     * to 2131427415 for item_state_info_common2.
     */
    public static final int item_common_date = 2131427398;
    public static final int item_common_file = 2131427399;
    public static final int item_file_type = 2131427400;
    public static final int item_folder_path = 2131427401;
    public static final int item_image_preview = 2131427402;
    public static final int item_junk_file = 2131427403;
    public static final int item_junk_type = 2131427404;
    public static final int item_recent_apk = 2131427405;
    public static final int item_recent_image = 2131427406;
    public static final int item_recent_item_apk = 2131427407;
    public static final int item_recent_item_image = 2131427408;
    public static final int item_recent_item_other = 2131427409;
    public static final int item_recent_item_video = 2131427410;
    public static final int item_recent_other_file = 2131427411;
    public static final int item_recent_video = 2131427412;
    public static final int item_state_info = 2131427413;
    public static final int item_state_info_common = 2131427414;
    public static final int item_state_info_common2 = 2131427415;
    public static final int layout_app_operate_bar = 2131427416;
    public static final int layout_common_titlebar = 2131427417;
    public static final int layout_main_menu = 2131427418;
    public static final int layout_native_advert = 2131427419;
    public static final int layout_no_data = 2131427420;
    public static final int layout_operate_bar = 2131427421;

    /**
     * The private constructor blocks instances of this constant holder.
     */
    private R$layout() {}
}
