package com.welreno.course;

import android.support.annotation.IdRes;

/**
 * Resource-id holder. The nested id class lists view resource identifiers.
 */
public final class R2 {

  /**
   * This class holds only static final int fields set from literals, so each one is a compile-time
   * constant. javac copies the number itself into every class that reads it. A changed value here
   * therefore reaches other classes only after they are recompiled. Every value must match the id
   * the view was actually given, or a lookup such as findViewById finds a different view or
   * returns null.
   */
  public static final class id {
    @IdRes
    public static final int img_ali = 0x7f0c0136;

    /**
     * Values go up by exactly one in declaration order, so img_ali_way is 0x0137 right after
     * img_ali's 0x0136. No two constants share a value, which lets a switch on a view id use these
     * as distinct case labels.
     */
    @IdRes
    public static final int img_ali_way = 0x7f0c0137;

    /**
     * img_back, iv_back (0x7f0c015b) and rl_back (0x7f0c0245) are three separate ids. A view is
     * found only through the exact name it was declared with, not through one that looks similar.
     */
    @IdRes
    public static final int img_back = 0x7f0c0138;

    @IdRes
    public static final int img_backgroud = 0x7f0c0139;

    @IdRes
    public static final int img_bg = 0x7f0c013a;

    @IdRes
    public static final int img_gif = 0x7f0c013b;

    @IdRes
    public static final int img_head = 0x7f0c013c;

    @IdRes
    public static final int img_mine = 0x7f0c013d;

    @IdRes
    public static final int img_music = 0x7f0c013e;

    @IdRes
    public static final int img_next = 0x7f0c013f;

    @IdRes
    public static final int img_pic = 0x7f0c0140;

    @IdRes
    public static final int img_play = 0x7f0c0141;

    @IdRes
    public static final int img_previous = 0x7f0c0142;

    @IdRes
    public static final int img_reddot = 0x7f0c0143;

    @IdRes
    public static final int img_share = 0x7f0c0144;

    @IdRes
    public static final int img_tip = 0x7f0c0145;

    @IdRes
    public static final int img_weixin = 0x7f0c0146;

    @IdRes
    public static final int img_weixin_way = 0x7f0c0147;

    @IdRes
    public static final int index_viewGroup = 0x7f0c0148;

    @IdRes
    public static final int indicatorInside = 0x7f0c0149;

    @IdRes
    public static final int info = 0x7f0c014a;

    @IdRes
    public static final int invisible = 0x7f0c014b;

    @IdRes
    public static final int italic = 0x7f0c014c;

    @IdRes
    public static final int item_course_search_global = 0x7f0c014d;

    @IdRes
    public static final int item_dialog_tv = 0x7f0c014e;

    @IdRes
    public static final int item_load_pb = 0x7f0c014f;

    @IdRes
    public static final int item_load_tv = 0x7f0c0150;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 0x7f0c0151;

    /**
     * Names are sorted by character code, and the ids follow that order. Uppercase letters sort
     * before the underscore, which sorts before lowercase. That puts ivBack (0x7f0c0152) ahead of
     * iv_alipay (0x7f0c015a) and iv_back (0x7f0c015b).
     */
    @IdRes
    public static final int ivBack = 0x7f0c0152;

    @IdRes
    public static final int ivCropCancel = 0x7f0c0153;

    @IdRes
    public static final int ivCropConfirm = 0x7f0c0154;

    @IdRes
    public static final int ivCropRotate = 0x7f0c0155;

    @IdRes
    public static final int ivFuncDesc = 0x7f0c0156;

    @IdRes
    public static final int ivMosaicDesc = 0x7f0c0157;

    @IdRes
    public static final int ivRevoke = 0x7f0c0158;

    @IdRes
    public static final int ivSimpleSticker = 0x7f0c0159;

    /**
     * iv_alipay comes after every ivX name because '_' (0x5f) sorts after any uppercase letter
     * (0x41 to 0x5a).
     */
    @IdRes
    public static final int iv_alipay = 0x7f0c015a;

