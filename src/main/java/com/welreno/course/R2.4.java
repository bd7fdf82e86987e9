package com.welreno.course;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Every field here is a static final int set to a literal, so each one is a compile-time constant.
 * That lets the fields serve as annotation arguments and as case labels in a switch, but it also
 * means javac copies the number into every class that reads it. Changing a value here has no
 * effect on callers that were already compiled. They keep the old number until they are rebuilt,
 * and it may then name another resource or none.
 */
public final class R2 {
    public static final class color {

        /**
         * Android resource ids pack package, type and entry as 0xPPTTEEEE. For example, 2131099649
         * is 0x7F060001: package 0x7F, type 0x06, entry 0x0001. Every color here shares the 0x7F06
         * prefix, and the entries run without gaps up to 2131099849 (0x7F0600C9), which makes 201
         * colors.
         */
        @ColorRes
        public static final int BD = 2131099649;
        @ColorRes
        public static final int ERROR_COLOR = 2131099650;
        @ColorRes
        public static final int GreyWhite = 2131099651;
        @ColorRes
        public static final int Grey_100 = 2131099652;
        @ColorRes
        public static final int Grey_200 = 2131099653;
        @ColorRes
        public static final int Grey_300 = 2131099654;
        @ColorRes
        public static final int Grey_400 = 2131099655;
        /**
         * Entries are numbered in plain character order of their names, not numeric order.
         * "Grey_50" sorts after "Grey_400" and before "Grey_500" because '4' < '5' and a shorter
         * prefix comes first. That is why 2131099656 lands between Grey_400 (2131099655) and
         * Grey_500 (2131099657).
         */
        @ColorRes
        public static final int Grey_50 = 2131099656;
        @ColorRes
        public static final int Grey_500 = 2131099657;
        @ColorRes
        public static final int Grey_600 = 2131099658;
        @ColorRes
        public static final int Grey_700 = 2131099659;
        @ColorRes
        public static final int Grey_800 = 2131099660;
        @ColorRes
        public static final int Grey_900 = 2131099661;
        @ColorRes
        public static final int INFO_COLOR = 2131099662;
        @ColorRes
        public static final int SUCCESS_COLOR = 2131099663;
        @ColorRes
        public static final int WARNING_COLOR = 2131099664;
        /**
         * Upper-case letters (0x41–0x5A) sort before '_' (0x5F), and '_' sorts before lower-case
         * letters (0x61–0x7A). So _6, _8c and _9 come after WARNING_COLOR and before a5. Because
         * numbering follows this order, adding a name that sorts early shifts every later value by
         * one.
         */
        @ColorRes
        public static final int _6 = 2131099665;
        @ColorRes
        public static final int _8c = 2131099666;
        @ColorRes
        public static final int _9 = 2131099667;
        @ColorRes
        public static final int a5 = 2131099668;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099669;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099670;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099671;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099672;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099673;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099674;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099675;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099676;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099677;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099678;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099679;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099680;
        @ColorRes
        public static final int abc_search_url_text = 2131099681;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099682;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099683;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099684;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099685;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099686;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099687;
        @ColorRes
        public static final int abc_tint_default = 2131099688;
        @ColorRes
        public static final int abc_tint_edittext = 2131099689;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099690;
        @ColorRes
        public static final int abc_tint_spinner = 2131099691;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099692;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099693;
        @ColorRes
        public static final int accent_material_dark = 2131099694;
        @ColorRes
        public static final int accent_material_light = 2131099695;
        @ColorRes
        public static final int action_bar_tittle_color_555555 = 2131099696;
        @ColorRes
        public static final int aliceblue = 2131099697;
        @ColorRes
        public static final int antiquewhite = 2131099698;
        @ColorRes
        public static final int aqua = 2131099699;
        @ColorRes
        public static final int aquamarine = 2131099700;
        @ColorRes
        public static final int azure = 2131099701;
        @ColorRes
        public static final int baby_blue = 2131099702;
        @ColorRes
        public static final int background_content = 2131099703;
        @ColorRes
        public static final int background_dark = 2131099704;
        @ColorRes
        public static final int background_floating_material_dark = 2131099705;
        @ColorRes
        public static final int background_floating_material_light = 2131099706;
        @ColorRes
        public static final int background_material_dark = 2131099707;
        @ColorRes
        public static final int background_material_light = 2131099708;
        @ColorRes
        public static final int bebebe = 2131099709;
        @ColorRes
        public static final int beige = 2131099710;
        @ColorRes
        public static final int bg_33 = 2131099711;
        @ColorRes
        public static final int bg_alpha_33 = 2131099712;
        @ColorRes
        public static final int bg_black = 2131099713;
        @ColorRes
        public static final int bg_red_pocket = 2131099714;
        @ColorRes
        public static final int bg_top_msg = 2131099715;
        @ColorRes
        public static final int bisque = 2131099716;
        @ColorRes
        public static final int black = 2131099717;
        @ColorRes
        public static final int black_deep = 2131099718;
        @ColorRes
        public static final int blanchedalmond = 2131099719;
        @ColorRes
        public static final int blue = 2131099720;
        @ColorRes
        public static final int blue1 = 2131099721;
        @ColorRes
        public static final int blueviolet = 2131099722;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099723;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099724;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099725;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099726;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099727;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099728;
        @ColorRes
        public static final int brown = 2131099729;
        @ColorRes
        public static final int brown1 = 2131099730;
        @ColorRes
        public static final int brown2 = 2131099731;
        @ColorRes
        public static final int brown3 = 2131099732;
        @ColorRes
        public static final int burlywood = 2131099733;
        @ColorRes
        public static final int button_material_dark = 2131099734;
        @ColorRes
        public static final int button_material_light = 2131099735;
        @ColorRes
        public static final int c = 2131099736;
        @ColorRes
        public static final int cadetblue = 2131099737;
        @ColorRes
        public static final int cardview_dark_background = 2131099738;
        @ColorRes
        public static final int cardview_light_background = 2131099739;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131099740;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131099741;
        @ColorRes
        public static final int chartreuse = 2131099742;
        @ColorRes
        public static final int chocolate = 2131099743;
        @ColorRes
        public static final int circle = 2131099744;
        @ColorRes
        public static final int colorBackground = 2131099745;
        @ColorRes
        public static final int colorDivider = 2131099746;
        @ColorRes
        public static final int colorText = 2131099747;
        @ColorRes
        public static final int colorTextDefault = 2131099748;
        @ColorRes
        public static final int color_033749 = 2131099749;
        @ColorRes
        public static final int color_075b66 = 2131099750;
        @ColorRes
        public static final int color_0CACF4 = 2131099751;
        @ColorRes
        public static final int color_0CC1F7 = 2131099752;
        @ColorRes
        public static final int color_151DA1F2 = 2131099753;
        @ColorRes
        public static final int color_1C98E6 = 2131099754;
        @ColorRes
        public static final int color_1DA1F2 = 2131099755;
        /**
         * A hex tail in a name is only part of the identifier. The field still holds an id,
         * 2131099756 here, never the ARGB value its name spells.
         */
        @ColorRes
        public static final int color_20FFFFFF = 2131099756;
        @ColorRes
        public static final int color_222222 = 2131099757;
        @ColorRes
        public static final int color_242424 = 2131099758;
        @ColorRes
        public static final int color_2EB0FF = 2131099759;
        @ColorRes
        public static final int color_30FFFFFF = 2131099760;
        @ColorRes
        public static final int color_32D296 = 2131099761;
        @ColorRes
        public static final int color_33000000 = 2131099762;
        @ColorRes
        public static final int color_333333 = 2131099763;
        @ColorRes
        public static final int color_34CD65 = 2131099764;
        @ColorRes
        public static final int color_3D3D3D = 2131099765;
        @ColorRes
        public static final int color_3D9EFF = 2131099766;
        @ColorRes
        public static final int color_3DBEF5 = 2131099767;
        @ColorRes
        public static final int color_40353535 = 2131099768;
        @ColorRes
        public static final int color_42C1FF = 2131099769;
        @ColorRes
        public static final int color_444444 = 2131099770;
        @ColorRes
        public static final int color_50CCCCCC = 2131099771;
        /**
         * Names are case-sensitive, so color_50FFFFFF and color_50ffffff are two separate entries
         * with two ids (2131099772 and 2131099773). Replacing one with the other changes which
         * resource is looked up.
         */
        @ColorRes
        public static final int color_50FFFFFF = 2131099772;
        @ColorRes
        public static final int color_50ffffff = 2131099773;
        @ColorRes
        public static final int color_5CC8F7 = 2131099774;
        @ColorRes
        public static final int color_5FF5A4C = 2131099775;
        @ColorRes
        public static final int color_60FF5A4C = 2131099776;
        @ColorRes
        public static final int color_66000000 = 2131099777;
        @ColorRes
        public static final int color_666666 = 2131099778;
        @ColorRes
        public static final int color_70FFFFFF = 2131099779;
        @ColorRes
        public static final int color_80353535 = 2131099780;
        @ColorRes
        public static final int color_878787 = 2131099781;
        @ColorRes
        public static final int color_8CF22318 = 2131099782;
        @ColorRes
        public static final int color_999999 = 2131099783;
        @ColorRes
        public static final int color_ACACAC = 2131099784;
        @ColorRes
        public static final int color_CCCCCC = 2131099785;
        @ColorRes
        public static final int color_D8D8D8 = 2131099786;
        @ColorRes
        public static final int color_E0E0E0 = 2131099787;
        @ColorRes
        public static final int color_E6E6E6 = 2131099788;
        @ColorRes
        public static final int color_EBEBEB = 2131099789;
        @ColorRes
        public static final int color_EDEEF0 = 2131099790;
        @ColorRes
        public static final int color_EFEFEF = 2131099791;
        @ColorRes
        public static final int color_F0F0F0 = 2131099792;
        @ColorRes
        public static final int color_F2F2F2 = 2131099793;
        @ColorRes
        public static final int color_F3F3F3 = 2131099794;
        @ColorRes
        public static final int color_F5F5F5 = 2131099795;
        @ColorRes
        public static final int color_F5F5F8 = 2131099796;
        @ColorRes
        public static final int color_F6F6F6 = 2131099797;
        @ColorRes
        public static final int color_F79554 = 2131099798;
        @ColorRes
        public static final int color_F7F7F7 = 2131099799;
        @ColorRes
        public static final int color_FA5729 = 2131099800;
        @ColorRes
        public static final int color_FAD642 = 2131099801;
        @ColorRes
        public static final int color_FAFAFA = 2131099802;
        @ColorRes
        public static final int color_FB3900 = 2131099803;
        @ColorRes
        public static final int color_FC5F5E = 2131099804;
        @ColorRes
        public static final int color_FD6C60 = 2131099805;
        @ColorRes
        public static final int color_FF3A2F = 2131099806;
        @ColorRes
        public static final int color_FF4650 = 2131099807;
        @ColorRes
        public static final int color_FF5A4C = 2131099808;
        @ColorRes
        public static final int color_FF5B05 = 2131099809;
        @ColorRes
        public static final int color_FF6633 = 2131099810;
        @ColorRes
        public static final int color_FF6666 = 2131099811;
        @ColorRes
        public static final int color_FF8863 = 2131099812;
        @ColorRes
        public static final int color_FF8C00 = 2131099813;
        @ColorRes
        public static final int color_FF8F38 = 2131099814;
        @ColorRes
        public static final int color_FF9100 = 2131099815;
        @ColorRes
        public static final int color_FFA061 = 2131099816;
        @ColorRes
        public static final int color_FFC000 = 2131099817;
        @ColorRes
        public static final int color_FFDD33 = 2131099818;
        @ColorRes
        public static final int color_FFE433 = 2131099819;
        @ColorRes
        public static final int color_FFEBE0 = 2131099820;
        @ColorRes
        public static final int color_FFEEE6 = 2131099821;
        @ColorRes
        public static final int color_FFFFFF = 2131099822;
        @ColorRes
        public static final int color_aaaaaa_content_text = 2131099823;
        @ColorRes
        public static final int color_activity_blue_bg = 2131099824;
        @ColorRes
        public static final int color_b3b3b3 = 2131099825;
        @ColorRes
        public static final int color_background = 2131099826;
        @ColorRes
        public static final int color_black_333333 = 2131099827;
        @ColorRes
        public static final int color_black_b3000000 = 2131099828;
        @ColorRes
        public static final int color_black_ff333333 = 2131099829;
        @ColorRes
        public static final int color_black_ff666666 = 2131099830;
        @ColorRes
        public static final int color_black_ff999999 = 2131099831;
        @ColorRes
        public static final int color_blue_0888ff = 2131099832;
        @ColorRes
        public static final int color_blue_3a9efb = 2131099833;
        @ColorRes
        public static final int color_c6c3c3 = 2131099834;
        @ColorRes
        public static final int color_f0f0f0 = 2131099835;
        @ColorRes
        public static final int color_f3f3f3 = 2131099836;
        @ColorRes
        public static final int color_gray_cbd0d8 = 2131099837;
        @ColorRes
        public static final int color_gray_d9d9d9 = 2131099838;
        @ColorRes
        public static final int color_green_00d3a9 = 2131099839;
        @ColorRes
        public static final int color_green_disable = 2131099840;
        @ColorRes
        public static final int color_green_text_view_selector = 2131099841;
        @ColorRes
        public static final int color_grey_555555 = 2131099842;
        @ColorRes
        public static final int color_grey_888888 = 2131099843;
        @ColorRes
        public static final int color_grey_999999 = 2131099844;
        @ColorRes
        public static final int color_grey_ababab = 2131099845;
        @ColorRes
        public static final int color_grey_c8c8c8 = 2131099846;
        @ColorRes
        public static final int color_grey_d0d0d0 = 2131099847;
        @ColorRes
        public static final int color_grey_eaeaea = 2131099848;
        @ColorRes
        public static final int color_grey_stroke = 2131099849;

    }
    /**
     * Dimension ids use type byte 0x08 rather than 0x06. This keeps them apart from every color id
     * even where the entry numbers overlap. They are still ids: the size has to be read from
     * resources before it can be used as pixels.
     */
    public static final class dimen {

