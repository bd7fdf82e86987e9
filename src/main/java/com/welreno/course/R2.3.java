package com.welreno.course;
import android.support.annotation.DrawableRes;

/**
 * Holds drawable ids as static final int fields, which makes each a compile-time constant. Only
 * such constants can be used as annotation arguments or as switch case labels. Java also copies
 * their values into every class compiled against them, so changing a value here needs those
 * classes recompiled too, or they keep the old number.
 */
public final class R2 {

    /**
     * Holds one int per drawable name. The values run upward by exactly one, in the same order as
     * the names. There are 279 entries, from 2131296626 up to 2131296904 (2131296904 - 2131296626
     * + 1 = 279). No two names share a value, so any pair of fields can be used as separate case
     * labels in one switch without a duplicate-label error.
     */
    public static final class drawable {
        @DrawableRes
        public static final int misc_drawable = 2131296626;
        @DrawableRes
        public static final int gray_radius = 2131296627;
        @DrawableRes
        public static final int green_line = 2131296628;
        @DrawableRes
        public static final int head_place_hold_pic = 2131296629;
        @DrawableRes
        public static final int home_kefu = 2131296630;
        @DrawableRes
        public static final int ic_arrow_back = 2131296631;
        @DrawableRes
        public static final int ic_arrow_drop_down_green_18dp = 2131296632;
        @DrawableRes
        public static final int ic_arrow_drop_down_grey_500_18dp = 2131296633;
        @DrawableRes
        public static final int ic_check_white_48dp = 2131296634;
        @DrawableRes
        public static final int ic_clear_white_48dp = 2131296635;
        @DrawableRes
        public static final int ic_close = 2131296636;
        @DrawableRes
        public static final int ic_close_24dp = 2131296637;
        @DrawableRes
        public static final int ic_close_orange_18dp = 2131296638;
        @DrawableRes
        public static final int ic_cover_shade = 2131296639;
        @DrawableRes
        public static final int ic_default_image = 2131296640;
        @DrawableRes
        public static final int ic_drag_to_delete = 2131296641;
        @DrawableRes
        public static final int ic_error_outline_white_48dp = 2131296642;
        @DrawableRes
        public static final int ic_info_outline_white_48dp = 2131296643;
        @DrawableRes
        public static final int ic_loading_rotate = 2131296644;
        @DrawableRes
        public static final int ic_music_not = 2131296645;
        @DrawableRes
        public static final int ic_pause = 2131296646;
        @DrawableRes
        public static final int ic_pause_24dp = 2131296647;
        @DrawableRes
        public static final int ic_play_24dp = 2131296648;
        @DrawableRes
        public static final int ic_pop_home = 2131296649;
        @DrawableRes
        public static final int ic_pop_kefu = 2131296650;
        @DrawableRes
        public static final int ic_pop_news = 2131296651;
        @DrawableRes
        public static final int ic_pop_phone = 2131296652;
        @DrawableRes
        public static final int ic_pulltorefresh_arrow = 2131296653;
        @DrawableRes
        public static final int ic_remove_black_18dp = 2131296654;
        @DrawableRes
        public static final int ic_remove_green_18dp = 2131296655;
        @DrawableRes
        public static final int ic_stop = 2131296656;
        @DrawableRes
        public static final int ic_vector_check = 2131296657;
        @DrawableRes
        public static final int ic_vector_delete = 2131296658;
        @DrawableRes
        public static final int ico_head = 2131296659;
        @DrawableRes
        public static final int ico_info = 2131296660;
        @DrawableRes
        public static final int ico_search = 2131296661;
        @DrawableRes
        public static final int ico_zf_more = 2131296662;
        @DrawableRes
        public static final int icon_class = 2131296663;
        @DrawableRes
        public static final int icon_class_all = 2131296664;
        @DrawableRes
        public static final int icon_class_certificate = 2131296665;
        @DrawableRes
        public static final int icon_class_counselor = 2131296666;
        @DrawableRes
        public static final int icon_class_education = 2131296667;
        @DrawableRes
        public static final int icon_class_love = 2131296668;
        @DrawableRes
        public static final int icon_class_mood = 2131296669;
        @DrawableRes
        public static final int icon_class_new = 2131296670;
        @DrawableRes
        public static final int icon_class_profession = 2131296671;
        @DrawableRes
        public static final int icon_close = 2131296672;
        @DrawableRes
        public static final int icon_country = 2131296673;
        @DrawableRes
        public static final int icon_download = 2131296674;
        @DrawableRes
        public static final int icon_nav = 2131296675;
        @DrawableRes
        public static final int icon_talk = 2131296676;
        @DrawableRes
        public static final int img_coupon_selsect = 2131296677;
        @DrawableRes
        public static final int img_course_background = 2131296678;
        @DrawableRes
        public static final int img_course_coupon_detail_bg = 2131296679;
        @DrawableRes
        public static final int img_empty = 2131296680;
        @DrawableRes
        public static final int img_invalid = 2131296681;
        @DrawableRes
        public static final int img_invalid_unuse = 2131296682;
        @DrawableRes
        public static final int img_no_bind = 2131296683;
        @DrawableRes
        public static final int img_no_select = 2131296684;
        @DrawableRes
        public static final int img_pay_back = 2131296685;
        @DrawableRes
        public static final int img_select = 2131296686;
        @DrawableRes
        public static final int item_coupon_background = 2131296687;
        @DrawableRes
        public static final int item_coupon_background_unuse = 2131296688;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_back = 2131296689;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_divider = 2131296690;
        @DrawableRes
        public static final int jpush_richpush_btn_selector = 2131296691;
        @DrawableRes
        public static final int jpush_richpush_progressbar = 2131296692;
        @DrawableRes
        public static final int jz_add_volume = 2131296693;
        @DrawableRes
        public static final int jz_back_normal = 2131296694;
        @DrawableRes
        public static final int jz_back_pressed = 2131296695;
        @DrawableRes
        public static final int jz_back_tiny_normal = 2131296696;
        @DrawableRes
        public static final int jz_back_tiny_pressed = 2131296697;
        @DrawableRes
        public static final int jz_backward_icon = 2131296698;
        /**
         * The names are ordered as text, not as numbers. That is why level 100 sits between level
         * 10 and level 30. The ids follow the text order too: 10 is 2131296699, 100 is 2131296700
         * and 30 is 2131296701. Code that steps through battery levels by adding to an id would
         * get them in this text order, not in rising level order.
         */
        @DrawableRes
        public static final int jz_battery_level_10 = 2131296699;
        @DrawableRes
        public static final int jz_battery_level_100 = 2131296700;
        @DrawableRes
        public static final int jz_battery_level_30 = 2131296701;
        @DrawableRes
        public static final int jz_battery_level_50 = 2131296702;
        @DrawableRes
        public static final int jz_battery_level_70 = 2131296703;
        @DrawableRes
        public static final int jz_battery_level_90 = 2131296704;
        @DrawableRes
        public static final int jz_bottom_bg = 2131296705;
        @DrawableRes
        public static final int jz_bottom_progress = 2131296706;
        @DrawableRes
        public static final int jz_bottom_seek_progress = 2131296707;
        @DrawableRes
        public static final int jz_bottom_seek_thumb = 2131296708;
        @DrawableRes
        public static final int jz_brightness_video = 2131296709;
        @DrawableRes
        public static final int jz_clarity_popwindow_bg = 2131296710;
        @DrawableRes
        public static final int jz_click_back_selector = 2131296711;
        @DrawableRes
        public static final int jz_click_back_tiny_selector = 2131296712;
        @DrawableRes
        public static final int jz_click_pause_selector = 2131296713;
        @DrawableRes
        public static final int jz_click_play_selector = 2131296714;
        @DrawableRes
        public static final int jz_click_replay_selector = 2131296715;
        @DrawableRes
        public static final int jz_click_share_selector = 2131296716;
        @DrawableRes
        public static final int jz_close_volume = 2131296717;
        @DrawableRes
        public static final int jz_dialog_progress = 2131296718;
        @DrawableRes
        public static final int jz_dialog_progress_bg = 2131296719;
        @DrawableRes
        public static final int jz_enlarge = 2131296720;
        @DrawableRes
        public static final int jz_forward_icon = 2131296721;
        @DrawableRes
        public static final int jz_loading = 2131296722;
        @DrawableRes
        public static final int jz_loading_bg = 2131296723;
        @DrawableRes
        public static final int jz_pause_normal = 2131296724;
        @DrawableRes
        public static final int jz_pause_pressed = 2131296725;
        @DrawableRes
        public static final int jz_play_normal = 2131296726;
        @DrawableRes
        public static final int jz_play_pressed = 2131296727;
        @DrawableRes
        public static final int jz_restart_normal = 2131296728;
        @DrawableRes
        public static final int jz_restart_pressed = 2131296729;
        @DrawableRes
        public static final int jz_seek_thumb_normal = 2131296730;
        @DrawableRes
        public static final int jz_seek_thumb_pressed = 2131296731;
        @DrawableRes
        public static final int jz_share_normal = 2131296732;
        @DrawableRes
        public static final int jz_share_pressed = 2131296733;
        @DrawableRes
        public static final int jz_shrink = 2131296734;
        @DrawableRes
        public static final int jz_title_bg = 2131296735;
        @DrawableRes
        public static final int jz_volume_icon = 2131296736;
        @DrawableRes
        public static final int jz_volume_progress_bg = 2131296737;
        @DrawableRes
        public static final int layer_progress = 2131296738;
        /**
         * loading5 sorts before loading_01 because the digit '5' comes before the underscore in
         * character order. So loading5 gets the lower id (2131296739), and the twelve underscored
         * frames follow at 2131296740 to 2131296751. Counting up from loading_01 by one reaches
         * loading_12 after eleven steps and never reaches loading5.
         */
        @DrawableRes
        public static final int loading5 = 2131296739;
        @DrawableRes
        public static final int loading_01 = 2131296740;
        @DrawableRes
        public static final int loading_02 = 2131296741;
        @DrawableRes
        public static final int loading_03 = 2131296742;
        @DrawableRes
        public static final int loading_04 = 2131296743;
        @DrawableRes
        public static final int loading_05 = 2131296744;
        @DrawableRes
        public static final int loading_06 = 2131296745;
        @DrawableRes
        public static final int loading_07 = 2131296746;
        @DrawableRes
        public static final int loading_08 = 2131296747;
        @DrawableRes
        public static final int loading_09 = 2131296748;
        @DrawableRes
        public static final int loading_10 = 2131296749;
        @DrawableRes
        public static final int loading_11 = 2131296750;
        @DrawableRes
        public static final int loading_12 = 2131296751;
        @DrawableRes
        public static final int lock_btn_shoushi_error = 2131296752;
        @DrawableRes
        public static final int lock_img_dot_gray = 2131296753;
        @DrawableRes
        public static final int lock_img_dot_green = 2131296754;
        @DrawableRes
        public static final int mine_next = 2131296755;
        @DrawableRes
        public static final int more = 2131296756;
        @DrawableRes
        public static final int more12r = 2131296757;
        @DrawableRes
        public static final int more12x = 2131296758;
        @DrawableRes
        public static final int more_gray = 2131296759;
        @DrawableRes
        public static final int more_green = 2131296760;
        @DrawableRes
        public static final int more_green2 = 2131296761;
        @DrawableRes
        public static final int msg_notification = 2131296762;
        @DrawableRes
        public static final int music = 2131296763;
        @DrawableRes
        public static final int navigation_empty_icon = 2131296764;
        @DrawableRes
        public static final int nim_actionbar_dark_back_icon = 2131296765;
        @DrawableRes
        public static final int nim_actionbar_dark_logo_icon = 2131296766;
        @DrawableRes
        public static final int nim_actionbar_nest_dark_logo = 2131296767;
        @DrawableRes
        public static final int nim_align_bottom_green_btn_selector = 2131296768;
        @DrawableRes
        public static final int nim_arrow_right = 2131296769;
        @DrawableRes
        public static final int nim_image_default = 2131296770;
        @DrawableRes
        public static final int nim_image_download_failed = 2131296771;
        @DrawableRes
        public static final int nim_list_item_selector = 2131296772;
        @DrawableRes
        public static final int nim_message_button_bottom_send_selector2 = 2131296773;
        @DrawableRes
        public static final int nim_message_input_send_normal2 = 2131296774;
        @DrawableRes
        public static final int nim_message_input_send_pressed2 = 2131296775;
        @DrawableRes
        public static final int nim_picker_image_normal = 2131296776;
        @DrawableRes
        public static final int nim_picker_image_selected = 2131296777;
        @DrawableRes
        public static final int nim_picker_orignal_checked = 2131296778;
        @DrawableRes
        public static final int nim_picker_orignal_normal = 2131296779;
        @DrawableRes
        public static final int nim_picker_orignal_normal2 = 2131296780;
        @DrawableRes
        public static final int nim_picker_preview_btn_selector = 2131296781;
        @DrawableRes
        public static final int nim_picker_preview_disable = 2131296782;
        @DrawableRes
        public static final int nim_picker_preview_normal = 2131296783;
        @DrawableRes
        public static final int nim_picker_preview_pressed = 2131296784;
        @DrawableRes
        public static final int nim_picker_preview_unselected = 2131296785;
        @DrawableRes
        public static final int nim_picker_preview_unselected2 = 2131296786;
        @DrawableRes
        public static final int nim_scrollbar_handle_holo_dark = 2131296787;
        @DrawableRes
        public static final int no_banner = 2131296788;
        @DrawableRes
        public static final int no_net = 2131296789;
        @DrawableRes
        public static final int normaldialog_bg = 2131296790;
        @DrawableRes
        public static final int normaldialog_btn = 2131296791;
        @DrawableRes
        public static final int normaldialog_btn_select = 2131296792;
        @DrawableRes
        public static final int normaldialog_check_btn = 2131296793;
        @DrawableRes
        public static final int normaldialog_check_left_btn = 2131296794;
        @DrawableRes
        public static final int normaldialog_check_right_btn = 2131296795;
        @DrawableRes
        public static final int normaldialog_check_top_btn = 2131296796;
        @DrawableRes
        public static final int normaldialog_layout_bg = 2131296797;
        @DrawableRes
        public static final int normaldialog_left_btn = 2131296798;
        @DrawableRes
        public static final int normaldialog_left_btn_select = 2131296799;
        @DrawableRes
        public static final int normaldialog_right_btn = 2131296800;
        @DrawableRes
        public static final int normaldialog_right_btn_select = 2131296801;
        @DrawableRes
        public static final int normaldialog_top_btn = 2131296802;
        @DrawableRes
        public static final int normaldialog_top_btn_select = 2131296803;
        @DrawableRes
        public static final int notification_action_background = 2131296804;
        @DrawableRes
        public static final int notification_bg = 2131296805;
        @DrawableRes
        public static final int notification_bg_low = 2131296806;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296807;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296808;
        @DrawableRes
        public static final int notification_bg_normal = 2131296809;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296810;
        @DrawableRes
        public static final int notification_icon_background = 2131296811;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296812;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296813;
        @DrawableRes
        public static final int notification_tile_bg = 2131296814;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296815;
        @DrawableRes
        public static final int ok_h = 2131296816;
        @DrawableRes
        public static final int ok_n = 2131296817;
        @DrawableRes
        public static final int pop_dongtai = 2131296818;
        @DrawableRes
        public static final int pop_pengyouquan = 2131296819;
        @DrawableRes
        public static final int pop_qq = 2131296820;
        @DrawableRes
        public static final int pop_qqzone = 2131296821;
        @DrawableRes
        public static final int pop_weixin = 2131296822;
        @DrawableRes
        public static final int previous_icon = 2131296823;
        @DrawableRes
        public static final int progress_hint_bg = 2131296824;
        @DrawableRes
        public static final int progressbar = 2131296825;
        @DrawableRes
        public static final int progressbar_update_style = 2131296826;
        @DrawableRes
        public static final int progressloading = 2131296827;
        @DrawableRes
        public static final int ptr_rotate_arrow = 2131296828;
        @DrawableRes
        public static final int qcloud_player_icon_audio_vol = 2131296829;
        @DrawableRes
        public static final int qcloud_player_icon_audio_vol_mute = 2131296830;
        @DrawableRes
        public static final int qcloud_player_icon_brightness = 2131296831;
        @DrawableRes
        public static final int redpacket_icon = 2131296832;
        @DrawableRes
        public static final int redpacket_item_bg = 2131296833;
        @DrawableRes
        public static final int redpacket_more = 2131296834;
        @DrawableRes
        public static final int redpacket_select = 2131296835;
        @DrawableRes
        public static final int redpacket_tv_bg = 2131296836;
        @DrawableRes
        public static final int reply_zan = 2131296837;
        @DrawableRes
        public static final int retry_bg = 2131296838;
        @DrawableRes
        public static final int round_corner_white_bg_red_line = 2131296839;
        @DrawableRes
        public static final int round_left_gray = 2131296840;
        @DrawableRes
        public static final int round_left_green = 2131296841;
        @DrawableRes
        public static final int round_left_white = 2131296842;
        @DrawableRes
        public static final int round_right_gray = 2131296843;
        @DrawableRes
        public static final int round_right_green = 2131296844;
        @DrawableRes
        public static final int round_right_white = 2131296845;
        @DrawableRes
        public static final int sample_footer_loading = 2131296846;
        @DrawableRes
        public static final int sample_footer_loading_progress = 2131296847;
        @DrawableRes
        public static final int selector_back_press = 2131296848;
        @DrawableRes
        public static final int selector_edit_image_brush_mosaic = 2131296849;
        @DrawableRes
        public static final int selector_edit_image_crop_tool = 2131296850;
        @DrawableRes
        public static final int selector_edit_image_emotion_tool = 2131296851;
        @DrawableRes
        public static final int selector_edit_image_mosaic_brush = 2131296852;
        @DrawableRes
        public static final int selector_edit_image_mosaic_tool = 2131296853;
        @DrawableRes
        public static final int selector_edit_image_mosaic_traditional = 2131296854;
        @DrawableRes
        public static final int selector_edit_image_pen_tool = 2131296855;
        @DrawableRes
        public static final int selector_edit_image_text_tool = 2131296856;
        @DrawableRes
        public static final int selector_edit_image_traditional_mosaic = 2131296857;
        @DrawableRes
        public static final int selector_grid_camera_bg = 2131296858;
        @DrawableRes
        public static final int selector_item_checked = 2131296859;
        @DrawableRes
        public static final int selector_pay_type = 2131296860;
        @DrawableRes
        public static final int selector_top_ok = 2131296861;
        @DrawableRes
        public static final int set = 2131296862;
        @DrawableRes
        public static final int shape_editor_complete = 2131296863;
        @DrawableRes
        public static final int shape_red_bg = 2131296864;
        @DrawableRes
        public static final int shape_round_gray_bored = 2131296865;
        @DrawableRes
        public static final int shape_round_white = 2131296866;
        @DrawableRes
        public static final int share = 2131296867;
        @DrawableRes
        public static final int share_choose_bg = 2131296868;
        @DrawableRes
        public static final int share_dialog_bg = 2131296869;
        @DrawableRes
        public static final int share_icon_backhome = 2131296870;
        @DrawableRes
        public static final int share_icon_delete = 2131296871;
        @DrawableRes
        public static final int share_icon_dynamic = 2131296872;
        @DrawableRes
        public static final int share_icon_friends = 2131296873;
        @DrawableRes
        public static final int share_icon_qq = 2131296874;
        @DrawableRes
        public static final int share_icon_qqzone = 2131296875;
        @DrawableRes
        public static final int share_icon_report = 2131296876;
        @DrawableRes
        public static final int share_icon_weixin = 2131296877;
        @DrawableRes
        public static final int simple_player_arrow_white_24dp = 2131296878;
        @DrawableRes
        public static final int simple_player_bg_normal = 2131296879;
        @DrawableRes
        public static final int simple_player_bg_pressed = 2131296880;
        @DrawableRes
        public static final int simple_player_brightness_6_white_36dp = 2131296881;
        @DrawableRes
        public static final int simple_player_btn = 2131296882;
        @DrawableRes
        public static final int simple_player_center_bg = 2131296883;
        @DrawableRes
        public static final int simple_player_center_pause = 2131296884;
        @DrawableRes
        public static final int simple_player_center_play = 2131296885;
        @DrawableRes
        public static final int simple_player_chevron_left_white_36dp = 2131296886;
        @DrawableRes
        public static final int simple_player_circle_outline_white_36dp = 2131296887;
        @DrawableRes
        public static final int simple_player_control_disabled_holo = 2131296888;
        @DrawableRes
        public static final int simple_player_control_focused_holo = 2131296889;
        @DrawableRes
        public static final int simple_player_control_normal_holo = 2131296890;
        @DrawableRes
        public static final int simple_player_control_pressed_holo = 2131296891;
        @DrawableRes
        public static final int simple_player_control_selector_holo_dark = 2131296892;
        @DrawableRes
        public static final int simple_player_icon_fullscreen_shrink = 2131296893;
        @DrawableRes
        public static final int simple_player_icon_fullscreen_stretch = 2131296894;
        @DrawableRes
        public static final int simple_player_icon_media_pause = 2131296895;
        @DrawableRes
        public static final int simple_player_iv_rotation = 2131296896;
        @DrawableRes
        public static final int simple_player_menu = 2131296897;
        @DrawableRes
        public static final int simple_player_primary_holo = 2131296898;
        @DrawableRes
        public static final int simple_player_progress_horizontal_holo_dark = 2131296899;
        @DrawableRes
        public static final int simple_player_secondary_holo = 2131296900;
        @DrawableRes
        public static final int simple_player_stop_white_24dp = 2131296901;
        @DrawableRes
        public static final int simple_player_track_holo_dark = 2131296902;
        @DrawableRes
        public static final int simple_player_volume_off_white_36dp = 2131296903;
        /**
         * This last entry closes the sequence at 2131296904. A field that is added, removed or
         * renamed anywhere above shifts the numbers of every name sorted after it. Code that
         * stores these ints outside the running app could then point at a different drawable after
         * a rebuild.
         */
        @DrawableRes
        public static final int simple_player_volume_up_white_36dp = 2131296904;
    }
}
