/*
 * Holds integer resource identifiers as compile-time constants, grouped into nested classes by
 * kind: view ids, integers, drawables, colors, dimensions, attributes and booleans. Each field is
 * public static final with a literal initializer, so Java treats it as a constant expression. That
 * lets the field appear in annotation arguments and switch case labels, and it means the compiler
 * copies the number into every class that reads it. Changing a value here therefore has no effect
 * on already compiled callers until they are rebuilt. Nothing is computed or shared at run time;
 * callers only read fields by qualified name, such as R2.id.back.
 */
package com.welreno.course;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;

/**
 * Only nested classes live at this level, so every lookup needs a qualifier, and the same simple
 * name can sit in two classes with unrelated values. circle is both an id (0x7f0c00a0) and a color
 * (2131099744), and anim_duration is both an integer (0x7f0d0004) and an attr (2130968633). The
 * nested classes are not declared in value order, but their ranges never overlap: attr is lowest,
 * then bool, color, dimen, drawable and id, with integer highest. A number found in one class
 * therefore appears in no other.
 */
public final class R2 {
    
    /**
     * View id constants, written in hex, with no two fields sharing a value. Declaration order
     * matches value order: the first field holds 0x7f0c0001, each later field holds one more, and
     * the 640th and last holds 0x7f0c0280. Names are ordered by character code, which is why
     * blocks with a shared prefix stay together. For example, the app_video_ ids run unbroken from
     * 0x7f0c0045 to 0x7f0c0068, and the picker_ ids run from 0x7f0c01fb to 0x7f0c0211.
     */
    public static final class id {
        /**
         * The IdRes annotation tells lint checks that this int names a view id, so passing it
         * where a drawable or string id is expected can be flagged. In decimal, 0x7f0c0001 is
         * 2131492865, which helps when comparing it with the decimal literals used by the other
         * nested classes; hex and decimal literals are the same int type.
         */
        @IdRes
        public static final int BLOCK = 0x7f0c0001;
        @IdRes
        public static final int BOTH = 0x7f0c0002;
        /**
         * BOTTOM and the lowercase bottom (0x7f0c007c) are separate fields because Java names are
         * case-sensitive. Choosing the wrong casing still compiles but reads a different id.
         */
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
        /**
         * CIRCLE, Circle (0x7f0c000a) and circle (0x7f0c00a0) are three distinct fields with three
         * distinct values. A casing slip silently picks another id rather than failing to compile.
         */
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
        /**
         * LEFT pairs with the lowercase left at 0x7f0c018e, and RIGHT pairs with right at
         * 0x7f0c023f. Each pair differs only in case and in value.
         */
        @IdRes
        public static final int LEFT = 0x7f0c0010;
        @IdRes
        public static final int MultiplePulse = 0x7f0c0011;
        @IdRes
        public static final int MultiplePulseRing = 0x7f0c0012;
        /**
         * NONE (0x7f0c0013) and none (0x7f0c01ec) are separate ids, as are NORMAL here and normal
         * (0x7f0c01ed) further down.
         */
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
        /**
         * The capitalised names end at Wave (0x7f0c0021) and the lowercase names start here at
         * 0x7f0c0022. In character-code order every capital letter sorts before every lowercase
         * letter.
         */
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
        /**
         * activity_course_search_bar (0x7f0c0039) and activity_courses_search_bar (0x7f0c003f)
         * differ by a single letter and hold different values. Code that reaches for one must not
         * assume it gets the other.
         */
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
        @IdRes
        public static final int img_ali = 0x7f0c0136;
        @IdRes
        public static final int img_ali_way = 0x7f0c0137;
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
        @IdRes
        public static final int ll_Balance = 0x7f0c01a3;
        @IdRes
        public static final int ll_Red = 0x7f0c01a4;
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
         * scrollView (0x7f0c0261) and scrollview (0x7f0c0263) differ only in case. scrollable
         * lands between them at 0x7f0c0262 because capital V sorts before lowercase a, which sorts
         * before lowercase v.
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
         * This is the last id, 0x7f0c0280, the 640th value counting from 0x7f0c0001. Continuing
         * the run one past it would give 0x7f0c0281.
         */
        @IdRes
        public static final int single_title = 0x7f0c0280;
    }
    
