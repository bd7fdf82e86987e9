package com.welreno.dynamic;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds integer IDs for dimension and drawable resources, grouped by resource kind in nested
 * classes. Every field is static final and set from an int literal, so each one is a compile-time
 * constant. The compiler copies the literal into every class that refers to it instead of reading
 * the field at run time. That is what lets these IDs appear in annotation attributes and switch
 * case labels. The cost is that changing a value here does nothing for callers compiled earlier;
 * every class that uses the constant has to be recompiled.
 */
public final class R2 {
    /**
     * Dimension resource IDs. The values are consecutive integers, one per entry, in the same
     * order as the names. The first is 2131230721 and the last is 2131230922, which gives 202
     * entries. Adding or removing a name shifts the value of every entry after it. Any hand edit
     * has to keep the values unique and in step with the resource table the app is built with.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230739;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230740;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230741;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230742;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230743;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230744;
        @DimenRes
        public static final int abc_control_corner_material = 2131230745;
        @DimenRes
        public static final int abc_control_inset_material = 2131230746;
        @DimenRes
        public static final int abc_control_padding_material = 2131230747;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230748;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230749;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230750;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230751;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230752;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230753;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131230754;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230755;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230756;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230757;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230758;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230759;
        /**
         * Despite the alpha in its name, this entry is declared as a dimension ID like the rest of
         * this class. Callers receive only an ID and must resolve it as a dimension.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230760;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230761;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230762;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230763;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230764;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230765;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230766;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230767;
        @DimenRes
        public static final int abc_floating_window_z = 2131230768;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230769;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230770;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230771;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230772;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230773;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131230774;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230775;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230776;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230777;
        @DimenRes
        public static final int abc_switch_padding = 2131230778;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230779;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230780;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230781;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230782;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230783;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230784;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230785;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230786;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230787;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230788;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230789;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230790;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230792;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230793;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230794;
        @DimenRes
        public static final int abc_text_size_title_material = 2131230795;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230796;
        @DimenRes
        public static final int action_bar_height = 2131230797;
        @DimenRes
        public static final int activity_horizontal_margin = 2131230798;
        @DimenRes
        public static final int activity_vertical_margin = 2131230799;
        @DimenRes
        public static final int alphabet_size = 2131230800;
        @DimenRes
        public static final int avatar_max_size = 2131230801;
        @DimenRes
        public static final int avatar_notification_size = 2131230802;
        @DimenRes
        public static final int avatar_size_default = 2131230803;
        @DimenRes
        public static final int avatar_size_in_contact = 2131230804;
        @DimenRes
        public static final int avatar_size_in_session = 2131230805;
        @DimenRes
        public static final int avatar_size_robot = 2131230806;
        @DimenRes
        public static final int ball_radius_sidebar = 2131230807;
        @DimenRes
        public static final int big_text_size = 2131230808;
        @DimenRes
        public static final int bottom_component_margin_horizontal = 2131230809;
        @DimenRes
        public static final int bottom_component_margin_vertical = 2131230810;
        @DimenRes
        public static final int bubble_head_margin_horizontal = 2131230811;
        @DimenRes
        public static final int bubble_layout_margin_side = 2131230812;
        @DimenRes
        public static final int bubble_margin_top = 2131230813;
        @DimenRes
        public static final int bubble_time_layout_margin_bottom = 2131230814;
        @DimenRes
        public static final int bubble_time_layout_margin_top = 2131230815;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 2131230816;
        @DimenRes
        public static final int cardview_default_elevation = 2131230817;
        @DimenRes
        public static final int cardview_default_radius = 2131230818;
        @DimenRes
        public static final int chatroom_head_height = 2131230819;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230820;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230821;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230822;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230823;
        @DimenRes
        public static final int compat_control_corner_material = 2131230824;
        @DimenRes
        public static final int cube_mints_content_view_padding = 2131230825;
        @DimenRes
        public static final int cube_mints_header_height = 2131230826;
        @DimenRes
        public static final int custom_dialog_padding_vertical = 2131230827;
        @DimenRes
        public static final int dark_line_size = 2131230828;
        @DimenRes
        public static final int def_height = 2131230829;
        @DimenRes
        public static final int default_dis_size = 2131230830;
        @DimenRes
        public static final int default_dis_size_big = 2131230831;
        @DimenRes
        public static final int default_dis_size_huge = 2131230832;
        @DimenRes
        public static final int default_dis_size_huge_more = 2131230833;
        @DimenRes
        public static final int default_dis_size_large = 2131230834;
        @DimenRes
        public static final int default_dis_size_micro = 2131230835;
        @DimenRes
        public static final int default_dis_size_nano = 2131230836;
        @DimenRes
        public static final int default_dis_size_small = 2131230837;
        @DimenRes
        public static final int default_padding_side = 2131230838;
        @DimenRes
        public static final int default_preview_height = 2131230839;
        @DimenRes
        public static final int default_preview_image_height = 2131230840;
        @DimenRes
        public static final int default_slider_bar_height = 2131230841;
        @DimenRes
        public static final int default_slider_handler_radius = 2131230842;
        @DimenRes
        public static final int default_slider_height = 2131230843;
        @DimenRes
        public static final int default_slider_margin = 2131230844;
        @DimenRes
        public static final int default_slider_margin_btw_title = 2131230845;
        @DimenRes
        public static final int default_text_size = 2131230846;
        @DimenRes
        public static final int default_text_size_big = 2131230847;
        @DimenRes
        public static final int default_text_size_large = 2131230848;
        @DimenRes
        public static final int default_text_size_little = 2131230849;
        @DimenRes
        public static final int default_text_size_micro = 2131230850;
        @DimenRes
        public static final int default_text_size_small = 2131230851;
        @DimenRes
        public static final int design_appbar_elevation = 2131230852;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2131230853;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2131230854;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 2131230855;
        @DimenRes
        public static final int design_bottom_navigation_height = 2131230856;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2131230857;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2131230858;
        @DimenRes
        public static final int design_bottom_navigation_margin = 2131230859;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2131230860;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 2131230861;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131230862;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2131230863;
        @DimenRes
        public static final int design_fab_border_width = 2131230864;
        @DimenRes
        public static final int design_fab_elevation = 2131230865;
        @DimenRes
        public static final int design_fab_image_size = 2131230866;
        @DimenRes
        public static final int design_fab_size_mini = 2131230867;
        @DimenRes
        public static final int design_fab_size_normal = 2131230868;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131230869;
        @DimenRes
        public static final int design_navigation_elevation = 2131230870;
        @DimenRes
        public static final int design_navigation_icon_padding = 2131230871;
        @DimenRes
        public static final int design_navigation_icon_size = 2131230872;
        @DimenRes
        public static final int design_navigation_max_width = 2131230873;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2131230874;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131230875;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131230876;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131230877;
        @DimenRes
        public static final int design_snackbar_elevation = 2131230878;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131230879;
        @DimenRes
        public static final int design_snackbar_max_width = 2131230880;
        @DimenRes
        public static final int design_snackbar_min_width = 2131230881;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131230882;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131230883;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131230884;
        @DimenRes
        public static final int design_snackbar_text_size = 2131230885;
        @DimenRes
        public static final int design_tab_max_width = 2131230886;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131230887;
        @DimenRes
        public static final int design_tab_text_size = 2131230888;
        @DimenRes
        public static final int design_tab_text_size_2line = 2131230889;
        @DimenRes
        public static final int dialog_fixed_height_major = 2131230890;
        @DimenRes
        public static final int dialog_fixed_height_minor = 2131230891;
        @DimenRes
        public static final int dialog_fixed_width_major = 2131230892;
        @DimenRes
        public static final int dialog_fixed_width_minor = 2131230893;
        @DimenRes
        public static final int dialog_padding_vertical = 2131230894;
        @DimenRes
        public static final int dialog_text_margin_horizontal = 2131230895;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230896;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131230897;
        @DimenRes
        public static final int divide_line_stroke_width = 2131230898;
        /**
         * The number in a dp_ name is only part of the identifier. The field holds a resource ID,
         * never a dp amount: dp_0_5 is 2131230899, not 0.5. The size comes from the resource it
         * points to.
         */
        @DimenRes
        public static final int dp_0_5 = 2131230899;
        @DimenRes
        public static final int dp_1 = 2131230900;
        @DimenRes
        public static final int dp_10 = 2131230901;
        @DimenRes
        public static final int dp_11 = 2131230902;
        /**
         * Entries follow plain character order of their names, not numeric order of the suffix. So
         * dp_115 (2131230903) sits between dp_11 (2131230902) and dp_12 (2131230904). Neither the
         * position nor the ID of an entry says anything about which dimension is larger.
         */
        @DimenRes
        public static final int dp_115 = 2131230903;
        @DimenRes
        public static final int dp_12 = 2131230904;
        @DimenRes
        public static final int dp_127 = 2131230905;
        @DimenRes
        public static final int dp_13 = 2131230906;
        @DimenRes
        public static final int dp_14 = 2131230907;
        @DimenRes
        public static final int dp_15 = 2131230908;
        @DimenRes
        public static final int dp_16 = 2131230909;
        @DimenRes
        public static final int dp_17 = 2131230910;
        @DimenRes
        public static final int dp_18 = 2131230911;
        @DimenRes
        public static final int dp_19 = 2131230912;
        /**
         * Character order again: dp_2 comes after dp_19 and before dp_20. Its ID, 2131230913, is
         * therefore higher than that of dp_19 (2131230912).
         */
        @DimenRes
        public static final int dp_2 = 2131230913;
        @DimenRes
        public static final int dp_20 = 2131230914;
        @DimenRes
        public static final int dp_21 = 2131230915;
        @DimenRes
        public static final int dp_22 = 2131230916;
        @DimenRes
        public static final int dp_23 = 2131230917;
        @DimenRes
        public static final int dp_24 = 2131230918;
        @DimenRes
        public static final int dp_25 = 2131230919;
        @DimenRes
        public static final int dp_26 = 2131230920;
        @DimenRes
        public static final int dp_27 = 2131230921;
        /**
         * This is the highest dimension ID in the class. Every value in drawable is larger, so the
         * two groups never overlap. A value taken from one group cannot equal a value from the
         * other.
         */
        @DimenRes
        public static final int dp_28 = 2131230922;
    }

    /**
     * Drawable resource IDs. The values run consecutively from 2131296844 to 2131296921, which is
     * 78 entries in name order. The lowest drawable ID is higher than the highest dimension ID,
     * 2131230922. Within this class the same rules apply as for dimen: names are unique, values
     * are unique, and inserting a name shifts the values after it by one.
     */
    public static final class drawable {
        @DrawableRes
        public static final int selector_edit_image_emotion_tool = 2131296844;
        @DrawableRes
        public static final int selector_edit_image_mosaic_brush = 2131296845;
        @DrawableRes
        public static final int selector_edit_image_mosaic_tool = 2131296846;
        @DrawableRes
        public static final int selector_edit_image_mosaic_traditional = 2131296847;
        @DrawableRes
        public static final int selector_edit_image_pen_tool = 2131296848;
        @DrawableRes
        public static final int selector_edit_image_text_tool = 2131296849;
        @DrawableRes
        public static final int selector_edit_image_traditional_mosaic = 2131296850;
        @DrawableRes
        public static final int selector_grid_camera_bg = 2131296851;
        @DrawableRes
        public static final int selector_item_checked = 2131296852;
        @DrawableRes
        public static final int selector_top_ok = 2131296853;
        /**
         * This short name is a field like any other in this class. Its value, 2131296854, lies
         * between selector_top_ok (2131296853) and shape_editor_complete (2131296855), following
         * the character order of the names.
         */
        @DrawableRes
        public static final int set = 2131296854;
        @DrawableRes
        public static final int shape_editor_complete = 2131296855;
        @DrawableRes
        public static final int shape_gray_round = 2131296856;
        @DrawableRes
        public static final int shape_green_border_trend_info_bg = 2131296857;
        @DrawableRes
        public static final int shape_red_bg = 2131296858;
        @DrawableRes
        public static final int shape_red_round = 2131296859;
        @DrawableRes
        public static final int shape_round_gray_bored = 2131296860;
        @DrawableRes
        public static final int shape_round_white = 2131296861;
        @DrawableRes
        public static final int share = 2131296862;
        @DrawableRes
        public static final int share_choose_bg = 2131296863;
        @DrawableRes
        public static final int share_dialog_bg = 2131296864;
        @DrawableRes
        public static final int share_icon_backhome = 2131296865;
        @DrawableRes
        public static final int share_icon_delete = 2131296866;
        @DrawableRes
        public static final int share_icon_dynamic = 2131296867;
        @DrawableRes
        public static final int share_icon_friends = 2131296868;
        @DrawableRes
        public static final int share_icon_qq = 2131296869;
        @DrawableRes
        public static final int share_icon_qqzone = 2131296870;
        @DrawableRes
        public static final int share_icon_report = 2131296871;
        @DrawableRes
        public static final int share_icon_weixin = 2131296872;
        @DrawableRes
        public static final int tag_bg = 2131296873;
        @DrawableRes
        public static final int thx_red_bg = 2131296874;
        @DrawableRes
        public static final int tip_select = 2131296875;
        @DrawableRes
        public static final int tip_unselect = 2131296876;
        @DrawableRes
        public static final int titlebar_arrow_left_white = 2131296877;
        /**
         * titlebar_back1 and titlebar_back2 are separate resources with adjacent IDs, 2131296878
         * and 2131296879. The trailing digit says nothing about how the two images relate; it only
         * keeps the names distinct.
         */
        @DrawableRes
        public static final int titlebar_back1 = 2131296878;
        @DrawableRes
        public static final int titlebar_back2 = 2131296879;
        @DrawableRes
        public static final int toast_frame = 2131296880;
        @DrawableRes
        public static final int toolbar_back = 2131296881;
        @DrawableRes
        public static final int tooltip_arrow_down = 2131296882;
        @DrawableRes
        public static final int tooltip_arrow_down_left = 2131296883;
        @DrawableRes
        public static final int tooltip_arrow_down_right = 2131296884;
        @DrawableRes
        public static final int tooltip_arrow_left = 2131296885;
        @DrawableRes
        public static final int tooltip_arrow_right = 2131296886;
        @DrawableRes
        public static final int tooltip_arrow_up = 2131296887;
        @DrawableRes
        public static final int tooltip_arrow_up_left = 2131296888;
        @DrawableRes
        public static final int tooltip_arrow_up_right = 2131296889;
        @DrawableRes
        public static final int tooltip_frame_dark = 2131296890;
        @DrawableRes
        public static final int tooltip_frame_light = 2131296891;
        @DrawableRes
        public static final int tooltip_no_arrow = 2131296892;
        @DrawableRes
        public static final int transparent_bg = 2131296893;
        @DrawableRes
        public static final int trend_ad_bg = 2131296894;
        @DrawableRes
        public static final int trends_banner = 2131296895;
        @DrawableRes
        public static final int troangle_orange = 2131296896;
        @DrawableRes
        public static final int umeng_socialize_back_icon = 2131296897;
        @DrawableRes
        public static final int umeng_socialize_btn_bg = 2131296898;
        @DrawableRes
        public static final int umeng_socialize_copy = 2131296899;
        @DrawableRes
        public static final int umeng_socialize_copyurl = 2131296900;
        @DrawableRes
        public static final int umeng_socialize_delete = 2131296901;
        @DrawableRes
        public static final int umeng_socialize_edit_bg = 2131296902;
        @DrawableRes
        public static final int umeng_socialize_fav = 2131296903;
        @DrawableRes
        public static final int umeng_socialize_menu_default = 2131296904;
        @DrawableRes
        public static final int umeng_socialize_more = 2131296905;
        @DrawableRes
        public static final int umeng_socialize_qq = 2131296906;
        @DrawableRes
        public static final int umeng_socialize_qzone = 2131296907;
        @DrawableRes
        public static final int umeng_socialize_share_music = 2131296908;
        @DrawableRes
        public static final int umeng_socialize_share_video = 2131296909;
        @DrawableRes
        public static final int umeng_socialize_share_web = 2131296910;
        @DrawableRes
        public static final int umeng_socialize_wechat = 2131296911;
        @DrawableRes
        public static final int umeng_socialize_wxcircle = 2131296912;
        @DrawableRes
        public static final int web_progressbar = 2131296913;
        @DrawableRes
        public static final int wechat_for_pay = 2131296914;
        @DrawableRes
        public static final int wexin_pay = 2131296915;
        @DrawableRes
        public static final int white_radius = 2131296916;
        @DrawableRes
        public static final int ydlcommon_blank = 2131296917;
        @DrawableRes
        public static final int zan = 2131296918;
        @DrawableRes
        public static final int zan_ed = 2131296919;
        @DrawableRes
        public static final int zhifubao = 2131296920;
        /**
         * This is the last and highest drawable ID. Any name that sorts after it would take
         * 2131296922, which would also keep it above every dimension ID.
         */
        @DrawableRes
        public static final int zhifubao_for_pay = 2131296921;
    }
}
