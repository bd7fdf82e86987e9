package com.welreno.dynamic;
import android.support.annotation.DrawableRes;

/**
 * Every field is a static final int with a literal initializer, so each is a compile-time
 * constant. The Java compiler copies the number into every class that reads it, and a class
 * compiled against an older copy keeps the old number until it is recompiled. Compile-time
 * constants are also what switch case labels and annotation arguments require.
 */
public final class R2 {

  /**
   * The nested class is named drawable in lower case, so references read as R2.drawable.name. It
   * holds only constants and is never instantiated by this code.
   */
  public static final class drawable {

    /**
     * Each value is an Android resource ID laid out as 0xPPTTEEEE. For example, 2131296533 is
     * 0x7F090115: package byte 0x7F, type byte 0x09, entry 0x0115. Every field in this class
     * shares the 0x7F09 prefix, and only the 16-bit entry part changes.
     */
    @DrawableRes
    public static final int drawableId142 = 2131296533;

    @DrawableRes
    public static final int drawableId143 = 2131296534;

    @DrawableRes
    public static final int drawableId144 = 2131296535;

    @DrawableRes
    public static final int drawableId145 = 2131296536;

    @DrawableRes
    public static final int drawableId146 = 2131296537;

    @DrawableRes
    public static final int drawableId147 = 2131296538;

    @DrawableRes
    public static final int drawableId148 = 2131296539;

    @DrawableRes
    public static final int drawableId149 = 2131296540;

    /**
     * Values follow the order of the names compared as text, not as numbers. That is why
     * drawableId15 (2131296541) sits between drawableId149 (2131296540) and drawableId150
     * (2131296542), and drawableId2 follows drawableId19.
     */
    @DrawableRes
    public static final int drawableId15 = 2131296541;

    @DrawableRes
    public static final int drawableId150 = 2131296542;

    @DrawableRes
    public static final int drawableId151 = 2131296543;

    @DrawableRes
    public static final int drawableId152 = 2131296544;

    @DrawableRes
    public static final int drawableId153 = 2131296545;

    @DrawableRes
    public static final int drawableId154 = 2131296546;

    @DrawableRes
    public static final int drawableId155 = 2131296547;

    @DrawableRes
    public static final int drawableId156 = 2131296548;

    @DrawableRes
    public static final int drawableId157 = 2131296549;

    @DrawableRes
    public static final int drawableId158 = 2131296550;

    @DrawableRes
    public static final int drawableId159 = 2131296551;

    @DrawableRes
    public static final int drawableId16 = 2131296552;

    @DrawableRes
    public static final int drawableId160 = 2131296553;

    @DrawableRes
    public static final int drawableId161 = 2131296554;

    @DrawableRes
    public static final int drawableId162 = 2131296555;

    @DrawableRes
    public static final int drawableId163 = 2131296556;

    @DrawableRes
    public static final int drawableId164 = 2131296557;

    @DrawableRes
    public static final int drawableId165 = 2131296558;

    @DrawableRes
    public static final int drawableId166 = 2131296559;

    @DrawableRes
    public static final int drawableId167 = 2131296560;

    @DrawableRes
    public static final int drawableId168 = 2131296561;

    @DrawableRes
    public static final int drawableId169 = 2131296562;

    @DrawableRes
    public static final int drawableId170 = 2131296563;

    @DrawableRes
    public static final int drawableId18 = 2131296564;

    @DrawableRes
    public static final int drawableId19 = 2131296565;

    /**
     * drawableId2 is 2131296566. It comes directly after drawableId19 because the text
     * "drawableId2" sorts after "drawableId19".
     */
    @DrawableRes
    public static final int drawableId2 = 2131296566;

    @DrawableRes
    public static final int drawableId20 = 2131296567;

    @DrawableRes
    public static final int drawableId21 = 2131296568;

    @DrawableRes
    public static final int drawableId22 = 2131296569;

    @DrawableRes
    public static final int drawableId23 = 2131296570;

    @DrawableRes
    public static final int drawableId24 = 2131296571;

    @DrawableRes
    public static final int drawableId25 = 2131296572;

    @DrawableRes
    public static final int drawableId26 = 2131296573;

    @DrawableRes
    public static final int drawableId27 = 2131296574;

    @DrawableRes
    public static final int drawableId28 = 2131296575;