    @IdRes
    public static final int iv_back = 0x7f0c015b;

    @IdRes
    public static final int iv_background = 0x7f0c015c;

    @IdRes
    public static final int iv_close = 0x7f0c015d;

    @IdRes
    public static final int iv_course_list_empty_view = 0x7f0c015e;

    @IdRes
    public static final int iv_course_topic_head = 0x7f0c015f;

    @IdRes
    public static final int iv_cover = 0x7f0c0160;

    @IdRes
    public static final int iv_empty = 0x7f0c0161;

    @IdRes
    public static final int iv_empty_view = 0x7f0c0162;

    @IdRes
    public static final int iv_export_btn_layout = 0x7f0c0163;

    @IdRes
    public static final int iv_export_name = 0x7f0c0164;

    @IdRes
    public static final int iv_export_pic = 0x7f0c0165;

    @IdRes
    public static final int iv_folder_check = 0x7f0c0166;

    @IdRes
    public static final int iv_head = 0x7f0c0167;

    @IdRes
    public static final int iv_icon = 0x7f0c0168;

    @IdRes
    public static final int iv_left = 0x7f0c0169;

    @IdRes
    public static final int iv_logo = 0x7f0c016a;

    @IdRes
    public static final int iv_network = 0x7f0c016b;

    @IdRes
    public static final int iv_progress_icon = 0x7f0c016c;

    @IdRes
    public static final int iv_right = 0x7f0c016d;

    @IdRes
    public static final int iv_select = 0x7f0c016e;

    @IdRes
    public static final int iv_tab1 = 0x7f0c016f;

    @IdRes
    public static final int iv_tab2 = 0x7f0c0170;

    @IdRes
    public static final int iv_tab_icon = 0x7f0c0171;

    @IdRes
    public static final int iv_thumb = 0x7f0c0172;

    @IdRes
    public static final int iv_title_bar_left = 0x7f0c0173;

    @IdRes
    public static final int iv_title_divide = 0x7f0c0174;

    @IdRes
    public static final int iv_trumb = 0x7f0c0175;

    @IdRes
    public static final int iv_wechat = 0x7f0c0176;

    @IdRes
    public static final int jump_course_info = 0x7f0c0177;

    @IdRes
    public static final int jz_fullscreen_id = 0x7f0c0178;

    @IdRes
    public static final int jz_tiny_id = 0x7f0c0179;

    @IdRes
    public static final int largeLabel = 0x7f0c017a;

    @IdRes
    public static final int last_btn = 0x7f0c017b;

    @IdRes
    public static final int last_refresh_time = 0x7f0c017c;

    @IdRes
    public static final int layerActionView = 0x7f0c017d;

    @IdRes
    public static final int layerComposite = 0x7f0c017e;

    @IdRes
    public static final int layerCropView = 0x7f0c017f;

    @IdRes
    public static final int layerEditorParent = 0x7f0c0180;

    @IdRes
    public static final int layerImageView = 0x7f0c0181;

    @IdRes
    public static final int layerMosaicView = 0x7f0c0182;

    @IdRes
    public static final int layerScrawlView = 0x7f0c0183;

    @IdRes
    public static final int layerStickerView = 0x7f0c0184;

    @IdRes
    public static final int layerTextPastingView = 0x7f0c0185;

    @IdRes
    public static final int layoutCropDetails = 0x7f0c0186;

    @IdRes
    public static final int layoutDragDelete = 0x7f0c0187;

    @IdRes
    public static final int layout_background = 0x7f0c0188;

    @IdRes
    public static final int layout_bottom = 0x7f0c0189;

    @IdRes
    public static final int layout_progress = 0x7f0c018a;

    @IdRes
    public static final int layout_progress_holder = 0x7f0c018b;

    @IdRes
    public static final int layout_secondary_progress = 0x7f0c018c;

    @IdRes
    public static final int layout_top = 0x7f0c018d;

