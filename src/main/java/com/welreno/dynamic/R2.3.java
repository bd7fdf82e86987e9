package com.welreno.dynamic;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Holds the nested dimen and color resource-id holders, whose constants map resource
 * names to their numeric ids.
 */
public final class R2 {

  public static final class dimen {
    /**
     * Ids in this block are consecutive, in name order, with no gaps. The 119 entries run from
     * 0x7f0800cb to 0x7f080141, and 0x141 - 0xcb + 1 = 119. Inserting or removing one name shifts
     * the id of every later entry by one, so an old number held by a caller then names a different
     * entry of this list.
     */
    @DimenRes public static final int dp_29 = 0x7f0800cb;
    /**
     * Names sort as plain strings, not as numbers. dp_3 (0x7f0800cc) follows dp_29 (0x7f0800cb)
     * because '2' sorts before '3'. dp_30 then follows dp_3 because the shorter name sorts first.
     */
    @DimenRes public static final int dp_3 = 0x7f0800cc;
    @DimenRes public static final int dp_30 = 0x7f0800cd;
    @DimenRes public static final int dp_31 = 0x7f0800ce;
    @DimenRes public static final int dp_32 = 0x7f0800cf;
    @DimenRes public static final int dp_33 = 0x7f0800d0;
    @DimenRes public static final int dp_34 = 0x7f0800d1;
    @DimenRes public static final int dp_35 = 0x7f0800d2;
    @DimenRes public static final int dp_36 = 0x7f0800d3;
    @DimenRes public static final int dp_37 = 0x7f0800d4;
    @DimenRes public static final int dp_38 = 0x7f0800d5;
    /**
     * The same string order puts dp_4 at 0x7f0800d6, after dp_38 and before dp_40. Adjacent ids
     * therefore say nothing about adjacent sizes.
     */
    @DimenRes public static final int dp_4 = 0x7f0800d6;
    @DimenRes public static final int dp_40 = 0x7f0800d7;
    @DimenRes public static final int dp_48 = 0x7f0800d8;
    @DimenRes public static final int dp_5 = 0x7f0800d9;
    @DimenRes public static final int dp_6 = 0x7f0800da;
    @DimenRes public static final int dp_60 = 0x7f0800db;
    @DimenRes public static final int dp_64 = 0x7f0800dc;
    @DimenRes public static final int dp_7 = 0x7f0800dd;
    @DimenRes public static final int dp_72 = 0x7f0800de;
    @DimenRes public static final int dp_8 = 0x7f0800df;
    /**
     * dp_88 sits between dp_8 and dp_9 for the same reason. The number in a name is only part of
     * the identifier, and the constant holds a resource id, not a size. Reading the actual
     * dimension takes a lookup through Resources, for example getDimensionPixelSize.
     */
    @DimenRes public static final int dp_88 = 0x7f0800e0;
    @DimenRes public static final int dp_9 = 0x7f0800e1;
    @DimenRes public static final int dp_99 = 0x7f0800e2;
    @DimenRes public static final int exo_media_button_height = 0x7f0800e3;
    @DimenRes public static final int exo_media_button_width = 0x7f0800e4;
    @DimenRes public static final int fastscroll_default_thickness = 0x7f0800e5;
    @DimenRes public static final int fastscroll_margin = 0x7f0800e6;
    @DimenRes public static final int fastscroll_minimum_range = 0x7f0800e7;
    @DimenRes public static final int head_size_big = 0x7f0800e8;
    @DimenRes public static final int heart_anim_bezier_x_rand = 0x7f0800e9;
    @DimenRes public static final int heart_anim_init_x = 0x7f0800ea;
    @DimenRes public static final int heart_anim_init_y = 0x7f0800eb;
    @DimenRes public static final int heart_anim_length = 0x7f0800ec;
    @DimenRes public static final int heart_anim_length_rand = 0x7f0800ed;
    @DimenRes public static final int heart_anim_x_point_factor = 0x7f0800ee;
    @DimenRes public static final int heart_size_height = 0x7f0800ef;
    @DimenRes public static final int heart_size_width = 0x7f0800f0;
    @DimenRes public static final int highlight_alpha_material_colored = 0x7f0800f1;
    @DimenRes public static final int highlight_alpha_material_dark = 0x7f0800f2;
    @DimenRes public static final int highlight_alpha_material_light = 0x7f0800f3;
    @DimenRes public static final int hint_alpha_material_dark = 0x7f0800f4;
    @DimenRes public static final int hint_alpha_material_light = 0x7f0800f5;
    @DimenRes public static final int hint_pressed_alpha_material_dark = 0x7f0800f6;
    @DimenRes public static final int hint_pressed_alpha_material_light = 0x7f0800f7;
    @DimenRes public static final int input_panel_image_margin_bottom = 0x7f0800f8;
    @DimenRes public static final int input_panel_image_margin_top = 0x7f0800f9;
    @DimenRes public static final int isetting_item_height = 0x7f0800fa;
    @DimenRes public static final int isetting_item_padding_left = 0x7f0800fb;
    @DimenRes public static final int isetting_item_padding_right = 0x7f0800fc;
    @DimenRes public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800fd;
    @DimenRes public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0800fe;
    @DimenRes public static final int item_touch_helper_swipe_escape_velocity = 0x7f0800ff;
    @DimenRes public static final int jump_text_view_icon_size = 0x7f080100;
    @DimenRes public static final int jump_text_view_min_height = 0x7f080101;
    @DimenRes public static final int large_textSize_sidebar = 0x7f080102;
    @DimenRes public static final int light_line_size = 0x7f080103;
    @DimenRes public static final int mask_sticker_bubble_width = 0x7f080104;
    @DimenRes public static final int max_text_bubble_width = 0x7f080105;
    @DimenRes public static final int message_bottom_function_viewpager_height = 0x7f080106;
    @DimenRes public static final int normal_text_size = 0x7f080107;
    @DimenRes public static final int notification_action_icon_size = 0x7f080108;
    @DimenRes public static final int notification_action_text_size = 0x7f080109;
    @DimenRes public static final int notification_big_circle_margin = 0x7f08010a;
    @DimenRes public static final int notification_content_margin_start = 0x7f08010b;
    @DimenRes public static final int notification_large_icon_height = 0x7f08010c;
    @DimenRes public static final int notification_large_icon_width = 0x7f08010d;
    @DimenRes public static final int notification_main_column_padding_top = 0x7f08010e;
    @DimenRes public static final int notification_media_narrow_margin = 0x7f08010f;
    @DimenRes public static final int notification_right_icon_size = 0x7f080110;
    @DimenRes public static final int notification_right_side_padding_top = 0x7f080111;
    @DimenRes public static final int notification_small_icon_background_padding = 0x7f080112;
    @DimenRes public static final int notification_small_icon_size_as_large = 0x7f080113;
    @DimenRes public static final int notification_subtext_size = 0x7f080114;
    @DimenRes public static final int notification_top_pad = 0x7f080115;
    @DimenRes public static final int notification_top_pad_large_text = 0x7f080116;
    @DimenRes public static final int radius_sidebar = 0x7f080117;
    @DimenRes public static final int robot_message_image_width = 0x7f080118;
    @DimenRes public static final int robot_message_link_width = 0x7f080119;
    @DimenRes public static final int robot_message_text_max_width = 0x7f08011a;
    /**
     * sp_12 follows robot_message_text_max_width because 's' sorts after 'r'. It comes before
     * split_one_dip because '_' (0x5F) sorts below 'l' (0x6C).
     */
    @DimenRes public static final int sp_12 = 0x7f08011b;
    @DimenRes public static final int sp_14 = 0x7f08011c;
    @DimenRes public static final int sp_16 = 0x7f08011d;
    @DimenRes public static final int split_one_dip = 0x7f08011e;
    @DimenRes public static final int split_one_pixels = 0x7f08011f;
    /**
     * Sorting is by character code. textSize_sidebar comes before text_size_10 because 'S' (0x53)
     * is lower than '_' (0x5F).
     */
    @DimenRes public static final int textSize_sidebar = 0x7f080120;
    @DimenRes public static final int textSize_sidebar_choose = 0x7f080121;
    @DimenRes public static final int textSize_sidebar_padding = 0x7f080122;
    @DimenRes public static final int text_size_10 = 0x7f080123;
    @DimenRes public static final int text_size_11 = 0x7f080124;
    @DimenRes public static final int text_size_12 = 0x7f080125;
    @DimenRes public static final int text_size_13 = 0x7f080126;
    @DimenRes public static final int text_size_14 = 0x7f080127;
    @DimenRes public static final int text_size_15 = 0x7f080128;
    @DimenRes public static final int text_size_16 = 0x7f080129;
    @DimenRes public static final int text_size_17 = 0x7f08012a;
    @DimenRes public static final int text_size_18 = 0x7f08012b;
    @DimenRes public static final int text_size_20 = 0x7f08012c;
    @DimenRes public static final int text_size_9 = 0x7f08012d;
    @DimenRes public static final int text_small_size_ten_sp = 0x7f08012e;
    @DimenRes public static final int textandiconmargin = 0x7f08012f;
    @DimenRes public static final int title_bar_height = 0x7f080130;
    @DimenRes public static final int title_height = 0x7f080131;
    @DimenRes public static final int title_txt_sp = 0x7f080132;
    @DimenRes public static final int tooltip_corner_radius = 0x7f080133;
    @DimenRes public static final int tooltip_horizontal_padding = 0x7f080134;
    @DimenRes public static final int tooltip_margin = 0x7f080135;
    @DimenRes public static final int tooltip_precise_anchor_extra_offset = 0x7f080136;
    @DimenRes public static final int tooltip_precise_anchor_threshold = 0x7f080137;
    @DimenRes public static final int tooltip_vertical_padding = 0x7f080138;
    @DimenRes public static final int tooltip_y_offset_non_touch = 0x7f080139;
    @DimenRes public static final int tooltip_y_offset_touch = 0x7f08013a;
    @DimenRes public static final int topic_banner_iv1_h = 0x7f08013b;
    @DimenRes public static final int topic_banner_iv1_w = 0x7f08013c;
    @DimenRes public static final int topic_banner_iv2_3_h = 0x7f08013d;
    @DimenRes public static final int topic_banner_iv2_3_w = 0x7f08013e;
    @DimenRes public static final int umeng_socialize_pad_window_height = 0x7f08013f;
    @DimenRes public static final int umeng_socialize_pad_window_width = 0x7f080140;
    @DimenRes public static final int very_samll_text_size = 0x7f080141;
  }