    @DrawableRes
    public static final int drawableId29 = 2131296576;

    @DrawableRes
    public static final int drawableId3 = 2131296577;

    @DrawableRes
    public static final int drawableId30 = 2131296578;

    @DrawableRes
    public static final int drawableId31 = 2131296579;

    @DrawableRes
    public static final int drawableId32 = 2131296580;

    @DrawableRes
    public static final int drawableId33 = 2131296581;

    @DrawableRes
    public static final int drawableId34 = 2131296582;

    @DrawableRes
    public static final int drawableId35 = 2131296583;

    @DrawableRes
    public static final int drawableId36 = 2131296584;

    @DrawableRes
    public static final int drawableId37 = 2131296585;

    @DrawableRes
    public static final int drawableId38 = 2131296586;

    @DrawableRes
    public static final int drawableId39 = 2131296587;

    /**
     * The single-digit suffixes are spread through the list the same way: drawableId4 (2131296588)
     * comes after drawableId39, and drawableId41 follows it.
     */
    @DrawableRes
    public static final int drawableId4 = 2131296588;

    @DrawableRes
    public static final int drawableId41 = 2131296589;

    @DrawableRes
    public static final int drawableId42 = 2131296590;

    @DrawableRes
    public static final int drawableId43 = 2131296591;

    /**
     * The numeric suffixes skip values (43 is followed by 46, then 49). Each field's value still
     * rises by exactly one from the field before, so gaps in the names never leave gaps in the
     * values.
     */
    @DrawableRes
    public static final int drawableId46 = 2131296592;

    @DrawableRes
    public static final int drawableId49 = 2131296593;

    @DrawableRes
    public static final int drawableId5 = 2131296594;

    @DrawableRes
    public static final int drawableId53 = 2131296595;

    @DrawableRes
    public static final int drawableId54 = 2131296596;

    @DrawableRes
    public static final int drawableId55 = 2131296597;

    @DrawableRes
    public static final int drawableId56 = 2131296598;

    @DrawableRes
    public static final int drawableId57 = 2131296599;

    @DrawableRes
    public static final int drawableId59 = 2131296600;

    @DrawableRes
    public static final int drawableId6 = 2131296601;

    @DrawableRes
    public static final int drawableId60 = 2131296602;

    @DrawableRes
    public static final int drawableId61 = 2131296603;

    @DrawableRes
    public static final int drawableId63 = 2131296604;

    @DrawableRes
    public static final int drawableId64 = 2131296605;

    @DrawableRes
    public static final int drawableId66 = 2131296606;

    @DrawableRes
    public static final int drawableId67 = 2131296607;

    @DrawableRes
    public static final int drawableId69 = 2131296608;

    @DrawableRes
    public static final int drawableId7 = 2131296609;

    @DrawableRes
    public static final int drawableId74 = 2131296610;

    @DrawableRes
    public static final int drawableId75 = 2131296611;

    @DrawableRes
    public static final int drawableId76 = 2131296612;

    @DrawableRes
    public static final int drawableId77 = 2131296613;

    @DrawableRes
    public static final int drawableId78 = 2131296614;

    @DrawableRes
    public static final int drawableId79 = 2131296615;

    @DrawableRes
    public static final int drawableId8 = 2131296616;

    @DrawableRes
    public static final int drawableId85 = 2131296617;

    @DrawableRes
    public static final int drawableId86 = 2131296618;

    @DrawableRes
    public static final int drawableId89 = 2131296619;

    @DrawableRes
    public static final int drawableId9 = 2131296620;

    @DrawableRes
    public static final int drawableId96 = 2131296621;

    @DrawableRes
    public static final int drawableId97 = 2131296622;

    @DrawableRes
    public static final int drawableId98 = 2131296623;

    @DrawableRes
    public static final int drawableId99 = 2131296624;

    /**
     * Names are used exactly as spelled here. Referring to a differently spelled name fails at
     * compile time rather than at run time.
     */
    @DrawableRes
    public static final int famale_new = 2131296625;

    @DrawableRes
    public static final int female = 2131296626;

    @DrawableRes
    public static final int focus_btn_bg2 = 2131296627;

    @DrawableRes
    public static final int focus_topic_detail_bg = 2131296628;

    @DrawableRes
    public static final int focused_topic_detail_bg = 2131296629;

