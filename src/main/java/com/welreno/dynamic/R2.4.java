package com.welreno.dynamic;

import android.support.annotation.ColorRes;

/**
 * R2 only groups int constants under nested classes, so callers write R2.color.name. Nothing in it
 * is created or changed at run time.
 */
public final class R2 {


  /**
   * Each field is a static final int with a constant initializer, which makes it a compile-time
   * constant. It can be used in annotation arguments and switch case labels, and the compiler
   * copies the value into the calling code. Code that reads these fields keeps its old value until
   * it is recompiled.
   */
  public static final class color {
    @ColorRes
    public static final int color_grey_888888=0x7f0600bb;
    @ColorRes
    public static final int color_grey_999999=0x7f0600bc;
    @ColorRes
    public static final int color_grey_ababab=0x7f0600bd;
    @ColorRes
    public static final int color_grey_d0d0d0=0x7f0600be;
    @ColorRes
    public static final int color_grey_eaeaea=0x7f0600bf;
    @ColorRes
    public static final int color_grey_stroke=0x7f0600c0;
    @ColorRes
    public static final int color_message_default_bg=0x7f0600c1;
    @ColorRes
    public static final int color_picker_preview_selector=0x7f0600c2;
    @ColorRes
    public static final int color_red_ccfa3c55=0x7f0600c3;
    @ColorRes
    public static final int color_red_f04c62=0x7f0600c4;
    @ColorRes
    public static final int color_split_line_cccccc=0x7f0600c5;
    @ColorRes
    public static final int color_split_line_d9d9d9=0x7f0600c6;
    @ColorRes
    public static final int color_yellow_796413=0x7f0600c7;
    @ColorRes
    public static final int contact_letter_idx_bg=0x7f0600c8;
    @ColorRes
    public static final int contact_list_hover=0x7f0600c9;
    @ColorRes
    public static final int contacts_letters_color=0x7f0600ca;
    @ColorRes
    public static final int coral=0x7f0600cb;
    @ColorRes
    public static final int cornflowerblue=0x7f0600cc;
    @ColorRes
    public static final int cornsilk=0x7f0600cd;
    @ColorRes
    public static final int crimson=0x7f0600ce;
    @ColorRes
    public static final int cube_holo_blue_bright=0x7f0600cf;
    @ColorRes
    public static final int cube_holo_blue_dark=0x7f0600d0;
    @ColorRes
    public static final int cube_holo_blue_light=0x7f0600d1;
    @ColorRes
    public static final int cube_holo_green_dark=0x7f0600d2;
    @ColorRes
    public static final int cube_holo_green_light=0x7f0600d3;
    @ColorRes
    public static final int cube_holo_orange_dark=0x7f0600d4;
    @ColorRes
    public static final int cube_holo_orange_light=0x7f0600d5;
    @ColorRes
    public static final int cube_holo_purple=0x7f0600d6;
    @ColorRes
    public static final int cube_holo_red_dark=0x7f0600d7;
    @ColorRes
    public static final int cube_holo_red_light=0x7f0600d8;
    @ColorRes
    public static final int cube_mints_333333=0x7f0600d9;
    @ColorRes
    public static final int cube_mints_4d90fe=0x7f0600da;
    @ColorRes
    public static final int cube_mints_666666=0x7f0600db;
    @ColorRes
    public static final int cube_mints_999999=0x7f0600dc;
    @ColorRes
    public static final int cube_mints_app_base_background=0x7f0600dd;
    @ColorRes
    public static final int cube_mints_base_font_color=0x7f0600de;
    @ColorRes
    public static final int cube_mints_black=0x7f0600df;
    @ColorRes
    public static final int cube_mints_cccccc=0x7f0600e0;
    @ColorRes
    public static final int cube_mints_f1f1f1=0x7f0600e1;
    @ColorRes
    public static final int cube_mints_main_color=0x7f0600e2;
    @ColorRes
    public static final int cube_mints_white=0x7f0600e3;
    @ColorRes
    public static final int custom_progress_background=0x7f0600e4;
    @ColorRes
    public static final int custom_progress_blue_header=0x7f0600e5;
    @ColorRes
    public static final int custom_progress_blue_progress=0x7f0600e6;
    @ColorRes
    public static final int custom_progress_blue_progress_half=0x7f0600e7;
    @ColorRes
    public static final int custom_progress_green_header=0x7f0600e8;
    @ColorRes
    public static final int custom_progress_green_progress=0x7f0600e9;
    @ColorRes
    public static final int custom_progress_green_progress_half=0x7f0600ea;
    @ColorRes
    public static final int custom_progress_orange_header=0x7f0600eb;
    @ColorRes
    public static final int custom_progress_orange_progress=0x7f0600ec;
    @ColorRes
    public static final int custom_progress_orange_progress_half=0x7f0600ed;
    @ColorRes
    public static final int custom_progress_purple_header=0x7f0600ee;
    @ColorRes
    public static final int custom_progress_purple_progress=0x7f0600ef;
    @ColorRes
    public static final int custom_progress_purple_progress_half=0x7f0600f0;
    @ColorRes
    public static final int custom_progress_red_header=0x7f0600f1;
    @ColorRes
    public static final int custom_progress_red_progress=0x7f0600f2;
    @ColorRes
    public static final int custom_progress_red_progress_half=0x7f0600f3;
    @ColorRes
    public static final int cyan=0x7f0600f4;
    @ColorRes
    public static final int dark_blue_03=0x7f0600f5;
    @ColorRes
    public static final int darkblue=0x7f0600f6;
    @ColorRes
    public static final int darkcyan=0x7f0600f7;
    @ColorRes
    public static final int darkgoldenrod=0x7f0600f8;
    @ColorRes
    public static final int darkgray=0x7f0600f9;
    @ColorRes
    public static final int darkgreen=0x7f0600fa;
    @ColorRes
    public static final int darkkhaki=0x7f0600fb;
    @ColorRes
    public static final int darkmagenta=0x7f0600fc;
    @ColorRes
    public static final int darkolivegreen=0x7f0600fd;
    @ColorRes
    public static final int darkorange=0x7f0600fe;
    @ColorRes
    public static final int darkorchid=0x7f0600ff;
    @ColorRes
    public static final int darkred=0x7f060100;
    @ColorRes
    public static final int darksalmon=0x7f060101;
    @ColorRes
    public static final int darkseagreen=0x7f060102;
    @ColorRes
    public static final int darkslateblue=0x7f060103;
    /**
     * darkslategrey has its own value here. Ids for grey and gray spellings are never
     * interchangeable, even when the names look like variants of each other.
     */
    @ColorRes
    public static final int darkslategrey=0x7f060104;
    @ColorRes
    public static final int darkturquoise=0x7f060105;
    @ColorRes
    public static final int darkviolet=0x7f060106;
    @ColorRes
    public static final int deep_gray=0x7f060107;
    @ColorRes
    public static final int deep_gray_2=0x7f060108;
    @ColorRes
    public static final int deeppink=0x7f060109;
    @ColorRes
    public static final int deepskyblue=0x7f06010a;
    @ColorRes
    public static final int default_button_bg=0x7f06010b;
    @ColorRes
    public static final int default_text_color=0x7f06010c;
    @ColorRes
    public static final int default_text_color_hint=0x7f06010d;
    @ColorRes
    public static final int defult_bg=0x7f06010e;
    @ColorRes
    public static final int design_bottom_navigation_shadow_color=0x7f06010f;
    @ColorRes
    public static final int design_error=0x7f060110;
    @ColorRes
    public static final int design_fab_shadow_end_color=0x7f060111;
    @ColorRes
    public static final int design_fab_shadow_mid_color=0x7f060112;
    @ColorRes
    public static final int design_fab_shadow_start_color=0x7f060113;
    @ColorRes
    public static final int design_fab_stroke_end_inner_color=0x7f060114;
    @ColorRes
    public static final int design_fab_stroke_end_outer_color=0x7f060115;
    @ColorRes
    public static final int design_fab_stroke_top_inner_color=0x7f060116;
    @ColorRes
    public static final int design_fab_stroke_top_outer_color=0x7f060117;
    @ColorRes
    public static final int design_snackbar_background_color=0x7f060118;
    @ColorRes
    public static final int design_textinput_error_color_dark=0x7f060119;
    @ColorRes
    public static final int design_textinput_error_color_light=0x7f06011a;
    @ColorRes
    public static final int design_tint_password_toggle=0x7f06011b;
    @ColorRes
    public static final int dim_foreground_disabled_material_dark=0x7f06011c;
    @ColorRes
    public static final int dim_foreground_disabled_material_light=0x7f06011d;
    @ColorRes
    public static final int dim_foreground_material_dark=0x7f06011e;
    @ColorRes
    public static final int dim_foreground_material_light=0x7f06011f;
    @ColorRes
    public static final int dimgray=0x7f060120;
    /**
     * dimgrey and dimgray above are separate entries with separate ids. Comparing an id against
     * one of them never matches the other.
     */
    @ColorRes
    public static final int dimgrey=0x7f060121;
    @ColorRes
    public static final int divide_color=0x7f060122;
    @ColorRes
    public static final int dodgerblue=0x7f060123;
    /**
     * This value is used as it stands. Its meaning is defined only where the resource itself is
     * declared.
     */
    @ColorRes
    public static final int e=0x7f060124;
    @ColorRes
    public static final int editor_line_space=0x7f060125;
    @ColorRes
    public static final int error_color_material=0x7f060126;
    @ColorRes
    public static final int exo_edit_mode_background_color=0x7f060127;
    @ColorRes
    public static final int exo_error_message_background_color=0x7f060128;
    @ColorRes
    public static final int f0=0x7f060129;
    @ColorRes
    public static final int f5f5f5=0x7f06012a;
    @ColorRes
    public static final int f6=0x7f06012b;
    @ColorRes
    public static final int fancy_showcase_view_default_background_color=0x7f06012c;
    @ColorRes
    public static final int fffaec=0x7f06012d;
    @ColorRes
    public static final int firebrick=0x7f06012e;
    @ColorRes
    public static final int floralwhite=0x7f06012f;
    @ColorRes
    public static final int fm_drag=0x7f060130;
    @ColorRes
    public static final int foreground_material_dark=0x7f060131;
    @ColorRes
    public static final int foreground_material_light=0x7f060132;
    @ColorRes
    public static final int forestgreen=0x7f060133;
    @ColorRes
    public static final int fuchsia=0x7f060134;
    @ColorRes
    public static final int gainsboro=0x7f060135;
    @ColorRes
    public static final int ghostwhite=0x7f060136;
    @ColorRes
    public static final int gold=0x7f060137;
    @ColorRes
    public static final int goldenrod=0x7f060138;
    @ColorRes
    public static final int google_blue=0x7f060139;
    @ColorRes
    public static final int google_green=0x7f06013a;
    @ColorRes
    public static final int google_green_dark=0x7f06013b;
    @ColorRes
    public static final int google_red=0x7f06013c;
    @ColorRes
    public static final int google_yellow=0x7f06013d;
    @ColorRes
    public static final int gray=0x7f06013e;
    @ColorRes
    public static final int gray1=0x7f06013f;
    @ColorRes
    public static final int gray7=0x7f060140;
    @ColorRes
    public static final int green=0x7f060141;
    @ColorRes
    public static final int green3=0x7f060142;
    /**
     * The upper-case letters are part of the field name. Java names are case sensitive, so
     * references must match this exact spelling. In ASCII order the digits and upper case sort
     * before '_' and lower case, which is why green3 comes first.
     */
    @ColorRes
    public static final int green_4DC0A4=0x7f060143;
    @ColorRes
    public static final int green_btn=0x7f060144;
    @ColorRes
    public static final int greenyellow=0x7f060145;
    @ColorRes
    public static final int grey=0x7f060146;
    @ColorRes
    public static final int grey_white_has_alpha=0x7f060147;
    @ColorRes
    public static final int highlighted_text_material_dark=0x7f060148;
    @ColorRes
    public static final int highlighted_text_material_light=0x7f060149;
    @ColorRes
    public static final int hint_foreground_material_dark=0x7f06014a;
    @ColorRes
    public static final int hint_foreground_material_light=0x7f06014b;
    @ColorRes
    public static final int honeydew=0x7f06014c;
    @ColorRes
    public static final int hot_pink=0x7f06014d;
    /**
     * hot_pink above and hotpink here are two different constants with two different ids. One
     * cannot stand in for the other.
     */
    @ColorRes
    public static final int hotpink=0x7f06014e;
    @ColorRes
    public static final int ic_back_press=0x7f06014f;
    @ColorRes
    public static final int im_list_select_hover=0x7f060150;
    @ColorRes
    public static final int indianred=0x7f060151;
    @ColorRes
    public static final int indigo=0x7f060152;
    @ColorRes
    public static final int input_panel_text_color_757572=0x7f060153;
    @ColorRes
    public static final int ip_camera_pre=0x7f060154;
    @ColorRes
    public static final int ip_color_accent=0x7f060155;
    @ColorRes
    public static final int ip_color_press=0x7f060156;
    @ColorRes
    public static final int ip_color_primary=0x7f060157;
    @ColorRes
    public static final int ip_color_primary_dark=0x7f060158;
    @ColorRes
    public static final int ip_color_primary_trans=0x7f060159;
    @ColorRes
    public static final int ip_text_primary_inverted=0x7f06015a;
    @ColorRes
    public static final int ip_text_secondary_inverted=0x7f06015b;
    @ColorRes
    public static final int ivory=0x7f06015c;
    @ColorRes
    public static final int khaki=0x7f06015d;
    @ColorRes
    public static final int lavender=0x7f06015e;
    @ColorRes
    public static final int lavenderblush=0x7f06015f;
    @ColorRes
    public static final int lawngreen=0x7f060160;
    @ColorRes
    public static final int lemonchiffon=0x7f060161;
    @ColorRes
    public static final int light_black=0x7f060162;
    @ColorRes
    public static final int light_gray=0x7f060163;
    @ColorRes
    public static final int lightblue=0x7f060164;
    @ColorRes
    public static final int lightcoral=0x7f060165;
    @ColorRes
    public static final int lightcyan=0x7f060166;
    @ColorRes
    public static final int lightgoldenrodyellow=0x7f060167;
    @ColorRes
    public static final int lightgray=0x7f060168;
    @ColorRes
    public static final int lightgreen=0x7f060169;
    @ColorRes
    public static final int lightgrey=0x7f06016a;
    @ColorRes
    public static final int lightpink=0x7f06016b;
    @ColorRes
    public static final int lightsalmon=0x7f06016c;
    @ColorRes
    public static final int lightseagreen=0x7f06016d;
    @ColorRes
    public static final int lightskyblue=0x7f06016e;
    @ColorRes
    public static final int lightslategray=0x7f06016f;
    @ColorRes
    public static final int lightslategrey=0x7f060170;
    @ColorRes
    public static final int lightsteelblue=0x7f060171;
    @ColorRes
    public static final int lightyellow=0x7f060172;
    @ColorRes
    public static final int lime=0x7f060173;
    @ColorRes
    public static final int limegreen=0x7f060174;
    @ColorRes
    public static final int line=0x7f060175;
    @ColorRes
    public static final int linen=0x7f060176;
    @ColorRes
    public static final int loop_text_color=0x7f060177;
    @ColorRes
    public static final int magenta=0x7f060178;
    @ColorRes
    public static final int main_bg_color=0x7f060179;
    @ColorRes
    public static final int main_theme_blue=0x7f06017a;
    @ColorRes
    public static final int main_theme_blue_dark=0x7f06017b;
    @ColorRes
    public static final int maroon=0x7f06017c;
    @ColorRes
    public static final int material_blue_grey_800=0x7f06017d;
    @ColorRes
    public static final int material_blue_grey_900=0x7f06017e;
    @ColorRes
    public static final int material_blue_grey_950=0x7f06017f;
    @ColorRes
    public static final int material_deep_teal_200=0x7f060180;
    @ColorRes
    public static final int material_deep_teal_500=0x7f060181;
    @ColorRes
    public static final int material_grey_100=0x7f060182;
    @ColorRes
    public static final int material_grey_300=0x7f060183;
    /**
     * material_grey_50 sorts after material_grey_300 because the names are compared as strings,
     * not as numbers. The ids follow that string order.
     */
    @ColorRes
    public static final int material_grey_50=0x7f060184;
    @ColorRes
    public static final int material_grey_600=0x7f060185;
    @ColorRes
    public static final int material_grey_800=0x7f060186;
    @ColorRes
    public static final int material_grey_850=0x7f060187;
    @ColorRes
    public static final int material_grey_900=0x7f060188;
    @ColorRes
    public static final int mediumaquamarine=0x7f060189;
    @ColorRes
    public static final int mediumblue=0x7f06018a;
    @ColorRes
    public static final int mediumorchid=0x7f06018b;
    @ColorRes
    public static final int mediumpurple=0x7f06018c;
    @ColorRes
    public static final int mediumseagreen=0x7f06018d;
    @ColorRes
    public static final int mediumslateblue=0x7f06018e;
    @ColorRes
    public static final int mediumspringgreen=0x7f06018f;
    @ColorRes
    public static final int mediumturquoise=0x7f060190;
    @ColorRes
    public static final int mediumvioletred=0x7f060191;
    @ColorRes
    public static final int message_readed=0x7f060192;
    @ColorRes
    public static final int mi_green=0x7f060193;
    @ColorRes
    public static final int midnightblue=0x7f060194;
    @ColorRes
    public static final int mintcream=0x7f060195;
    @ColorRes
    public static final int mistyrose=0x7f060196;
    @ColorRes
    public static final int moccasin=0x7f060197;
    @ColorRes
    public static final int msg_bg_press=0x7f060198;
    @ColorRes
    public static final int msg_system_normal=0x7f060199;
    @ColorRes
    public static final int msg_system_press=0x7f06019a;
    @ColorRes
    public static final int navajowhite=0x7f06019b;
    @ColorRes
    public static final int navy=0x7f06019c;
    @ColorRes
    public static final int new_divide_color=0x7f06019d;
    @ColorRes
    public static final int notification_action_color_filter=0x7f06019e;
    @ColorRes
    public static final int notification_icon_bg_color=0x7f06019f;
    @ColorRes
    public static final int notification_material_background_media_default_color=0x7f0601a0;
    @ColorRes
    public static final int oldlace=0x7f0601a1;
    @ColorRes
    public static final int olive=0x7f0601a2;
    @ColorRes
    public static final int olivedrab=0x7f0601a3;
    @ColorRes
    public static final int orange=0x7f0601a4;
    @ColorRes
    public static final int orange1=0x7f0601a5;
    @ColorRes
    public static final int orangered=0x7f0601a6;
    @ColorRes
    public static final int orchid=0x7f0601a7;
    @ColorRes
    public static final int palegoldenrod=0x7f0601a8;
    @ColorRes
    public static final int palegreen=0x7f0601a9;
    @ColorRes
    public static final int paleturquoise=0x7f0601aa;
    @ColorRes
    public static final int palevioletred=0x7f0601ab;
    @ColorRes
    public static final int papayawhip=0x7f0601ac;
    @ColorRes
    public static final int peachpuff=0x7f0601ad;
    @ColorRes
    public static final int peru=0x7f0601ae;
    @ColorRes
    public static final int pink=0x7f0601af;
    @ColorRes
    public static final int place_holder_color=0x7f0601b0;
    @ColorRes
    public static final int plum=0x7f0601b1;
    @ColorRes
    public static final int powderblue=0x7f0601b2;
    @ColorRes
    public static final int price_color=0x7f0601b3;
    @ColorRes
    public static final int primary_dark_material_dark=0x7f0601b4;
    @ColorRes
    public static final int primary_dark_material_light=0x7f0601b5;
    @ColorRes
    public static final int primary_material_dark=0x7f0601b6;
    @ColorRes
    public static final int primary_material_light=0x7f0601b7;
    @ColorRes
    public static final int primary_text_default_material_dark=0x7f0601b8;
    @ColorRes
    public static final int primary_text_default_material_light=0x7f0601b9;
    @ColorRes
    public static final int primary_text_disabled_material_dark=0x7f0601ba;
    @ColorRes
    public static final int primary_text_disabled_material_light=0x7f0601bb;
    @ColorRes
    public static final int purple=0x7f0601bc;
    @ColorRes
    public static final int rect=0x7f0601bd;
    @ColorRes
    public static final int red=0x7f0601be;
    @ColorRes
    public static final int red1=0x7f0601bf;
    @ColorRes
    public static final int redbrown=0x7f0601c0;
    @ColorRes
    public static final int ripple_material_dark=0x7f0601c1;
    @ColorRes
    public static final int ripple_material_light=0x7f0601c2;
    @ColorRes
    public static final int rosybrown=0x7f0601c3;
    @ColorRes
    public static final int round_corner_progress_bar_background_default=0x7f0601c4;
    @ColorRes
    public static final int round_corner_progress_bar_progress_default=0x7f0601c5;
    @ColorRes
    public static final int round_corner_progress_bar_secondary_progress_default=0x7f0601c6;
    @ColorRes
    public static final int royalblue=0x7f0601c7;
    @ColorRes
    public static final int saddlebrown=0x7f0601c8;
    @ColorRes
    public static final int salmon=0x7f0601c9;
    @ColorRes
    public static final int sandybrown=0x7f0601ca;
    @ColorRes
    public static final int seagreen=0x7f0601cb;
    @ColorRes
    public static final int seashell=0x7f0601cc;
    @ColorRes
    public static final int secondary_text_default_material_dark=0x7f0601cd;
    @ColorRes
    public static final int secondary_text_default_material_light=0x7f0601ce;
    @ColorRes
    public static final int secondary_text_disabled_material_dark=0x7f0601cf;
    @ColorRes
    public static final int secondary_text_disabled_material_light=0x7f0601d0;
    @ColorRes
    public static final int shadow25=0x7f0601d1;
    @ColorRes
    public static final int shadow80=0x7f0601d2;
    /**
     * shadowBlue50 sorts after shadow80 because the digit '8' comes before 'B' in ASCII. The
     * values follow the same order.
     */
    @ColorRes
    public static final int shadowBlue50=0x7f0601d3;
    @ColorRes
    public static final int shadowBlue80=0x7f0601d4;
    @ColorRes
    public static final int shadowPink50=0x7f0601d5;
    @ColorRes
    public static final int sienna=0x7f0601d6;
    @ColorRes
    public static final int silver=0x7f0601d7;
    @ColorRes
    public static final int skyblue=0x7f0601d8;
    @ColorRes
    public static final int slateblue=0x7f0601d9;
    @ColorRes
    public static final int slategray=0x7f0601da;
    @ColorRes
    public static final int slategrey=0x7f0601db;
    @ColorRes
    public static final int snow=0x7f0601dc;
    @ColorRes
    public static final int split_line_grey_color_d9d9d9=0x7f0601dd;
    @ColorRes
    public static final int springgreen=0x7f0601de;
    @ColorRes
    public static final int steelblue=0x7f0601df;
    @ColorRes
    public static final int switch_thumb_disabled_material_dark=0x7f0601e0;
    @ColorRes
    public static final int switch_thumb_disabled_material_light=0x7f0601e1;
    @ColorRes
    public static final int switch_thumb_material_dark=0x7f0601e2;
    @ColorRes
    public static final int switch_thumb_material_light=0x7f0601e3;
    @ColorRes
    public static final int switch_thumb_normal_material_dark=0x7f0601e4;
    @ColorRes
    public static final int switch_thumb_normal_material_light=0x7f0601e5;
    @ColorRes
    public static final int system_dark=0x7f0601e6;
    @ColorRes
    public static final int tag_text=0x7f0601e7;
    @ColorRes
    public static final int tan=0x7f0601e8;
    @ColorRes
    public static final int teal=0x7f0601e9;
    @ColorRes
    public static final int text_3d3d3d=0x7f0601ea;
    @ColorRes
    public static final int text_666666=0x7f0601eb;
    @ColorRes
    public static final int text_gray=0x7f0601ec;
    @ColorRes
    public static final int text_trend_black=0x7f0601ed;
    @ColorRes
    public static final int text_trend_defult=0x7f0601ee;
    @ColorRes
    public static final int text_trend_title_black=0x7f0601ef;
    @ColorRes
    public static final int text_user=0x7f0601f0;
    @ColorRes
    public static final int theme_bg=0x7f0601f1;
    @ColorRes
    public static final int theme_title_bar_color=0x7f0601f2;
    @ColorRes
    public static final int thistle=0x7f0601f3;
    @ColorRes
    public static final int thx_red_color=0x7f0601f4;
    @ColorRes
    public static final int title_bottom_line_bg=0x7f0601f5;
    @ColorRes
    public static final int title_green=0x7f0601f6;
    @ColorRes
    public static final int tomato=0x7f0601f7;
    /**
     * This is the last entry. Its value, 0x7f0601f8, closes the range that starts at 0x7f0600bb.
     */
    @ColorRes
    public static final int tooltip_background_dark=0x7f0601f8;

  }
}