    @IdRes
    public static final int left = 0x7f0c018e;

    @IdRes
    public static final int lin_body = 0x7f0c018f;

    @IdRes
    public static final int lin_pay = 0x7f0c0190;

    @IdRes
    public static final int lin_play_control = 0x7f0c0191;

    @IdRes
    public static final int lin_progress = 0x7f0c0192;

    @IdRes
    public static final int lin_zixun = 0x7f0c0193;

    @IdRes
    public static final int line1 = 0x7f0c0194;

    @IdRes
    public static final int line3 = 0x7f0c0195;

    @IdRes
    public static final int line_view = 0x7f0c0196;

    @IdRes
    public static final int listMode = 0x7f0c0197;

    @IdRes
    public static final int listView = 0x7f0c0198;

    @IdRes
    public static final int list_item = 0x7f0c0199;

    @IdRes
    public static final int listview_foot_more = 0x7f0c019a;

    @IdRes
    public static final int listview_foot_progress = 0x7f0c019b;

    @IdRes
    public static final int listview_header_arrow = 0x7f0c019c;

    @IdRes
    public static final int listview_header_content = 0x7f0c019d;

    @IdRes
    public static final int listview_header_progressbar = 0x7f0c019e;

    @IdRes
    public static final int listview_header_text = 0x7f0c019f;

    @IdRes
    public static final int llFunc = 0x7f0c01a0;

    @IdRes
    public static final int llFuncMode = 0x7f0c01a1;

    @IdRes
    public static final int llMosaicDetails = 0x7f0c01a2;

    /**
     * ll_Balance (0x7f0c01a3) and ll_Red (0x7f0c01a4) sort ahead of ll_alipay (0x7f0c01a5) because
     * 'B' and 'R' come before 'a' in character code.
     */
    @IdRes
    public static final int ll_Balance = 0x7f0c01a3;

    @IdRes
    public static final int ll_Red = 0x7f0c01a4;

    /**
     * The lowercase ll_ names begin here, one entry after ll_Red, which keeps the sequence free of
     * gaps.
     */
    @IdRes
    public static final int ll_alipay = 0x7f0c01a5;

    @IdRes
    public static final int ll_background = 0x7f0c01a6;

    @IdRes
    public static final int ll_backhome = 0x7f0c01a7;

    @IdRes
    public static final int ll_bar_root = 0x7f0c01a8;

    @IdRes
    public static final int ll_bg = 0x7f0c01a9;

    @IdRes
    public static final int ll_bottom_bar = 0x7f0c01aa;

    @IdRes
    public static final int ll_content = 0x7f0c01ab;

    @IdRes
    public static final int ll_delete = 0x7f0c01ac;

    @IdRes
    public static final int ll_dir = 0x7f0c01ad;

    @IdRes
    public static final int ll_dynamic = 0x7f0c01ae;

    @IdRes
    public static final int ll_empty = 0x7f0c01af;

    @IdRes
    public static final int ll_friends = 0x7f0c01b0;

    @IdRes
    public static final int ll_kefu = 0x7f0c01b1;

    @IdRes
    public static final int ll_layout = 0x7f0c01b2;

    @IdRes
    public static final int ll_layout2 = 0x7f0c01b3;

    @IdRes
    public static final int ll_left = 0x7f0c01b4;

    @IdRes
    public static final int ll_more = 0x7f0c01b5;

    @IdRes
    public static final int ll_no_net = 0x7f0c01b6;

    @IdRes
    public static final int ll_pay_type = 0x7f0c01b7;

    @IdRes
    public static final int ll_qq = 0x7f0c01b8;

    @IdRes
    public static final int ll_qqzone = 0x7f0c01b9;

    @IdRes
    public static final int ll_redPacket = 0x7f0c01ba;

    @IdRes
    public static final int ll_report = 0x7f0c01bb;

    @IdRes
    public static final int ll_right = 0x7f0c01bc;

    @IdRes
    public static final int ll_root = 0x7f0c01bd;

