/*
 * Holds int identifiers for drawable resources as public static final fields, one per name, so
 * code can hand a drawable to APIs that take an int id. Most fields are constants with
 * initializers, and seven are blank finals that the static block at the bottom assigns. Taken
 * together, the values are unique and rise in declaration order, so a name's place in the list
 * matches the order of its value. The class keeps no other state and has no methods, so these
 * fields are its only use.
 */
package com.google.android.material;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated from
 * outside and serves purely as a namespace for the fields below.
 */
public final class R$drawable {
    /**
     * Each initialized field is a compile-time constant, so any class compiled against it copies
     * the literal value into its own code; changing a value here without recompiling those classes
     * leaves them using the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000f;
    public static final int abc_action_bar_item_background_material = 0x7f070010;
    public static final int abc_btn_borderless_material = 0x7f070011;
    public static final int abc_btn_check_material = 0x7f070012;
    public static final int abc_btn_check_material_anim = 0x7f070013;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070014;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070015;
    public static final int abc_btn_colored_material = 0x7f070016;
    public static final int abc_btn_default_mtrl_shape = 0x7f070017;
    public static final int abc_btn_radio_material = 0x7f070018;
    public static final int abc_btn_radio_material_anim = 0x7f070019;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07001a;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07001b;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07001c;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001d;
    public static final int abc_cab_background_internal_bg = 0x7f07001e;
    public static final int abc_cab_background_top_material = 0x7f07001f;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070020;
    public static final int abc_control_background_material = 0x7f070021;
    public static final int abc_dialog_material_background = 0x7f070022;
    public static final int abc_edit_text_material = 0x7f070023;
    public static final int abc_ic_ab_back_material = 0x7f070024;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070025;
    public static final int abc_ic_clear_material = 0x7f070026;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070027;
    public static final int abc_ic_go_search_api_material = 0x7f070028;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070029;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07002a;
    public static final int abc_ic_menu_overflow_material = 0x7f07002b;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07002c;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002d;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07002e;
    public static final int abc_ic_search_api_material = 0x7f07002f;
    public static final int abc_ic_voice_search_api_material = 0x7f070030;
    public static final int abc_item_background_holo_dark = 0x7f070031;
    public static final int abc_item_background_holo_light = 0x7f070032;
    public static final int abc_list_divider_material = 0x7f070033;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070034;
    public static final int abc_list_focused_holo = 0x7f070035;
    public static final int abc_list_longpressed_holo = 0x7f070036;
    public static final int abc_list_pressed_holo_dark = 0x7f070037;
    public static final int abc_list_pressed_holo_light = 0x7f070038;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070039;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07003a;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07003b;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003c;
    public static final int abc_list_selector_holo_dark = 0x7f07003d;
    public static final int abc_list_selector_holo_light = 0x7f07003e;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003f;
    public static final int abc_popup_background_mtrl_mult = 0x7f070040;
    public static final int abc_ratingbar_indicator_material = 0x7f070041;
    public static final int abc_ratingbar_material = 0x7f070042;
    public static final int abc_ratingbar_small_material = 0x7f070043;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070045;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070046;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070047;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070048;
    public static final int abc_seekbar_thumb_material = 0x7f070049;
    public static final int abc_seekbar_tick_mark_material = 0x7f07004a;
    public static final int abc_seekbar_track_material = 0x7f07004b;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07004c;
    public static final int abc_spinner_textfield_background_material = 0x7f07004d;
    /**
     * Values skip from 0x7f07004d to 0x7f070050 here, so ids are not contiguous and one id cannot
     * be derived from another by adding an offset.
     */
    public static final int abc_switch_thumb_material = 0x7f070050;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070051;
    public static final int abc_tab_indicator_material = 0x7f070052;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070053;
    public static final int abc_text_cursor_material = 0x7f070054;
    /**
     * Another skip, from 0x7f070054 to 0x7f070058, shows again that neighbouring names need not
     * have neighbouring values.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005a;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005b;
    public static final int abc_textfield_search_material = 0x7f07005c;
    public static final int abc_vector_test = 0x7f07005d;
    public static final int avd_hide_password = 0x7f070060;
    public static final int avd_show_password = 0x7f070061;
    public static final int btn_checkbox_checked_mtrl = 0x7f070062;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070063;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070064;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070065;
    public static final int btn_radio_off_mtrl = 0x7f070066;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070067;
    public static final int btn_radio_on_mtrl = 0x7f070068;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070069;
    /**
     * After btn_radio_on_to_off_mtrl_animation at 0x7f070069 the values jump to 0x7f07007d,
     * leaving another gap in the sequence.
     */
    public static final int design_fab_background = 0x7f07007d;
    public static final int design_ic_visibility = 0x7f07007e;
    public static final int design_ic_visibility_off = 0x7f07007f;
    /**
     * Blank final with no initializer: the static block gives it 0x7f070080, between
     * design_ic_visibility_off at 0x7f07007f and design_snackbar_background at 0x7f070081, which
     * keeps the ascending order. Because it is not a constant variable, readers fetch it at run
     * time, and it cannot be used as a switch case label.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f070081;
    /**
     * The jump from 0x7f070081 to 0x7f0700cf is the widest gap in the list, and no name here maps
     * to any value inside it.
     */
    public static final int ic_clock_black_24dp = 0x7f0700cf;
    public static final int ic_keyboard_black_24dp = 0x7f0700d0;
    public static final int ic_m3_chip_check = 0x7f0700d1;
    public static final int ic_m3_chip_checked_circle = 0x7f0700d2;
    public static final int ic_m3_chip_close = 0x7f0700d3;
    public static final int ic_mtrl_checked_circle = 0x7f0700d4;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700d5;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700d6;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700d7;
    public static final int m3_appbar_background = 0x7f0700d8;
    public static final int m3_popupmenu_background_overlay = 0x7f0700d9;
    public static final int m3_radiobutton_ripple = 0x7f0700da;
    public static final int m3_selection_control_ripple = 0x7f0700db;
    public static final int m3_tabs_background = 0x7f0700dc;
    public static final int m3_tabs_line_indicator = 0x7f0700dd;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0700de;
    public static final int m3_tabs_transparent_background = 0x7f0700df;
    public static final int material_cursor_drawable = 0x7f0700e0;
    /**
     * Set to 0x7f0700e1 in the static block, which fills the slot between material_cursor_drawable
     * at 0x7f0700e0 and material_ic_clear_black_24dp at 0x7f0700e2.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7f0700e2;
    /**
     * Assigned 0x7f0700e3 below, so the calendar, clear and edit icons hold three consecutive ids,
     * 0x7f0700e1 to 0x7f0700e3, even though only the middle one is a constant.
     */
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700e4;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700e5;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700e6;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700e7;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700e8;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700e9;
    public static final int mtrl_dialog_background = 0x7f0700ea;
    /**
     * Like the other fields without an initializer, it must be assigned exactly once in the static
     * block; dropping that assignment, or assigning it twice, makes the class fail to compile.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0700ec;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0700ed;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 0x7f0700ef;
    /**
     * Its value 0x7f0700f0 sits between mtrl_ic_error at 0x7f0700ef and mtrl_popupmenu_background
     * at 0x7f0700f1, so the ascending sequence holds across blank and initialized fields alike.
     */
    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 0x7f0700f1;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0700f2;
    public static final int mtrl_tabs_default_indicator = 0x7f0700f3;
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7f0700f5;
    public static final int notification_bg = 0x7f0700f6;
    public static final int notification_bg_low = 0x7f0700f7;
    public static final int notification_bg_low_normal = 0x7f0700f8;
    public static final int notification_bg_low_pressed = 0x7f0700f9;
    public static final int notification_bg_normal = 0x7f0700fa;
    public static final int notification_bg_normal_pressed = 0x7f0700fb;
    public static final int notification_icon_background = 0x7f0700fc;
    public static final int notification_template_icon_bg = 0x7f0700fd;
    public static final int notification_template_icon_low_bg = 0x7f0700fe;
    public static final int notification_tile_bg = 0x7f0700ff;
    public static final int notify_panel_notification_icon_bg = 0x7f070100;
    public static final int test_custom_background = 0x7f070101;
    /**
     * The values jump from 0x7f070101 to 0x7f070103 here, skipping one id.
     */
    public static final int tooltip_frame_dark = 0x7f070103;
    public static final int tooltip_frame_light = 0x7f070104;

    // Assigned here so these ids are not inlined as compile-time constants
    static {
        // Runs once, when the class is initialized; because these seven fields are not constants,
        // the first read of any of them from another class triggers that initialization, and
        // readers see the assigned values only after it completes.
        design_password_eye = 0x7f070080;
        material_ic_calendar_black_24dp = 0x7f0700e1;
        material_ic_edit_black_24dp = 0x7f0700e3;
        mtrl_dropdown_arrow = 0x7f0700eb;
        mtrl_ic_cancel = 0x7f0700ee;
        mtrl_navigation_bar_item_background = 0x7f0700f0;
        navigation_empty_icon = 0x7f0700f4;
    }

    /**
     * Empty private constructor; nothing in the class calls it, so no instance is ever created.
     */
    private R$drawable() {
    }
}
