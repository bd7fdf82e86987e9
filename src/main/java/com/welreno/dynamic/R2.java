/*
 * Holds integer Android resource identifiers, grouped into nested classes by resource kind:
 * drawables, dimensions, colors, theme attributes, booleans and view ids. Every field is a public
 * static final int set from a literal. That makes each one a compile-time constant that javac
 * copies into the classes that read it, and lets it appear as an annotation argument or a switch
 * case label. No methods, shared state or call order are involved; nothing here runs. Each field
 * carries a support-library resource annotation naming its kind, so lint can flag an identifier of
 * one kind passed where another kind is expected.
 */
package com.welreno.dynamic;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Serves as a namespace: it declares no fields or methods of its own, only nested classes reached
 * as R2.drawable.x, R2.dimen.x and so on. Because every value is inlined into callers at compile
 * time, editing a literal here changes nothing in already-compiled classes until they are rebuilt
 * against the new value.
 */
public final class R2 {

  /**
   * Drawable resource identifiers. A value here is a handle, not an image: it must go through the
   * platform resource APIs, such as ContextCompat.getDrawable or ImageView.setImageResource, to
   * become something drawable. Fields follow string order of their names, and the values rise in
   * that same order. For example, drawableId2 (2131296566) comes right after drawableId19
   * (2131296565), not after a drawableId1x entry.
   */
  public static final class drawable {

    /**
     * Lowest value in this class, 2131296533. The number in a name like drawableId142 is part of
     * the name only and does not give the entry's position or value.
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
     * Sits between drawableId149 (2131296540) and drawableId150 (2131296542) because "15" sorts
     * after "149" as text. So any code that tries to build an identifier from the digits in these
     * names, rather than naming the constant, gets an unrelated resource.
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

    @DrawableRes
    public static final int drawableId4 = 2131296588;

    @DrawableRes
    public static final int drawableId41 = 2131296589;

    @DrawableRes
    public static final int drawableId42 = 2131296590;

    @DrawableRes
    public static final int drawableId43 = 2131296591;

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
     * First entry whose name does not start with drawableId. It follows them because 'f' sorts
     * after 'd', so its value, 2131296625, is one above drawableId99 (2131296624).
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
     * loading_01 through loading_12 hold the consecutive values 2131296697 to 2131296708. That
     * adjacency is only a property of these literals. A frame list built from the twelve named
     * constants stays correct if any literal changes, while loading_01 + i does not.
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

    @DrawableRes
    public static final int selector_edit_image_crop_tool = 2131296843;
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
         * Highest drawable value, 2131296921. Together with 2131296533 at the top, the class has
         * 389 constants covering 389 distinct consecutive values.
         */
        @DrawableRes
        public static final int zhifubao_for_pay = 2131296921;
  }

    /**
     * Dimension resource identifiers, read with Resources.getDimension, getDimensionPixelSize or
     * getDimensionPixelOffset, which convert the stored size to pixels for the current display. A
     * name is not the size: dp_10 holds 2131230901, and passing that straight to a padding or size
     * setter would use it as a pixel count.
     */
    public static final class dimen {
        /**
         * First dimension value, 2131230721. Entries run in string order of their names, with the
         * abc_ names first because "abc" sorts lowest.
         */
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
         * In string order dp_0_5 (2131230899) comes before dp_1 (2131230900). dp_115 (2131230903)
         * falls between dp_11 (2131230902) and dp_12 (2131230904), so the values carry no numeric
         * relation to the digits in the names.
         */
        @DimenRes
        public static final int dp_0_5 = 2131230899;
        @DimenRes
        public static final int dp_1 = 2131230900;
        @DimenRes
        public static final int dp_10 = 2131230901;
        @DimenRes
        public static final int dp_11 = 2131230902;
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
         * Last dimension value, 2131230922. With 2131230721 at the top, the class has 202
         * constants over 202 consecutive values.
         */
        @DimenRes
        public static final int dp_28 = 2131230922;
    }