    @DrawableRes
    public static final int gray_radius = 2131296630;

    @DrawableRes
    public static final int head_place_hold_pic = 2131296631;

    @DrawableRes
    public static final int home_kefu = 2131296632;

    @DrawableRes
    public static final int ic_arrow_back = 2131296633;

    /**
     * The 18dp, 24dp and 48dp suffixes are part of the name only. Each size variant gets its own
     * separate value, for example 2131296634 here and 2131296635 on the next field.
     */
    @DrawableRes
    public static final int ic_arrow_drop_down_green_18dp = 2131296634;

    @DrawableRes
    public static final int ic_arrow_drop_down_grey_500_18dp = 2131296635;

    @DrawableRes
    public static final int ic_check_white_48dp = 2131296636;

    @DrawableRes
    public static final int ic_clear_white_48dp = 2131296637;

    @DrawableRes
    public static final int ic_close = 2131296638;

    @DrawableRes
    public static final int ic_close_24dp = 2131296639;

    @DrawableRes
    public static final int ic_close_orange_18dp = 2131296640;

    @DrawableRes
    public static final int ic_cover_shade = 2131296641;

    @DrawableRes
    public static final int ic_default_color = 2131296642;

    @DrawableRes
    public static final int ic_default_image = 2131296643;

    @DrawableRes
    public static final int ic_drag_to_delete = 2131296644;

    @DrawableRes
    public static final int ic_error_outline_white_48dp = 2131296645;

    @DrawableRes
    public static final int ic_info_outline_white_48dp = 2131296646;

    @DrawableRes
    public static final int ic_loading_rotate = 2131296647;

    @DrawableRes
    public static final int ic_music_not = 2131296648;

    @DrawableRes
    public static final int ic_pause = 2131296649;

    @DrawableRes
    public static final int ic_pause_24dp = 2131296650;

    @DrawableRes
    public static final int ic_play_24dp = 2131296651;

    @DrawableRes
    public static final int ic_pop_home = 2131296652;

    @DrawableRes
    public static final int ic_pop_kefu = 2131296653;

    @DrawableRes
    public static final int ic_pop_news = 2131296654;

    @DrawableRes
    public static final int ic_pop_phone = 2131296655;

    @DrawableRes
    public static final int ic_pulltorefresh_arrow = 2131296656;

    @DrawableRes
    public static final int ic_remove_black_18dp = 2131296657;

    @DrawableRes
    public static final int ic_remove_green_18dp = 2131296658;

    @DrawableRes
    public static final int ic_stop = 2131296659;

    @DrawableRes
    public static final int ic_vector_check = 2131296660;

    @DrawableRes
    public static final int ic_vector_delete = 2131296661;

    @DrawableRes
    public static final int ico_head = 2131296662;

    @DrawableRes
    public static final int ico_info = 2131296663;

    @DrawableRes
    public static final int ico_zf_more = 2131296664;

    @DrawableRes
    public static final int icon_country = 2131296665;

    @DrawableRes
    public static final int icon_download = 2131296666;

    @DrawableRes
    public static final int icon_layer_call = 2131296667;

    @DrawableRes
    public static final int icon_layer_chat = 2131296668;

    @DrawableRes
    public static final int icon_layer_chat_off = 2131296669;

    @DrawableRes
    public static final int icon_layer_close = 2131296670;

    @DrawableRes
    public static final int icon_layer_order = 2131296671;

    @DrawableRes
    public static final int icon_see_nor = 2131296672;

    @DrawableRes
    public static final int icon_tip_select = 2131296673;

    @DrawableRes
    public static final int icon_tip_unselect = 2131296674;

    @DrawableRes
    public static final int icon_warm_nor = 2131296675;

    @DrawableRes
    public static final int icon_warm_sel = 2131296676;

    @DrawableRes
    public static final int img_add = 2131296677;

    @DrawableRes
    public static final int img_coupon_selsect = 2131296678;

    @DrawableRes
    public static final int img_course_coupon_detail_bg = 2131296679;

    @DrawableRes
    public static final int img_delete = 2131296680;

    @DrawableRes
    public static final int img_empty = 2131296681;

    @DrawableRes
    public static final int img_invalid = 2131296682;

    @DrawableRes
    public static final int img_invalid_unuse = 2131296683;