    /**
     * Integer resource constants in hex, counting by one from 0x7f0d0001 to 0x7f0d000d across 13
     * fields in declaration order. Each field holds the id of an integer resource, not the integer
     * itself. For instance, anim_duration reads as 0x7f0d0004, not as a duration, so the number
     * must be resolved through the platform's resources before use. The IntegerRes annotation lets
     * lint flag these ids where another resource kind is expected.
     */
    public static final class integer {
        /**
         * 0x7f0d0001 is 2131558401 in decimal. That is larger than every id value, because the id
         * run tops out at 0x7f0c0280, which is 2131493504.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0d0002;
        @IntegerRes
        public static final int abc_max_action_buttons = 0x7f0d0003;
        /**
         * An attr field with the same name, anim_duration, holds 2130968633. Only the qualifier
         * R2.integer or R2.attr decides which number is read.
         */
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

    /**
     * Drawable constants written in decimal, with 279 fields counting by one from 2131296626 to
     * 2131296904. The first field, misc_drawable, breaks name order: it holds the lowest value,
     * yet by name it would follow gray_radius. From gray_radius on, names and values rise
     * together, so value order, not name order, is the reliable sequence here. Each value is an id
     * to be resolved into a drawable, not an image.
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
         * Numbers inside names sort as text, so level_100 (2131296700) falls between level_10
         * (2131296699) and level_30 (2131296701), not after level_90.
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
         * loading5 (2131296739) precedes loading_01 (2131296740) because the digit 5 sorts before
         * the underscore.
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
        @DrawableRes
        public static final int simple_player_volume_up_white_36dp = 2131296904;
    }

    /**
     * Color constants written in decimal, forming two runs. The first run holds 201 fields,
     * counting by one from 2131099649 up to color_grey_stroke at 2131099849. The second holds 40
     * fields, from thx_red_color at 2131100158 up to 2131100197. Numbers between the runs belong
     * to no field, so testing against the class's first and last values would accept ids that are
     * not declared here. Each value is a color resource id, not a color.
     */
    public static final class color {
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
        /**
         * black is 2131099717, a resource id. Passing it straight to an API that expects a packed
         * color int would use that number as the color.
         */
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
         * color_50FFFFFF (2131099772) and color_50ffffff (2131099773) are separate fields that
         * differ only in letter case.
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
        /**
         * color_FFFFFF holds 2131099822, not 0xFFFFFF. The hex digits in the name play no part in
         * its value.
         */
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
        /**
         * This field begins the second run. 2131100158 minus the previous 2131099849 is 309, so
         * this is the one place in the class where consecutive fields are not one apart.
         */
        @ColorRes
        public static final int thx_red_color = 2131100158;
        @ColorRes
        public static final int title_bottom_line_bg = 2131100159;
        @ColorRes
        public static final int title_green = 2131100160;
        @ColorRes
        public static final int tomato = 2131100161;
        @ColorRes
        public static final int tooltip_background_dark = 2131100162;
        @ColorRes
        public static final int tooltip_background_light = 2131100163;
        @ColorRes
        public static final int transparent = 2131100164;
        @ColorRes
        public static final int transparentBlank_5 = 2131100165;
        @ColorRes
        public static final int transparent_6f = 2131100166;
        @ColorRes
        public static final int trend_gray = 2131100167;
        @ColorRes
        public static final int trend_transparent = 2131100168;
        @ColorRes
        public static final int triangle = 2131100169;
        @ColorRes
        public static final int turquoise = 2131100170;
        @ColorRes
        public static final int umeng_socialize_color_group = 2131100171;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 2131100172;
        @ColorRes
        public static final int umeng_socialize_divider = 2131100173;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 2131100174;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131100175;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131100176;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131100177;
        @ColorRes
        public static final int umeng_socialize_shareactivity = 2131100178;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault = 2131100179;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 2131100180;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 2131100181;
        @ColorRes
        public static final int umeng_socialize_text_time = 2131100182;
        @ColorRes
        public static final int umeng_socialize_text_title = 2131100183;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 2131100184;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131100185;
        @ColorRes
        public static final int umeng_socialize_web_bg = 2131100186;
        @ColorRes
        public static final int violet = 2131100187;
        @ColorRes
        public static final int wheat = 2131100188;
        @ColorRes
        public static final int white = 2131100189;
        @ColorRes
        public static final int whiteTrans66 = 2131100190;
        @ColorRes
        public static final int white_f = 2131100191;
        @ColorRes
        public static final int whitesmoke = 2131100192;
        @ColorRes
        public static final int with_status_fail = 2131100193;
        @ColorRes
        public static final int with_status_ing = 2131100194;
        @ColorRes
        public static final int ydlimage_mark_color = 2131100195;
        @ColorRes
        public static final int yellow = 2131100196;
        @ColorRes
        public static final int yellow1 = 2131100197;
    }

