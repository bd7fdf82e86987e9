package com.welreno.dynamic;

/**
 * Each field is a static final int with a literal initializer, so it is a compile-time constant.
 * Java copies the number into every class that reads it, so a changed value only takes effect in
 * callers that are recompiled. Being constant also lets these fields serve as switch case labels
 * and as annotation arguments, both of which require constant expressions.
 */
public final class R2 {
  /**
   * Every attribute id here shares the high bits 0x7F04. For example, 2130968577 is 0x7F040001,
   * which in the platform's 0xPPTTEEEE resource id layout means package 0x7F, type 0x04 and entry
   * 0x0001. Entries rise by one per field in declaration order. That order follows the names'
   * character codes, so capitalised names such as ImageSrc come before every lowercase name.
   */
  public static final class attr {

    /**
     * The AttrRes annotation lets lint warn when this int is passed where an id of another
     * resource type, or a plain value, is expected. It does not change the value or its type at
     * runtime.
     */
    @android.support.annotation.AttrRes
    public static final int ImageSrc = 2130968577;

    @android.support.annotation.AttrRes
    public static final int RxTextColor = 2130968578;

    @android.support.annotation.AttrRes
    public static final int RxTextSize = 2130968579;

    /**
     * SpinKitViewStyle comes before SpinKit_Color because 'V' (0x56) sorts before '_' (0x5F). The
     * ids follow that order: 2130968580, then 2130968581.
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

    /**
     * ad_marker_color and ad_marker_width are adjacent ids, 2130968618 and 2130968619, but they
     * name different attributes: one a colour and one a width. Adjacency says nothing about their
     * value types.
     */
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

    /**
     * barHeight and bar_height are two distinct attributes with ids 2130968651 and 2130968654.
     * Reading one never returns the other, even though the names differ only in spelling style.
     */
    @android.support.annotation.AttrRes
    public static final int barHeight = 2130968651;

    @android.support.annotation.AttrRes
    public static final int barLength = 2130968652;

    @android.support.annotation.AttrRes
    public static final int barMargin = 2130968653;

    /**
     * This is a separate id from barHeight above. Renaming or merging the two would change which
     * XML attribute each lookup reads.
     */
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

    /**
     * borderWidth (2130968665) and border_width (2130968667) are different attributes. A layout
     * that sets one leaves the other unset.
     */
    @android.support.annotation.AttrRes
    public static final int borderWidth = 2130968665;

    /**
     * border_color and civ_border_color are also separate ids, 2130968666 and 2130968706. Code
     * that reads one name does not see a value set under the other.
     */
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

    /**
     * The ci_ entries run consecutively from 2130968697 to 2130968705, one id per name. Reading
     * the whole set from a layout needs each of the nine ids listed.
     */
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

    /**
     * The civ_ attributes form a run of four consecutive ids, 2130968706 to 2130968709. Each still
     * has to be looked up on its own; nothing makes them a contiguous array.
     */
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
     * This is the id of an attribute named color, 0x7F04008D. It is unrelated to the entries in
     * the nested color group: it carries AttrRes rather than ColorRes and resolves through a theme
     * or a styled attribute lookup, not to a colour directly.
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

    /**
     * This id has package byte 0x7F, so it is a separate attribute from the platform's own
     * android:contentDescription, whose id has package byte 0x01. An XML attribute with the app
     * namespace and one with the android namespace are stored under different ids. The same holds
     * for alpha, background, elevation, font, fontFamily, height and icon in this group.
     */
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

    /**
     * controller_layout_id names an attribute whose own id is 2130968746. Any layout id stored
     * under it is a separate number, read from the attribute.
     */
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

    @android.support.annotation.AttrRes
    public static final int image_scale_type = 2130968840;
  }

  /**
   * Boolean resource ids use type byte 0x05. For example, 2131034113 is 0x7F050001. The type byte
   * differs from the attribute group (0x04) and the colour group (0x06), so an id in one group
   * never equals an id in another. These ints only name the resources; the true or false value
   * comes from Resources.getBoolean, and it can differ by device configuration.
   */
  public static final class bool {

    /**
     * This entry and abc_action_bar_embed_tabs_pre_jb below are separate resources with ids
     * 2131034113 and 2131034114. Reading one never yields the other's value.
     */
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
   * Colour resource ids use type byte 0x06. For example, 2131100153 is 0x7F0601F9, entry 0x01F9,
   * which is 505. These ints are resource ids, not ARGB colours. Passing one straight to a method
   * that takes a colour draws with the id's bits, so it has to be resolved first, for example
   * through ContextCompat.getColor. ColorRes marks the id so lint can flag it when it is used
   * where a ColorInt is expected.
   */
  public static final class color {

    @android.support.annotation.ColorRes
    public static final int tooltip_background_light = 2131100153;

    /**
     * transparent, transparentBlank_5 and transparent_6f are distinct ids, 2131100154 to
     * 2131100156. The numbers are resource ids; they do not hold the colours' alpha values.
     */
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

    /**
     * The umeng_socialize_ colour ids run consecutively from 2131100161 to 2131100176. They are
     * ordinary colour resource ids like the others in this group.
     */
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

    /**
     * white, whiteTrans66 and white_f are three distinct colour resources, 2131100179 to
     * 2131100181. Choosing one over another changes which resource is resolved, not just a name.
     */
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

    /**
     * yellow and yellow1 have different ids, 2131100184 and 2131100185. Replacing one name with
     * the other points to a different resource even if both resolve to similar colours.
     */
    @android.support.annotation.ColorRes
    public static final int yellow = 2131100184;

    @android.support.annotation.ColorRes
    public static final int yellow1 = 2131100185;
  }
}
