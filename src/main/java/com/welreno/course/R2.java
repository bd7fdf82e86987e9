package com.welreno.course;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;

/**
 * Holds resource ids as compile-time constants (static final ints with literal values), so they
 * can be used where Java requires a constant, such as annotation arguments and switch case labels.
 * The compiler copies such values into every class that reads them. If a value here changes,
 * classes compiled against the old value keep it until they are recompiled too.
 */
public final class R2 {
    
    /**
     * View ids, grouped under one nested class per resource type. Every value has the same upper
     * 16 bits (0x7f0c) and a low half that counts up from 0x0001 with no gaps. So each entry is
     * unique, and a new entry must not reuse a value already listed here or in the integer group.
     */
    public static final class id {
        @IdRes
        public static final int BLOCK = 0x7f0c0001;
        @IdRes
        public static final int BOTH = 0x7f0c0002;
        @IdRes
        public static final int BOTTOM = 0x7f0c0003;

        @IdRes
        public static final int BaseQuickAdapter_databinding_support = 0x7f0c0004;
        @IdRes
        public static final int BaseQuickAdapter_dragging_support = 0x7f0c0005;
        @IdRes
        public static final int BaseQuickAdapter_swiping_support = 0x7f0c0006;
        @IdRes
        public static final int BaseQuickAdapter_viewholder_support = 0x7f0c0007;
        @IdRes
        public static final int CIRCLE = 0x7f0c0008;
        @IdRes
        public static final int ChasingDots = 0x7f0c0009;
        @IdRes
        public static final int Circle = 0x7f0c000a;
        @IdRes
        public static final int CubeGrid = 0x7f0c000b;
        @IdRes
        public static final int DoubleBounce = 0x7f0c000c;
        @IdRes
        public static final int FLOWER = 0x7f0c000d;
        @IdRes
        public static final int FadingCircle = 0x7f0c000e;
        @IdRes
        public static final int FoldingCube = 0x7f0c000f;
        @IdRes
        public static final int LEFT = 0x7f0c0010;
        @IdRes
        public static final int MultiplePulse = 0x7f0c0011;
        @IdRes
        public static final int MultiplePulseRing = 0x7f0c0012;
        @IdRes
        public static final int NONE = 0x7f0c0013;
        @IdRes
        public static final int NORMAL = 0x7f0c0014;
        @IdRes
        public static final int Pulse = 0x7f0c0015;
        @IdRes
        public static final int PulseRing = 0x7f0c0016;
        @IdRes
        public static final int RIGHT = 0x7f0c0017;
        @IdRes
        public static final int RX_FILL = 0x7f0c0018;
        @IdRes
        public static final int RX_STROKE = 0x7f0c0019;
        @IdRes
        public static final int RotatingCircle = 0x7f0c001a;
        @IdRes
        public static final int RotatingPlane = 0x7f0c001b;
        @IdRes
        public static final int SELECT = 0x7f0c001c;
        @IdRes
        public static final int TOP = 0x7f0c001d;
        @IdRes
        public static final int TRIANGLE = 0x7f0c001e;
        @IdRes
        public static final int ThreeBounce = 0x7f0c001f;
        @IdRes
        public static final int WanderingCubes = 0x7f0c0020;
        @IdRes
        public static final int Wave = 0x7f0c0021;
        @IdRes
        public static final int action0 = 0x7f0c0022;
        @IdRes
        public static final int action_bar = 0x7f0c0023;
        @IdRes
        public static final int action_bar_activity_content = 0x7f0c0024;
        @IdRes
        public static final int action_bar_container = 0x7f0c0025;
        @IdRes
        public static final int action_bar_right_clickable_textview = 0x7f0c0026;
        @IdRes
        public static final int action_bar_root = 0x7f0c0027;
        @IdRes
        public static final int action_bar_spinner = 0x7f0c0028;
        @IdRes
        public static final int action_bar_subtitle = 0x7f0c0029;
        @IdRes
        public static final int action_bar_title = 0x7f0c002a;
        @IdRes
        public static final int action_container = 0x7f0c002b;
        @IdRes
        public static final int action_context_bar = 0x7f0c002c;
        @IdRes
        public static final int action_divider = 0x7f0c002d;
        @IdRes
        public static final int action_image = 0x7f0c002e;
        @IdRes
        public static final int action_menu_divider = 0x7f0c002f;
        @IdRes
        public static final int action_menu_presenter = 0x7f0c0030;
        @IdRes
        public static final int action_mode_bar = 0x7f0c0031;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f0c0032;
        @IdRes
        public static final int action_mode_close_button = 0x7f0c0033;
        @IdRes
        public static final int action_text = 0x7f0c0034;
        @IdRes
        public static final int actionbarLayoutId = 0x7f0c0035;
        @IdRes
        public static final int actions = 0x7f0c0036;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f0c0037;
        @IdRes
        public static final int activity_course_back_btn = 0x7f0c0038;
        @IdRes
        public static final int activity_course_search_bar = 0x7f0c0039;
        @IdRes
        public static final int activity_course_search_recycler = 0x7f0c003a;
        @IdRes
        public static final int activity_course_search_search_bar_view = 0x7f0c003b;
        @IdRes
        public static final int activity_course_search_swipe_refresh_layout = 0x7f0c003c;
        @IdRes
        public static final int activity_course_search_unusual_layout = 0x7f0c003d;
        @IdRes
        public static final int activity_course_search_unusual_layout_desc = 0x7f0c003e;
        @IdRes
        public static final int activity_courses_search_bar = 0x7f0c003f;
        @IdRes
        public static final int add = 0x7f0c0040;
        @IdRes
        public static final int alertTitle = 0x7f0c0041;
        @IdRes
        public static final int all = 0x7f0c0042;
        @IdRes
        public static final int always = 0x7f0c0043;
        @IdRes
        public static final int app_bar_layout = 0x7f0c0044;
        @IdRes
        public static final int app_video_box = 0x7f0c0045;
        @IdRes
        public static final int app_video_brightness = 0x7f0c0046;
        @IdRes
        public static final int app_video_brightness_box = 0x7f0c0047;
        @IdRes
        public static final int app_video_brightness_icon = 0x7f0c0048;
        @IdRes
        public static final int app_video_center = 0x7f0c0049;
        @IdRes
        public static final int app_video_center_box = 0x7f0c004a;
        @IdRes
        public static final int app_video_currentTime = 0x7f0c004b;
        @IdRes
        public static final int app_video_currentTime_full = 0x7f0c004c;
        @IdRes
        public static final int app_video_currentTime_left = 0x7f0c004d;
        @IdRes
        public static final int app_video_endTime = 0x7f0c004e;
        @IdRes
        public static final int app_video_endTime_full = 0x7f0c004f;
        @IdRes
        public static final int app_video_endTime_left = 0x7f0c0050;
        @IdRes
        public static final int app_video_fastForward = 0x7f0c0051;
        @IdRes
        public static final int app_video_fastForward_all = 0x7f0c0052;
        @IdRes
        public static final int app_video_fastForward_box = 0x7f0c0053;
        @IdRes
        public static final int app_video_fastForward_target = 0x7f0c0054;
        @IdRes
        public static final int app_video_finish = 0x7f0c0055;
        @IdRes
        public static final int app_video_fullscreen = 0x7f0c0056;
        @IdRes
        public static final int app_video_lift = 0x7f0c0057;
        @IdRes
        public static final int app_video_loading = 0x7f0c0058;
        @IdRes
        public static final int app_video_menu = 0x7f0c0059;
        @IdRes
        public static final int app_video_netTie = 0x7f0c005a;
        @IdRes
        public static final int app_video_netTie_icon = 0x7f0c005b;
        @IdRes
        public static final int app_video_play = 0x7f0c005c;
        @IdRes
        public static final int app_video_process_panl = 0x7f0c005d;
        @IdRes
        public static final int app_video_replay = 0x7f0c005e;
        @IdRes
        public static final int app_video_replay_icon = 0x7f0c005f;
        @IdRes
        public static final int app_video_seekBar = 0x7f0c0060;
        @IdRes
        public static final int app_video_speed = 0x7f0c0061;
        @IdRes
        public static final int app_video_status_text = 0x7f0c0062;
        @IdRes
        public static final int app_video_stream = 0x7f0c0063;
        @IdRes
        public static final int app_video_title = 0x7f0c0064;
        @IdRes
        public static final int app_video_top_box = 0x7f0c0065;
        @IdRes
        public static final int app_video_volume = 0x7f0c0066;
        @IdRes
        public static final int app_video_volume_box = 0x7f0c0067;
        @IdRes
        public static final int app_video_volume_icon = 0x7f0c0068;
        @IdRes
        public static final int async = 0x7f0c0069;
        @IdRes
        public static final int auto = 0x7f0c006a;
        @IdRes
        public static final int back = 0x7f0c006b;
        @IdRes
        public static final int back_tiny = 0x7f0c006c;
        @IdRes
        public static final int bannerContainer = 0x7f0c006d;
        @IdRes
        public static final int bannerDefaultImage = 0x7f0c006e;
        @IdRes
        public static final int bannerTitle = 0x7f0c006f;
        @IdRes
        public static final int bannerViewPager = 0x7f0c0070;
        @IdRes
        public static final int baseModuleTitleBarBackBtn = 0x7f0c0071;
        @IdRes
        public static final int baseModuleTitleBarBackText = 0x7f0c0072;
        @IdRes
        public static final int baseModuleTitleBarRightBtn = 0x7f0c0073;
        @IdRes
        public static final int baseModuleTitleBarRightText = 0x7f0c0074;
        @IdRes
        public static final int baseModuleTitleBarTitleText = 0x7f0c0075;
        @IdRes
        public static final int basic = 0x7f0c0076;
        @IdRes
        public static final int battery_level = 0x7f0c0077;
        @IdRes
        public static final int battery_time_layout = 0x7f0c0078;
        @IdRes
        public static final int beginning = 0x7f0c0079;
        @IdRes
        public static final int big = 0x7f0c007a;
        @IdRes
        public static final int blocking = 0x7f0c007b;
        @IdRes
        public static final int bottom = 0x7f0c007c;
        @IdRes
        public static final int bottom_bar = 0x7f0c007d;
        @IdRes
        public static final int bottom_circleIndicator = 0x7f0c007e;
        @IdRes
        public static final int bottom_progress = 0x7f0c007f;
        @IdRes
        public static final int bottom_seek_progress = 0x7f0c0080;
        @IdRes
        public static final int brightness_progressbar = 0x7f0c0081;
        @IdRes
        public static final int btnClose = 0x7f0c0082;
        @IdRes
        public static final int btnConfirm = 0x7f0c0083;
        @IdRes
        public static final int btnReset = 0x7f0c0084;
        @IdRes
        public static final int btn_back = 0x7f0c0085;
        @IdRes
        public static final int btn_bind = 0x7f0c0086;
        @IdRes
        public static final int btn_close = 0x7f0c0087;
        @IdRes
        public static final int btn_confirm = 0x7f0c0088;
        @IdRes
        public static final int btn_del = 0x7f0c0089;
        @IdRes
        public static final int btn_ok = 0x7f0c008a;
        @IdRes
        public static final int btn_pause_play = 0x7f0c008b;
        @IdRes
        public static final int btn_preview = 0x7f0c008c;
        @IdRes
        public static final int btn_reset = 0x7f0c008d;
        @IdRes
        public static final int buttonPanel = 0x7f0c008e;
        @IdRes
        public static final int buttonSend = 0x7f0c008f;
        @IdRes
        public static final int camera = 0x7f0c0090;
        @IdRes
        public static final int cancel_action = 0x7f0c0091;
        @IdRes
        public static final int cancel_btn = 0x7f0c0092;
        @IdRes
        public static final int card_view = 0x7f0c0093;
        @IdRes
        public static final int cb_check = 0x7f0c0094;
        @IdRes
        public static final int cb_origin = 0x7f0c0095;
        @IdRes
        public static final int center = 0x7f0c0096;
        @IdRes
        public static final int center_crop = 0x7f0c0097;
        @IdRes
        public static final int center_horizontal = 0x7f0c0098;
        @IdRes
        public static final int center_inside = 0x7f0c0099;
        @IdRes
        public static final int center_vertical = 0x7f0c009a;
        @IdRes
        public static final int certificate = 0x7f0c009b;
        @IdRes
        public static final int chains = 0x7f0c009c;
        @IdRes
        public static final int checkView = 0x7f0c009d;
        @IdRes
        public static final int checkbox = 0x7f0c009e;
        @IdRes
        public static final int chronometer = 0x7f0c009f;
        @IdRes
        public static final int circle = 0x7f0c00a0;
        @IdRes
        public static final int circleIndicator = 0x7f0c00a1;
        @IdRes
        public static final int circle_progress = 0x7f0c00a2;
        @IdRes
        public static final int clarity = 0x7f0c00a3;
        @IdRes
        public static final int class_all = 0x7f0c00a4;
        @IdRes
        public static final int class_education = 0x7f0c00a5;
        @IdRes
        public static final int class_love = 0x7f0c00a6;
        @IdRes
        public static final int class_new = 0x7f0c00a7;
        @IdRes
        public static final int classify_layout = 0x7f0c00a8;
        @IdRes
        public static final int clip_horizontal = 0x7f0c00a9;
        @IdRes
        public static final int clip_vertical = 0x7f0c00aa;
        @IdRes
        public static final int collapseActionView = 0x7f0c00ab;
        @IdRes
        public static final int colorBarInput = 0x7f0c00ac;
        @IdRes
        public static final int colorBarScrawl = 0x7f0c00ad;
        @IdRes
        public static final int common_search_bar_btn = 0x7f0c00ae;
        @IdRes
        public static final int common_search_bar_edit_text = 0x7f0c00af;
        @IdRes
        public static final int common_search_bar_img = 0x7f0c00b0;
        @IdRes
        public static final int common_search_bar_text = 0x7f0c00b1;
        @IdRes
        public static final int confideRedPacketView = 0x7f0c00b2;
        @IdRes
        public static final int confirm_btn = 0x7f0c00b3;
        @IdRes
        public static final int container = 0x7f0c00b4;
        @IdRes
        public static final int content = 0x7f0c00b5;
        @IdRes
        public static final int contentPanel = 0x7f0c00b6;
        @IdRes
        public static final int coordinator = 0x7f0c00b7;
        @IdRes
        public static final int counselor = 0x7f0c00b8;
        @IdRes
        public static final int couponHintView = 0x7f0c00b9;
        @IdRes
        public static final int courseListContainerActivityCouponHintView = 0x7f0c00ba;
        @IdRes
        public static final int course_topic_rcv = 0x7f0c00bb;
        @IdRes
        public static final int cropable_image_view = 0x7f0c00bc;
        @IdRes
        public static final int cube_mints_base_block_menu_item_title = 0x7f0c00bd;
        @IdRes
        public static final int cube_mints_base_list_menu_item_title = 0x7f0c00be;
        @IdRes
        public static final int cube_mints_content_frame_content = 0x7f0c00bf;
        @IdRes
        public static final int cube_mints_content_frame_title_header = 0x7f0c00c0;
        @IdRes
        public static final int cube_views_load_more_default_footer_text_view = 0x7f0c00c1;
        @IdRes
        public static final int current = 0x7f0c00c2;
        @IdRes
        public static final int custom = 0x7f0c00c3;
        @IdRes
        public static final int customPanel = 0x7f0c00c4;
        @IdRes
        public static final int custom_dialog_text_view = 0x7f0c00c5;
        @IdRes
        public static final int custom_tab_iv = 0x7f0c00c6;
        @IdRes
        public static final int custom_tab_text = 0x7f0c00c7;
        @IdRes
        public static final int cv_crop_image = 0x7f0c00c8;
        @IdRes
        public static final int cv_pic = 0x7f0c00c9;
        @IdRes
        public static final int de_frm_backgroud = 0x7f0c00ca;
        @IdRes
        public static final int decor_content_parent = 0x7f0c00cb;
        @IdRes
        public static final int default_activity_button = 0x7f0c00cc;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0c00cd;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0c00ce;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0c00cf;
        @IdRes
        public static final int design_menu_item_text = 0x7f0c00d0;
        @IdRes
        public static final int design_navigation_view = 0x7f0c00d1;
        @IdRes
        public static final int dialog_list_rcv = 0x7f0c00d2;
        @IdRes
        public static final int disableHome = 0x7f0c00d3;
        @IdRes
        public static final int divide = 0x7f0c00d4;
        @IdRes
        public static final int divider_line = 0x7f0c00d5;
        @IdRes
        public static final int duration_image_tip = 0x7f0c00d6;
        @IdRes
        public static final int duration_progressbar = 0x7f0c00d7;
        @IdRes
        public static final int easy_alert_dialog_layout = 0x7f0c00d8;
        @IdRes
        public static final int easy_dialog_btn_divide_view = 0x7f0c00d9;
        @IdRes
        public static final int easy_dialog_list_view = 0x7f0c00da;
        @IdRes
        public static final int easy_dialog_message_2 = 0x7f0c00db;
        @IdRes
        public static final int easy_dialog_message_text_view = 0x7f0c00dc;
        @IdRes
        public static final int easy_dialog_negative_btn = 0x7f0c00dd;
        @IdRes
        public static final int easy_dialog_positive_btn = 0x7f0c00de;
        @IdRes
        public static final int easy_dialog_title_button = 0x7f0c00df;
        @IdRes
        public static final int easy_dialog_title_text_view = 0x7f0c00e0;
        @IdRes
        public static final int easy_dialog_title_view = 0x7f0c00e1;
        @IdRes
        public static final int editText = 0x7f0c00e2;
        @IdRes
        public static final int edit_button = 0x7f0c00e3;
        @IdRes
        public static final int edit_content = 0x7f0c00e4;
        @IdRes
        public static final int edit_query = 0x7f0c00e5;
        @IdRes
        public static final int editorBar = 0x7f0c00e6;
        @IdRes
        public static final int end = 0x7f0c00e7;
        @IdRes
        public static final int end_padder = 0x7f0c00e8;
        @IdRes
        public static final int enterAlways = 0x7f0c00e9;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f0c00ea;
        @IdRes
        public static final int etInput = 0x7f0c00eb;
        @IdRes
        public static final int exitUntilCollapsed = 0x7f0c00ec;
        @IdRes
        public static final int exo_artwork = 0x7f0c00ed;
        @IdRes
        public static final int exo_buffering = 0x7f0c00ee;
        @IdRes
        public static final int exo_content_frame = 0x7f0c00ef;
        @IdRes
        public static final int exo_controller = 0x7f0c00f0;
        @IdRes
        public static final int exo_controller_placeholder = 0x7f0c00f1;
        @IdRes
        public static final int exo_duration = 0x7f0c00f2;
        @IdRes
        public static final int exo_error_message = 0x7f0c00f3;
        @IdRes
        public static final int exo_ffwd = 0x7f0c00f4;
        @IdRes
        public static final int exo_next = 0x7f0c00f5;
        @IdRes
        public static final int exo_overlay = 0x7f0c00f6;
        @IdRes
        public static final int exo_pause = 0x7f0c00f7;
        @IdRes
        public static final int exo_play = 0x7f0c00f8;
        @IdRes
        public static final int exo_position = 0x7f0c00f9;
        @IdRes
        public static final int exo_prev = 0x7f0c00fa;
        @IdRes
        public static final int exo_progress = 0x7f0c00fb;
        @IdRes
        public static final int exo_repeat_toggle = 0x7f0c00fc;
        @IdRes
        public static final int exo_rew = 0x7f0c00fd;
        @IdRes
        public static final int exo_shuffle = 0x7f0c00fe;
        @IdRes
        public static final int exo_shutter = 0x7f0c00ff;
        @IdRes
        public static final int exo_subtitles = 0x7f0c0100;
        @IdRes
        public static final int exo_track_selection_view = 0x7f0c0101;
        @IdRes
        public static final int expand_activities_button = 0x7f0c0102;
        @IdRes
        public static final int expanded_menu = 0x7f0c0103;
        @IdRes
        public static final int fill = 0x7f0c0104;
        @IdRes
        public static final int fill_horizontal = 0x7f0c0105;
        @IdRes
        public static final int fill_vertical = 0x7f0c0106;
        @IdRes
        public static final int filter_layout = 0x7f0c0107;
        @IdRes
        public static final int fit = 0x7f0c0108;
        @IdRes
        public static final int fit_center = 0x7f0c0109;
        @IdRes
        public static final int fit_end = 0x7f0c010a;
        @IdRes
        public static final int fit_start = 0x7f0c010b;
        @IdRes
        public static final int fit_xy = 0x7f0c010c;
        @IdRes
        public static final int fixed = 0x7f0c010d;
        @IdRes
        public static final int fixed_height = 0x7f0c010e;
        @IdRes
        public static final int fixed_width = 0x7f0c010f;
        @IdRes
        public static final int flFunc = 0x7f0c0110;
        @IdRes
        public static final int flFuncDetails = 0x7f0c0111;
        @IdRes
        public static final int fl_main = 0x7f0c0112;
        @IdRes
        public static final int flow_layout = 0x7f0c0113;
        @IdRes
        public static final int footer_bar = 0x7f0c0114;
        @IdRes
        public static final int footer_txt = 0x7f0c0115;
        @IdRes
        public static final int forever = 0x7f0c0116;
        @IdRes
        public static final int fragment_block_menu_block_list = 0x7f0c0117;
        @IdRes
        public static final int fragment_container = 0x7f0c0118;
        @IdRes
        public static final int frame_play = 0x7f0c0119;
        @IdRes
        public static final int fullWebView = 0x7f0c011a;
        @IdRes
        public static final int fullscreen = 0x7f0c011b;
        @IdRes
        public static final int ghost_view = 0x7f0c011c;
        @IdRes
        public static final int gifView = 0x7f0c011d;
        @IdRes
        public static final int grid_view = 0x7f0c011e;
        @IdRes
        public static final int head_arrowImageView = 0x7f0c011f;
        @IdRes
        public static final int head_contentLayout = 0x7f0c0120;
        @IdRes
        public static final int head_lastUpdatedTextView = 0x7f0c0121;
        @IdRes
        public static final int head_progressBar = 0x7f0c0122;
        @IdRes
        public static final int head_tipsTextView = 0x7f0c0123;
        @IdRes
        public static final int header_refresh_time_container = 0x7f0c0124;
        @IdRes
        public static final int higher = 0x7f0c0125;
        @IdRes
        public static final int home = 0x7f0c0126;
        @IdRes
        public static final int homeAsUp = 0x7f0c0127;
        @IdRes
        public static final int hz_divider_line = 0x7f0c0128;
        @IdRes
        public static final int icon = 0x7f0c0129;
        @IdRes
        public static final int icon_group = 0x7f0c012a;
        @IdRes
        public static final int ifRoom = 0x7f0c012b;
        @IdRes
        public static final int ijk_iv_rotation = 0x7f0c012c;
        @IdRes
        public static final int image = 0x7f0c012d;
        @IdRes
        public static final int imageView = 0x7f0c012e;
        @IdRes
        public static final int imageViewPreview = 0x7f0c012f;
        @IdRes
        public static final int img = 0x7f0c0130;
        @IdRes
        public static final int imgCheck = 0x7f0c0131;
        @IdRes
        public static final int imgClose = 0x7f0c0132;
        @IdRes
        public static final int imgRichpushBtnBack = 0x7f0c0133;
        @IdRes
        public static final int imgTiXing = 0x7f0c0134;
        @IdRes
        public static final int imgView = 0x7f0c0135;
    }
    
    /**
     * Ids of integer resources. These use a different upper half (0x7f0d) from the view ids, so a
     * value from this group can never equal one from the id group, even though both low halves
     * start at 0x0001.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0d0002;
        @IntegerRes
        public static final int abc_max_action_buttons = 0x7f0d0003;
        @IntegerRes
        public static final int anim_duration = 0x7f0d0004;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0d0005;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0d0006;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0d0007;
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f0d0008;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0d0009;
        @IntegerRes
        public static final int heart_anim_bezier_factor = 0x7f0d000a;
        @IntegerRes
        public static final int hide_password_duration = 0x7f0d000b;
        @IntegerRes
        public static final int show_password_duration = 0x7f0d000c;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d000d;
    }
}
