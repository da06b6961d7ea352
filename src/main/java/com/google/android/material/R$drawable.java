/*
 * Maps drawable resource names to the int ids that Android resource lookups take, so callers name
 * an image, selector or animated drawable by field rather than by a literal number. The class
 * holds only data: each field is a static int set by its initializer when the class is first
 * loaded, and no code here reads or changes it afterwards. A caller reads a field and hands the
 * value to the platform, which resolves it against the packaged resource table. Beyond ordinary
 * class loading, no call has to come first.
 */
package com.google.android.material;

/**
 * Final, with only a private constructor, so the class serves purely as a holder for its static
 * fields and can be neither instantiated nor subclassed; the dollar sign is a legal Java
 * identifier character, so code refers to the class by this exact name.
 */
public final class R$drawable {
  /**
   * Values follow the Android resource id layout of one package byte, one type byte and a two-byte
   * entry index: 0x7f080028 splits into 0x7f, 0x08 and 0x0028, and every field in this class
   * carries the same 0x7f08 prefix. The fields are static but not final, so they are not
   * compile-time constants: the compiler cannot inline them and they cannot serve as switch case
   * labels, so match them with if or equality checks instead.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080028;
  public static int abc_action_bar_item_background_material = 0x7f080029;
  public static int abc_btn_borderless_material = 0x7f08002a;
  public static int abc_btn_check_material = 0x7f08002b;
  public static int abc_btn_check_material_anim = 0x7f08002c;
  /**
   * Related names such as this one and the next still get separate ids, here 0x7f08002d and
   * 0x7f08002e, so each must be referenced on its own and neither can be reached from the other by
   * arithmetic.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002d;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002e;
  public static int abc_btn_colored_material = 0x7f08002f;
  public static int abc_btn_default_mtrl_shape = 0x7f080030;
  public static int abc_btn_radio_material = 0x7f080031;
  public static int abc_btn_radio_material_anim = 0x7f080032;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080033;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080034;
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080035;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080036;
  public static int abc_cab_background_internal_bg = 0x7f080037;
  public static int abc_cab_background_top_material = 0x7f080038;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f080039;
  public static int abc_control_background_material = 0x7f08003a;
  public static int abc_dialog_material_background = 0x7f08003b;
  public static int abc_edit_text_material = 0x7f08003c;
  public static int abc_ic_ab_back_material = 0x7f08003d;
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08003e;
  public static int abc_ic_clear_material = 0x7f08003f;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080040;
  public static int abc_ic_go_search_api_material = 0x7f080041;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080042;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080043;
  public static int abc_ic_menu_overflow_material = 0x7f080044;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080045;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080046;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080047;
  public static int abc_ic_search_api_material = 0x7f080048;
  public static int abc_ic_voice_search_api_material = 0x7f080049;
  public static int abc_item_background_holo_dark = 0x7f08004a;
  public static int abc_item_background_holo_light = 0x7f08004b;
  public static int abc_list_divider_material = 0x7f08004c;
  public static int abc_list_divider_mtrl_alpha = 0x7f08004d;
  public static int abc_list_focused_holo = 0x7f08004e;
  public static int abc_list_longpressed_holo = 0x7f08004f;
  public static int abc_list_pressed_holo_dark = 0x7f080050;
  public static int abc_list_pressed_holo_light = 0x7f080051;
  public static int abc_list_selector_background_transition_holo_dark = 0x7f080052;
  public static int abc_list_selector_background_transition_holo_light = 0x7f080053;
  public static int abc_list_selector_disabled_holo_dark = 0x7f080054;
  public static int abc_list_selector_disabled_holo_light = 0x7f080055;
  public static int abc_list_selector_holo_dark = 0x7f080056;
  public static int abc_list_selector_holo_light = 0x7f080057;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080058;
  public static int abc_popup_background_mtrl_mult = 0x7f080059;
  public static int abc_ratingbar_indicator_material = 0x7f08005a;
  public static int abc_ratingbar_material = 0x7f08005b;
  public static int abc_ratingbar_small_material = 0x7f08005c;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005d;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005e;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005f;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080060;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f080061;
  public static int abc_seekbar_thumb_material = 0x7f080062;
  public static int abc_seekbar_tick_mark_material = 0x7f080063;
  public static int abc_seekbar_track_material = 0x7f080064;
  public static int abc_spinner_mtrl_am_alpha = 0x7f080065;
  public static int abc_spinner_textfield_background_material = 0x7f080066;
  public static int abc_star_black_48dp = 0x7f080067;
  public static int abc_star_half_black_48dp = 0x7f080068;
  public static int abc_switch_thumb_material = 0x7f080069;
  public static int abc_switch_track_mtrl_alpha = 0x7f08006a;
  public static int abc_tab_indicator_material = 0x7f08006b;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f08006c;
  public static int abc_text_cursor_material = 0x7f08006d;
  public static int abc_text_select_handle_left_mtrl = 0x7f08006e;
  public static int abc_text_select_handle_middle_mtrl = 0x7f08006f;
  public static int abc_text_select_handle_right_mtrl = 0x7f080070;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080071;
  public static int abc_textfield_default_mtrl_alpha = 0x7f080072;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080073;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080074;
  public static int abc_textfield_search_material = 0x7f080075;
  public static int abc_vector_test = 0x7f080076;
  /**
   * Ids jump here from 0x7f080076 to 0x7f080086. Fields are sorted by name, and their ids rise in
   * that same order, but the sequence is not contiguous, so an id must always be read from its
   * field and never computed by adding an offset to a neighbour.
   */
  public static int avd_hide_password = 0x7f080086;
  public static int avd_show_password = 0x7f080087;
  /**
   * These eight fields form one unbroken run, 0x7f08009d through 0x7f0800a4, but that adjacency
   * comes only from name order and says nothing about how the drawables relate when rendered.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f08009d;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08009e;
  public static int btn_checkbox_unchecked_mtrl = 0x7f08009f;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a0;
  public static int btn_radio_off_mtrl = 0x7f0800a1;
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800a2;
  public static int btn_radio_on_mtrl = 0x7f0800a3;
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800a4;
  /**
   * Five consecutive entries, 0x7f0800c9 to 0x7f0800cd, follow a gap of more than thirty ids after
   * the previous field, showing again that the distance between two ids carries no meaning for
   * code that uses them.
   */
  public static int design_fab_background = 0x7f0800c9;
  public static int design_ic_visibility = 0x7f0800ca;
  public static int design_ic_visibility_off = 0x7f0800cb;
  public static int design_password_eye = 0x7f0800cc;
  public static int design_snackbar_background = 0x7f0800cd;
  /**
   * Entries in this stretch are widely spaced, for example 0x7f08013c here and 0x7f080150 on the
   * next line, so a name later inserted in between can take an id without shifting these values.
   */
  public static int ic_arrow_back_black_24 = 0x7f08013c;
  /**
   * Six ids run without a break from 0x7f080150 to 0x7f080155, one per field in name order.
   */
  public static int ic_call_answer = 0x7f080150;
  public static int ic_call_answer_low = 0x7f080151;
  public static int ic_call_answer_video = 0x7f080152;
  public static int ic_call_answer_video_low = 0x7f080153;
  public static int ic_call_decline = 0x7f080154;
  public static int ic_call_decline_low = 0x7f080155;
  public static int ic_clear_black_24 = 0x7f080170;
  public static int ic_clock_black_24dp = 0x7f080172;
  public static int ic_keyboard_black_24dp = 0x7f0801b6;
  public static int ic_m3_chip_check = 0x7f0801c7;
  public static int ic_m3_chip_checked_circle = 0x7f0801c8;
  public static int ic_m3_chip_close = 0x7f0801c9;
  public static int ic_mtrl_checked_circle = 0x7f0801e5;
  public static int ic_mtrl_chip_checked_black = 0x7f0801e6;
  public static int ic_mtrl_chip_checked_circle = 0x7f0801e7;
  public static int ic_mtrl_chip_close_circle = 0x7f0801e8;
  public static int ic_search_black_24 = 0x7f080246;
  public static int indeterminate_static = 0x7f08026b;
  /**
   * From here through material_ic_menu_arrow_up_black_24dp the ids run without a break from
   * 0x7f08027a to 0x7f08028e, twenty-one fields in all; the next field then resumes at 0x7f080290,
   * so 0x7f08028f is held by no field in this class.
   */
  public static int m3_avd_hide_password = 0x7f08027a;
  public static int m3_avd_show_password = 0x7f08027b;
  public static int m3_bottom_sheet_drag_handle = 0x7f08027c;
  public static int m3_password_eye = 0x7f08027d;
  public static int m3_popupmenu_background_overlay = 0x7f08027e;
  public static int m3_radiobutton_ripple = 0x7f08027f;
  public static int m3_selection_control_ripple = 0x7f080280;
  public static int m3_tabs_background = 0x7f080281;
  public static int m3_tabs_line_indicator = 0x7f080282;
  public static int m3_tabs_rounded_line_indicator = 0x7f080283;
  public static int m3_tabs_transparent_background = 0x7f080284;
  public static int material_cursor_drawable = 0x7f080285;
  public static int material_ic_calendar_black_24dp = 0x7f080286;
  public static int material_ic_clear_black_24dp = 0x7f080287;
  public static int material_ic_edit_black_24dp = 0x7f080288;
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080289;
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f08028a;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08028b;
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f08028c;
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f08028d;
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f08028e;
  public static int mtrl_bottomsheet_drag_handle = 0x7f080290;
  /**
   * Ten checkbox entries run without a break from 0x7f080291 to 0x7f08029a; each pairing of states
   * has its own id, so code that picks a drawable by state must refer to the exact field rather
   * than derive one id from another.
   */
  public static int mtrl_checkbox_button = 0x7f080291;
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f080292;
  public static int mtrl_checkbox_button_icon = 0x7f080293;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080294;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080295;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080296;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080297;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080298;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080299;
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f08029a;
  public static int mtrl_dialog_background = 0x7f08029b;
  public static int mtrl_dropdown_arrow = 0x7f08029c;
  public static int mtrl_ic_arrow_drop_down = 0x7f08029d;
  public static int mtrl_ic_arrow_drop_up = 0x7f08029e;
  public static int mtrl_ic_cancel = 0x7f08029f;
  public static int mtrl_ic_check_mark = 0x7f0802a0;
  public static int mtrl_ic_checkbox_checked = 0x7f0802a1;
  public static int mtrl_ic_checkbox_unchecked = 0x7f0802a2;
  public static int mtrl_ic_error = 0x7f0802a3;
  public static int mtrl_ic_indeterminate = 0x7f0802a4;
  public static int mtrl_navigation_bar_item_background = 0x7f0802a5;
  public static int mtrl_popupmenu_background = 0x7f0802a6;
  public static int mtrl_popupmenu_background_overlay = 0x7f0802a7;
  /**
   * Ten thumb entries occupy 0x7f0802a8 through 0x7f0802b1 in name order, so the plain, pressed,
   * checked and unchecked variants are interleaved by spelling rather than grouped by state.
   */
  public static int mtrl_switch_thumb = 0x7f0802a8;
  public static int mtrl_switch_thumb_checked = 0x7f0802a9;
  public static int mtrl_switch_thumb_checked_pressed = 0x7f0802aa;
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f0802ab;
  public static int mtrl_switch_thumb_pressed = 0x7f0802ac;
  public static int mtrl_switch_thumb_pressed_checked = 0x7f0802ad;
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0802ae;
  public static int mtrl_switch_thumb_unchecked = 0x7f0802af;
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f0802b0;
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0802b1;
  /**
   * The track and its decoration, 0x7f0802b2 and 0x7f0802b3, directly follow the last thumb entry,
   * keeping the whole switch group contiguous in the id range.
   */
  public static int mtrl_switch_track = 0x7f0802b2;
  public static int mtrl_switch_track_decoration = 0x7f0802b3;
  public static int mtrl_tabs_default_indicator = 0x7f0802b4;
  /**
   * Ids skip from 0x7f0802b4 to 0x7f0802b7 here, and from 0x7f0802b7 to 0x7f0802b9 on the next
   * line; each field still resolves only through its own value.
   */
  public static int navigation_empty_icon = 0x7f0802b7;
  /**
   * The thirteen fields from here to notify_panel_notification_icon_bg take the consecutive ids
   * 0x7f0802b9 through 0x7f0802c5.
   */
  public static int notification_action_background = 0x7f0802b9;
  public static int notification_bg = 0x7f0802ba;
  public static int notification_bg_low = 0x7f0802bb;
  public static int notification_bg_low_normal = 0x7f0802bc;
  public static int notification_bg_low_pressed = 0x7f0802bd;
  public static int notification_bg_normal = 0x7f0802be;
  public static int notification_bg_normal_pressed = 0x7f0802bf;
  public static int notification_icon_background = 0x7f0802c0;
  public static int notification_oversize_large_icon_bg = 0x7f0802c1;
  public static int notification_template_icon_bg = 0x7f0802c2;
  public static int notification_template_icon_low_bg = 0x7f0802c3;
  public static int notification_tile_bg = 0x7f0802c4;
  public static int notify_panel_notification_icon_bg = 0x7f0802c5;
  /**
   * Because every field is public and not final, any code can assign a new value to one, and every
   * read after that assignment would pass the new number to resource lookups; nothing in this
   * class resets it.
   */
  public static int test_level_drawable = 0x7f0802d9;
  /**
   * The two tooltip frames take adjacent ids, 0x7f0802de and 0x7f0802df, and end the list, so
   * 0x7f0802df is the highest id this class holds.
   */
  public static int tooltip_frame_dark = 0x7f0802de;
  public static int tooltip_frame_light = 0x7f0802df;

  /**
   * The empty private constructor stops the class from being instantiated, so fields are reached
   * only through the class itself, and as the sole constructor it also keeps any other class from
   * extending this one.
   */
  private R$drawable() {}
}