    @IdRes
    public static final int ll_select_pay = 0x7f0c01be;

    @IdRes
    public static final int ll_share = 0x7f0c01bf;

    @IdRes
    public static final int ll_tab1 = 0x7f0c01c0;

    @IdRes
    public static final int ll_tab2 = 0x7f0c01c1;

    @IdRes
    public static final int ll_tap = 0x7f0c01c2;

    @IdRes
    public static final int ll_third_pay = 0x7f0c01c3;

    @IdRes
    public static final int ll_title = 0x7f0c01c4;

    @IdRes
    public static final int ll_type = 0x7f0c01c5;

    @IdRes
    public static final int ll_wechat = 0x7f0c01c6;

    @IdRes
    public static final int ll_weixin = 0x7f0c01c7;

    @IdRes
    public static final int load_more_list_view_container = 0x7f0c01c8;

    @IdRes
    public static final int load_more_load_end_view = 0x7f0c01c9;

    @IdRes
    public static final int load_more_load_fail_view = 0x7f0c01ca;

    @IdRes
    public static final int load_more_loading_view = 0x7f0c01cb;

    @IdRes
    public static final int loading = 0x7f0c01cc;

    @IdRes
    public static final int loading_progress = 0x7f0c01cd;

    @IdRes
    public static final int loading_text = 0x7f0c01ce;

    @IdRes
    public static final int lv_content = 0x7f0c01cf;

    @IdRes
    public static final int ly_title_bar_center = 0x7f0c01d0;

    @IdRes
    public static final int ly_title_bar_left = 0x7f0c01d1;

    @IdRes
    public static final int ly_title_bar_right = 0x7f0c01d2;

    @IdRes
    public static final int main_content = 0x7f0c01d3;

    @IdRes
    public static final int margin = 0x7f0c01d4;

    @IdRes
    public static final int margin_bottom = 0x7f0c01d5;

    @IdRes
    public static final int mask = 0x7f0c01d6;

    @IdRes
    public static final int masked = 0x7f0c01d7;

    @IdRes
    public static final int masker = 0x7f0c01d8;

    @IdRes
    public static final int matrix = 0x7f0c01d9;

    @IdRes
    public static final int media_actions = 0x7f0c01da;

    @IdRes
    public static final int message = 0x7f0c01db;

    @IdRes
    public static final int message_layout = 0x7f0c01dc;

    @IdRes
    public static final int middle = 0x7f0c01dd;

    @IdRes
    public static final int mini = 0x7f0c01de;

    @IdRes
    public static final int mood = 0x7f0c01df;

    @IdRes
    public static final int more_homepage = 0x7f0c01e0;

    @IdRes
    public static final int more_msg = 0x7f0c01e1;

    @IdRes
    public static final int more_ray = 0x7f0c01e2;

    @IdRes
    public static final int more_service = 0x7f0c01e3;

    @IdRes
    public static final int multiply = 0x7f0c01e4;

    @IdRes
    public static final int my_course_vp = 0x7f0c01e5;

    @IdRes
    public static final int my_courses_tabs = 0x7f0c01e6;

    @IdRes
    public static final int navigation_header_container = 0x7f0c01e7;

    @IdRes
    public static final int nestedScrollView = 0x7f0c01e8;

    @IdRes
    public static final int never = 0x7f0c01e9;

    @IdRes
    public static final int no_net_iv = 0x7f0c01ea;

    @IdRes
    public static final int no_net_tv = 0x7f0c01eb;

    @IdRes
    public static final int none = 0x7f0c01ec;

    @IdRes
    public static final int normal = 0x7f0c01ed;

    @IdRes
    public static final int notification_background = 0x7f0c01ee;

    @IdRes
    public static final int notification_main_column = 0x7f0c01ef;

    @IdRes
    public static final int notification_main_column_container = 0x7f0c01f0;

    @IdRes
    public static final int numIndicator = 0x7f0c01f1;

    @IdRes
    public static final int numIndicatorInside = 0x7f0c01f2;