    /**
     * Dimension constants in decimal, with 92 fields counting by one from 2131230950 to 2131231041
     * in declaration order. Each value is a dimen resource id; turning it into a size in pixels
     * needs a lookup through the platform's resources with the current display metrics. The
     * DimenRes annotation lets lint flag these ids where another kind is expected.
     */
    public static final class dimen {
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
        /**
         * text_size_10 opens a block where text_size_9 (2131231025) comes after text_size_20
         * (2131231024). This happens because 9 sorts after 2 when names are compared as text.
         */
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
        @DimenRes
        public static final int very_samll_text_size = 2131231041;
    }

    /**
     * Attribute constants in decimal, with 247 fields counting by one from 2130968577 to
     * 2130968823. These are the lowest values in R2: the highest attr value is below the lowest
     * bool value, 2131034113. Names follow character order, so capitalised names such as ImageSrc
     * come first. alphaSliderView (2130968629) also precedes alphabeticModifiers (2130968630)
     * because capital S sorts before lowercase b.
     */
    public static final class attr {
        @AttrRes
        public static final int ImageSrc = 2130968577;
        @AttrRes
        public static final int RxTextColor = 2130968578;
        @AttrRes
        public static final int RxTextSize = 2130968579;
        @AttrRes
        public static final int SpinKitViewStyle = 2130968580;
        @AttrRes
        public static final int SpinKit_Color = 2130968581;
        @AttrRes
        public static final int SpinKit_Style = 2130968582;
        @AttrRes
        public static final int abstractWheelViewStyle = 2130968583;
        @AttrRes
        public static final int actionBarDivider = 2130968584;
        @AttrRes
        public static final int actionBarItemBackground = 2130968585;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968586;
        @AttrRes
        public static final int actionBarSize = 2130968587;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968588;
        @AttrRes
        public static final int actionBarStyle = 2130968589;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968590;
        @AttrRes
        public static final int actionBarTabStyle = 2130968591;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968592;
        @AttrRes
        public static final int actionBarTheme = 2130968593;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968594;
        @AttrRes
        public static final int actionButtonStyle = 2130968595;
        @AttrRes
        public static final int actionDropDownStyle = 2130968596;
        @AttrRes
        public static final int actionLayout = 2130968597;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968598;
        @AttrRes
        public static final int actionMenuTextColor = 2130968599;
        @AttrRes
        public static final int actionModeBackground = 2130968600;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968601;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968602;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968603;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968604;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968605;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968606;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968607;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968608;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968609;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968610;
        @AttrRes
        public static final int actionModeStyle = 2130968611;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968612;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968613;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968614;
        @AttrRes
        public static final int actionProviderClass = 2130968615;
        @AttrRes
        public static final int actionViewClass = 2130968616;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968617;
        @AttrRes
        public static final int ad_marker_color = 2130968618;
        @AttrRes
        public static final int ad_marker_width = 2130968619;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968620;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968621;
        @AttrRes
        public static final int alertDialogStyle = 2130968622;
        @AttrRes
        public static final int alertDialogTheme = 2130968623;
        @AttrRes
        public static final int allowStacking = 2130968624;
        @AttrRes
        public static final int allow_random_color = 2130968625;
        @AttrRes
        public static final int alpha = 2130968626;
        @AttrRes
        public static final int alphaBarPosition = 2130968627;
        @AttrRes
        public static final int alphaSlider = 2130968628;
        @AttrRes
        public static final int alphaSliderView = 2130968629;
        @AttrRes
        public static final int alphabeticModifiers = 2130968630;
        @AttrRes
        public static final int animLength = 2130968631;
        @AttrRes
        public static final int animLengthRand = 2130968632;
        @AttrRes
        public static final int anim_duration = 2130968633;
        @AttrRes
        public static final int arrowHeadLength = 2130968634;
        @AttrRes
        public static final int arrowShaftLength = 2130968635;
        @AttrRes
        public static final int assetName = 2130968636;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968637;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968638;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968639;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968640;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968641;
        @AttrRes
        public static final int autoSizeTextType = 2130968642;
        @AttrRes
        public static final int auto_show = 2130968643;
        @AttrRes
        public static final int background = 2130968644;
        @AttrRes
        public static final int backgroundSplit = 2130968645;
        @AttrRes
        public static final int backgroundStacked = 2130968646;
        @AttrRes
        public static final int backgroundTint = 2130968647;
        @AttrRes
        public static final int backgroundTintMode = 2130968648;
        @AttrRes
        public static final int banner_default_image = 2130968649;
        @AttrRes
        public static final int banner_layout = 2130968650;
        @AttrRes
        public static final int barHeight = 2130968651;
        @AttrRes
        public static final int barLength = 2130968652;
        @AttrRes
        public static final int barMargin = 2130968653;
        @AttrRes
        public static final int bar_height = 2130968654;
        @AttrRes
        public static final int behavior_autoHide = 2130968655;
        @AttrRes
        public static final int behavior_hideable = 2130968656;
        @AttrRes
        public static final int behavior_overlapTop = 2130968657;
        @AttrRes
        public static final int behavior_peekHeight = 2130968658;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968659;
        @AttrRes
        public static final int bezierFactor = 2130968660;
        @AttrRes
        public static final int bgColor = 2130968661;
        @AttrRes
        public static final int big_shine_color = 2130968662;
        @AttrRes
        public static final int bm_line_color = 2130968663;
        @AttrRes
        public static final int borderRadius = 2130968664;
        @AttrRes
        public static final int borderWidth = 2130968665;
        @AttrRes
        public static final int border_color = 2130968666;
        @AttrRes
        public static final int border_width = 2130968667;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968668;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968669;
        @AttrRes
        public static final int bottomSheetStyle = 2130968670;
        @AttrRes
        public static final int btn_color = 2130968671;
        @AttrRes
        public static final int btn_fill_color = 2130968672;
        @AttrRes
        public static final int buffered_color = 2130968673;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968674;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968675;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968676;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968677;
        @AttrRes
        public static final int buttonBarStyle = 2130968678;
        @AttrRes
        public static final int buttonGravity = 2130968679;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968680;
        @AttrRes
        public static final int buttonStyle = 2130968681;
        @AttrRes
        public static final int buttonStyleSmall = 2130968682;
        @AttrRes
        public static final int buttonTint = 2130968683;
        @AttrRes
        public static final int buttonTintMode = 2130968684;
        @AttrRes
        public static final int captchaHeight = 2130968685;
        @AttrRes
        public static final int captchaWidth = 2130968686;
        @AttrRes
        public static final int cardBackgroundColor = 2130968687;
        @AttrRes
        public static final int cardCornerRadius = 2130968688;
        @AttrRes
        public static final int cardElevation = 2130968689;
        @AttrRes
        public static final int cardMaxElevation = 2130968690;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130968691;
        @AttrRes
        public static final int cardUseCompatPadding = 2130968692;
        @AttrRes
        public static final int cells = 2130968693;
        @AttrRes
        public static final int centerTitleSize = 2130968694;
        @AttrRes
        public static final int checkboxStyle = 2130968695;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968696;
        @AttrRes
        public static final int civ_border_color = 2130968697;
        @AttrRes
        public static final int civ_border_overlay = 2130968698;
        @AttrRes
        public static final int civ_border_width = 2130968699;
        @AttrRes
        public static final int civ_fill_color = 2130968700;
        @AttrRes
        public static final int click_animation_duration = 2130968701;
        @AttrRes
        public static final int closeIcon = 2130968702;
        @AttrRes
        public static final int closeItemLayout = 2130968703;
        @AttrRes
        public static final int collapseContentDescription = 2130968704;
        @AttrRes
        public static final int collapseIcon = 2130968705;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968706;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968707;
        /**
         * This attr field shares its name with the nested class R2.color. R2.attr.color is this
         * int, 2130968708, while R2.color alone names the class of color ids.
         */
        @AttrRes
        public static final int color = 2130968708;
        @AttrRes
        public static final int colorAccent = 2130968709;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968710;
        @AttrRes
        public static final int colorBarPosition = 2130968711;
        @AttrRes
        public static final int colorButtonNormal = 2130968712;
        @AttrRes
        public static final int colorControlActivated = 2130968713;
        @AttrRes
        public static final int colorControlHighlight = 2130968714;
        @AttrRes
        public static final int colorControlNormal = 2130968715;
        @AttrRes
        public static final int colorError = 2130968716;
        @AttrRes
        public static final int colorPrimary = 2130968717;
        @AttrRes
        public static final int colorPrimaryDark = 2130968718;
        @AttrRes
        public static final int colorSeeds = 2130968719;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968720;
        @AttrRes
        public static final int commitIcon = 2130968721;
        @AttrRes
        public static final int constraintSet = 2130968722;
        @AttrRes
        public static final int contentDescription = 2130968723;
        @AttrRes
        public static final int contentInsetEnd = 2130968724;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968725;
        @AttrRes
        public static final int contentInsetLeft = 2130968726;
        @AttrRes
        public static final int contentInsetRight = 2130968727;
        @AttrRes
        public static final int contentInsetStart = 2130968728;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968729;
        @AttrRes
        public static final int contentPadding = 2130968730;
        @AttrRes
        public static final int contentPaddingBottom = 2130968731;
        @AttrRes
        public static final int contentPaddingLeft = 2130968732;
        @AttrRes
        public static final int contentPaddingRight = 2130968733;
        @AttrRes
        public static final int contentPaddingTop = 2130968734;
        @AttrRes
        public static final int contentScrim = 2130968735;
        @AttrRes
        public static final int controlBackground = 2130968736;
        @AttrRes
        public static final int controller_layout_id = 2130968737;
        @AttrRes
        public static final int counterEnabled = 2130968738;
        @AttrRes
        public static final int counterMaxLength = 2130968739;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968740;
        @AttrRes
        public static final int counterTextAppearance = 2130968741;
        @AttrRes
        public static final int cropBorderColor = 2130968742;
        @AttrRes
        public static final int cropBorderWidth = 2130968743;
        @AttrRes
        public static final int cropFocusHeight = 2130968744;
        @AttrRes
        public static final int cropFocusWidth = 2130968745;
        @AttrRes
        public static final int cropMaskColor = 2130968746;
        @AttrRes
        public static final int cropStyle = 2130968747;
        @AttrRes
        public static final int customNavigationLayout = 2130968748;
        @AttrRes
        public static final int defaultQueryHint = 2130968749;
        @AttrRes
        public static final int default_artwork = 2130968750;
        @AttrRes
        public static final int delay_time = 2130968751;
        @AttrRes
        public static final int density = 2130968752;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968753;
        @AttrRes
        public static final int dialogTheme = 2130968754;
        @AttrRes
        public static final int displayOptions = 2130968755;
        @AttrRes
        public static final int divider = 2130968756;
        @AttrRes
        public static final int dividerHorizontal = 2130968757;
        @AttrRes
        public static final int dividerPadding = 2130968758;
        @AttrRes
        public static final int dividerVertical = 2130968759;
        @AttrRes
        public static final int dot_radius = 2130968760;
        @AttrRes
        public static final int dot_selected_color = 2130968761;
        @AttrRes
        public static final int dot_span = 2130968762;
        @AttrRes
        public static final int dot_unselected_color = 2130968763;
        @AttrRes
        public static final int drawableSize = 2130968764;
        @AttrRes
        public static final int drawerArrowStyle = 2130968765;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968766;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968767;
        @AttrRes
        public static final int editTextBackground = 2130968768;
        @AttrRes
        public static final int editTextColor = 2130968769;
        @AttrRes
        public static final int editTextStyle = 2130968770;
        @AttrRes
        public static final int elevation = 2130968771;
        @AttrRes
        public static final int enable_flashing = 2130968772;
        @AttrRes
        public static final int errorEnabled = 2130968773;
        @AttrRes
        public static final int errorTextAppearance = 2130968774;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968775;
        @AttrRes
        public static final int expanded = 2130968776;
        @AttrRes
        public static final int expandedTitleGravity = 2130968777;
        @AttrRes
        public static final int expandedTitleMargin = 2130968778;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968779;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968780;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968781;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968782;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968783;
        @AttrRes
        public static final int fabSize = 2130968784;
        @AttrRes
        public static final int fastScrollEnabled = 2130968785;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968786;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968787;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968788;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968789;
        @AttrRes
        public static final int fastforward_increment = 2130968790;
        @AttrRes
        public static final int finishColor = 2130968791;
        @AttrRes
        public static final int font = 2130968792;
        @AttrRes
        public static final int fontFamily = 2130968793;
        @AttrRes
        public static final int fontProviderAuthority = 2130968794;
        @AttrRes
        public static final int fontProviderCerts = 2130968795;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968796;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968797;
        @AttrRes
        public static final int fontProviderPackage = 2130968798;
        @AttrRes
        public static final int fontProviderQuery = 2130968799;
        @AttrRes
        public static final int fontStyle = 2130968800;
        @AttrRes
        public static final int fontWeight = 2130968801;
        @AttrRes
        public static final int foregroundInsidePadding = 2130968802;
        @AttrRes
        public static final int fpb_radius = 2130968803;
        @AttrRes
        public static final int freezesAnimation = 2130968804;
        @AttrRes
        public static final int gapBetweenBars = 2130968805;
        @AttrRes
        public static final int gifSource = 2130968806;
        @AttrRes
        public static final int goIcon = 2130968807;
        @AttrRes
        public static final int headerLayout = 2130968808;
        @AttrRes
        public static final int heart_height = 2130968809;
        @AttrRes
        public static final int heart_width = 2130968810;
        @AttrRes
        public static final int height = 2130968811;
        @AttrRes
        public static final int height_space = 2130968812;
        @AttrRes
        public static final int hideOnContentScroll = 2130968813;
        @AttrRes
        public static final int hideProgressHint = 2130968814;
        @AttrRes
        public static final int hide_during_ads = 2130968815;
        @AttrRes
        public static final int hide_limit_num = 2130968816;
        @AttrRes
        public static final int hide_on_touch = 2130968817;
        @AttrRes
        public static final int hintAnimationEnabled = 2130968818;
        @AttrRes
        public static final int hintBGHeight = 2130968819;
        @AttrRes
        public static final int hintBGPadding = 2130968820;
        @AttrRes
        public static final int hintBGWith = 2130968821;
        @AttrRes
        public static final int hintEnabled = 2130968822;
        @AttrRes
        public static final int hintTextAppearance = 2130968823;
    }

    /**
     * Boolean resource constants, eight fields in decimal counting by one from 2131034113 to
     * 2131034120. The Java type is int and the value is a resource id, not true or false. Reading
     * abc_action_bar_embed_tabs gives 2131034113, and the boolean itself must be fetched through
     * the platform's resources. The BoolRes annotation lets lint flag one of these passed where a
     * different resource kind is expected.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
    }
}
