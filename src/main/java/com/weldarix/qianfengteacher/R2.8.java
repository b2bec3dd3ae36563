package com.weldarix.qianfengteacher;

/**
 * Holds named int constants for style and styleable entries, grouped by kind in nested classes.
 * Every field is public static final and set from a literal, so each is a compile-time constant.
 * Java copies such a value into any class that reads it when that class is compiled. Changing a
 * number here therefore does not update classes that were already compiled; they keep the old
 * value until they are rebuilt too.
 */
public final class R2 {
  /**
   * Styleable names here take the form Owner_attribute, such as WheelPicker_wheel_cyclic.
   * Numbering runs without gaps from 12330 through 12511, which is 182 entries. It does not
   * restart for each owner: View_theme is 12343 and the next owner's first entry,
   * ViewBackgroundHelper_android_background, is 12344. So these values are not positions counted
   * from zero within one owner.
   */
  public static final class styleable {
    /**
     * The styleable numbers start above the last style number shown (8074), so no styleable value
     * equals a style value in this class. Code that keys a single map or switch on values from
     * both nested classes relies on that separation.
     */
    public static final int VerifyCodeEditText_vcet_text_size = 12330;
    public static final int VerifyCodeEditText_vcet_width = 12331;
    public static final int VerticalTabLayout_vtl_indicator_color = 12332;
    public static final int VerticalTabLayout_vtl_indicator_corners = 12333;
    public static final int VerticalTabLayout_vtl_indicator_gravity = 12334;
    public static final int VerticalTabLayout_vtl_indicator_width = 12335;
    public static final int VerticalTabLayout_vtl_tab_height = 12336;
    public static final int VerticalTabLayout_vtl_tab_margin = 12337;
    public static final int VerticalTabLayout_vtl_tab_mode = 12338;
    /**
     * The android_ part is part of the name as written; it groups entries like
     * View_android_focusable apart from View_theme. Both kinds get numbers from the same sequence.
     */
    public static final int View_android_focusable = 12339;
    public static final int View_android_theme = 12340;
    public static final int View_paddingEnd = 12341;
    public static final int View_paddingStart = 12342;
    public static final int View_theme = 12343;
    public static final int ViewBackgroundHelper_android_background = 12344;
    public static final int ViewBackgroundHelper_backgroundTint = 12345;
    public static final int ViewBackgroundHelper_backgroundTintMode = 12346;
    public static final int ViewPager2_android_orientation = 12347;
    public static final int ViewStubCompat_android_id = 12348;
    public static final int ViewStubCompat_android_inflatedId = 12349;
    public static final int ViewStubCompat_android_layout = 12350;
    public static final int ViewfinderView_inner_corner_color = 12351;
    public static final int ViewfinderView_inner_corner_length = 12352;
    public static final int ViewfinderView_inner_corner_width = 12353;
    public static final int ViewfinderView_inner_height = 12354;
    public static final int ViewfinderView_inner_margintop = 12355;
    public static final int ViewfinderView_inner_scan_bitmap = 12356;
    public static final int ViewfinderView_inner_scan_iscircle = 12357;
    public static final int ViewfinderView_inner_scan_speed = 12358;
    public static final int ViewfinderView_inner_width = 12359;
    /**
     * WheelPicker has twenty consecutive entries, 12360 through 12379. Inserting a new attribute
     * name in the middle would shift every later number by one if the sequence is to stay
     * gap-free. Any code compiled against the old numbers would then read a neighbouring entry.
     */
    public static final int WheelPicker_wheel_atmospheric = 12360;
    public static final int WheelPicker_wheel_curtain = 12361;
    public static final int WheelPicker_wheel_curtain_color = 12362;
    public static final int WheelPicker_wheel_curved = 12363;
    public static final int WheelPicker_wheel_cyclic = 12364;
    public static final int WheelPicker_wheel_data = 12365;
    public static final int WheelPicker_wheel_font_path = 12366;
    public static final int WheelPicker_wheel_indicator = 12367;
    public static final int WheelPicker_wheel_indicator_color = 12368;
    public static final int WheelPicker_wheel_indicator_size = 12369;
    public static final int WheelPicker_wheel_item_align = 12370;
    public static final int WheelPicker_wheel_item_space = 12371;
    public static final int WheelPicker_wheel_item_text_color = 12372;
    public static final int WheelPicker_wheel_item_text_size = 12373;
    public static final int WheelPicker_wheel_maximum_width_text = 12374;
    public static final int WheelPicker_wheel_maximum_width_text_position = 12375;
    public static final int WheelPicker_wheel_same_width = 12376;
    public static final int WheelPicker_wheel_selected_item_position = 12377;
    public static final int WheelPicker_wheel_selected_item_text_color = 12378;
    public static final int WheelPicker_wheel_visible_item_count = 12379;
    public static final int WheelView_wv_dividerColor = 12380;
    public static final int WheelView_wv_gravity = 12381;
    public static final int WheelView_wv_lineSpacingMultiplier = 12382;
    public static final int WheelView_wv_textColorCenter = 12383;
    public static final int WheelView_wv_textColorOut = 12384;
    public static final int WheelView_wv_textSize = 12385;
    public static final int XCircleIndicator_circleInterval = 12386;
    public static final int XCircleIndicator_fillColor = 12387;
    public static final int XCircleIndicator_notSelectedColor = 12388;
    public static final int XCircleIndicator_radius = 12389;
    public static final int XRangeSlider_xrs_bubbleResource = 12390;
    public static final int XRangeSlider_xrs_insideRangeLineColor = 12391;
    public static final int XRangeSlider_xrs_insideRangeLineStrokeWidth = 12392;
    public static final int XRangeSlider_xrs_isFitColor = 12393;
    public static final int XRangeSlider_xrs_isLineRound = 12394;
    public static final int XRangeSlider_xrs_isShowBubble = 12395;
    public static final int XRangeSlider_xrs_isShowRuler = 12396;
    public static final int XRangeSlider_xrs_max = 12397;
    public static final int XRangeSlider_xrs_min = 12398;
    public static final int XRangeSlider_xrs_numberMarginBottom = 12399;
    public static final int XRangeSlider_xrs_numberTextColor = 12400;
    public static final int XRangeSlider_xrs_numberTextSize = 12401;
    public static final int XRangeSlider_xrs_outsideRangeLineColor = 12402;
    public static final int XRangeSlider_xrs_outsideRangeLineStrokeWidth = 12403;
    public static final int XRangeSlider_xrs_rulerColor = 12404;
    public static final int XRangeSlider_xrs_rulerDividerHeight = 12405;
    public static final int XRangeSlider_xrs_rulerInterval = 12406;
    public static final int XRangeSlider_xrs_rulerMarginTop = 12407;
    public static final int XRangeSlider_xrs_rulerTextColor = 12408;
    public static final int XRangeSlider_xrs_rulerTextMarginTop = 12409;
    public static final int XRangeSlider_xrs_rulerTextSize = 12410;
    public static final int XRangeSlider_xrs_sliderIcon = 12411;
    public static final int XRangeSlider_xrs_sliderIconFocus = 12412;
    public static final int XRangeSlider_xrs_verticalPadding = 12413;
    /**
     * XSeekBar repeats most of XRangeSlider's attribute names with a different prefix, yet every
     * entry has its own number. XRangeSlider_xrs_max is 12397 and XSeekBar_xsb_max is 12422, so
     * the two cannot be swapped for one another.
     */
    public static final int XSeekBar_xsb_bubbleResource = 12414;
    public static final int XSeekBar_xsb_insideRangeLineColor = 12415;
    public static final int XSeekBar_xsb_insideRangeLineStrokeWidth = 12416;
    public static final int XSeekBar_xsb_isFitColor = 12417;
    public static final int XSeekBar_xsb_isLineRound = 12418;
    public static final int XSeekBar_xsb_isShowBubble = 12419;
    public static final int XSeekBar_xsb_isShowNumber = 12420;
    public static final int XSeekBar_xsb_isShowRuler = 12421;
    public static final int XSeekBar_xsb_max = 12422;
    public static final int XSeekBar_xsb_min = 12423;
    public static final int XSeekBar_xsb_numberMarginBottom = 12424;
    public static final int XSeekBar_xsb_numberTextColor = 12425;
    public static final int XSeekBar_xsb_numberTextSize = 12426;
    public static final int XSeekBar_xsb_outsideRangeLineColor = 12427;
    public static final int XSeekBar_xsb_outsideRangeLineStrokeWidth = 12428;
    public static final int XSeekBar_xsb_rulerColor = 12429;
    public static final int XSeekBar_xsb_rulerDividerHeight = 12430;
    public static final int XSeekBar_xsb_rulerInterval = 12431;
    public static final int XSeekBar_xsb_rulerMarginTop = 12432;
    public static final int XSeekBar_xsb_rulerTextColor = 12433;
    public static final int XSeekBar_xsb_rulerTextMarginTop = 12434;
    public static final int XSeekBar_xsb_rulerTextSize = 12435;
    public static final int XSeekBar_xsb_sliderIcon = 12436;
    public static final int XSeekBar_xsb_sliderIconFocus = 12437;
    public static final int XSeekBar_xsb_verticalPadding = 12438;
    public static final int XUICommonListItemView_xui_accessory_type = 12439;
    public static final int XUICommonListItemView_xui_commonList_detailColor = 12440;
    public static final int XUICommonListItemView_xui_commonList_titleColor = 12441;
    public static final int XUICommonListItemView_xui_orientation = 12442;
    public static final int XUIGroupListView_xui_separatorStyle = 12443;
    public static final int XUIKeyboardScrollView_ksv_auto_scroll = 12444;
    public static final int XUIKeyboardScrollView_ksv_scroll_delay = 12445;
    public static final int XUIKeyboardScrollView_ksv_scroll_height = 12446;
    public static final int XUIKeyboardScrollView_ksv_scroll_hide = 12447;
    /**
     * An owner can mix android_ names and its own prefixed names. XUILayout runs from 12448 to
     * 12481, 34 entries, with its four android_ size entries first.
     */
    public static final int XUILayout_android_maxHeight = 12448;
    public static final int XUILayout_android_maxWidth = 12449;
    public static final int XUILayout_android_minHeight = 12450;
    public static final int XUILayout_android_minWidth = 12451;
    public static final int XUILayout_xui_borderColor = 12452;
    public static final int XUILayout_xui_borderWidth = 12453;
    public static final int XUILayout_xui_bottomDividerColor = 12454;
    public static final int XUILayout_xui_bottomDividerHeight = 12455;
    public static final int XUILayout_xui_bottomDividerInsetLeft = 12456;
    public static final int XUILayout_xui_bottomDividerInsetRight = 12457;
    public static final int XUILayout_xui_hideRadiusSide = 12458;
    public static final int XUILayout_xui_leftDividerColor = 12459;
    public static final int XUILayout_xui_leftDividerInsetBottom = 12460;
    public static final int XUILayout_xui_leftDividerInsetTop = 12461;
    public static final int XUILayout_xui_leftDividerWidth = 12462;
    public static final int XUILayout_xui_outerNormalColor = 12463;
    public static final int XUILayout_xui_outlineExcludePadding = 12464;
    public static final int XUILayout_xui_outlineInsetBottom = 12465;
    public static final int XUILayout_xui_outlineInsetLeft = 12466;
    public static final int XUILayout_xui_outlineInsetRight = 12467;
    public static final int XUILayout_xui_outlineInsetTop = 12468;
    public static final int XUILayout_xui_radius = 12469;
    public static final int XUILayout_xui_rightDividerColor = 12470;
    public static final int XUILayout_xui_rightDividerInsetBottom = 12471;
    public static final int XUILayout_xui_rightDividerInsetTop = 12472;
    public static final int XUILayout_xui_rightDividerWidth = 12473;
    public static final int XUILayout_xui_shadowAlpha = 12474;
    public static final int XUILayout_xui_shadowElevation = 12475;
    public static final int XUILayout_xui_showBorderOnlyBeforeL = 12476;
    public static final int XUILayout_xui_topDividerColor = 12477;
    public static final int XUILayout_xui_topDividerHeight = 12478;
    public static final int XUILayout_xui_topDividerInsetLeft = 12479;
    public static final int XUILayout_xui_topDividerInsetRight = 12480;
    public static final int XUILayout_xui_useThemeGeneralShadowElevation = 12481;
    public static final int XUIWrapContentExpandableListView_wcelv_max_height = 12482;
    public static final int XUIWrapContentListView_wclv_max_height = 12483;
    public static final int XUIWrapContentScrollView_wcsv_max_height = 12484;
    /**
     * YcCardView_contentPaddingBottom has no yc prefix, while its sibling padding entries do. The
     * name stays as written because callers refer to it by this exact identifier.
     */
    public static final int YcCardView_android_minHeight = 12485;
    public static final int YcCardView_android_minWidth = 12486;
    public static final int YcCardView_contentPaddingBottom = 12487;
    public static final int YcCardView_ycCardBackgroundColor = 12488;
    public static final int YcCardView_ycCardCornerRadius = 12489;
    public static final int YcCardView_ycCardElevation = 12490;
    public static final int YcCardView_ycCardMaxElevation = 12491;
    public static final int YcCardView_ycCardPreventCornerOverlap = 12492;
    public static final int YcCardView_ycCardUseCompatPadding = 12493;
    public static final int YcCardView_ycContentPadding = 12494;
    public static final int YcCardView_ycContentPaddingLeft = 12495;
    public static final int YcCardView_ycContentPaddingRight = 12496;
    public static final int YcCardView_ycContentPaddingTop = 12497;
    public static final int YcCardView_ycEndShadowColor = 12498;
    public static final int YcCardView_ycStartShadowColor = 12499;
    /**
     * Owners whose names start with a lowercase letter come after all the uppercase ones, and
     * numbering continues straight on: YcCardView_ycStartShadowColor is 12499 and
     * cardView_displayCount is 12500.
     */
    public static final int cardView_displayCount = 12500;
    public static final int cardView_interval = 12501;
    public static final int cardView_scaleStep = 12502;
    public static final int cardView_sizeRatio2 = 12503;
    public static final int mRippleView_cColor = 12504;
    public static final int mRippleView_cDensity = 12505;
    public static final int mRippleView_cIsAlpha = 12506;
    public static final int mRippleView_cIsFill = 12507;
    public static final int mRippleView_cSpeed = 12508;
    /**
     * This is the last styleable number, 12511. A new entry added after it would take 12512 if the
     * sequence is to stay gap-free.
     */
    public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 12509;
    public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 12510;
    public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 12511;
  }