    @IdRes
    public static final int ok_btn = 0x7f0c01f3;

    @IdRes
    public static final int operation_bg = 0x7f0c01f4;

    @IdRes
    public static final int packed = 0x7f0c01f5;

    @IdRes
    public static final int page_item = 0x7f0c01f6;

    @IdRes
    public static final int parallax = 0x7f0c01f7;

    @IdRes
    public static final int parent = 0x7f0c01f8;

    @IdRes
    public static final int parentPanel = 0x7f0c01f9;

    @IdRes
    public static final int parent_matrix = 0x7f0c01fa;

    @IdRes
    public static final int picker_album_fragment = 0x7f0c01fb;

    @IdRes
    public static final int picker_bottombar = 0x7f0c01fc;

    @IdRes
    public static final int picker_bottombar_preview = 0x7f0c01fd;

    @IdRes
    public static final int picker_bottombar_select = 0x7f0c01fe;

    @IdRes
    public static final int picker_image_folder_listView = 0x7f0c01ff;

    @IdRes
    public static final int picker_image_folder_loading = 0x7f0c0200;

    @IdRes
    public static final int picker_image_folder_loading_empty = 0x7f0c0201;

    @IdRes
    public static final int picker_image_folder_loading_tips = 0x7f0c0202;

    @IdRes
    public static final int picker_image_preview_edit = 0x7f0c0203;

    @IdRes
    public static final int picker_image_preview_operator_bar = 0x7f0c0204;

    @IdRes
    public static final int picker_image_preview_orignal_image = 0x7f0c0205;

    @IdRes
    public static final int picker_image_preview_orignal_image_tip = 0x7f0c0206;

    @IdRes
    public static final int picker_image_preview_photos_select = 0x7f0c0207;

    @IdRes
    public static final int picker_image_preview_send = 0x7f0c0208;

    @IdRes
    public static final int picker_image_preview_viewpager = 0x7f0c0209;

    @IdRes
    public static final int picker_images_gridview = 0x7f0c020a;

    @IdRes
    public static final int picker_photo_grid_item_img = 0x7f0c020b;

    @IdRes
    public static final int picker_photo_grid_item_select = 0x7f0c020c;

    @IdRes
    public static final int picker_photo_grid_item_select_hotpot = 0x7f0c020d;

    @IdRes
    public static final int picker_photofolder_cover = 0x7f0c020e;

    @IdRes
    public static final int picker_photofolder_info = 0x7f0c020f;

    @IdRes
    public static final int picker_photofolder_num = 0x7f0c0210;

    @IdRes
    public static final int picker_photos_fragment = 0x7f0c0211;

    @IdRes
    public static final int pin = 0x7f0c0212;

    @IdRes
    public static final int play_close = 0x7f0c0213;

    @IdRes
    public static final int play_head = 0x7f0c0214;

    @IdRes
    public static final int play_icon = 0x7f0c0215;

    @IdRes
    public static final int play_state = 0x7f0c0216;

    @IdRes
    public static final int popLayoutId = 0x7f0c0217;

    @IdRes
    public static final int pro_progress = 0x7f0c0218;

    @IdRes
    public static final int profession = 0x7f0c0219;

    @IdRes
    public static final int progress_bar = 0x7f0c021a;

    @IdRes
    public static final int progress_bar_parent = 0x7f0c021b;

    @IdRes
    public static final int progress_circular = 0x7f0c021c;

    @IdRes
    public static final int progress_horizontal = 0x7f0c021d;

    @IdRes
    public static final int progress_layout = 0x7f0c021e;

    @IdRes
    public static final int ptr_classic_header_rotate_view = 0x7f0c021f;

    @IdRes
    public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0c0220;

    @IdRes
    public static final int ptr_classic_header_rotate_view_header_text = 0x7f0c0221;

    @IdRes
    public static final int ptr_classic_header_rotate_view_header_title = 0x7f0c0222;

    @IdRes
    public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0c0223;