    @DrawableRes
    public static final int img_no_bind = 2131296684;

    @DrawableRes
    public static final int img_no_select = 2131296685;

    @DrawableRes
    public static final int img_pay_back = 2131296686;

    @DrawableRes
    public static final int img_select = 2131296687;

    @DrawableRes
    public static final int img_trend_fm_play = 2131296688;

    @DrawableRes
    public static final int item_coupon_background = 2131296689;

    @DrawableRes
    public static final int item_coupon_background_unuse = 2131296690;

    /**
     * These jpush_ entries and the nim_ entries below use the same consecutive numbering as the
     * rest. A name prefix does not give a group its own value range.
     */
    @DrawableRes
    public static final int jpush_ic_richpush_actionbar_back = 2131296691;

    @DrawableRes
    public static final int jpush_ic_richpush_actionbar_divider = 2131296692;

    @DrawableRes
    public static final int jpush_richpush_btn_selector = 2131296693;

    @DrawableRes
    public static final int jpush_richpush_progressbar = 2131296694;

    @DrawableRes
    public static final int layer_progress = 2131296695;

    @DrawableRes
    public static final int layout_border = 2131296696;

    /**
     * loading_01 through loading_12 hold twelve consecutive values, 2131296697 through 2131296708.
     * That holds only because their names sort next to each other with nothing in between. Code
     * that reaches a later entry by adding an offset to loading_01 depends on no new name falling
     * inside that range.
     */
    @DrawableRes
    public static final int loading_01 = 2131296697;

    @DrawableRes
    public static final int loading_02 = 2131296698;

    @DrawableRes
    public static final int loading_03 = 2131296699;

    @DrawableRes
    public static final int loading_04 = 2131296700;

    @DrawableRes
    public static final int loading_05 = 2131296701;

    @DrawableRes
    public static final int loading_06 = 2131296702;

    @DrawableRes
    public static final int loading_07 = 2131296703;

    @DrawableRes
    public static final int loading_08 = 2131296704;

    @DrawableRes
    public static final int loading_09 = 2131296705;

    @DrawableRes
    public static final int loading_10 = 2131296706;

    @DrawableRes
    public static final int loading_11 = 2131296707;

    @DrawableRes
    public static final int loading_12 = 2131296708;

    @DrawableRes
    public static final int lock_btn_shoushi_error = 2131296709;

    @DrawableRes
    public static final int lock_img_dot_gray = 2131296710;

    @DrawableRes
    public static final int lock_img_dot_green = 2131296711;

    @DrawableRes
    public static final int love_h = 2131296712;

    @DrawableRes
    public static final int love_red = 2131296713;

    @DrawableRes
    public static final int love_white = 2131296714;

    @DrawableRes
    public static final int male = 2131296715;

    @DrawableRes
    public static final int male_new = 2131296716;

    @DrawableRes
    public static final int minds_group = 2131296717;

    @DrawableRes
    public static final int mine_next = 2131296718;

    @DrawableRes
    public static final int more12r = 2131296719;

    @DrawableRes
    public static final int more12x = 2131296720;

    @DrawableRes
    public static final int more_green = 2131296721;

    @DrawableRes
    public static final int more_green2 = 2131296722;

    @DrawableRes
    public static final int msg_next = 2131296723;

    @DrawableRes
    public static final int msg_notification = 2131296724;

    @DrawableRes
    public static final int music = 2131296725;

    @DrawableRes
    public static final int navigation_empty_icon = 2131296726;

    @DrawableRes
    public static final int new_female = 2131296727;

    @DrawableRes
    public static final int new_male = 2131296728;

    @DrawableRes
    public static final int newsfeed_icon_zhiding = 2131296729;

    @DrawableRes
    public static final int newsfeed_like = 2131296730;

    @DrawableRes
    public static final int newsfeed_like_sel = 2131296731;

    @DrawableRes
    public static final int newsfeed_new2 = 2131296732;

    @DrawableRes
    public static final int newsfeed_reply = 2131296733;

    @DrawableRes
    public static final int newsfeed_top = 2131296734;

    @DrawableRes
    public static final int newsfeed_zan_more = 2131296735;

    @DrawableRes
    public static final int nim_actionbar_dark_back_icon = 2131296736;

    @DrawableRes
    public static final int nim_actionbar_dark_logo_icon = 2131296737;