  /**
   * Style constants run from 7946 through 8074, 129 entries, each one greater than the last. A
   * name such as Base_Theme_AppCompat_Light_Dialog is a single identifier. The underscores in it
   * create no nesting or link between constants at the Java level.
   */
  public static final class style {
    /**
     * AVLoadingIndicatorView and its _Large and _Small variants hold three separate numbers.
     * Picking a variant means picking a different constant, not adjusting this one.
     */
    public static final int AVLoadingIndicatorView = 7946;
    public static final int AVLoadingIndicatorView_Large = 7947;
    public static final int AVLoadingIndicatorView_Small = 7948;
    public static final int ActionBarBase = 7949;
    public static final int ActionBarTitleTextBase = 7950;
    /**
     * AlertDialog_AppCompat (7951) and Base_AlertDialog_AppCompat (7973) are distinct constants
     * even though one name contains the other. A lookup on one value never matches the other.
     */
    public static final int AlertDialog_AppCompat = 7951;
    public static final int AlertDialog_AppCompat_Light = 7952;
    public static final int AndroidThemeColorAccentYellow = 7953;
    public static final int AnimationPicker = 7954;
    public static final int Animation_AppCompat_Dialog = 7955;
    public static final int Animation_AppCompat_DropDownUp = 7956;
    public static final int Animation_AppCompat_Tooltip = 7957;
    public static final int Animation_Design_BottomSheetDialog = 7958;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 7959;
    /**
     * The four app-level themes here sit in one consecutive run: AppBaseTheme 7960, AppConfigTheme
     * 7961, AppRootTheme 7962, AppTheme 7963. The three AppTheme_ variants follow at 7964 to 7966.
     */
    public static final int AppBaseTheme = 7960;
    public static final int AppConfigTheme = 7961;
    public static final int AppRootTheme = 7962;
    public static final int AppTheme = 7963;
    public static final int AppTheme_Fullscreen = 7964;
    public static final int AppTheme_NoActionBar = 7965;
    public static final int AppTheme_Widget_TextView = 7966;
    public static final int AutoCompleteTextViewBase = 7967;
    public static final int AutoCompleteTextViewBase_Compat = 7968;
    public static final int AutoCompleteTextView_Compat = 7969;
    public static final int AutoFitTextView = 7970;
    public static final int BannerLayout = 7971;
    public static final int BaseDialogTheme = 7972;
    public static final int Base_AlertDialog_AppCompat = 7973;
    public static final int Base_AlertDialog_AppCompat_Light = 7974;
    public static final int Base_Animation_AppCompat_Dialog = 7975;
    public static final int Base_Animation_AppCompat_DropDownUp = 7976;
    public static final int Base_Animation_AppCompat_Tooltip = 7977;
    public static final int Base_CardView = 7978;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 7979;
    public static final int Base_DialogWindowTitle_AppCompat = 7980;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 7981;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 7982;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 7983;
    /**
     * The Base_TextAppearance block runs from 7984 through 8035, 52 entries. Each one is a
     * separate value even where names differ only by a suffix like _Inverse.
     */
    public static final int Base_TextAppearance_AppCompat = 7984;
    public static final int Base_TextAppearance_AppCompat_Body1 = 7985;
    public static final int Base_TextAppearance_AppCompat_Body2 = 7986;
    public static final int Base_TextAppearance_AppCompat_Button = 7987;
    public static final int Base_TextAppearance_AppCompat_Caption = 7988;
    public static final int Base_TextAppearance_AppCompat_Display1 = 7989;
    public static final int Base_TextAppearance_AppCompat_Display2 = 7990;
    public static final int Base_TextAppearance_AppCompat_Display3 = 7991;
    public static final int Base_TextAppearance_AppCompat_Display4 = 7992;
    public static final int Base_TextAppearance_AppCompat_Headline = 7993;
    public static final int Base_TextAppearance_AppCompat_Inverse = 7994;
    public static final int Base_TextAppearance_AppCompat_Large = 7995;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 7996;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 7997;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 7998;
    public static final int Base_TextAppearance_AppCompat_Medium = 7999;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8000;
    public static final int Base_TextAppearance_AppCompat_Menu = 8001;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 8002;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 8003;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 8004;
    public static final int Base_TextAppearance_AppCompat_Small = 8005;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 8006;
    public static final int Base_TextAppearance_AppCompat_Subhead = 8007;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 8008;
    public static final int Base_TextAppearance_AppCompat_Title = 8009;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 8010;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 8011;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 8012;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8013;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8014;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 8015;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8016;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8017;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 8018;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 8019;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8020;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 8021;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 8022;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 8023;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 8024;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 8025;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 8026;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 8027;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8028;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 8029;
    public static final int Base_TextAppearance_MaterialComponents_Button = 8030;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 8031;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 8032;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8033;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8034;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 8035;
    /**
     * Base_ThemeOverlay entries come before Base_Theme entries, because the letter O sorts before
     * the underscore. Their numbers run from 8036 to 8047, and Base_Theme_AppCompat follows at
     * 8048.
     */
    public static final int Base_ThemeOverlay_AppCompat = 8036;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 8037;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 8038;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 8039;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 8040;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 8041;
    public static final int Base_ThemeOverlay_AppCompat_Light = 8042;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 8043;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 8044;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 8045;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 8046;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8047;
    /**
     * Every value is a constant expression, so it can appear in a switch case label or an
     * annotation element. In both places Java fixes the number into the using class when that
     * class is compiled.
     */
    public static final int Base_Theme_AppCompat = 8048;
    public static final int Base_Theme_AppCompat_CompactMenu = 8049;
    public static final int Base_Theme_AppCompat_Dialog = 8050;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 8051;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 8052;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 8053;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 8054;
    public static final int Base_Theme_AppCompat_Light = 8055;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 8056;
    public static final int Base_Theme_AppCompat_Light_Dialog = 8057;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 8058;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 8059;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 8060;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 8061;
    public static final int Base_Theme_MaterialComponents = 8062;
    public static final int Base_Theme_MaterialComponents_Bridge = 8063;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 8064;
    public static final int Base_Theme_MaterialComponents_Dialog = 8065;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 8066;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 8067;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 8068;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 8069;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 8070;
    public static final int Base_Theme_MaterialComponents_Light = 8071;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 8072;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 8073;
    /**
     * This is the last style number, 8074. It stays below the first styleable number, 12330, which
     * keeps the two ranges apart.
     */
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8074;
  }
}