    @IdRes
    public static final int pushPrograssBar = 0x7f0c0224;

    @IdRes
    public static final int push_notification_bg = 0x7f0c0225;

    @IdRes
    public static final int push_notification_big_icon = 0x7f0c0226;

    @IdRes
    public static final int push_notification_content = 0x7f0c0227;

    @IdRes
    public static final int push_notification_date = 0x7f0c0228;

    @IdRes
    public static final int push_notification_dot = 0x7f0c0229;

    @IdRes
    public static final int push_notification_layout_lefttop = 0x7f0c022a;

    @IdRes
    public static final int push_notification_small_icon = 0x7f0c022b;

    @IdRes
    public static final int push_notification_title = 0x7f0c022c;

    @IdRes
    public static final int push_root_view = 0x7f0c022d;

    @IdRes
    public static final int radio = 0x7f0c022e;

    @IdRes
    public static final int rcb_pay = 0x7f0c022f;

    @IdRes
    public static final int rcv = 0x7f0c0230;

    @IdRes
    public static final int rcv_content = 0x7f0c0231;

    @IdRes
    public static final int rcv_topics_courses = 0x7f0c0232;

    @IdRes
    public static final int rectangle = 0x7f0c0233;

    @IdRes
    public static final int recy_list = 0x7f0c0234;

    @IdRes
    public static final int recycler = 0x7f0c0235;

    @IdRes
    public static final int recycler_list = 0x7f0c0236;

    @IdRes
    public static final int refresh_status_textview = 0x7f0c0237;

    @IdRes
    public static final int rela_des = 0x7f0c0238;

    @IdRes
    public static final int rela_play = 0x7f0c0239;

    @IdRes
    public static final int rela_playContral = 0x7f0c023a;

    @IdRes
    public static final int rela_write_bottom = 0x7f0c023b;

    @IdRes
    public static final int replay_text = 0x7f0c023c;

    @IdRes
    public static final int retry_btn = 0x7f0c023d;

    @IdRes
    public static final int retry_layout = 0x7f0c023e;

    @IdRes
    public static final int right = 0x7f0c023f;

    @IdRes
    public static final int right_icon = 0x7f0c0240;

    @IdRes
    public static final int right_side = 0x7f0c0241;

    /**
     * rlRichpushTitleBar sorts before every rl_ name because 'R' (0x52) comes before '_' (0x5f).
     * The next name, rl_RestPay, sorts before rl_ali_pay for the same uppercase-first reason.
     */
    @IdRes
    public static final int rlRichpushTitleBar = 0x7f0c0242;

    @IdRes
    public static final int rl_RestPay = 0x7f0c0243;

    @IdRes
    public static final int rl_ali_pay = 0x7f0c0244;

    @IdRes
    public static final int rl_back = 0x7f0c0245;

    @IdRes
    public static final int rl_course = 0x7f0c0246;

    @IdRes
    public static final int rl_discount = 0x7f0c0247;

    @IdRes
    public static final int rl_empty = 0x7f0c0248;

    @IdRes
    public static final int rl_indicator_layout = 0x7f0c0249;

    @IdRes
    public static final int rl_left_top = 0x7f0c024a;

    @IdRes
    public static final int rl_notUse = 0x7f0c024b;

    @IdRes
    public static final int rl_right_top = 0x7f0c024c;

    @IdRes
    public static final int rl_root = 0x7f0c024d;

    @IdRes
    public static final int rl_weixin_pay = 0x7f0c024e;

    @IdRes
    public static final int root = 0x7f0c024f;

    @IdRes
    public static final int root_layout = 0x7f0c0250;

    @IdRes
    public static final int round = 0x7f0c0251;

    @IdRes
    public static final int rt_coupon_code = 0x7f0c0252;

    @IdRes
    public static final int rtv_msg_tip = 0x7f0c0253;

    @IdRes
    public static final int rvGood = 0x7f0c0254;

    @IdRes
    public static final int rvSticker = 0x7f0c0255;