    /**
     * Color resource identifiers, not ARGB colors. color_grey_888888 holds 0x7f0600bb, so handing
     * it to a method that takes a packed color int, such as Paint.setColor or
     * TextView.setTextColor(int), uses that bit pattern as the color. Resolve it first with
     * ContextCompat.getColor or Resources.getColor, or with getColorStateList when the resource is
     * a state list.
     */
    public static final class color {
        /**
         * Values in the first part of this class are written in hexadecimal and rise by one per
         * entry, from 0x7f0600bb here.
         */
        @ColorRes
        public static final int color_grey_888888 = 0x7f0600bb;
        @ColorRes
        public static final int color_grey_999999 = 0x7f0600bc;
        @ColorRes
        public static final int color_grey_ababab = 0x7f0600bd;
        @ColorRes
        public static final int color_grey_d0d0d0 = 0x7f0600be;
        @ColorRes
        public static final int color_grey_eaeaea = 0x7f0600bf;
        @ColorRes
        public static final int color_grey_stroke = 0x7f0600c0;
        @ColorRes
        public static final int color_message_default_bg = 0x7f0600c1;
        @ColorRes
        public static final int color_picker_preview_selector = 0x7f0600c2;
        @ColorRes
        public static final int color_red_ccfa3c55 = 0x7f0600c3;
        @ColorRes
        public static final int color_red_f04c62 = 0x7f0600c4;
        @ColorRes
        public static final int color_split_line_cccccc = 0x7f0600c5;
        @ColorRes
        public static final int color_split_line_d9d9d9 = 0x7f0600c6;
        @ColorRes
        public static final int color_yellow_796413 = 0x7f0600c7;
        @ColorRes
        public static final int contact_letter_idx_bg = 0x7f0600c8;
        @ColorRes
        public static final int contact_list_hover = 0x7f0600c9;
        @ColorRes
        public static final int contacts_letters_color = 0x7f0600ca;
        @ColorRes
        public static final int coral = 0x7f0600cb;
        @ColorRes
        public static final int cornflowerblue = 0x7f0600cc;
        @ColorRes
        public static final int cornsilk = 0x7f0600cd;
        @ColorRes
        public static final int crimson = 0x7f0600ce;
        @ColorRes
        public static final int cube_holo_blue_bright = 0x7f0600cf;
        @ColorRes
        public static final int cube_holo_blue_dark = 0x7f0600d0;
        @ColorRes
        public static final int cube_holo_blue_light = 0x7f0600d1;
        @ColorRes
        public static final int cube_holo_green_dark = 0x7f0600d2;
        @ColorRes
        public static final int cube_holo_green_light = 0x7f0600d3;
        @ColorRes
        public static final int cube_holo_orange_dark = 0x7f0600d4;
        @ColorRes
        public static final int cube_holo_orange_light = 0x7f0600d5;
        @ColorRes
        public static final int cube_holo_purple = 0x7f0600d6;
        @ColorRes
        public static final int cube_holo_red_dark = 0x7f0600d7;
        @ColorRes
        public static final int cube_holo_red_light = 0x7f0600d8;
        @ColorRes
        public static final int cube_mints_333333 = 0x7f0600d9;
        @ColorRes
        public static final int cube_mints_4d90fe = 0x7f0600da;
        @ColorRes
        public static final int cube_mints_666666 = 0x7f0600db;
        @ColorRes
        public static final int cube_mints_999999 = 0x7f0600dc;
        @ColorRes
        public static final int cube_mints_app_base_background = 0x7f0600dd;
        @ColorRes
        public static final int cube_mints_base_font_color = 0x7f0600de;
        @ColorRes
        public static final int cube_mints_black = 0x7f0600df;
        @ColorRes
        public static final int cube_mints_cccccc = 0x7f0600e0;
        @ColorRes
        public static final int cube_mints_f1f1f1 = 0x7f0600e1;
        @ColorRes
        public static final int cube_mints_main_color = 0x7f0600e2;
        @ColorRes
        public static final int cube_mints_white = 0x7f0600e3;
        @ColorRes
        public static final int custom_progress_background = 0x7f0600e4;
        @ColorRes
        public static final int custom_progress_blue_header = 0x7f0600e5;
        @ColorRes
        public static final int custom_progress_blue_progress = 0x7f0600e6;
        @ColorRes
        public static final int custom_progress_blue_progress_half = 0x7f0600e7;
        @ColorRes
        public static final int custom_progress_green_header = 0x7f0600e8;
        @ColorRes
        public static final int custom_progress_green_progress = 0x7f0600e9;
        @ColorRes
        public static final int custom_progress_green_progress_half = 0x7f0600ea;
        @ColorRes
        public static final int custom_progress_orange_header = 0x7f0600eb;
        @ColorRes
        public static final int custom_progress_orange_progress = 0x7f0600ec;
        @ColorRes
        public static final int custom_progress_orange_progress_half = 0x7f0600ed;
        @ColorRes
        public static final int custom_progress_purple_header = 0x7f0600ee;
        @ColorRes
        public static final int custom_progress_purple_progress = 0x7f0600ef;
        @ColorRes
        public static final int custom_progress_purple_progress_half = 0x7f0600f0;
        @ColorRes
        public static final int custom_progress_red_header = 0x7f0600f1;
        @ColorRes
        public static final int custom_progress_red_progress = 0x7f0600f2;
        @ColorRes
        public static final int custom_progress_red_progress_half = 0x7f0600f3;
        @ColorRes
        public static final int cyan = 0x7f0600f4;
        @ColorRes
        public static final int dark_blue_03 = 0x7f0600f5;
        @ColorRes
        public static final int darkblue = 0x7f0600f6;
        @ColorRes
        public static final int darkcyan = 0x7f0600f7;
        @ColorRes
        public static final int darkgoldenrod = 0x7f0600f8;
        @ColorRes
        public static final int darkgray = 0x7f0600f9;
        @ColorRes
        public static final int darkgreen = 0x7f0600fa;
        @ColorRes
        public static final int darkkhaki = 0x7f0600fb;
        @ColorRes
        public static final int darkmagenta = 0x7f0600fc;
        @ColorRes
        public static final int darkolivegreen = 0x7f0600fd;
        @ColorRes
        public static final int darkorange = 0x7f0600fe;
        @ColorRes
        public static final int darkorchid = 0x7f0600ff;
        @ColorRes
        public static final int darkred = 0x7f060100;
        @ColorRes
        public static final int darksalmon = 0x7f060101;
        @ColorRes
        public static final int darkseagreen = 0x7f060102;
        @ColorRes
        public static final int darkslateblue = 0x7f060103;
        @ColorRes
        public static final int darkslategrey = 0x7f060104;
        @ColorRes
        public static final int darkturquoise = 0x7f060105;
        @ColorRes
        public static final int darkviolet = 0x7f060106;
        @ColorRes
        public static final int deep_gray = 0x7f060107;
        @ColorRes
        public static final int deep_gray_2 = 0x7f060108;
        @ColorRes
        public static final int deeppink = 0x7f060109;
        @ColorRes
        public static final int deepskyblue = 0x7f06010a;
        @ColorRes
        public static final int default_button_bg = 0x7f06010b;
        @ColorRes
        public static final int default_text_color = 0x7f06010c;
        @ColorRes
        public static final int default_text_color_hint = 0x7f06010d;
        @ColorRes
        public static final int defult_bg = 0x7f06010e;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7f06010f;
        @ColorRes
        public static final int design_error = 0x7f060110;
        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f060111;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f060112;
        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f060113;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f060114;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f060115;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f060116;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f060117;
        @ColorRes
        public static final int design_snackbar_background_color = 0x7f060118;
        @ColorRes
        public static final int design_textinput_error_color_dark = 0x7f060119;
        @ColorRes
        public static final int design_textinput_error_color_light = 0x7f06011a;
        @ColorRes
        public static final int design_tint_password_toggle = 0x7f06011b;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f06011c;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f06011d;
        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f06011e;
        @ColorRes
        public static final int dim_foreground_material_light = 0x7f06011f;
        @ColorRes
        public static final int dimgray = 0x7f060120;
        @ColorRes
        public static final int dimgrey = 0x7f060121;
        @ColorRes
        public static final int divide_color = 0x7f060122;
        @ColorRes
        public static final int dodgerblue = 0x7f060123;
        @ColorRes
        public static final int e = 0x7f060124;
        @ColorRes
        public static final int editor_line_space = 0x7f060125;
        @ColorRes
        public static final int error_color_material = 0x7f060126;
        @ColorRes
        public static final int exo_edit_mode_background_color = 0x7f060127;
        @ColorRes
        public static final int exo_error_message_background_color = 0x7f060128;
        @ColorRes
        public static final int f0 = 0x7f060129;
        @ColorRes
        public static final int f5f5f5 = 0x7f06012a;
        @ColorRes
        public static final int f6 = 0x7f06012b;
        @ColorRes
        public static final int fancy_showcase_view_default_background_color = 0x7f06012c;
        @ColorRes
        public static final int fffaec = 0x7f06012d;
        @ColorRes
        public static final int firebrick = 0x7f06012e;
        @ColorRes
        public static final int floralwhite = 0x7f06012f;
        @ColorRes
        public static final int fm_drag = 0x7f060130;
        @ColorRes
        public static final int foreground_material_dark = 0x7f060131;
        @ColorRes
        public static final int foreground_material_light = 0x7f060132;
        @ColorRes
        public static final int forestgreen = 0x7f060133;
        @ColorRes
        public static final int fuchsia = 0x7f060134;
        @ColorRes
        public static final int gainsboro = 0x7f060135;
        @ColorRes
        public static final int ghostwhite = 0x7f060136;
        @ColorRes
        public static final int gold = 0x7f060137;
        @ColorRes
        public static final int goldenrod = 0x7f060138;
        @ColorRes
        public static final int google_blue = 0x7f060139;
        @ColorRes
        public static final int google_green = 0x7f06013a;
        @ColorRes
        public static final int google_green_dark = 0x7f06013b;
        @ColorRes
        public static final int google_red = 0x7f06013c;
        @ColorRes
        public static final int google_yellow = 0x7f06013d;
        @ColorRes
        public static final int gray = 0x7f06013e;
        @ColorRes
        public static final int gray1 = 0x7f06013f;
        @ColorRes
        public static final int gray7 = 0x7f060140;
        @ColorRes
        public static final int green = 0x7f060141;
        @ColorRes
        public static final int green3 = 0x7f060142;
        @ColorRes
        public static final int green_4DC0A4 = 0x7f060143;
        @ColorRes
        public static final int green_btn = 0x7f060144;
        @ColorRes
        public static final int greenyellow = 0x7f060145;
        @ColorRes
        public static final int grey = 0x7f060146;
        @ColorRes
        public static final int grey_white_has_alpha = 0x7f060147;
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f060148;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f060149;
        @ColorRes
        public static final int hint_foreground_material_dark = 0x7f06014a;
        @ColorRes
        public static final int hint_foreground_material_light = 0x7f06014b;
        @ColorRes
        public static final int honeydew = 0x7f06014c;
        @ColorRes
        public static final int hot_pink = 0x7f06014d;
        @ColorRes
        public static final int hotpink = 0x7f06014e;
        @ColorRes
        public static final int ic_back_press = 0x7f06014f;
        @ColorRes
        public static final int im_list_select_hover = 0x7f060150;
        @ColorRes
        public static final int indianred = 0x7f060151;
        @ColorRes
        public static final int indigo = 0x7f060152;
        @ColorRes
        public static final int input_panel_text_color_757572 = 0x7f060153;
        @ColorRes
        public static final int ip_camera_pre = 0x7f060154;
        @ColorRes
        public static final int ip_color_accent = 0x7f060155;
        @ColorRes
        public static final int ip_color_press = 0x7f060156;
        @ColorRes
        public static final int ip_color_primary = 0x7f060157;
        @ColorRes
        public static final int ip_color_primary_dark = 0x7f060158;
        @ColorRes
        public static final int ip_color_primary_trans = 0x7f060159;
        @ColorRes
        public static final int ip_text_primary_inverted = 0x7f06015a;
        @ColorRes
        public static final int ip_text_secondary_inverted = 0x7f06015b;
        @ColorRes
        public static final int ivory = 0x7f06015c;
        @ColorRes
        public static final int khaki = 0x7f06015d;
        @ColorRes
        public static final int lavender = 0x7f06015e;
        @ColorRes
        public static final int lavenderblush = 0x7f06015f;
        @ColorRes
        public static final int lawngreen = 0x7f060160;
        @ColorRes
        public static final int lemonchiffon = 0x7f060161;
        @ColorRes
        public static final int light_black = 0x7f060162;
        @ColorRes
        public static final int light_gray = 0x7f060163;
        @ColorRes
        public static final int lightblue = 0x7f060164;
        @ColorRes
        public static final int lightcoral = 0x7f060165;
        @ColorRes
        public static final int lightcyan = 0x7f060166;
        @ColorRes
        public static final int lightgoldenrodyellow = 0x7f060167;
        @ColorRes
        public static final int lightgray = 0x7f060168;
        @ColorRes
        public static final int lightgreen = 0x7f060169;
        @ColorRes
        public static final int lightgrey = 0x7f06016a;
        @ColorRes
        public static final int lightpink = 0x7f06016b;
        @ColorRes
        public static final int lightsalmon = 0x7f06016c;
        @ColorRes
        public static final int lightseagreen = 0x7f06016d;
        @ColorRes
        public static final int lightskyblue = 0x7f06016e;
        @ColorRes
        public static final int lightslategray = 0x7f06016f;
        @ColorRes
        public static final int lightslategrey = 0x7f060170;
        @ColorRes
        public static final int lightsteelblue = 0x7f060171;
        @ColorRes
        public static final int lightyellow = 0x7f060172;
        @ColorRes
        public static final int lime = 0x7f060173;
        @ColorRes
        public static final int limegreen = 0x7f060174;
        @ColorRes
        public static final int line = 0x7f060175;
        @ColorRes
        public static final int linen = 0x7f060176;
        @ColorRes
        public static final int loop_text_color = 0x7f060177;
        @ColorRes
        public static final int magenta = 0x7f060178;
        @ColorRes
        public static final int main_bg_color = 0x7f060179;
        @ColorRes
        public static final int main_theme_blue = 0x7f06017a;
        @ColorRes
        public static final int main_theme_blue_dark = 0x7f06017b;
        @ColorRes
        public static final int maroon = 0x7f06017c;
        @ColorRes
        public static final int material_blue_grey_800 = 0x7f06017d;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f06017e;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f06017f;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f060180;
        @ColorRes
        public static final int material_deep_teal_500 = 0x7f060181;
        @ColorRes
        public static final int material_grey_100 = 0x7f060182;
        @ColorRes
        public static final int material_grey_300 = 0x7f060183;
        @ColorRes
        public static final int material_grey_50 = 0x7f060184;
        @ColorRes
        public static final int material_grey_600 = 0x7f060185;
        @ColorRes
        public static final int material_grey_800 = 0x7f060186;
        @ColorRes
        public static final int material_grey_850 = 0x7f060187;
        @ColorRes
        public static final int material_grey_900 = 0x7f060188;
        @ColorRes
        public static final int mediumaquamarine = 0x7f060189;
        @ColorRes
        public static final int mediumblue = 0x7f06018a;
        @ColorRes
        public static final int mediumorchid = 0x7f06018b;
        @ColorRes
        public static final int mediumpurple = 0x7f06018c;
        @ColorRes
        public static final int mediumseagreen = 0x7f06018d;
        @ColorRes
        public static final int mediumslateblue = 0x7f06018e;
        @ColorRes
        public static final int mediumspringgreen = 0x7f06018f;
        @ColorRes
        public static final int mediumturquoise = 0x7f060190;
        @ColorRes
        public static final int mediumvioletred = 0x7f060191;
        @ColorRes
        public static final int message_readed = 0x7f060192;
        @ColorRes
        public static final int mi_green = 0x7f060193;
        @ColorRes
        public static final int midnightblue = 0x7f060194;
        @ColorRes
        public static final int mintcream = 0x7f060195;
        @ColorRes
        public static final int mistyrose = 0x7f060196;
        @ColorRes
        public static final int moccasin = 0x7f060197;
        @ColorRes
        public static final int msg_bg_press = 0x7f060198;
        @ColorRes
        public static final int msg_system_normal = 0x7f060199;
        @ColorRes
        public static final int msg_system_press = 0x7f06019a;
        @ColorRes
        public static final int navajowhite = 0x7f06019b;
        @ColorRes
        public static final int navy = 0x7f06019c;
        @ColorRes
        public static final int new_divide_color = 0x7f06019d;
        @ColorRes
        public static final int notification_action_color_filter = 0x7f06019e;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f06019f;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f0601a0;
        @ColorRes
        public static final int oldlace = 0x7f0601a1;
        @ColorRes
        public static final int olive = 0x7f0601a2;
        @ColorRes
        public static final int olivedrab = 0x7f0601a3;
        @ColorRes
        public static final int orange = 0x7f0601a4;
        @ColorRes
        public static final int orange1 = 0x7f0601a5;
        @ColorRes
        public static final int orangered = 0x7f0601a6;
        @ColorRes
        public static final int orchid = 0x7f0601a7;
        @ColorRes
        public static final int palegoldenrod = 0x7f0601a8;
        @ColorRes
        public static final int palegreen = 0x7f0601a9;
        @ColorRes
        public static final int paleturquoise = 0x7f0601aa;
        @ColorRes
        public static final int palevioletred = 0x7f0601ab;
        @ColorRes
        public static final int papayawhip = 0x7f0601ac;
        @ColorRes
        public static final int peachpuff = 0x7f0601ad;
        @ColorRes
        public static final int peru = 0x7f0601ae;
        @ColorRes
        public static final int pink = 0x7f0601af;
        @ColorRes
        public static final int place_holder_color = 0x7f0601b0;
        @ColorRes
        public static final int plum = 0x7f0601b1;
        @ColorRes
        public static final int powderblue = 0x7f0601b2;
        @ColorRes
        public static final int price_color = 0x7f0601b3;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f0601b4;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f0601b5;
        @ColorRes
        public static final int primary_material_dark = 0x7f0601b6;
        @ColorRes
        public static final int primary_material_light = 0x7f0601b7;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f0601b8;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f0601b9;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f0601ba;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f0601bb;
        @ColorRes
        public static final int purple = 0x7f0601bc;
        @ColorRes
        public static final int rect = 0x7f0601bd;
        @ColorRes
        public static final int red = 0x7f0601be;
        @ColorRes
        public static final int red1 = 0x7f0601bf;
        @ColorRes
        public static final int redbrown = 0x7f0601c0;
        @ColorRes
        public static final int ripple_material_dark = 0x7f0601c1;
        @ColorRes
        public static final int ripple_material_light = 0x7f0601c2;
        @ColorRes
        public static final int rosybrown = 0x7f0601c3;
        @ColorRes
        public static final int round_corner_progress_bar_background_default = 0x7f0601c4;
        @ColorRes
        public static final int round_corner_progress_bar_progress_default = 0x7f0601c5;
        @ColorRes
        public static final int round_corner_progress_bar_secondary_progress_default = 0x7f0601c6;
        @ColorRes
        public static final int royalblue = 0x7f0601c7;
        @ColorRes
        public static final int saddlebrown = 0x7f0601c8;
        @ColorRes
        public static final int salmon = 0x7f0601c9;
        @ColorRes
        public static final int sandybrown = 0x7f0601ca;
        @ColorRes
        public static final int seagreen = 0x7f0601cb;
        @ColorRes
        public static final int seashell = 0x7f0601cc;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f0601cd;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f0601ce;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f0601cf;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f0601d0;
        @ColorRes
        public static final int shadow25 = 0x7f0601d1;
        @ColorRes
        public static final int shadow80 = 0x7f0601d2;
        @ColorRes
        public static final int shadowBlue50 = 0x7f0601d3;
        @ColorRes
        public static final int shadowBlue80 = 0x7f0601d4;
        @ColorRes
        public static final int shadowPink50 = 0x7f0601d5;
        @ColorRes
        public static final int sienna = 0x7f0601d6;
        @ColorRes
        public static final int silver = 0x7f0601d7;
        @ColorRes
        public static final int skyblue = 0x7f0601d8;
        @ColorRes
        public static final int slateblue = 0x7f0601d9;
        @ColorRes
        public static final int slategray = 0x7f0601da;
        @ColorRes
        public static final int slategrey = 0x7f0601db;
        @ColorRes
        public static final int snow = 0x7f0601dc;
        @ColorRes
        public static final int split_line_grey_color_d9d9d9 = 0x7f0601dd;
        @ColorRes
        public static final int springgreen = 0x7f0601de;
        @ColorRes
        public static final int steelblue = 0x7f0601df;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f0601e0;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f0601e1;
        @ColorRes
        public static final int switch_thumb_material_dark = 0x7f0601e2;
        @ColorRes
        public static final int switch_thumb_material_light = 0x7f0601e3;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7f0601e4;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7f0601e5;
        @ColorRes
        public static final int system_dark = 0x7f0601e6;
        @ColorRes
        public static final int tag_text = 0x7f0601e7;
        @ColorRes
        public static final int tan = 0x7f0601e8;
        @ColorRes
        public static final int teal = 0x7f0601e9;
        @ColorRes
        public static final int text_3d3d3d = 0x7f0601ea;
        @ColorRes
        public static final int text_666666 = 0x7f0601eb;
        @ColorRes
        public static final int text_gray = 0x7f0601ec;
        @ColorRes
        public static final int text_trend_black = 0x7f0601ed;
        @ColorRes
        public static final int text_trend_defult = 0x7f0601ee;
        @ColorRes
        public static final int text_trend_title_black = 0x7f0601ef;
        @ColorRes
        public static final int text_user = 0x7f0601f0;
        @ColorRes
        public static final int theme_bg = 0x7f0601f1;
        @ColorRes
        public static final int theme_title_bar_color = 0x7f0601f2;
        @ColorRes
        public static final int thistle = 0x7f0601f3;
        @ColorRes
        public static final int thx_red_color = 0x7f0601f4;
        @ColorRes
        public static final int title_bottom_line_bg = 0x7f0601f5;
        @ColorRes
        public static final int title_green = 0x7f0601f6;
        @ColorRes
        public static final int tomato = 0x7f0601f7;
        /**
         * Last hexadecimal literal in this class, 0x7f0601f8. The next field,
         * tooltip_background_light, is written in decimal as 2131100153, which equals 0x7f0601f9.
         * The sequence therefore continues by one across the change of notation, and both
         * spellings give the same int type.
         */
        @ColorRes
        public static final int tooltip_background_dark = 0x7f0601f8;
        /**
         * From here on the annotation is written with its full package name. It is the same
         * annotation type as the imported ColorRes used above, so lint and the compiler treat both
         * forms alike.
         */
        @android.support.annotation.ColorRes
        public static final int tooltip_background_light = 2131100153;
        @android.support.annotation.ColorRes
        public static final int transparent = 2131100154;
        @android.support.annotation.ColorRes
        public static final int transparentBlank_5 = 2131100155;
        @android.support.annotation.ColorRes
        public static final int transparent_6f = 2131100156;
        @android.support.annotation.ColorRes
        public static final int trend_gray = 2131100157;
        @android.support.annotation.ColorRes
        public static final int trend_transparent = 2131100158;
        @android.support.annotation.ColorRes
        public static final int triangle = 2131100159;
        @android.support.annotation.ColorRes
        public static final int turquoise = 2131100160;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_color_group = 2131100161;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_comments_bg = 2131100162;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_divider = 2131100163;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_edit_bg = 2131100164;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131100165;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131100166;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131100167;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_shareactivity = 2131100168;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_shareactivitydefault = 2131100169;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_text_friends_list = 2131100170;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_text_share_content = 2131100171;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_text_time = 2131100172;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_text_title = 2131100173;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_text_ucenter = 2131100174;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131100175;
        @android.support.annotation.ColorRes
        public static final int umeng_socialize_web_bg = 2131100176;
        @android.support.annotation.ColorRes
        public static final int violet = 2131100177;
        @android.support.annotation.ColorRes
        public static final int wheat = 2131100178;
        @android.support.annotation.ColorRes
        public static final int white = 2131100179;
        @android.support.annotation.ColorRes
        public static final int whiteTrans66 = 2131100180;
        @android.support.annotation.ColorRes
        public static final int white_f = 2131100181;
        @android.support.annotation.ColorRes
        public static final int whitesmoke = 2131100182;
        @android.support.annotation.ColorRes
        public static final int ydlimage_mark_color = 2131100183;
        @android.support.annotation.ColorRes
        public static final int yellow = 2131100184;
        /**
         * Last color value, 2131100185, which is 0x7f060219. From 0x7f0600bb at the top, that
         * gives 351 constants over 351 consecutive values.
         */
        @android.support.annotation.ColorRes
        public static final int yellow1 = 2131100185;
    }