    @DrawableRes
    public static final int nim_actionbar_nest_dark_logo = 2131296738;

    @DrawableRes
    public static final int nim_align_bottom_green_btn_selector = 2131296739;

    @DrawableRes
    public static final int nim_default_img_failed = 2131296740;

    @DrawableRes
    public static final int nim_emoji_ck_bg = 2131296741;

    @DrawableRes
    public static final int nim_emoji_del = 2131296742;

    @DrawableRes
    public static final int nim_emoji_icon = 2131296743;

    @DrawableRes
    public static final int nim_emoji_icon_inactive = 2131296744;

    @DrawableRes
    public static final int nim_emoji_item_selector = 2131296745;

    @DrawableRes
    public static final int nim_image_default = 2131296746;

    @DrawableRes
    public static final int nim_image_download_failed = 2131296747;

    @DrawableRes
    public static final int nim_list_item_selector = 2131296748;

    @DrawableRes
    public static final int nim_message_button_bottom_send_selector2 = 2131296749;

    @DrawableRes
    public static final int nim_message_input_send_normal2 = 2131296750;

    @DrawableRes
    public static final int nim_message_input_send_pressed2 = 2131296751;

    @DrawableRes
    public static final int nim_moon_page_selected = 2131296752;

    @DrawableRes
    public static final int nim_moon_page_unselected = 2131296753;

    @DrawableRes
    public static final int nim_picker_image_normal = 2131296754;

    @DrawableRes
    public static final int nim_picker_image_selected = 2131296755;

    @DrawableRes
    public static final int nim_picker_orignal_checked = 2131296756;

    @DrawableRes
    public static final int nim_picker_orignal_normal = 2131296757;

    @DrawableRes
    public static final int nim_picker_orignal_normal2 = 2131296758;

    @DrawableRes
    public static final int nim_picker_preview_btn_selector = 2131296759;

    @DrawableRes
    public static final int nim_picker_preview_disable = 2131296760;

    @DrawableRes
    public static final int nim_picker_preview_normal = 2131296761;

    @DrawableRes
    public static final int nim_picker_preview_pressed = 2131296762;

    @DrawableRes
    public static final int nim_picker_preview_unselected = 2131296763;

    @DrawableRes
    public static final int nim_picker_preview_unselected2 = 2131296764;

    @DrawableRes
    public static final int nim_scrollbar_handle_holo_dark = 2131296765;

    @DrawableRes
    public static final int nim_sticker_button_background_normal_layer_list = 2131296766;

    @DrawableRes
    public static final int nim_sticker_button_background_pressed_layer_list = 2131296767;

    @DrawableRes
    public static final int nim_view_pager_indicator_selector = 2131296768;

    @DrawableRes
    public static final int no_banner = 2131296769;

    @DrawableRes
    public static final int no_net = 2131296770;

    @DrawableRes
    public static final int normaldialog_bg = 2131296771;

    @DrawableRes
    public static final int normaldialog_btn = 2131296772;

    @DrawableRes
    public static final int normaldialog_btn_select = 2131296773;

    @DrawableRes
    public static final int normaldialog_check_btn = 2131296774;

    @DrawableRes
    public static final int normaldialog_check_left_btn = 2131296775;

    @DrawableRes
    public static final int normaldialog_check_right_btn = 2131296776;

    @DrawableRes
    public static final int normaldialog_check_top_btn = 2131296777;

    @DrawableRes
    public static final int normaldialog_layout_bg = 2131296778;

    @DrawableRes
    public static final int normaldialog_left_btn = 2131296779;

    @DrawableRes
    public static final int normaldialog_left_btn_select = 2131296780;

    @DrawableRes
    public static final int normaldialog_right_btn = 2131296781;

    @DrawableRes
    public static final int normaldialog_right_btn_select = 2131296782;

    @DrawableRes
    public static final int normaldialog_top_btn = 2131296783;

    @DrawableRes
    public static final int normaldialog_top_btn_select = 2131296784;

    @DrawableRes
    public static final int notice_bcakground = 2131296785;

    /**
     * The notification_ names form one consecutive run, 2131296786 through 2131296797, counting
     * notify_panel_notification_icon_bg at the end. They share no other property beyond that.
     */
    @DrawableRes
    public static final int notification_action_background = 2131296786;