    @IdRes
    public static final int rv_content = 0x7f0c0256;

    @IdRes
    public static final int rv_list = 0x7f0c0257;

    @IdRes
    public static final int rx_scale_view = 0x7f0c0258;

    @IdRes
    public static final int safe_tip_view = 0x7f0c0259;

    @IdRes
    public static final int save_image_matrix = 0x7f0c025a;

    @IdRes
    public static final int save_non_transition_alpha = 0x7f0c025b;

    @IdRes
    public static final int save_scale_type = 0x7f0c025c;

    @IdRes
    public static final int screen = 0x7f0c025d;

    @IdRes
    public static final int scroll = 0x7f0c025e;

    @IdRes
    public static final int scrollIndicatorDown = 0x7f0c025f;

    @IdRes
    public static final int scrollIndicatorUp = 0x7f0c0260;

    /**
     * Java names are case-sensitive, so scrollView (0x7f0c0261) and scrollview (0x7f0c0263) are
     * two different constants with different ids. Looking up a view with one of them does not
     * match a view declared under the other. scrollable (0x7f0c0262) sits between them because 'V'
     * sorts before 'a' and "scrolla" sorts before "scrollv".
     */
    @IdRes
    public static final int scrollView = 0x7f0c0261;

    @IdRes
    public static final int scrollable = 0x7f0c0262;

    @IdRes
    public static final int scrollview = 0x7f0c0263;

    @IdRes
    public static final int search_badge = 0x7f0c0264;

    @IdRes
    public static final int search_bar = 0x7f0c0265;

    @IdRes
    public static final int search_button = 0x7f0c0266;

    @IdRes
    public static final int search_close_btn = 0x7f0c0267;

    @IdRes
    public static final int search_edit_frame = 0x7f0c0268;

    @IdRes
    public static final int search_go_btn = 0x7f0c0269;

    @IdRes
    public static final int search_mag_icon = 0x7f0c026a;

    @IdRes
    public static final int search_plate = 0x7f0c026b;

    @IdRes
    public static final int search_src_text = 0x7f0c026c;

    @IdRes
    public static final int search_voice_btn = 0x7f0c026d;

    @IdRes
    public static final int select_dialog_listview = 0x7f0c026e;

    @IdRes
    public static final int share_img = 0x7f0c026f;

    @IdRes
    public static final int share_pyq = 0x7f0c0270;

    @IdRes
    public static final int share_qq = 0x7f0c0271;

    @IdRes
    public static final int share_qqzone = 0x7f0c0272;

    @IdRes
    public static final int share_weichat = 0x7f0c0273;

    @IdRes
    public static final int shortcut = 0x7f0c0274;

    @IdRes
    public static final int showCustom = 0x7f0c0275;

    @IdRes
    public static final int showHome = 0x7f0c0276;

    @IdRes
    public static final int showTitle = 0x7f0c0277;

    @IdRes
    public static final int simple_player_brightness_controller = 0x7f0c0278;

    @IdRes
    public static final int simple_player_brightness_controller_container = 0x7f0c0279;

    @IdRes
    public static final int simple_player_select_stream_container = 0x7f0c027a;

    @IdRes
    public static final int simple_player_select_streams_list = 0x7f0c027b;

    @IdRes
    public static final int simple_player_settings_container = 0x7f0c027c;

    @IdRes
    public static final int simple_player_stream_name = 0x7f0c027d;

    @IdRes
    public static final int simple_player_volume_controller = 0x7f0c027e;

    @IdRes
    public static final int simple_player_volume_controller_container = 0x7f0c027f;

    /**
     * single_title = 0x7f0c0280 is the highest entry in this class. 0x0280 − 0x0136 = 0x14a = 330
     * steps, so together with the first entry there are 331 constants, one for each step. An entry
     * added to or dropped from this range by hand breaks that one-per-step run and no longer
     * matches the ids the views were given.
     */
    @IdRes
    public static final int single_title = 0x7f0c0280;
  }
}
