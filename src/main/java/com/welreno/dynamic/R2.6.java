package com.welreno.dynamic;

import android.support.annotation.AttrRes;

/**
 * Holds resource identifiers as static final int constants. Because each is a compile-time
 * constant, javac copies its value into every class that reads it, including annotation arguments
 * and switch case labels, which accept only constants. A changed value therefore reaches those
 * classes only after they are recompiled.
 */
public final class R2 {
    /**
     * Attribute identifiers live in a static nested class, so callers write R2.attr.indicator
     * without needing an R2 instance. The entries run in alphabetical order, and each value is
     * exactly one more than the one before it. For example, indeterminateProgressStyle is
     * 0x7f040109, indicator is 0x7f04010a and indicator_color is 0x7f04010b. An entry added or
     * moved by hand has to keep both the order and the step of one, or the sequence no longer
     * holds for the names after it.
     */
    public static final class attr {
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
        @AttrRes
        public static final int ratingCenterTitle = 0x7f040233;
    }


}