    @DrawableRes
    public static final int notification_bg = 2131296787;

    @DrawableRes
    public static final int notification_bg_low = 2131296788;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131296789;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131296790;

    @DrawableRes
    public static final int notification_bg_normal = 2131296791;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131296792;

    @DrawableRes
    public static final int notification_icon_background = 2131296793;

    @DrawableRes
    public static final int notification_template_icon_bg = 2131296794;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131296795;

    @DrawableRes
    public static final int notification_tile_bg = 2131296796;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131296797;

    @DrawableRes
    public static final int ok_h = 2131296798;

    @DrawableRes
    public static final int ok_n = 2131296799;

    @DrawableRes
    public static final int pageview = 2131296800;

    @DrawableRes
    public static final int pop_delete = 2131296801;

    @DrawableRes
    public static final int pop_dongtai = 2131296802;

    @DrawableRes
    public static final int pop_home = 2131296803;

    @DrawableRes
    public static final int pop_jubao = 2131296804;

    @DrawableRes
    public static final int pop_pengyouquan = 2131296805;

    @DrawableRes
    public static final int pop_qq = 2131296806;

    @DrawableRes
    public static final int pop_qqzone = 2131296807;

    @DrawableRes
    public static final int pop_weixin = 2131296808;

    @DrawableRes
    public static final int post = 2131296809;

    @DrawableRes
    public static final int previous_icon = 2131296810;

    @DrawableRes
    public static final int profile_chat = 2131296811;

    @DrawableRes
    public static final int progress_hint_bg = 2131296812;

    @DrawableRes
    public static final int progressbar = 2131296813;

    @DrawableRes
    public static final int progressbar_update_style = 2131296814;

    @DrawableRes
    public static final int progressloading = 2131296815;

    @DrawableRes
    public static final int ptr_rotate_arrow = 2131296816;

    @DrawableRes
    public static final int publish_trend = 2131296817;

    @DrawableRes
    public static final int publish_trend_bg = 2131296818;

    /**
     * radian_bg through selector_edit_image_crop_tool continue the same count, one value per
     * field, with no reserved spacing between name prefixes.
     */
    @DrawableRes
    public static final int radian_bg = 2131296819;

    @DrawableRes
    public static final int redpacket_icon = 2131296820;

    @DrawableRes
    public static final int redpacket_item_bg = 2131296821;

    @DrawableRes
    public static final int redpacket_more = 2131296822;

    @DrawableRes
    public static final int redpacket_select = 2131296823;

    @DrawableRes
    public static final int redpacket_tv_bg = 2131296824;

    @DrawableRes
    public static final int reply_reply = 2131296825;

    @DrawableRes
    public static final int reply_shang = 2131296826;

    @DrawableRes
    public static final int reply_zan = 2131296827;

    @DrawableRes
    public static final int reply_zan_sel = 2131296828;

    @DrawableRes
    public static final int round_corner_white_bg_red_line = 2131296829;

    @DrawableRes
    public static final int round_left_gray = 2131296830;

    @DrawableRes
    public static final int round_left_green = 2131296831;

    @DrawableRes
    public static final int round_left_white = 2131296832;

    @DrawableRes
    public static final int round_right_gray = 2131296833;

    @DrawableRes
    public static final int round_right_green = 2131296834;

    @DrawableRes
    public static final int round_right_white = 2131296835;

    @DrawableRes
    public static final int sample_footer_loading = 2131296836;

    @DrawableRes
    public static final int sample_footer_loading_progress = 2131296837;

    @DrawableRes
    public static final int selector_back_press = 2131296838;

    @DrawableRes
    public static final int selector_bg_focus = 2131296839;

    @DrawableRes
    public static final int selector_bg_hot = 2131296840;

    @DrawableRes
    public static final int selector_bg_recommend = 2131296841;

    @DrawableRes
    public static final int selector_edit_image_brush_mosaic = 2131296842;

    /**
     * This is the last entry, 2131296843 or 0x7F09024B. Together with the first field that gives
     * 311 consecutive values, from entry 0x0115 through 0x024B. Adding a field whose name sorts
     * before an existing one pushes every later value up by one. Any number stored outside this
     * class, such as in saved state, would then point at a different drawable.
     */
    @DrawableRes
    public static final int selector_edit_image_crop_tool = 2131296843;
  }
}
