/*
 * Holds named integer identifiers for string entries as static fields that callers read directly,
 * with no behavior and no required call order.
 */
package com.bumptech.glide;

public final class R$string {
    /**
     * The private constructor and the final class together rule out instances and subclasses, so
     * the fields are only reached statically.
     */
    private R$string() {
    }

    /**
     * These fields are public static but not final, so any code can reassign them and each read
     * sees the current value. From here through the next 26 fields, values rise by one per field,
     * 2132017157 to 2132017183.
     */
    public static int abc_action_bar_home_description = 2132017157;
    public static int abc_action_bar_up_description = 2132017158;
    public static int abc_action_menu_overflow_description = 2132017159;
    public static int abc_action_mode_done = 2132017160;
    public static int abc_activity_chooser_view_see_all = 2132017161;
    public static int abc_activitychooserview_choose_application = 2132017162;
    public static int abc_capital_off = 2132017163;
    public static int abc_capital_on = 2132017164;
    public static int abc_menu_alt_shortcut_label = 2132017165;
    public static int abc_menu_ctrl_shortcut_label = 2132017166;
    public static int abc_menu_delete_shortcut_label = 2132017167;
    public static int abc_menu_enter_shortcut_label = 2132017168;
    public static int abc_menu_function_shortcut_label = 2132017169;
    public static int abc_menu_meta_shortcut_label = 2132017170;
    public static int abc_menu_shift_shortcut_label = 2132017171;
    public static int abc_menu_space_shortcut_label = 2132017172;
    public static int abc_menu_sym_shortcut_label = 2132017173;
    public static int abc_prepend_shortcut_label = 2132017174;
    public static int abc_search_hint = 2132017175;
    public static int abc_searchview_description_clear = 2132017176;
    public static int abc_searchview_description_query = 2132017177;
    public static int abc_searchview_description_search = 2132017178;
    public static int abc_searchview_description_submit = 2132017179;
    public static int abc_searchview_description_voice = 2132017180;
    public static int abc_shareactionprovider_share_with = 2132017181;
    public static int abc_shareactionprovider_share_with_application = 2132017182;
    public static int abc_toolbar_collapse_description = 2132017183;
    /**
     * This jumps 1600 past 2132017183, and the next field is 68 higher again, so the values are
     * not one unbroken range.
     */
    public static int search_menu_title = 2132018783;
    public static int status_bar_notification_info_overflow = 2132018851;
}