    /**
     * Theme attribute identifiers. Such an id names a slot that a theme or style fills, not a
     * value. It is resolved through Theme.resolveAttribute, or read from the TypedArray returned
     * by obtainStyledAttributes, so the result depends on the theme of the Context used.
     */
    public static final class attr {
        /**
         * First attribute value, 2130968577. Names sort by character code, so capitalized names
         * come before all lowercase ones: 'I' is 73 and 'a' is 97, which puts ImageSrc ahead of
         * abstractWheelViewStyle.
         */
        @android.support.annotation.AttrRes
        public static final int ImageSrc = 2130968577;
        @android.support.annotation.AttrRes
        public static final int RxTextColor = 2130968578;
        @android.support.annotation.AttrRes
        public static final int RxTextSize = 2130968579;
        /**
         * Comes before SpinKit_Color because 'V' (86) is lower than '_' (95) in character-code
         * order.
         */
        @android.support.annotation.AttrRes
        public static final int SpinKitViewStyle = 2130968580;
        @android.support.annotation.AttrRes
        public static final int SpinKit_Color = 2130968581;
        @android.support.annotation.AttrRes
        public static final int SpinKit_Style = 2130968582;
        @android.support.annotation.AttrRes
        public static final int abstractWheelViewStyle = 2130968583;
        @android.support.annotation.AttrRes
        public static final int actionBarDivider = 2130968584;
        @android.support.annotation.AttrRes
        public static final int actionBarItemBackground = 2130968585;
        @android.support.annotation.AttrRes
        public static final int actionBarPopupTheme = 2130968586;
        @android.support.annotation.AttrRes
        public static final int actionBarSize = 2130968587;
        @android.support.annotation.AttrRes
        public static final int actionBarSplitStyle = 2130968588;
        @android.support.annotation.AttrRes
        public static final int actionBarStyle = 2130968589;
        @android.support.annotation.AttrRes
        public static final int actionBarTabBarStyle = 2130968590;
        @android.support.annotation.AttrRes
        public static final int actionBarTabStyle = 2130968591;
        @android.support.annotation.AttrRes
        public static final int actionBarTabTextStyle = 2130968592;
        @android.support.annotation.AttrRes
        public static final int actionBarTheme = 2130968593;
        @android.support.annotation.AttrRes
        public static final int actionBarWidgetTheme = 2130968594;
        @android.support.annotation.AttrRes
        public static final int actionButtonStyle = 2130968595;
        @android.support.annotation.AttrRes
        public static final int actionDropDownStyle = 2130968596;
        @android.support.annotation.AttrRes
        public static final int actionLayout = 2130968597;
        @android.support.annotation.AttrRes
        public static final int actionMenuTextAppearance = 2130968598;
        @android.support.annotation.AttrRes
        public static final int actionMenuTextColor = 2130968599;
        @android.support.annotation.AttrRes
        public static final int actionModeBackground = 2130968600;
        @android.support.annotation.AttrRes
        public static final int actionModeCloseButtonStyle = 2130968601;
        @android.support.annotation.AttrRes
        public static final int actionModeCloseDrawable = 2130968602;
        @android.support.annotation.AttrRes
        public static final int actionModeCopyDrawable = 2130968603;
        @android.support.annotation.AttrRes
        public static final int actionModeCutDrawable = 2130968604;
        @android.support.annotation.AttrRes
        public static final int actionModeFindDrawable = 2130968605;
        @android.support.annotation.AttrRes
        public static final int actionModePasteDrawable = 2130968606;
        @android.support.annotation.AttrRes
        public static final int actionModePopupWindowStyle = 2130968607;
        @android.support.annotation.AttrRes
        public static final int actionModeSelectAllDrawable = 2130968608;
        @android.support.annotation.AttrRes
        public static final int actionModeShareDrawable = 2130968609;
        @android.support.annotation.AttrRes
        public static final int actionModeSplitBackground = 2130968610;
        @android.support.annotation.AttrRes
        public static final int actionModeStyle = 2130968611;
        @android.support.annotation.AttrRes
        public static final int actionModeWebSearchDrawable = 2130968612;
        @android.support.annotation.AttrRes
        public static final int actionOverflowButtonStyle = 2130968613;
        @android.support.annotation.AttrRes
        public static final int actionOverflowMenuStyle = 2130968614;
        @android.support.annotation.AttrRes
        public static final int actionProviderClass = 2130968615;
        @android.support.annotation.AttrRes
        public static final int actionViewClass = 2130968616;
        @android.support.annotation.AttrRes
        public static final int activityChooserViewStyle = 2130968617;
        @android.support.annotation.AttrRes
        public static final int ad_marker_color = 2130968618;
        @android.support.annotation.AttrRes
        public static final int ad_marker_width = 2130968619;
        @android.support.annotation.AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968620;
        @android.support.annotation.AttrRes
        public static final int alertDialogCenterButtons = 2130968621;
        @android.support.annotation.AttrRes
        public static final int alertDialogStyle = 2130968622;
        @android.support.annotation.AttrRes
        public static final int alertDialogTheme = 2130968623;
        @android.support.annotation.AttrRes
        public static final int allowStacking = 2130968624;
        @android.support.annotation.AttrRes
        public static final int allow_random_color = 2130968625;
        @android.support.annotation.AttrRes
        public static final int alpha = 2130968626;
        @android.support.annotation.AttrRes
        public static final int alphaBarPosition = 2130968627;
        @android.support.annotation.AttrRes
        public static final int alphaSlider = 2130968628;
        @android.support.annotation.AttrRes
        public static final int alphaSliderView = 2130968629;
        @android.support.annotation.AttrRes
        public static final int alphabeticModifiers = 2130968630;
        @android.support.annotation.AttrRes
        public static final int animLength = 2130968631;
        @android.support.annotation.AttrRes
        public static final int animLengthRand = 2130968632;
        @android.support.annotation.AttrRes
        public static final int anim_duration = 2130968633;
        @android.support.annotation.AttrRes
        public static final int arrowHeadLength = 2130968634;
        @android.support.annotation.AttrRes
        public static final int arrowShaftLength = 2130968635;
        @android.support.annotation.AttrRes
        public static final int assetName = 2130968636;
        @android.support.annotation.AttrRes
        public static final int autoCompleteTextViewStyle = 2130968637;
        @android.support.annotation.AttrRes
        public static final int autoSizeMaxTextSize = 2130968638;
        @android.support.annotation.AttrRes
        public static final int autoSizeMinTextSize = 2130968639;
        @android.support.annotation.AttrRes
        public static final int autoSizePresetSizes = 2130968640;
        @android.support.annotation.AttrRes
        public static final int autoSizeStepGranularity = 2130968641;
        @android.support.annotation.AttrRes
        public static final int autoSizeTextType = 2130968642;
        @android.support.annotation.AttrRes
        public static final int auto_show = 2130968643;
        @android.support.annotation.AttrRes
        public static final int background = 2130968644;
        @android.support.annotation.AttrRes
        public static final int backgroundSplit = 2130968645;
        @android.support.annotation.AttrRes
        public static final int backgroundStacked = 2130968646;
        @android.support.annotation.AttrRes
        public static final int backgroundTint = 2130968647;
        @android.support.annotation.AttrRes
        public static final int backgroundTintMode = 2130968648;
        @android.support.annotation.AttrRes
        public static final int banner_default_image = 2130968649;
        @android.support.annotation.AttrRes
        public static final int banner_layout = 2130968650;
        @android.support.annotation.AttrRes
        public static final int barHeight = 2130968651;
        @android.support.annotation.AttrRes
        public static final int barLength = 2130968652;
        @android.support.annotation.AttrRes
        public static final int barMargin = 2130968653;
        @android.support.annotation.AttrRes
        public static final int bar_height = 2130968654;
        @android.support.annotation.AttrRes
        public static final int behavior_autoHide = 2130968655;
        @android.support.annotation.AttrRes
        public static final int behavior_hideable = 2130968656;
        @android.support.annotation.AttrRes
        public static final int behavior_overlapTop = 2130968657;
        @android.support.annotation.AttrRes
        public static final int behavior_peekHeight = 2130968658;
        @android.support.annotation.AttrRes
        public static final int behavior_skipCollapsed = 2130968659;
        @android.support.annotation.AttrRes
        public static final int bezierFactor = 2130968660;
        @android.support.annotation.AttrRes
        public static final int bgColor = 2130968661;
        @android.support.annotation.AttrRes
        public static final int big_shine_color = 2130968662;
        @android.support.annotation.AttrRes
        public static final int bm_line_color = 2130968663;
        @android.support.annotation.AttrRes
        public static final int borderRadius = 2130968664;
        @android.support.annotation.AttrRes
        public static final int borderWidth = 2130968665;
        @android.support.annotation.AttrRes
        public static final int border_color = 2130968666;
        @android.support.annotation.AttrRes
        public static final int border_width = 2130968667;
        @android.support.annotation.AttrRes
        public static final int borderlessButtonStyle = 2130968668;
        @android.support.annotation.AttrRes
        public static final int bottomSheetDialogTheme = 2130968669;
        @android.support.annotation.AttrRes
        public static final int bottomSheetStyle = 2130968670;
        @android.support.annotation.AttrRes
        public static final int btn_color = 2130968671;
        @android.support.annotation.AttrRes
        public static final int btn_fill_color = 2130968672;
        @android.support.annotation.AttrRes
        public static final int buffered_color = 2130968673;
        @android.support.annotation.AttrRes
        public static final int buttonBarButtonStyle = 2130968674;
        @android.support.annotation.AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968675;
        @android.support.annotation.AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968676;
        @android.support.annotation.AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968677;
        @android.support.annotation.AttrRes
        public static final int buttonBarStyle = 2130968678;
        @android.support.annotation.AttrRes
        public static final int buttonGravity = 2130968679;
        @android.support.annotation.AttrRes
        public static final int buttonPanelSideLayout = 2130968680;
        @android.support.annotation.AttrRes
        public static final int buttonStyle = 2130968681;
        @android.support.annotation.AttrRes
        public static final int buttonStyleSmall = 2130968682;
        @android.support.annotation.AttrRes
        public static final int buttonTint = 2130968683;
        @android.support.annotation.AttrRes
        public static final int buttonTintMode = 2130968684;
        @android.support.annotation.AttrRes
        public static final int captchaHeight = 2130968685;
        @android.support.annotation.AttrRes
        public static final int captchaWidth = 2130968686;
        @android.support.annotation.AttrRes
        public static final int cardBackgroundColor = 2130968687;
        @android.support.annotation.AttrRes
        public static final int cardCornerRadius = 2130968688;
        @android.support.annotation.AttrRes
        public static final int cardElevation = 2130968689;
        @android.support.annotation.AttrRes
        public static final int cardMaxElevation = 2130968690;
        @android.support.annotation.AttrRes
        public static final int cardPreventCornerOverlap = 2130968691;
        @android.support.annotation.AttrRes
        public static final int cardUseCompatPadding = 2130968692;
        @android.support.annotation.AttrRes
        public static final int cells = 2130968693;
        @android.support.annotation.AttrRes
        public static final int centerTitleSize = 2130968694;
        @android.support.annotation.AttrRes
        public static final int checkboxStyle = 2130968695;
        @android.support.annotation.AttrRes
        public static final int checkedTextViewStyle = 2130968696;
        @android.support.annotation.AttrRes
        public static final int ci_animator = 2130968697;
        @android.support.annotation.AttrRes
        public static final int ci_animator_reverse = 2130968698;
        @android.support.annotation.AttrRes
        public static final int ci_drawable = 2130968699;
        @android.support.annotation.AttrRes
        public static final int ci_drawable_unselected = 2130968700;
        @android.support.annotation.AttrRes
        public static final int ci_gravity = 2130968701;
        @android.support.annotation.AttrRes
        public static final int ci_height = 2130968702;
        @android.support.annotation.AttrRes
        public static final int ci_margin = 2130968703;
        @android.support.annotation.AttrRes
        public static final int ci_orientation = 2130968704;
        @android.support.annotation.AttrRes
        public static final int ci_width = 2130968705;
        @android.support.annotation.AttrRes
        public static final int civ_border_color = 2130968706;
        @android.support.annotation.AttrRes
        public static final int civ_border_overlay = 2130968707;
        @android.support.annotation.AttrRes
        public static final int civ_border_width = 2130968708;
        @android.support.annotation.AttrRes
        public static final int civ_fill_color = 2130968709;
        @android.support.annotation.AttrRes
        public static final int click_animation_duration = 2130968710;
        @android.support.annotation.AttrRes
        public static final int closeIcon = 2130968711;
        @android.support.annotation.AttrRes
        public static final int closeItemLayout = 2130968712;
        @android.support.annotation.AttrRes
        public static final int collapseContentDescription = 2130968713;
        @android.support.annotation.AttrRes
        public static final int collapseIcon = 2130968714;
        @android.support.annotation.AttrRes
        public static final int collapsedTitleGravity = 2130968715;
        @android.support.annotation.AttrRes
        public static final int collapsedTitleTextAppearance = 2130968716;
        /**
         * Inside this nested class, an unqualified color in an expression means this field,
         * because a variable takes precedence over a type with the same simple name. Code that
         * needs the sibling color class from here must write R2.color.
         */
        @android.support.annotation.AttrRes
        public static final int color = 2130968717;
        @android.support.annotation.AttrRes
        public static final int colorAccent = 2130968718;
        @android.support.annotation.AttrRes
        public static final int colorBackgroundFloating = 2130968719;
        @android.support.annotation.AttrRes
        public static final int colorBarPosition = 2130968720;
        @android.support.annotation.AttrRes
        public static final int colorButtonNormal = 2130968721;
        @android.support.annotation.AttrRes
        public static final int colorControlActivated = 2130968722;
        @android.support.annotation.AttrRes
        public static final int colorControlHighlight = 2130968723;
        @android.support.annotation.AttrRes
        public static final int colorControlNormal = 2130968724;
        @android.support.annotation.AttrRes
        public static final int colorError = 2130968725;
        @android.support.annotation.AttrRes
        public static final int colorPrimary = 2130968726;
        @android.support.annotation.AttrRes
        public static final int colorPrimaryDark = 2130968727;
        @android.support.annotation.AttrRes
        public static final int colorSeeds = 2130968728;
        @android.support.annotation.AttrRes
        public static final int colorSwitchThumbNormal = 2130968729;
        @android.support.annotation.AttrRes
        public static final int commitIcon = 2130968730;
        @android.support.annotation.AttrRes
        public static final int constraintSet = 2130968731;
        @android.support.annotation.AttrRes
        public static final int contentDescription = 2130968732;
        @android.support.annotation.AttrRes
        public static final int contentInsetEnd = 2130968733;
        @android.support.annotation.AttrRes
        public static final int contentInsetEndWithActions = 2130968734;
        @android.support.annotation.AttrRes
        public static final int contentInsetLeft = 2130968735;
        @android.support.annotation.AttrRes
        public static final int contentInsetRight = 2130968736;
        @android.support.annotation.AttrRes
        public static final int contentInsetStart = 2130968737;
        @android.support.annotation.AttrRes
        public static final int contentInsetStartWithNavigation = 2130968738;
        @android.support.annotation.AttrRes
        public static final int contentPadding = 2130968739;
        @android.support.annotation.AttrRes
        public static final int contentPaddingBottom = 2130968740;
        @android.support.annotation.AttrRes
        public static final int contentPaddingLeft = 2130968741;
        @android.support.annotation.AttrRes
        public static final int contentPaddingRight = 2130968742;
        @android.support.annotation.AttrRes
        public static final int contentPaddingTop = 2130968743;
        @android.support.annotation.AttrRes
        public static final int contentScrim = 2130968744;
        @android.support.annotation.AttrRes
        public static final int controlBackground = 2130968745;
        @android.support.annotation.AttrRes
        public static final int controller_layout_id = 2130968746;
        @android.support.annotation.AttrRes
        public static final int counterEnabled = 2130968747;
        @android.support.annotation.AttrRes
        public static final int counterMaxLength = 2130968748;
        @android.support.annotation.AttrRes
        public static final int counterOverflowTextAppearance = 2130968749;
        @android.support.annotation.AttrRes
        public static final int counterTextAppearance = 2130968750;
        @android.support.annotation.AttrRes
        public static final int cropBorderColor = 2130968751;
        @android.support.annotation.AttrRes
        public static final int cropBorderWidth = 2130968752;
        @android.support.annotation.AttrRes
        public static final int cropFocusHeight = 2130968753;
        @android.support.annotation.AttrRes
        public static final int cropFocusWidth = 2130968754;
        @android.support.annotation.AttrRes
        public static final int cropMaskColor = 2130968755;
        @android.support.annotation.AttrRes
        public static final int cropStyle = 2130968756;
        @android.support.annotation.AttrRes
        public static final int customNavigationLayout = 2130968757;
        @android.support.annotation.AttrRes
        public static final int defaultQueryHint = 2130968758;
        @android.support.annotation.AttrRes
        public static final int default_artwork = 2130968759;
        @android.support.annotation.AttrRes
        public static final int delay_time = 2130968760;
        @android.support.annotation.AttrRes
        public static final int density = 2130968761;
        @android.support.annotation.AttrRes
        public static final int dialogPreferredPadding = 2130968762;
        @android.support.annotation.AttrRes
        public static final int dialogTheme = 2130968763;
        @android.support.annotation.AttrRes
        public static final int displayOptions = 2130968764;
        @android.support.annotation.AttrRes
        public static final int divider = 2130968765;
        @android.support.annotation.AttrRes
        public static final int dividerHorizontal = 2130968766;
        @android.support.annotation.AttrRes
        public static final int dividerPadding = 2130968767;
        @android.support.annotation.AttrRes
        public static final int dividerVertical = 2130968768;
        @android.support.annotation.AttrRes
        public static final int dot_radius = 2130968769;
        @android.support.annotation.AttrRes
        public static final int dot_selected_color = 2130968770;
        @android.support.annotation.AttrRes
        public static final int dot_span = 2130968771;
        @android.support.annotation.AttrRes
        public static final int dot_unselected_color = 2130968772;
        @android.support.annotation.AttrRes
        public static final int drawableSize = 2130968773;
        @android.support.annotation.AttrRes
        public static final int drawerArrowStyle = 2130968774;
        @android.support.annotation.AttrRes
        public static final int dropDownListViewStyle = 2130968775;
        @android.support.annotation.AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968776;
        @android.support.annotation.AttrRes
        public static final int editTextBackground = 2130968777;
        @android.support.annotation.AttrRes
        public static final int editTextColor = 2130968778;
        @android.support.annotation.AttrRes
        public static final int editTextStyle = 2130968779;
        @android.support.annotation.AttrRes
        public static final int elevation = 2130968780;
        @android.support.annotation.AttrRes
        public static final int enable_flashing = 2130968781;
        @android.support.annotation.AttrRes
        public static final int errorEnabled = 2130968782;
        @android.support.annotation.AttrRes
        public static final int errorTextAppearance = 2130968783;
        @android.support.annotation.AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968784;
        @android.support.annotation.AttrRes
        public static final int expanded = 2130968785;
        @android.support.annotation.AttrRes
        public static final int expandedTitleGravity = 2130968786;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMargin = 2130968787;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginBottom = 2130968788;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginEnd = 2130968789;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginStart = 2130968790;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginTop = 2130968791;
        @android.support.annotation.AttrRes
        public static final int expandedTitleTextAppearance = 2130968792;
        @android.support.annotation.AttrRes
        public static final int fabSize = 2130968793;
        @android.support.annotation.AttrRes
        public static final int fastScrollEnabled = 2130968794;
        @android.support.annotation.AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968795;
        @android.support.annotation.AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968796;
        @android.support.annotation.AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968797;
        @android.support.annotation.AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968798;
        @android.support.annotation.AttrRes
        public static final int fastforward_increment = 2130968799;
        @android.support.annotation.AttrRes
        public static final int finishColor = 2130968800;
        @android.support.annotation.AttrRes
        public static final int font = 2130968801;
        @android.support.annotation.AttrRes
        public static final int fontFamily = 2130968802;
        @android.support.annotation.AttrRes
        public static final int fontProviderAuthority = 2130968803;
        @android.support.annotation.AttrRes
        public static final int fontProviderCerts = 2130968804;
        @android.support.annotation.AttrRes
        public static final int fontProviderFetchStrategy = 2130968805;
        @android.support.annotation.AttrRes
        public static final int fontProviderFetchTimeout = 2130968806;
        @android.support.annotation.AttrRes
        public static final int fontProviderPackage = 2130968807;
        @android.support.annotation.AttrRes
        public static final int fontProviderQuery = 2130968808;
        @android.support.annotation.AttrRes
        public static final int fontStyle = 2130968809;
        @android.support.annotation.AttrRes
        public static final int fontWeight = 2130968810;
        @android.support.annotation.AttrRes
        public static final int foregroundInsidePadding = 2130968811;
        @android.support.annotation.AttrRes
        public static final int fpb_radius = 2130968812;
        @android.support.annotation.AttrRes
        public static final int freezesAnimation = 2130968813;
        @android.support.annotation.AttrRes
        public static final int gapBetweenBars = 2130968814;
        @android.support.annotation.AttrRes
        public static final int gifSource = 2130968815;
        @android.support.annotation.AttrRes
        public static final int goIcon = 2130968816;
        @android.support.annotation.AttrRes
        public static final int headerLayout = 2130968817;
        @android.support.annotation.AttrRes
        public static final int heart_height = 2130968818;
        @android.support.annotation.AttrRes
        public static final int heart_width = 2130968819;
        @android.support.annotation.AttrRes
        public static final int height = 2130968820;
        @android.support.annotation.AttrRes
        public static final int height_space = 2130968821;
        @android.support.annotation.AttrRes
        public static final int hideOnContentScroll = 2130968822;
        @android.support.annotation.AttrRes
        public static final int hideProgressHint = 2130968823;
        @android.support.annotation.AttrRes
        public static final int hide_during_ads = 2130968824;
        @android.support.annotation.AttrRes
        public static final int hide_limit_num = 2130968825;
        @android.support.annotation.AttrRes
        public static final int hide_on_touch = 2130968826;
        @android.support.annotation.AttrRes
        public static final int hintAnimationEnabled = 2130968827;
        @android.support.annotation.AttrRes
        public static final int hintBGHeight = 2130968828;
        @android.support.annotation.AttrRes
        public static final int hintBGPadding = 2130968829;
        @android.support.annotation.AttrRes
        public static final int hintBGWith = 2130968830;
        @android.support.annotation.AttrRes
        public static final int hintEnabled = 2130968831;
        @android.support.annotation.AttrRes
        public static final int hintTextAppearance = 2130968832;
        @android.support.annotation.AttrRes
        public static final int homeAsUpIndicator = 2130968833;
        @android.support.annotation.AttrRes
        public static final int homeLayout = 2130968834;
        @android.support.annotation.AttrRes
        public static final int icon = 2130968835;
        @android.support.annotation.AttrRes
        public static final int iconTint = 2130968836;
        @android.support.annotation.AttrRes
        public static final int iconTintMode = 2130968837;
        @android.support.annotation.AttrRes
        public static final int iconifiedByDefault = 2130968838;
        @android.support.annotation.AttrRes
        public static final int imageButtonStyle = 2130968839;
        /**
         * Last attribute literal written in decimal, 2130968840.
         */
        @android.support.annotation.AttrRes
        public static final int image_scale_type = 2130968840;
        /**
         * Notation switches to hexadecimal and to the imported short annotation, yet 0x7f040109
         * equals 2130968841, one above the previous decimal value, so the sequence is unbroken.
         */
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f040109;
        @AttrRes
        public static final int indicator = 0x7f04010a;
        @AttrRes
        public static final int indicator_color = 0x7f04010b;
        @AttrRes
        public static final int indicator_corners = 0x7f04010c;
        @AttrRes
        public static final int indicator_different_width = 0x7f04010d;
        @AttrRes
        public static final int indicator_drawable_selected = 0x7f04010e;
        @AttrRes
        public static final int indicator_drawable_unselected = 0x7f04010f;
        @AttrRes
        public static final int indicator_gravity = 0x7f040110;
        @AttrRes
        public static final int indicator_height = 0x7f040111;
        @AttrRes
        public static final int indicator_margin = 0x7f040112;
        @AttrRes
        public static final int indicator_width = 0x7f040113;
        @AttrRes
        public static final int initX = 0x7f040114;
        @AttrRes
        public static final int initY = 0x7f040115;
        @AttrRes
        public static final int init_lazy_item_offset = 0x7f040116;
        @AttrRes
        public static final int initialActivityCount = 0x7f040117;
        @AttrRes
        public static final int initialColor = 0x7f040118;
        @AttrRes
        public static final int insetForeground = 0x7f040119;
        @AttrRes
        public static final int isAllVisible = 0x7f04011a;
        @AttrRes
        public static final int isCyclic = 0x7f04011b;
        @AttrRes
        public static final int isHintHolder = 0x7f04011c;
        @AttrRes
        public static final int isLightTheme = 0x7f04011d;
        @AttrRes
        public static final int isMulti = 0x7f04011e;
        @AttrRes
        public static final int isOpaque = 0x7f04011f;
        @AttrRes
        public static final int isVertical = 0x7f040120;
        @AttrRes
        public static final int is_auto_play = 0x7f040121;
        @AttrRes
        public static final int is_selected_same_unselected = 0x7f040122;
        @AttrRes
        public static final int is_show_indicator = 0x7f040123;
        @AttrRes
        public static final int is_show_inside = 0x7f040124;
        @AttrRes
        public static final int isoverlay = 0x7f040125;
        @AttrRes
        public static final int itemBackground = 0x7f040126;
        @AttrRes
        public static final int itemIconTint = 0x7f040127;
        @AttrRes
        public static final int itemOffsetPercent = 0x7f040128;
        @AttrRes
        public static final int itemPadding = 0x7f040129;
        @AttrRes
        public static final int itemTextAppearance = 0x7f04012a;
        @AttrRes
        public static final int itemTextColor = 0x7f04012b;
        @AttrRes
        public static final int itemsDimmedAlpha = 0x7f04012c;
        @AttrRes
        public static final int itemsPadding = 0x7f04012d;
        @AttrRes
        public static final int jump_tv_can_click = 0x7f04012e;
        @AttrRes
        public static final int jump_tv_hide_arrow = 0x7f04012f;
        @AttrRes
        public static final int jump_tv_icon = 0x7f040130;
        @AttrRes
        public static final int jump_tv_left_color = 0x7f040131;
        @AttrRes
        public static final int jump_tv_left_icon_hight = 0x7f040132;
        @AttrRes
        public static final int jump_tv_left_icon_width = 0x7f040133;
        @AttrRes
        public static final int jump_tv_left_red_dot = 0x7f040134;
        @AttrRes
        public static final int jump_tv_left_size = 0x7f040135;
        @AttrRes
        public static final int jump_tv_left_text = 0x7f040136;
        @AttrRes
        public static final int jump_tv_left_width = 0x7f040137;
        @AttrRes
        public static final int jump_tv_max_line = 0x7f040138;
        @AttrRes
        public static final int jump_tv_right_color = 0x7f040139;
        @AttrRes
        public static final int jump_tv_right_gravity = 0x7f04013a;
        @AttrRes
        public static final int jump_tv_right_icon_end = 0x7f04013b;
        @AttrRes
        public static final int jump_tv_right_icon_start = 0x7f04013c;
        @AttrRes
        public static final int jump_tv_right_max_length = 0x7f04013d;
        @AttrRes
        public static final int jump_tv_right_size = 0x7f04013e;
        @AttrRes
        public static final int jump_tv_right_text = 0x7f04013f;
        @AttrRes
        public static final int keep_content_on_player_reset = 0x7f040140;
        @AttrRes
        public static final int keylines = 0x7f040141;
        @AttrRes
        public static final int layout = 0x7f040142;
        @AttrRes
        public static final int layoutManager = 0x7f040143;
        @AttrRes
        public static final int layout_anchor = 0x7f040144;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f040145;
        @AttrRes
        public static final int layout_behavior = 0x7f040146;
        @AttrRes
        public static final int layout_collapseMode = 0x7f040147;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f040148;
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f040149;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f04014a;
        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f04014b;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f04014c;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f04014d;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f04014e;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f04014f;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f040150;
        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f040151;
        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f040152;
        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f040153;
        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f040154;
        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f040155;
        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f040156;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f040157;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f040158;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f040159;
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f04015a;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f04015b;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f04015c;
        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f04015d;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f04015e;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f04015f;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f040160;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f040161;
        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f040162;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f040163;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f040164;
        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f040165;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f040166;
        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f040167;
        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f040168;
        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f040169;
        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f04016a;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f04016b;
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f04016c;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f04016d;
        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f04016e;
        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f04016f;
        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f040170;
        @AttrRes
        public static final int layout_goneMarginRight = 0x7f040171;
        @AttrRes
        public static final int layout_goneMarginStart = 0x7f040172;
        @AttrRes
        public static final int layout_goneMarginTop = 0x7f040173;
        @AttrRes
        public static final int layout_insetEdge = 0x7f040174;
        @AttrRes
        public static final int layout_keyline = 0x7f040175;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f040176;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f040177;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f040178;
        @AttrRes
        public static final int leftIcon = 0x7f040179;
        @AttrRes
        public static final int leftIconVisibility = 0x7f04017a;
        @AttrRes
        public static final int leftText = 0x7f04017b;
        @AttrRes
        public static final int leftTextColor = 0x7f04017c;
        @AttrRes
        public static final int leftTextSize = 0x7f04017d;
        @AttrRes
        public static final int leftTextVisibility = 0x7f04017e;
        @AttrRes
        public static final int left_end_icon = 0x7f04017f;
        @AttrRes
        public static final int left_start_icon = 0x7f040180;
        @AttrRes
        public static final int left_text = 0x7f040181;
        @AttrRes
        public static final int lightnessSlider = 0x7f040182;
        @AttrRes
        public static final int lightnessSliderView = 0x7f040183;
        @AttrRes
        public static final int limit_num = 0x7f040184;
        @AttrRes
        public static final int limit_num_text_color = 0x7f040185;
        @AttrRes
        public static final int limit_num_text_size = 0x7f040186;
        @AttrRes
        public static final int lineColorEdge = 0x7f040187;
        @AttrRes
        public static final int lineColorSelected = 0x7f040188;
        @AttrRes
        public static final int lineSpacing = 0x7f040189;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f04018a;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f04018b;
        @AttrRes
        public static final int listItemLayout = 0x7f04018c;
        @AttrRes
        public static final int listLayout = 0x7f04018d;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f04018e;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f04018f;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f040190;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f040191;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f040192;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f040193;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f040194;
        @AttrRes
        public static final int loadingColor = 0x7f040195;
        @AttrRes
        public static final int loadingText = 0x7f040196;
        @AttrRes
        public static final int loadingTextAppearance = 0x7f040197;
        @AttrRes
        public static final int lock9_autoLink = 0x7f040198;
        @AttrRes
        public static final int lock9_enableVibrate = 0x7f040199;
        @AttrRes
        public static final int lock9_lineColor = 0x7f04019a;
        @AttrRes
        public static final int lock9_lineWidth = 0x7f04019b;
        @AttrRes
        public static final int lock9_nodeAreaExpand = 0x7f04019c;
        @AttrRes
        public static final int lock9_nodeOnAnim = 0x7f04019d;
        @AttrRes
        public static final int lock9_nodeOnSrc = 0x7f04019e;
        @AttrRes
        public static final int lock9_nodeSize = 0x7f04019f;
        @AttrRes
        public static final int lock9_nodeSrc = 0x7f0401a0;
        @AttrRes
        public static final int lock9_padding = 0x7f0401a1;
        @AttrRes
        public static final int lock9_spacing = 0x7f0401a2;
        @AttrRes
        public static final int lock9_vibrateTime = 0x7f0401a3;
        @AttrRes
        public static final int logo = 0x7f0401a4;
        @AttrRes
        public static final int logoDescription = 0x7f0401a5;
        @AttrRes
        public static final int loopCount = 0x7f0401a6;
        @AttrRes
        public static final int lwvAdditionalCenterMark = 0x7f0401a7;
        @AttrRes
        public static final int lwvCenterMarkTextSize = 0x7f0401a8;
        @AttrRes
        public static final int lwvCursorSize = 0x7f0401a9;
        @AttrRes
        public static final int lwvHighlightColor = 0x7f0401aa;
        @AttrRes
        public static final int lwvIntervalFactor = 0x7f0401ab;
        @AttrRes
        public static final int lwvMarkColor = 0x7f0401ac;
        @AttrRes
        public static final int lwvMarkRatio = 0x7f0401ad;
        @AttrRes
        public static final int lwvMarkTextColor = 0x7f0401ae;
        @AttrRes
        public static final int lwvMarkTextSize = 0x7f0401af;
        @AttrRes
        public static final int markTextArray = 0x7f0401b0;
        @AttrRes
        public static final int matProg_barColor = 0x7f0401b1;
        @AttrRes
        public static final int matProg_barSpinCycleTime = 0x7f0401b2;
        @AttrRes
        public static final int matProg_barWidth = 0x7f0401b3;
        @AttrRes
        public static final int matProg_circleRadius = 0x7f0401b4;
        @AttrRes
        public static final int matProg_fillRadius = 0x7f0401b5;
        @AttrRes
        public static final int matProg_linearProgress = 0x7f0401b6;
        @AttrRes
        public static final int matProg_progressIndeterminate = 0x7f0401b7;
        @AttrRes
        public static final int matProg_rimColor = 0x7f0401b8;
        @AttrRes
        public static final int matProg_rimWidth = 0x7f0401b9;
        @AttrRes
        public static final int matProg_spinSpeed = 0x7f0401ba;
        @AttrRes
        public static final int matchDeviation = 0x7f0401bb;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f0401bc;
        @AttrRes
        public static final int maxButtonHeight = 0x7f0401bd;
        @AttrRes
        public static final int maxLine = 0x7f0401be;
        @AttrRes
        public static final int maxPosition = 0x7f0401bf;
        @AttrRes
        public static final int maxProgress = 0x7f0401c0;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f0401c1;
        @AttrRes
        public static final int menu = 0x7f0401c2;
        @AttrRes
        public static final int minProgress = 0x7f0401c3;
        @AttrRes
        public static final int mlpb_arrow_height = 0x7f0401c4;
        @AttrRes
        public static final int mlpb_arrow_width = 0x7f0401c5;
        @AttrRes
        public static final int mlpb_background_color = 0x7f0401c6;
        @AttrRes
        public static final int mlpb_enable_circle_background = 0x7f0401c7;
        @AttrRes
        public static final int mlpb_inner_radius = 0x7f0401c8;
        @AttrRes
        public static final int mlpb_max = 0x7f0401c9;
        @AttrRes
        public static final int mlpb_progress = 0x7f0401ca;
        @AttrRes
        public static final int mlpb_progress_color = 0x7f0401cb;
        @AttrRes
        public static final int mlpb_progress_stoke_width = 0x7f0401cc;
        @AttrRes
        public static final int mlpb_progress_text_color = 0x7f0401cd;
        @AttrRes
        public static final int mlpb_progress_text_size = 0x7f0401ce;
        @AttrRes
        public static final int mlpb_progress_text_visibility = 0x7f0401cf;
        @AttrRes
        public static final int mlpb_show_arrow = 0x7f0401d0;
        @AttrRes
        public static final int more_action_dot_color = 0x7f0401d1;
        @AttrRes
        public static final int more_action_dot_radius = 0x7f0401d2;
        @AttrRes
        public static final int more_action_dot_span = 0x7f0401d3;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f0401d4;
        @AttrRes
        public static final int mv_backgroundColor = 0x7f0401d5;
        @AttrRes
        public static final int mv_cornerRadius = 0x7f0401d6;
        @AttrRes
        public static final int mv_isRadiusHalfHeight = 0x7f0401d7;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 0x7f0401d8;
        @AttrRes
        public static final int mv_strokeColor = 0x7f0401d9;
        @AttrRes
        public static final int mv_strokeWidth = 0x7f0401da;
        @AttrRes
        public static final int myisLoadMore = 0x7f0401db;
        @AttrRes
        public static final int myprogress_arrow_height = 0x7f0401dc;
        @AttrRes
        public static final int myprogress_arrow_width = 0x7f0401dd;
        @AttrRes
        public static final int myprogress_backgroud_color = 0x7f0401de;
        @AttrRes
        public static final int myprogress_colors = 0x7f0401df;
        @AttrRes
        public static final int myprogress_max_value = 0x7f0401e0;
        @AttrRes
        public static final int myprogress_show_arrow = 0x7f0401e1;
        @AttrRes
        public static final int myprogress_show_circle_backgroud = 0x7f0401e2;
        @AttrRes
        public static final int myprogress_size_type = 0x7f0401e3;
        @AttrRes
        public static final int myprogress_stoke_width = 0x7f0401e4;
        @AttrRes
        public static final int myprogress_text_color = 0x7f0401e5;
        @AttrRes
        public static final int myprogress_text_size = 0x7f0401e6;
        @AttrRes
        public static final int myprogress_text_visibility = 0x7f0401e7;
        @AttrRes
        public static final int myprogress_value = 0x7f0401e8;
        @AttrRes
        public static final int mywave_color = 0x7f0401e9;
        @AttrRes
        public static final int mywave_height_type = 0x7f0401ea;
        @AttrRes
        public static final int mywave_show = 0x7f0401eb;
        @AttrRes
        public static final int navigationContentDescription = 0x7f0401ec;
        @AttrRes
        public static final int navigationIcon = 0x7f0401ed;
        @AttrRes
        public static final int navigationMode = 0x7f0401ee;
        @AttrRes
        public static final int ngv_gridSpacing = 0x7f0401ef;
        @AttrRes
        public static final int ngv_maxSize = 0x7f0401f0;
        @AttrRes
        public static final int ngv_mode = 0x7f0401f1;
        @AttrRes
        public static final int ngv_singleImageRatio = 0x7f0401f2;
        @AttrRes
        public static final int ngv_singleImageSize = 0x7f0401f3;
        @AttrRes
        public static final int numberProgressBarStyle = 0x7f0401f4;
        @AttrRes
        public static final int numericModifiers = 0x7f0401f5;
        @AttrRes
        public static final int overlapAnchor = 0x7f0401f6;
        @AttrRes
        public static final int overview_checked = 0x7f0401f7;
        @AttrRes
        public static final int overview_sold = 0x7f0401f8;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f0401f9;
        @AttrRes
        public static final int paddingEnd = 0x7f0401fa;
        @AttrRes
        public static final int paddingStart = 0x7f0401fb;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f0401fc;
        @AttrRes
        public static final int panEnabled = 0x7f0401fd;
        @AttrRes
        public static final int panelBackground = 0x7f0401fe;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f0401ff;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f040200;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f040201;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f040202;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f040203;
        @AttrRes
        public static final int passwordToggleTint = 0x7f040204;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f040205;
        @AttrRes
        public static final int pickerButtonCancel = 0x7f040206;
        @AttrRes
        public static final int pickerButtonOk = 0x7f040207;
        @AttrRes
        public static final int pickerColorEditTextColor = 0x7f040208;
        @AttrRes
        public static final int pickerTitle = 0x7f040209;
        @AttrRes
        public static final int played_ad_marker_color = 0x7f04020a;
        @AttrRes
        public static final int played_color = 0x7f04020b;
        @AttrRes
        public static final int player_layout_id = 0x7f04020c;
        @AttrRes
        public static final int popupMenuStyle = 0x7f04020d;
        @AttrRes
        public static final int popupTheme = 0x7f04020e;
        @AttrRes
        public static final int popupWindowStyle = 0x7f04020f;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f040210;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f040211;
        @AttrRes
        public static final int progressBackColor = 0x7f040212;
        @AttrRes
        public static final int progressBarPadding = 0x7f040213;
        @AttrRes
        public static final int progressBarStyle = 0x7f040214;
        @AttrRes
        public static final int progressColor = 0x7f040215;
        @AttrRes
        public static final int progressHintResId = 0x7f040216;
        @AttrRes
        public static final int progressWidth = 0x7f040217;
        @AttrRes
        public static final int progress_current = 0x7f040218;
        @AttrRes
        public static final int progress_max = 0x7f040219;
        @AttrRes
        public static final int progress_reached_bar_height = 0x7f04021a;
        @AttrRes
        public static final int progress_reached_color = 0x7f04021b;
        @AttrRes
        public static final int progress_text_color = 0x7f04021c;
        @AttrRes
        public static final int progress_text_offset = 0x7f04021d;
        @AttrRes
        public static final int progress_text_size = 0x7f04021e;
        @AttrRes
        public static final int progress_text_visibility = 0x7f04021f;
        @AttrRes
        public static final int progress_unreached_bar_height = 0x7f040220;
        @AttrRes
        public static final int progress_unreached_color = 0x7f040221;
        @AttrRes
        public static final int ptr_content = 0x7f040222;
        @AttrRes
        public static final int ptr_duration_to_close = 0x7f040223;
        @AttrRes
        public static final int ptr_duration_to_close_header = 0x7f040224;
        @AttrRes
        public static final int ptr_header = 0x7f040225;
        @AttrRes
        public static final int ptr_keep_header_when_refresh = 0x7f040226;
        @AttrRes
        public static final int ptr_pull_to_fresh = 0x7f040227;
        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 0x7f040228;
        @AttrRes
        public static final int ptr_resistance = 0x7f040229;
        @AttrRes
        public static final int ptr_rotate_ani_time = 0x7f04022a;
        @AttrRes
        public static final int queryBackground = 0x7f04022b;
        @AttrRes
        public static final int queryHint = 0x7f04022c;
        @AttrRes
        public static final int quickScaleEnabled = 0x7f04022d;
        @AttrRes
        public static final int radioButtonStyle = 0x7f04022e;
        @AttrRes
        public static final int ratingBarStyle = 0x7f04022f;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f040230;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f040231;
        @AttrRes
        public static final int ratingCenterColor = 0x7f040232;
        /**
         * Last attribute value, 0x7f040233. From 2130968577 (0x7f040001) at the top, the class has
         * 563 constants over 563 consecutive values.
         */
        @AttrRes
        public static final int ratingCenterTitle = 0x7f040233;
    }