  public static final class color {
    /**
     * Upper-case names come first because capital letters (0x41 to 0x5A) sort below both '_'
     * (0x5F) and lower-case letters (0x61 to 0x7A).
     */
    @ColorRes public static final int BD = 0x7f060001;
    @ColorRes public static final int ERROR_COLOR = 0x7f060002;
    @ColorRes public static final int GreyWhite = 0x7f060003;
    @ColorRes public static final int INFO_COLOR = 0x7f060004;
    @ColorRes public static final int SUCCESS_COLOR = 0x7f060005;
    @ColorRes public static final int WARNING_COLOR = 0x7f060006;
    /**
     * Names that start with '_' therefore land between the upper-case group, which ends at
     * WARNING_COLOR, and the lower-case group, which starts at a5.
     */
    @ColorRes public static final int _6 = 0x7f060007;
    @ColorRes public static final int _8c = 0x7f060008;
    @ColorRes public static final int _9 = 0x7f060009;
    @ColorRes public static final int a5 = 0x7f06000a;
    @ColorRes public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000b;
    @ColorRes public static final int abc_background_cache_hint_selector_material_light = 0x7f06000c;
    @ColorRes public static final int abc_btn_colored_borderless_text_material = 0x7f06000d;
    @ColorRes public static final int abc_btn_colored_text_material = 0x7f06000e;
    @ColorRes public static final int abc_color_highlight_material = 0x7f06000f;
    @ColorRes public static final int abc_hint_foreground_material_dark = 0x7f060010;
    @ColorRes public static final int abc_hint_foreground_material_light = 0x7f060011;
    @ColorRes public static final int abc_input_method_navigation_guard = 0x7f060012;
    @ColorRes public static final int abc_primary_text_disable_only_material_dark = 0x7f060013;
    @ColorRes public static final int abc_primary_text_disable_only_material_light = 0x7f060014;
    @ColorRes public static final int abc_primary_text_material_dark = 0x7f060015;
    @ColorRes public static final int abc_primary_text_material_light = 0x7f060016;
    @ColorRes public static final int abc_search_url_text = 0x7f060017;
    @ColorRes public static final int abc_search_url_text_normal = 0x7f060018;
    @ColorRes public static final int abc_search_url_text_pressed = 0x7f060019;
    @ColorRes public static final int abc_search_url_text_selected = 0x7f06001a;
    @ColorRes public static final int abc_secondary_text_material_dark = 0x7f06001b;
    @ColorRes public static final int abc_secondary_text_material_light = 0x7f06001c;
    @ColorRes public static final int abc_tint_btn_checkable = 0x7f06001d;
    @ColorRes public static final int abc_tint_default = 0x7f06001e;
    @ColorRes public static final int abc_tint_edittext = 0x7f06001f;
    @ColorRes public static final int abc_tint_seek_thumb = 0x7f060020;
    @ColorRes public static final int abc_tint_spinner = 0x7f060021;
    @ColorRes public static final int abc_tint_switch_thumb = 0x7f060022;
    @ColorRes public static final int abc_tint_switch_track = 0x7f060023;
    @ColorRes public static final int accent_material_dark = 0x7f060024;
    @ColorRes public static final int accent_material_light = 0x7f060025;
    @ColorRes public static final int action_bar_tittle_color_555555 = 0x7f060026;
    @ColorRes public static final int aliceblue = 0x7f060027;
    @ColorRes public static final int antiquewhite = 0x7f060028;
    @ColorRes public static final int aqua = 0x7f060029;
    @ColorRes public static final int aquamarine = 0x7f06002a;
    @ColorRes public static final int azure = 0x7f06002b;
    @ColorRes public static final int baby_blue = 0x7f06002c;
    @ColorRes public static final int background_content = 0x7f06002d;
    @ColorRes public static final int background_dark = 0x7f06002e;
    @ColorRes public static final int background_floating_material_dark = 0x7f06002f;
    @ColorRes public static final int background_floating_material_light = 0x7f060030;
    @ColorRes public static final int background_material_dark = 0x7f060031;
    @ColorRes public static final int background_material_light = 0x7f060032;
    @ColorRes public static final int bebebe = 0x7f060033;
    @ColorRes public static final int beige = 0x7f060034;
    @ColorRes public static final int bg_33 = 0x7f060035;
    @ColorRes public static final int bg_alpha_33 = 0x7f060036;
    @ColorRes public static final int bg_black = 0x7f060037;
    @ColorRes public static final int bg_red_pocket = 0x7f060038;
    @ColorRes public static final int bg_top_msg = 0x7f060039;
    @ColorRes public static final int bisque = 0x7f06003a;
    @ColorRes public static final int black = 0x7f06003b;
    @ColorRes public static final int black_deep = 0x7f06003c;
    @ColorRes public static final int blanchedalmond = 0x7f06003d;
    @ColorRes public static final int blue = 0x7f06003e;
    @ColorRes public static final int blue1 = 0x7f06003f;
    @ColorRes public static final int blueviolet = 0x7f060040;
    @ColorRes public static final int bright_foreground_disabled_material_dark = 0x7f060041;
    @ColorRes public static final int bright_foreground_disabled_material_light = 0x7f060042;
    @ColorRes public static final int bright_foreground_inverse_material_dark = 0x7f060043;
    @ColorRes public static final int bright_foreground_inverse_material_light = 0x7f060044;
    @ColorRes public static final int bright_foreground_material_dark = 0x7f060045;
    @ColorRes public static final int bright_foreground_material_light = 0x7f060046;
    @ColorRes public static final int brown = 0x7f060047;
    @ColorRes public static final int brown1 = 0x7f060048;
    @ColorRes public static final int brown2 = 0x7f060049;
    @ColorRes public static final int brown3 = 0x7f06004a;
    @ColorRes public static final int burlywood = 0x7f06004b;
    @ColorRes public static final int button_material_dark = 0x7f06004c;
    @ColorRes public static final int button_material_light = 0x7f06004d;
    @ColorRes public static final int c = 0x7f06004e;
    @ColorRes public static final int cadetblue = 0x7f06004f;
    @ColorRes public static final int cardview_dark_background = 0x7f060050;
    @ColorRes public static final int cardview_light_background = 0x7f060051;
    @ColorRes public static final int cardview_shadow_end_color = 0x7f060052;
    @ColorRes public static final int cardview_shadow_start_color = 0x7f060053;
    @ColorRes public static final int chartreuse = 0x7f060054;
    @ColorRes public static final int chocolate = 0x7f060055;
    @ColorRes public static final int circle = 0x7f060056;
    @ColorRes public static final int colorAccent = 0x7f060057;
    @ColorRes public static final int colorBackground = 0x7f060058;
    @ColorRes public static final int colorDivider = 0x7f060059;
    @ColorRes public static final int colorPrimary = 0x7f06005a;
    @ColorRes public static final int colorPrimaryDark = 0x7f06005b;
    @ColorRes public static final int colorText = 0x7f06005c;
    @ColorRes public static final int colorTextDefault = 0x7f06005d;
    @ColorRes public static final int color_033749 = 0x7f06005e;
    @ColorRes public static final int color_075b66 = 0x7f06005f;
    @ColorRes public static final int color_0CACF4 = 0x7f060060;
    @ColorRes public static final int color_0CC1F7 = 0x7f060061;
    @ColorRes public static final int color_151DA1F2 = 0x7f060062;
    @ColorRes public static final int color_1C98E6 = 0x7f060063;
    @ColorRes public static final int color_1DA1F2 = 0x7f060064;
    @ColorRes public static final int color_20FFFFFF = 0x7f060065;
    @ColorRes public static final int color_222222 = 0x7f060066;
    @ColorRes public static final int color_242424 = 0x7f060067;
    @ColorRes public static final int color_2EB0FF = 0x7f060068;
    @ColorRes public static final int color_30FFFFFF = 0x7f060069;
    @ColorRes public static final int color_32D296 = 0x7f06006a;
    @ColorRes public static final int color_33000000 = 0x7f06006b;
    @ColorRes public static final int color_333333 = 0x7f06006c;
    @ColorRes public static final int color_34CD65 = 0x7f06006d;
    @ColorRes public static final int color_3D3D3D = 0x7f06006e;
    @ColorRes public static final int color_3D9EFF = 0x7f06006f;
    @ColorRes public static final int color_3DBEF5 = 0x7f060070;
    @ColorRes public static final int color_40353535 = 0x7f060071;
    @ColorRes public static final int color_42C1FF = 0x7f060072;
    @ColorRes public static final int color_444444 = 0x7f060073;
    @ColorRes public static final int color_50CCCCCC = 0x7f060074;
    /**
     * color_50FFFFFF and color_50ffffff differ only in letter case. Java treats them as two
     * separate constants with different ids (0x7f060075 and 0x7f060076), so changing the case of a
     * name in a caller changes which entry it reads.
     */
    @ColorRes public static final int color_50FFFFFF = 0x7f060075;
    @ColorRes public static final int color_50ffffff = 0x7f060076;
    @ColorRes public static final int color_5CC8F7 = 0x7f060077;
    @ColorRes public static final int color_5FF5A4C = 0x7f060078;
    @ColorRes public static final int color_60FF5A4C = 0x7f060079;
    @ColorRes public static final int color_66000000 = 0x7f06007a;
    @ColorRes public static final int color_666666 = 0x7f06007b;
    @ColorRes public static final int color_70FFFFFF = 0x7f06007c;
    @ColorRes public static final int color_80353535 = 0x7f06007d;
    @ColorRes public static final int color_878787 = 0x7f06007e;
    @ColorRes public static final int color_8CF22318 = 0x7f06007f;
    @ColorRes public static final int color_999999 = 0x7f060080;
    @ColorRes public static final int color_ACACAC = 0x7f060081;
    @ColorRes public static final int color_CCCCCC = 0x7f060082;
    @ColorRes public static final int color_D8D8D8 = 0x7f060083;
    @ColorRes public static final int color_E0E0E0 = 0x7f060084;
    @ColorRes public static final int color_E6E6E6 = 0x7f060085;
    @ColorRes public static final int color_EBEBEB = 0x7f060086;
    @ColorRes public static final int color_EDEEF0 = 0x7f060087;
    @ColorRes public static final int color_EFEFEF = 0x7f060088;
    @ColorRes public static final int color_F0F0F0 = 0x7f060089;
    @ColorRes public static final int color_F2F2F2 = 0x7f06008a;
    @ColorRes public static final int color_F3F3F3 = 0x7f06008b;
    @ColorRes public static final int color_F5F5F5 = 0x7f06008c;
    @ColorRes public static final int color_F5F5F8 = 0x7f06008d;
    @ColorRes public static final int color_F6F6F6 = 0x7f06008e;
    @ColorRes public static final int color_F79554 = 0x7f06008f;
    @ColorRes public static final int color_F7F7F7 = 0x7f060090;
    @ColorRes public static final int color_FA5729 = 0x7f060091;
    @ColorRes public static final int color_FAD642 = 0x7f060092;
    @ColorRes public static final int color_FAFAFA = 0x7f060093;
    @ColorRes public static final int color_FB3900 = 0x7f060094;
    @ColorRes public static final int color_FC5F5E = 0x7f060095;
    @ColorRes public static final int color_FD6C60 = 0x7f060096;
    @ColorRes public static final int color_FF3A2F = 0x7f060097;
    @ColorRes public static final int color_FF4650 = 0x7f060098;
    @ColorRes public static final int color_FF5A4C = 0x7f060099;
    @ColorRes public static final int color_FF5B05 = 0x7f06009a;
    @ColorRes public static final int color_FF6633 = 0x7f06009b;
    @ColorRes public static final int color_FF6666 = 0x7f06009c;
    @ColorRes public static final int color_FF8863 = 0x7f06009d;
    @ColorRes public static final int color_FF8C00 = 0x7f06009e;
    @ColorRes public static final int color_FF8F38 = 0x7f06009f;
    @ColorRes public static final int color_FF9100 = 0x7f0600a0;
    @ColorRes public static final int color_FFA061 = 0x7f0600a1;
    @ColorRes public static final int color_FFC000 = 0x7f0600a2;
    @ColorRes public static final int color_FFDD33 = 0x7f0600a3;
    @ColorRes public static final int color_FFE433 = 0x7f0600a4;
    @ColorRes public static final int color_FFEBE0 = 0x7f0600a5;
    @ColorRes public static final int color_FFEEE6 = 0x7f0600a6;
    @ColorRes public static final int color_FFFFFF = 0x7f0600a7;
    @ColorRes public static final int color_aaaaaa_content_text = 0x7f0600a8;
    @ColorRes public static final int color_activity_blue_bg = 0x7f0600a9;
    @ColorRes public static final int color_b3b3b3 = 0x7f0600aa;
    @ColorRes public static final int color_background = 0x7f0600ab;
    @ColorRes public static final int color_black_333333 = 0x7f0600ac;
    @ColorRes public static final int color_black_b3000000 = 0x7f0600ad;
    @ColorRes public static final int color_black_ff333333 = 0x7f0600ae;
    @ColorRes public static final int color_black_ff666666 = 0x7f0600af;
    @ColorRes public static final int color_black_ff999999 = 0x7f0600b0;
    @ColorRes public static final int color_blue_0888ff = 0x7f0600b1;
    @ColorRes public static final int color_blue_3a9efb = 0x7f0600b2;
    @ColorRes public static final int color_c6c3c3 = 0x7f0600b3;
    @ColorRes public static final int color_f3f3f3 = 0x7f0600b4;
    @ColorRes public static final int color_gray_cbd0d8 = 0x7f0600b5;
    @ColorRes public static final int color_gray_d9d9d9 = 0x7f0600b6;
    @ColorRes public static final int color_green_00d3a9 = 0x7f0600b7;
    @ColorRes public static final int color_green_disable = 0x7f0600b8;
    @ColorRes public static final int color_green_text_view_selector = 0x7f0600b9;
    @ColorRes public static final int color_grey_555555 = 0x7f0600ba;
  }
}