        /**
         * 2131230950 is 0x7F0800E6, so this first dimen listed here has entry 0xE6 (230). The
         * values then rise by one per name up to 2131231041 (0x7F080141), which makes 92 dimens.
         */
        @DimenRes
        public static final int fab_margin = 2131230950;
        @DimenRes
        public static final int fastscroll_default_thickness = 2131230951;
        @DimenRes
        public static final int fastscroll_margin = 2131230952;
        @DimenRes
        public static final int fastscroll_minimum_range = 2131230953;
        @DimenRes
        public static final int head_size_big = 2131230954;
        @DimenRes
        public static final int heart_anim_bezier_x_rand = 2131230955;
        @DimenRes
        public static final int heart_anim_init_x = 2131230956;
        @DimenRes
        public static final int heart_anim_init_y = 2131230957;
        @DimenRes
        public static final int heart_anim_length = 2131230958;
        @DimenRes
        public static final int heart_anim_length_rand = 2131230959;
        @DimenRes
        public static final int heart_anim_x_point_factor = 2131230960;
        @DimenRes
        public static final int heart_size_height = 2131230961;
        @DimenRes
        public static final int heart_size_width = 2131230962;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230963;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230964;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131230965;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131230966;
        @DimenRes
        public static final int hint_alpha_material_light = 2131230967;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230968;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230969;
        @DimenRes
        public static final int input_panel_image_margin_bottom = 2131230970;
        @DimenRes
        public static final int input_panel_image_margin_top = 2131230971;
        /**
         * The names here differ by one letter from any similar names elsewhere. A reference must
         * match the field name exactly, or it will not compile.
         */
        @DimenRes
        public static final int isetting_item_height = 2131230972;
        @DimenRes
        public static final int isetting_item_padding_left = 2131230973;
        @DimenRes
        public static final int isetting_item_padding_right = 2131230974;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230975;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230976;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230977;
        @DimenRes
        public static final int jump_text_view_icon_size = 2131230978;
        @DimenRes
        public static final int jump_text_view_min_height = 2131230979;
        @DimenRes
        public static final int jz_start_button_w_h_fullscreen = 2131230980;
        @DimenRes
        public static final int jz_start_button_w_h_normal = 2131230981;
        @DimenRes
        public static final int large_textSize_sidebar = 2131230982;
        @DimenRes
        public static final int light_line_size = 2131230983;
        @DimenRes
        public static final int mask_sticker_bubble_width = 2131230984;
        @DimenRes
        public static final int max_text_bubble_width = 2131230985;
        @DimenRes
        public static final int message_bottom_function_viewpager_height = 2131230986;
        @DimenRes
        public static final int normal_text_size = 2131230987;
        @DimenRes
        public static final int notification_action_icon_size = 2131230988;
        @DimenRes
        public static final int notification_action_text_size = 2131230989;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230990;
        @DimenRes
        public static final int notification_content_margin_start = 2131230991;
        @DimenRes
        public static final int notification_large_icon_height = 2131230992;
        @DimenRes
        public static final int notification_large_icon_width = 2131230993;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230994;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230995;
        @DimenRes
        public static final int notification_right_icon_size = 2131230996;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230997;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230998;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230999;
        @DimenRes
        public static final int notification_subtext_size = 2131231000;
        @DimenRes
        public static final int notification_top_pad = 2131231001;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131231002;
        @DimenRes
        public static final int radius_sidebar = 2131231003;
        @DimenRes
        public static final int robot_message_image_width = 2131231004;
        @DimenRes
        public static final int robot_message_link_width = 2131231005;
        @DimenRes
        public static final int robot_message_text_max_width = 2131231006;
        /**
         * sp_12 and text_size_12 are separate entries with separate ids (2131231007 and
         * 2131231017). Switching a caller from one to the other changes which resource it reads,
         * even if the two happen to hold the same size.
         */
        @DimenRes
        public static final int sp_12 = 2131231007;
        @DimenRes
        public static final int sp_14 = 2131231008;
        @DimenRes
        public static final int sp_16 = 2131231009;
        @DimenRes
        public static final int split_one_dip = 2131231010;
        @DimenRes
        public static final int split_one_pixels = 2131231011;
        @DimenRes
        public static final int textSize_sidebar = 2131231012;
        @DimenRes
        public static final int textSize_sidebar_choose = 2131231013;
        @DimenRes
        public static final int textSize_sidebar_padding = 2131231014;
        @DimenRes
        public static final int text_size_10 = 2131231015;
        @DimenRes
        public static final int text_size_11 = 2131231016;
        @DimenRes
        public static final int text_size_12 = 2131231017;
        @DimenRes
        public static final int text_size_13 = 2131231018;
        @DimenRes
        public static final int text_size_14 = 2131231019;
        @DimenRes
        public static final int text_size_15 = 2131231020;
        @DimenRes
        public static final int text_size_16 = 2131231021;
        @DimenRes
        public static final int text_size_17 = 2131231022;
        @DimenRes
        public static final int text_size_18 = 2131231023;
        @DimenRes
        public static final int text_size_20 = 2131231024;
        /**
         * text_size_9 has the highest text_size id (2131231025), above text_size_20 (2131231024).
         * This is because '9' sorts after '2'. Ordering by these ids does not order the sizes
         * their names mention.
         */
        @DimenRes
        public static final int text_size_9 = 2131231025;
        @DimenRes
        public static final int text_small_size_ten_sp = 2131231026;
        @DimenRes
        public static final int textandiconmargin = 2131231027;
        @DimenRes
        public static final int title_bar_height = 2131231028;
        @DimenRes
        public static final int title_height = 2131231029;
        @DimenRes
        public static final int title_txt_sp = 2131231030;
        @DimenRes
        public static final int tooltip_corner_radius = 2131231031;
        @DimenRes
        public static final int tooltip_horizontal_padding = 2131231032;
        @DimenRes
        public static final int tooltip_margin = 2131231033;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131231034;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131231035;
        @DimenRes
        public static final int tooltip_vertical_padding = 2131231036;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2131231037;
        @DimenRes
        public static final int tooltip_y_offset_touch = 2131231038;
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 2131231039;
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 2131231040;
        /**
         * This is the last dimen value listed. A name added after it in sort order takes the next
         * number, 2131231042. A name added earlier pushes this one up by one, and already-compiled
         * callers keep the old number.
         */
        @DimenRes
        public static final int very_samll_text_size = 2131231041;

    }

}
