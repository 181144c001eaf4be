/*
 * Int constants for strings, sorted by name with values rising in that order. Each field holds
 * only an int; no text is stored in this class. The admob_, app_name, fm_, gcm_, google_ and
 * project_id entries fall into separate value runs with gaps between them. All fields are static
 * final ints, copied into reading classes at build time.
 */
package com.galtavel.filemanager.cleaner;

public final class R$string {
    /**
     * The six admob_ entries step by one, from 2131689499 to 2131689504; app_name then skips one
     * value to 2131689506.
     */
    public static final int admob_application_id = 2131689499;
    public static final int admob_banner_main_id = 2131689500;
    public static final int admob_insert_clean_id = 2131689501;
    public static final int admob_insert_load_id = 2131689502;
    public static final int admob_native_clean_id = 2131689503;
    public static final int admob_native_main_id = 2131689504;
    public static final int app_name = 2131689506;
    /**
     * com_crashlytics_android_build_id and default_web_client_id stand alone, with gaps on both
     * sides, at 2131689515 and 2131689534.
     */
    public static final int com_crashlytics_android_build_id = 2131689515;
    public static final int default_web_client_id = 2131689534;
    /**
     * The fm_ block holds 74 entries that step by one, from 2131689539 here to 2131689612 for
     * fm_voltage. For example, fm_file_folder_num is 27 lines below, so its value is 2131689539 +
     * 27 = 2131689566.
     */
    public static final int fm_accelerometer_sensor = 2131689539;
    public static final int fm_albums = 2131689540;
    public static final int fm_apk = 2131689541;
    public static final int fm_audio = 2131689542;
    public static final int fm_audio_folder_num = 2131689543;
    public static final int fm_available_storage = 2131689544;
    public static final int fm_backup = 2131689545;
    public static final int fm_battery = 2131689546;
    public static final int fm_battery_status = 2131689547;
    public static final int fm_battery_technology = 2131689548;
    public static final int fm_cancel = 2131689549;
    public static final int fm_charging_status = 2131689550;
    public static final int fm_clean = 2131689551;
    public static final int fm_clean_up = 2131689552;
    public static final int fm_copy = 2131689553;
    public static final int fm_cpu = 2131689554;
    public static final int fm_cpu_cores = 2131689555;
    public static final int fm_cpu_frequency = 2131689556;
    public static final int fm_cpu_hardware = 2131689557;
    public static final int fm_cpu_model = 2131689558;
    public static final int fm_create = 2131689559;
    public static final int fm_current_capacity = 2131689560;
    public static final int fm_delete = 2131689561;
    public static final int fm_device_status = 2131689562;
    /**
     * Names must be used exactly as spelled, including fm_disrance_sensor here and
     * fm_magnetic_field_Sensor with its capital S; Java field names are case-sensitive.
     */
    public static final int fm_disrance_sensor = 2131689563;
    public static final int fm_documents = 2131689564;
    public static final int fm_download = 2131689565;
    public static final int fm_file_folder_num = 2131689566;
    public static final int fm_folder_item = 2131689567;
    public static final int fm_folder_items = 2131689568;
    public static final int fm_gyroscope_sensor = 2131689569;
    public static final int fm_health_status = 2131689570;
    public static final int fm_image = 2131689571;
    public static final int fm_images = 2131689572;
    public static final int fm_info = 2131689573;
    public static final int fm_installed_apps = 2131689574;
    public static final int fm_internal_storage = 2131689575;
    public static final int fm_junk_clean = 2131689576;
    public static final int fm_junk_cleaned = 2131689577;
    public static final int fm_launch_subtitle = 2131689578;
    public static final int fm_light_sensor = 2131689579;
    public static final int fm_magnetic_field_Sensor = 2131689580;
    public static final int fm_more = 2131689581;
    public static final int fm_move = 2131689582;
    public static final int fm_new_files = 2131689583;
    public static final int fm_ok = 2131689584;
    public static final int fm_orientation_sensor = 2131689585;
    public static final int fm_photo_folder_num = 2131689586;
    public static final int fm_ram = 2131689587;
    public static final int fm_ram_space = 2131689588;
    public static final int fm_rename = 2131689589;
    public static final int fm_rom_space = 2131689590;
    public static final int fm_safe_to_clean = 2131689591;
    public static final int fm_screen = 2131689592;
    public static final int fm_screen_density = 2131689593;
    public static final int fm_screen_multiple_touch = 2131689594;
    public static final int fm_screen_resolution = 2131689595;
    public static final int fm_sd_card_space = 2131689596;
    public static final int fm_selected_num = 2131689597;
    public static final int fm_sensors = 2131689598;
    public static final int fm_share = 2131689599;
    public static final int fm_state_info = 2131689600;
    public static final int fm_status = 2131689601;
    public static final int fm_storage = 2131689602;
    public static final int fm_system_os = 2131689603;
    public static final int fm_temperature = 2131689604;
    public static final int fm_temperature_sensor = 2131689605;
    public static final int fm_total_capacity = 2131689606;
    public static final int fm_uninstall = 2131689607;
    public static final int fm_uninstall_app = 2131689608;
    public static final int fm_user_apps = 2131689609;
    public static final int fm_video = 2131689610;
    public static final int fm_video_folder_num = 2131689611;
    public static final int fm_voltage = 2131689612;
    /**
     * gcm_defaultSenderId and the four google_ entries continue straight on from the fm_ block,
     * from 2131689613 to 2131689617.
     */
    public static final int gcm_defaultSenderId = 2131689613;
    public static final int google_api_key = 2131689614;
    public static final int google_app_id = 2131689615;
    public static final int google_crash_reporting_api_key = 2131689616;
    public static final int google_storage_bucket = 2131689617;
    /**
     * project_id is sorted last and has the largest value, 2131689714, with a wide gap after
     * google_storage_bucket.
     */
    public static final int project_id = 2131689714;

    /**
     * The private constructor blocks instances of this constant holder.
     */
    private R$string() {}
}
