package com.welreno.course;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Holds integer resource identifiers as static final compile-time constants, grouped by resource
 * type in nested classes. Because each field is a constant expression, it can be used inside
 * annotation arguments and as a switch case label. The compiler copies the number into every class
 * that reads it, so a changed value only reaches code that is recompiled against this file.
 * Nothing here is computed at run time. A resource that has no field here cannot be reached
 * through this class; it has to be added by hand.
 */
public final class R2 {
    /**
     * Attribute identifiers. Names are sorted by character code, and each value is exactly one
     * more than the one before, starting at 2130968577. A maintainer relying on that sequence
     * should keep both the sort and the step when adding or removing a name. Otherwise a gap or a
     * duplicate appears and the block no longer matches its own pattern. Duplicate values inside
     * one class would make two names indistinguishable to any code that compares identifiers.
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
        /**
         * SpinKit_Color comes after SpinKitViewStyle because 'V' has a lower character code than
         * '_'. Its value still steps by one, from 2130968580 to 2130968581.
         */
        @AttrRes
        public static final int SpinKit_Color = 2130968581;
        @AttrRes
        public static final int SpinKit_Style = 2130968582;
        /**
         * The first lowercase name follows the last uppercase one because uppercase letters sort
         * first by character code. The numbering does not restart: SpinKit_Style is 2130968582 and
         * this entry is 2130968583.
         */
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
        /**
         * Last attribute in the block. From 2130968577 to 2130968823 is a span of 246, so the
         * block holds 247 attributes with no gaps. A maintainer can use that count to confirm that
         * an edit kept the run contiguous.
         */
        @AttrRes
        public static final int hintTextAppearance = 2130968823;
    }

    /**
     * Color identifiers, sorted by character code with values rising by one. Unlike the attribute
     * block, this run does not begin at a round base. It covers 2131100158 through 2131100197, so
     * these 40 names are one contiguous slice.
     */
    public static final class color {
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
        /**
         * Names with a numeric or hex-like suffix keep their place in the character-code sort.
         * transparent_6f follows transparentBlank_5 because 'B' sorts before '_', and the values
         * run 2131100165 then 2131100166.
         */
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
        /**
         * Last color entry. 2131100197 minus 2131100158 is 39, which confirms 40 consecutive
         * colors.
         */
        @ColorRes
        public static final int yellow1 = 2131100197;
    }

    /**
     * Boolean resource identifiers. There are eight values, 2131034113 through 2131034120, rising
     * by one in name order.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        /**
         * abc_action_bar_embed_tabs_pre_jb sorts right after abc_action_bar_embed_tabs because it
         * extends that name. That gives 2131034113 then 2131034114.
         */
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
        /**
         * Last boolean entry. 2131034120 minus 2131034113 is 7, so the block holds 8 values and a
         * new name inserted by sort order would shift the numbering of every name after it.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
    }

}