    public static final class bool {
        @android.support.annotation.BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @android.support.annotation.BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @android.support.annotation.BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @android.support.annotation.BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        @android.support.annotation.BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @android.support.annotation.BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @android.support.annotation.BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        @android.support.annotation.BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
    }

  /**
   * View ids named in the @BindView/@OnClick annotations (the bindings themselves read R.id).
   */
  public static final class id {
    /**
     * IdRes is also spelled in full since it is not imported. These values are matched against
     * View.getId or passed to findViewById. findViewById returns null when the inflated layout has
     * no view with that id, so a constant existing here does not mean a given screen contains that
     * view.
     */
    @android.support.annotation.IdRes
    public static final int app_bar_layout = 2131296256;
    @android.support.annotation.IdRes
    public static final int changeimg = 2131296257;
    @android.support.annotation.IdRes
    public static final int changtext = 2131296258;
    @android.support.annotation.IdRes
    public static final int comment_sex_iv = 2131296259;
    @android.support.annotation.IdRes
    public static final int constraintLayout = 2131296260;
    @android.support.annotation.IdRes
    public static final int coordinator = 2131296261;
    @android.support.annotation.IdRes
    public static final int et_msg = 2131296262;
    @android.support.annotation.IdRes
    public static final int frl_topic_item1 = 2131296263;
    @android.support.annotation.IdRes
    public static final int frl_topic_item2 = 2131296264;
    @android.support.annotation.IdRes
    public static final int frl_topic_item3 = 2131296265;
    @android.support.annotation.IdRes
    public static final int image_back = 2131296266;
    @android.support.annotation.IdRes
    public static final int image_right = 2131296267;
    @android.support.annotation.IdRes
    public static final int image_scroll_top = 2131296268;
    @android.support.annotation.IdRes
    public static final int img_comment_share = 2131296269;
    @android.support.annotation.IdRes
    public static final int img_comment_zan = 2131296270;
    @android.support.annotation.IdRes
    public static final int img_sex = 2131296271;
    @android.support.annotation.IdRes
    public static final int img_tip = 2131296272;
    @android.support.annotation.IdRes
    public static final int introduce = 2131296273;
    @android.support.annotation.IdRes
    public static final int item_focus_tv = 2131296274;
    @android.support.annotation.IdRes
    public static final int item_hot_tv = 2131296275;
    @android.support.annotation.IdRes
    public static final int item_recommend_trend_user_head = 2131296276;
    @android.support.annotation.IdRes
    public static final int item_recommend_trend_user_head_iv = 2131296277;
    @android.support.annotation.IdRes
    public static final int item_recommend_trend_user_rel = 2131296278;
    @android.support.annotation.IdRes
    public static final int item_recommend_trend_zan_rel = 2131296279;
    @android.support.annotation.IdRes
    public static final int item_recommend_trend_zannum_tv = 2131296280;
    @android.support.annotation.IdRes
    public static final int item_recommend_tv = 2131296281;
    @android.support.annotation.IdRes
    public static final int item_trend_user_head = 2131296282;
    @android.support.annotation.IdRes
    public static final int item_trend_user_head_rel = 2131296283;
    @android.support.annotation.IdRes
    public static final int iv_close = 2131296284;
    @android.support.annotation.IdRes
    public static final int iv_shang = 2131296285;
    @android.support.annotation.IdRes
    public static final int lin_comment = 2131296286;
    @android.support.annotation.IdRes
    public static final int lin_content = 2131296287;
    @android.support.annotation.IdRes
    public static final int ll_btn1 = 2131296288;
    @android.support.annotation.IdRes
    public static final int ll_btn2 = 2131296289;
    @android.support.annotation.IdRes
    public static final int ll_center = 2131296290;
    @android.support.annotation.IdRes
    public static final int ll_left = 2131296291;
    @android.support.annotation.IdRes
    public static final int ll_right = 2131296292;
    @android.support.annotation.IdRes
    public static final int looperTextView = 2131296293;
    @android.support.annotation.IdRes
    public static final int mTrendNoDataIv = 2131296294;
    @android.support.annotation.IdRes
    public static final int mTrendNoDataRel = 2131296295;
    @android.support.annotation.IdRes
    public static final int mTrendNoDataTv = 2131296296;
    @android.support.annotation.IdRes
    public static final int name = 2131296297;
    @android.support.annotation.IdRes
    public static final int norescord_rel = 2131296298;
    @android.support.annotation.IdRes
    public static final int publish_trend_btn = 2131296299;
    @android.support.annotation.IdRes
    public static final int rcb_msg_submit = 2131296300;
    @android.support.annotation.IdRes
    public static final int rcb_submit = 2131296301;
    @android.support.annotation.IdRes
    public static final int recommend_trend_add_iv = 2131296302;
    @android.support.annotation.IdRes
    public static final int recy_ico_list = 2131296303;
    @android.support.annotation.IdRes
    public static final int rela_null_tip = 2131296304;
    @android.support.annotation.IdRes
    public static final int rela_tool_bar = 2131296305;
    @android.support.annotation.IdRes
    public static final int sdv_head = 2131296306;
    @android.support.annotation.IdRes
    public static final int sl = 2131296307;
    @android.support.annotation.IdRes
    public static final int store_house_ptr_frame = 2131296308;
    @android.support.annotation.IdRes
    public static final int swip_container = 2131296309;
    @android.support.annotation.IdRes
    public static final int text_chat = 2131296310;
    @android.support.annotation.IdRes
    public static final int text_comment_content = 2131296311;
    @android.support.annotation.IdRes
    public static final int text_content = 2131296312;
    @android.support.annotation.IdRes
    public static final int text_recver = 2131296313;
    @android.support.annotation.IdRes
    public static final int text_reply_time = 2131296314;
    @android.support.annotation.IdRes
    public static final int text_reply_user_name = 2131296315;
    @android.support.annotation.IdRes
    public static final int text_talk_num = 2131296316;
    @android.support.annotation.IdRes
    public static final int text_time = 2131296317;
    @android.support.annotation.IdRes
    public static final int text_user_name = 2131296318;
    @android.support.annotation.IdRes
    public static final int text_zixunshi = 2131296319;
    @android.support.annotation.IdRes
    public static final int toolbar = 2131296320;
    @android.support.annotation.IdRes
    public static final int trendsRcv = 2131296321;
    @android.support.annotation.IdRes
    public static final int trends_iv_mind1 = 2131296322;
    @android.support.annotation.IdRes
    public static final int trends_iv_mind2 = 2131296323;
    @android.support.annotation.IdRes
    public static final int trends_iv_mind3 = 2131296324;
    @android.support.annotation.IdRes
    public static final int trends_rcv = 2131296325;
    @android.support.annotation.IdRes
    public static final int trends_tv_mind_group = 2131296326;
    @android.support.annotation.IdRes
    public static final int trends_tv_mind_more = 2131296327;
    @android.support.annotation.IdRes
    public static final int trends_tv_topic_content1 = 2131296328;
    @android.support.annotation.IdRes
    public static final int trends_tv_topic_content2 = 2131296329;
    @android.support.annotation.IdRes
    public static final int trends_tv_topic_content3 = 2131296330;
    @android.support.annotation.IdRes
    public static final int tsv_select = 2131296331;
    @android.support.annotation.IdRes
    public static final int tv_center_down = 2131296332;
    @android.support.annotation.IdRes
    public static final int tv_center_title = 2131296333;
    @android.support.annotation.IdRes
    public static final int tv_center_up = 2131296334;
    @android.support.annotation.IdRes
    public static final int tv_content = 2131296335;
    @android.support.annotation.IdRes
    public static final int tv_left_down = 2131296336;
    @android.support.annotation.IdRes
    public static final int tv_left_up = 2131296337;
    @android.support.annotation.IdRes
    public static final int tv_name = 2131296338;
    @android.support.annotation.IdRes
    public static final int tv_null_tip = 2131296339;
    @android.support.annotation.IdRes
    public static final int tv_right_down = 2131296340;
    @android.support.annotation.IdRes
    public static final int tv_right_up = 2131296341;
    @android.support.annotation.IdRes
    public static final int tv_time = 2131296342;
    @android.support.annotation.IdRes
    public static final int tv_zan_num = 2131296343;
    @android.support.annotation.IdRes
    public static final int v_banner = 2131296344;
    /**
     * Last view id, 2131296345. From app_bar_layout at 2131296256, the class has 90 constants over
     * 90 consecutive values.
     */
    @android.support.annotation.IdRes
    public static final int vp_content = 2131296345;
  }
}
