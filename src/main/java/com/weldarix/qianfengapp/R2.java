package com.weldarix.qianfengapp;

/**
 * Each holder is final and holds only static final int fields with constant initializers. Java
 * treats those as compile-time constants and copies their values into every class that reads them.
 * A changed number reaches a caller only when that caller is recompiled. In exchange, the fields
 * can be used in annotation arguments and as switch case labels.
 */
public final class R2 {
  /**
   * Values in this nested class run without gaps from 12749 up to 13090, and no two fields share a
   * value. A duplicate would break any switch that uses two of these as case labels, because Java
   * rejects duplicate case labels at compile time.
   */
  public static final class styleable {
    /**
     * Fields are listed by name, but the numbers are assigned by group. A field's value cannot be
     * worked out from its position in the listing, so renaming or re-sorting must not be paired
     * with renumbering.
     */
    public static final int CustomAttribute_customColorValue = 12749;
    public static final int CustomAttribute_customDimension = 12750;
    public static final int CustomAttribute_customFloatValue = 12751;
    public static final int CustomAttribute_customIntegerValue = 12752;
    public static final int CustomAttribute_customPixelDimension = 12753;
    public static final int CustomAttribute_customStringValue = 12754;
    public static final int CustomViewStub_android_layout = 12755;
    public static final int DefaultTimeBar_ad_marker_color = 12756;
    public static final int DefaultTimeBar_ad_marker_width = 12757;
    public static final int DefaultTimeBar_bar_height = 12758;
    public static final int DefaultTimeBar_buffered_color = 12759;
    public static final int DefaultTimeBar_played_ad_marker_color = 12760;
    public static final int DefaultTimeBar_played_color = 12761;
    public static final int DefaultTimeBar_scrubber_color = 12762;
    public static final int DefaultTimeBar_scrubber_disabled_size = 12763;
    public static final int DefaultTimeBar_scrubber_dragged_size = 12764;
    public static final int DefaultTimeBar_scrubber_drawable = 12765;
    public static final int DefaultTimeBar_scrubber_enabled_size = 12766;
    public static final int DefaultTimeBar_touch_target_height = 12767;
    public static final int DefaultTimeBar_unplayed_color = 12768;
    public static final int DialogFragmentNavigator_android_name = 12769;
    /**
     * In this group, the android_ fields hold 12770 to 12775 and the unprefixed fields follow at
     * 12776 to 12781. Inside the android_ block, name order and number order differ: dialogTitle
     * is 12770, yet dialogIcon, which sorts first, is 12772.
     */
    public static final int DialogPreference_android_dialogIcon = 12772;
    public static final int DialogPreference_android_dialogLayout = 12775;
    public static final int DialogPreference_android_dialogMessage = 12771;
    public static final int DialogPreference_android_dialogTitle = 12770;
    public static final int DialogPreference_android_negativeButtonText = 12774;
    public static final int DialogPreference_android_positiveButtonText = 12773;
    public static final int DialogPreference_dialogIcon = 12776;
    public static final int DialogPreference_dialogLayout = 12777;
    public static final int DialogPreference_dialogMessage = 12778;
    public static final int DialogPreference_dialogTitle = 12779;
    public static final int DialogPreference_negativeButtonText = 12780;
    public static final int DialogPreference_positiveButtonText = 12781;
    public static final int DrawerArrowToggle_arrowHeadLength = 12782;
    public static final int DrawerArrowToggle_arrowShaftLength = 12783;
    public static final int DrawerArrowToggle_barLength = 12784;
    public static final int DrawerArrowToggle_color = 12785;
    public static final int DrawerArrowToggle_drawableSize = 12786;
    public static final int DrawerArrowToggle_gapBetweenBars = 12787;
    public static final int DrawerArrowToggle_spinBars = 12788;
    public static final int DrawerArrowToggle_thickness = 12789;
    public static final int DrawerLayout_elevation = 12790;
    public static final int DropDownMenu_ddm_contentLayoutId = 12791;
    public static final int DropDownMenu_ddm_dividerColor = 12792;
    public static final int DropDownMenu_ddm_dividerMargin = 12793;
    public static final int DropDownMenu_ddm_dividerWidth = 12794;
    public static final int DropDownMenu_ddm_maskColor = 12795;
    public static final int DropDownMenu_ddm_menuBackgroundColor = 12796;
    public static final int DropDownMenu_ddm_menuHeightPercent = 12797;
    public static final int DropDownMenu_ddm_menuSelectedIcon = 12798;
    public static final int DropDownMenu_ddm_menuTextPaddingHorizontal = 12799;
    public static final int DropDownMenu_ddm_menuTextPaddingVertical = 12800;
    public static final int DropDownMenu_ddm_menuTextSelectedColor = 12801;
    public static final int DropDownMenu_ddm_menuTextSize = 12802;
    public static final int DropDownMenu_ddm_menuTextUnselectedColor = 12803;
    public static final int DropDownMenu_ddm_menuUnselectedIcon = 12804;
    public static final int DropDownMenu_ddm_underlineColor = 12805;
    public static final int DropDownMenu_ddm_underlineHeight = 12806;
    public static final int DropUpDownRadioButton_check_orientation = 12807;
    public static final int DropUpDownRadioButton_checkedImageTint = 12808;
    public static final int DropUpDownRadioButton_downImage = 12809;
    public static final int DropUpDownRadioButton_text = 12810;
    public static final int DropUpDownRadioButton_textColor = 12811;
    public static final int DropUpDownRadioButton_textSize = 12812;
    public static final int DropUpDownRadioButton_upImage = 12813;
    public static final int EasyIndicator_indicator_bottom_line_color = 12814;
    public static final int EasyIndicator_indicator_bottom_line_height = 12815;
    public static final int EasyIndicator_indicator_height = 12816;
    public static final int EasyIndicator_indicator_line_color = 12817;
    public static final int EasyIndicator_indicator_line_height = 12818;
    public static final int EasyIndicator_indicator_line_show = 12819;
    public static final int EasyIndicator_indicator_normal_color = 12820;
    public static final int EasyIndicator_indicator_select_textSize = 12821;
    public static final int EasyIndicator_indicator_selected_color = 12822;
    public static final int EasyIndicator_indicator_textSize = 12823;
    public static final int EasyIndicator_indicator_vertical_line_color = 12824;
    public static final int EasyIndicator_indicator_vertical_line_h = 12825;
    public static final int EasyIndicator_indicator_vertical_line_w = 12826;
    public static final int EasyIndicator_indicator_width = 12827;
    public static final int EditSpinner_es_arrowImage = 12828;
    public static final int EditSpinner_es_arrowMargin = 12829;
    public static final int EditSpinner_es_background = 12830;
    public static final int EditSpinner_es_dropdown_bg = 12831;
    public static final int EditSpinner_es_enable = 12832;
    public static final int EditSpinner_es_entries = 12833;
    public static final int EditSpinner_es_height = 12834;
    public static final int EditSpinner_es_hint = 12835;
    public static final int EditSpinner_es_isFilterKey = 12836;
    public static final int EditSpinner_es_isShowFilterData = 12837;
    public static final int EditSpinner_es_maxEms = 12838;
    public static final int EditSpinner_es_maxLength = 12839;
    public static final int EditSpinner_es_maxLine = 12840;
    public static final int EditSpinner_es_popAnimStyle = 12841;
    public static final int EditSpinner_es_textColor = 12842;
    public static final int EditSpinner_es_textSize = 12843;
    public static final int ExpandableLayout_android_orientation = 12844;
    public static final int ExpandableLayout_el_duration = 12845;
    public static final int ExpandableLayout_el_expanded = 12846;
    public static final int ExpandableLayout_el_parallax = 12847;
    public static final int ExpandableTextView_etv_animAlphaStart = 12848;
    public static final int ExpandableTextView_etv_animDuration = 12849;
    public static final int ExpandableTextView_etv_collapseDrawable = 12850;
    public static final int ExpandableTextView_etv_expandDrawable = 12851;
    public static final int ExpandableTextView_etv_maxCollapsedLines = 12852;
    /**
     * The two Behavior_Layout fields sort first by name but carry the highest numbers of their
     * group, 12859 and 12860. They sit after the six plain fields, which hold 12853 to 12858.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 12859;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 12860;
    public static final int ExtendedFloatingActionButton_collapsedSize = 12853;
    public static final int ExtendedFloatingActionButton_elevation = 12854;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 12855;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 12856;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 12857;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 12858;
    /**
     * FlexboxLayout spans 12861 to 12882, which is 22 values. Its ten Layout_ fields hold the top
     * of that range, 12873 to 12882, even though they are listed first. The twelve plain fields
     * hold 12861 to 12872.
     */
    public static final int FlexboxLayout_Layout_layout_alignSelf = 12873;
    public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 12874;
    public static final int FlexboxLayout_Layout_layout_flexGrow = 12875;
    public static final int FlexboxLayout_Layout_layout_flexShrink = 12876;
    public static final int FlexboxLayout_Layout_layout_maxHeight = 12877;
    public static final int FlexboxLayout_Layout_layout_maxWidth = 12878;
    public static final int FlexboxLayout_Layout_layout_minHeight = 12879;
    public static final int FlexboxLayout_Layout_layout_minWidth = 12880;
    public static final int FlexboxLayout_Layout_layout_order = 12881;
    public static final int FlexboxLayout_Layout_layout_wrapBefore = 12882;
    public static final int FlexboxLayout_alignContent = 12861;
    public static final int FlexboxLayout_alignItems = 12862;
    public static final int FlexboxLayout_dividerDrawable = 12863;
    public static final int FlexboxLayout_dividerDrawableHorizontal = 12864;
    public static final int FlexboxLayout_dividerDrawableVertical = 12865;
    public static final int FlexboxLayout_flexDirection = 12866;
    public static final int FlexboxLayout_flexWrap = 12867;
    public static final int FlexboxLayout_justifyContent = 12868;
    public static final int FlexboxLayout_maxLine = 12869;
    public static final int FlexboxLayout_showDivider = 12870;
    public static final int FlexboxLayout_showDividerHorizontal = 12871;
    public static final int FlexboxLayout_showDividerVertical = 12872;
    /**
     * This is the last value of the FloatingActionButton range, 12883 to 12900, even though the
     * field is listed first. The value comes straight after useCompatPadding at 12899.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 12900;
    public static final int FloatingActionButton_android_enabled = 12883;
    public static final int FloatingActionButton_backgroundTint = 12884;
    public static final int FloatingActionButton_backgroundTintMode = 12885;
    public static final int FloatingActionButton_borderWidth = 12886;
    public static final int FloatingActionButton_elevation = 12887;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 12888;
    public static final int FloatingActionButton_fabCustomSize = 12889;
    public static final int FloatingActionButton_fabSize = 12890;
    public static final int FloatingActionButton_hideMotionSpec = 12891;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 12892;
    public static final int FloatingActionButton_maxImageSize = 12893;
    public static final int FloatingActionButton_pressedTranslationZ = 12894;
    public static final int FloatingActionButton_rippleColor = 12895;
    public static final int FloatingActionButton_shapeAppearance = 12896;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 12897;
    public static final int FloatingActionButton_showMotionSpec = 12898;
    public static final int FloatingActionButton_useCompatPadding = 12899;
    public static final int FlowLayout_flowLayout_horizontal_space = 12901;
    public static final int FlowLayout_flowLayout_maxLine = 12902;
    public static final int FlowLayout_flowLayout_vertical_space = 12903;
    public static final int FlowLayout_itemSpacing = 12904;
    public static final int FlowLayout_lineSpacing = 12905;
    public static final int FlowTagLayout_ftl_check_mode = 12906;
    public static final int FlowTagLayout_ftl_entries = 12907;
    public static final int FlowTagLayout_ftl_selecteds = 12908;
    public static final int FlowTagLayout_ftl_single_cancelable = 12909;
    public static final int FlycoPageIndicaor_fpi_cornerRadius = 12910;
    public static final int FlycoPageIndicaor_fpi_gap = 12911;
    public static final int FlycoPageIndicaor_fpi_height = 12912;
    public static final int FlycoPageIndicaor_fpi_isSnap = 12913;
    public static final int FlycoPageIndicaor_fpi_selectColor = 12914;
    public static final int FlycoPageIndicaor_fpi_selectRes = 12915;
    public static final int FlycoPageIndicaor_fpi_strokeColor = 12916;
    public static final int FlycoPageIndicaor_fpi_strokeWidth = 12917;
    public static final int FlycoPageIndicaor_fpi_unselectColor = 12918;
    public static final int FlycoPageIndicaor_fpi_unselectRes = 12919;
    public static final int FlycoPageIndicaor_fpi_width = 12920;
    public static final int FontFamily_fontProviderAuthority = 12921;
    public static final int FontFamily_fontProviderCerts = 12922;
    public static final int FontFamily_fontProviderFetchStrategy = 12923;
    public static final int FontFamily_fontProviderFetchTimeout = 12924;
    public static final int FontFamily_fontProviderPackage = 12925;
    public static final int FontFamily_fontProviderQuery = 12926;
    public static final int FontFamily_fontProviderSystemFontFamily = 12927;
    /**
     * FontFamilyFont runs from 12928 to 12937. The android_ fields take 12928 to 12932 in the
     * order font, fontWeight, fontStyle, ttcIndex, fontVariationSettings, which is not the order
     * in which they are listed. The unprefixed fields follow in listed order from 12933.
     */
    public static final int FontFamilyFont_android_font = 12928;
    public static final int FontFamilyFont_android_fontStyle = 12930;
    public static final int FontFamilyFont_android_fontVariationSettings = 12932;
    public static final int FontFamilyFont_android_fontWeight = 12929;
    public static final int FontFamilyFont_android_ttcIndex = 12931;
    public static final int FontFamilyFont_font = 12933;
    public static final int FontFamilyFont_fontStyle = 12934;
    public static final int FontFamilyFont_fontVariationSettings = 12935;
    public static final int FontFamilyFont_fontWeight = 12936;
    public static final int FontFamilyFont_ttcIndex = 12937;
    public static final int ForegroundLinearLayout_android_foreground = 12938;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 12939;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 12940;
    /**
     * Here android_name is 12941, ahead of android_id at 12942, while the listing puts id first.
     * Code that compares or sorts these numbers must not expect name order.
     */
    public static final int Fragment_android_id = 12942;
    public static final int Fragment_android_name = 12941;
    public static final int Fragment_android_tag = 12943;
    public static final int FragmentContainerView_android_name = 12944;
    public static final int FragmentContainerView_android_tag = 12945;
    public static final int FragmentNavigator_android_name = 12946;
    public static final int FullscreenAttrs_fullscreenBackgroundColor = 12947;
    public static final int FullscreenAttrs_fullscreenTextColor = 12948;
    public static final int GenericDraweeHierarchy_actualImageScaleType = 12949;
    public static final int GenericDraweeHierarchy_backgroundImage = 12950;
    public static final int GenericDraweeHierarchy_fadeDuration = 12951;
    public static final int GenericDraweeHierarchy_failureImage = 12952;
    public static final int GenericDraweeHierarchy_failureImageScaleType = 12953;
    public static final int GenericDraweeHierarchy_overlayImage = 12954;
    public static final int GenericDraweeHierarchy_placeholderImage = 12955;
    public static final int GenericDraweeHierarchy_placeholderImageScaleType = 12956;
    public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 12957;
    public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 12958;
    public static final int GenericDraweeHierarchy_progressBarImage = 12959;
    public static final int GenericDraweeHierarchy_progressBarImageScaleType = 12960;
    public static final int GenericDraweeHierarchy_retryImage = 12961;
    public static final int GenericDraweeHierarchy_retryImageScaleType = 12962;
    public static final int GenericDraweeHierarchy_roundAsCircle = 12963;
    public static final int GenericDraweeHierarchy_roundBottomLeft = 12964;
    public static final int GenericDraweeHierarchy_roundBottomRight = 12965;
    public static final int GenericDraweeHierarchy_roundTopLeft = 12966;
    public static final int GenericDraweeHierarchy_roundTopRight = 12967;
    public static final int GenericDraweeHierarchy_roundWithOverlayColor = 12968;
    public static final int GenericDraweeHierarchy_roundedCornerRadius = 12969;
    public static final int GenericDraweeHierarchy_roundingBorderColor = 12970;
    public static final int GenericDraweeHierarchy_roundingBorderPadding = 12971;
    public static final int GenericDraweeHierarchy_roundingBorderWidth = 12972;
    public static final int GenericDraweeHierarchy_viewAspectRatio = 12973;
    /**
     * The two GradientColorItem fields are listed before GradientColor but hold 12986 and 12987.
     * Those values come right after the GradientColor range of 12974 to 12985.
     */
    public static final int GradientColorItem_android_color = 12986;
    public static final int GradientColorItem_android_offset = 12987;
    /**
     * GradientColor's twelve android_ fields fill 12974 to 12985 in a sequence unrelated to their
     * names. For example, startColor is 12974, endColor is 12975, type is 12976 and centerX is
     * 12977.
     */
    public static final int GradientColor_android_centerColor = 12981;
    public static final int GradientColor_android_centerX = 12977;
    public static final int GradientColor_android_centerY = 12978;
    public static final int GradientColor_android_endColor = 12975;
    public static final int GradientColor_android_endX = 12984;
    public static final int GradientColor_android_endY = 12985;
    public static final int GradientColor_android_gradientRadius = 12979;
    public static final int GradientColor_android_startColor = 12974;
    public static final int GradientColor_android_startX = 12982;
    public static final int GradientColor_android_startY = 12983;
    public static final int GradientColor_android_tileMode = 12980;
    public static final int GradientColor_android_type = 12976;
    public static final int HorizontalProgressView_hpv_animate_type = 12988;
    public static final int HorizontalProgressView_hpv_corner_radius = 12989;
    public static final int HorizontalProgressView_hpv_end_color = 12990;
    public static final int HorizontalProgressView_hpv_end_progress = 12991;
    public static final int HorizontalProgressView_hpv_isTracked = 12992;
    public static final int HorizontalProgressView_hpv_progress_duration = 12993;
    public static final int HorizontalProgressView_hpv_progress_textColor = 12994;
    public static final int HorizontalProgressView_hpv_progress_textSize = 12995;
    public static final int HorizontalProgressView_hpv_progress_textVisibility = 12996;
    public static final int HorizontalProgressView_hpv_start_color = 12997;
    public static final int HorizontalProgressView_hpv_start_progress = 12998;
    public static final int HorizontalProgressView_hpv_text_movedEnable = 12999;
    public static final int HorizontalProgressView_hpv_text_padding_bottom = 13000;
    public static final int HorizontalProgressView_hpv_track_color = 13001;
    public static final int HorizontalProgressView_hpv_track_width = 13002;
    public static final int IconButton_hacky_preview = 13003;
    public static final int IconImageView_iiv_icon_res = 13004;
    public static final int IconImageView_iiv_icon_scale = 13005;
    public static final int IconImageView_iiv_is_show = 13006;
    public static final int IconTextView_hacky_preview = 13007;
    public static final int ImageFilterView_altSrc = 13008;
    public static final int ImageFilterView_brightness = 13009;
    public static final int ImageFilterView_contrast = 13010;
    public static final int ImageFilterView_crossfade = 13011;
    public static final int ImageFilterView_overlay = 13012;
    public static final int ImageFilterView_round = 13013;
    public static final int ImageFilterView_roundPercent = 13014;
    public static final int ImageFilterView_saturation = 13015;
    public static final int ImageFilterView_warmth = 13016;
    public static final int IndicatorView_gravity = 13017;
    public static final int IndicatorView_indicatorColor = 13018;
    public static final int IndicatorView_indicatorColorSelected = 13019;
    public static final int IndicatorView_indicatorWidth = 13020;
    public static final int Insets_paddingBottomSystemWindowInsets = 13021;
    public static final int Insets_paddingLeftSystemWindowInsets = 13022;
    public static final int Insets_paddingRightSystemWindowInsets = 13023;
    public static final int Insets_paddingTopSystemWindowInsets = 13024;
    /**
     * KeyAttribute, KeyCycle and KeyTimeCycle each number their android_ fields in the same
     * non-alphabetical sequence. It starts with alpha at the base value and puts elevation last,
     * so in KeyAttribute alpha is 13025 and elevation is 13036. The unprefixed fields then
     * continue alphabetically from the next value, here curveFit at 13037.
     */
    public static final int KeyAttribute_android_alpha = 13025;
    public static final int KeyAttribute_android_elevation = 13036;
    public static final int KeyAttribute_android_rotation = 13032;
    public static final int KeyAttribute_android_rotationX = 13033;
    public static final int KeyAttribute_android_rotationY = 13034;
    public static final int KeyAttribute_android_scaleX = 13030;
    public static final int KeyAttribute_android_scaleY = 13031;
    public static final int KeyAttribute_android_transformPivotX = 13026;
    public static final int KeyAttribute_android_transformPivotY = 13027;
    public static final int KeyAttribute_android_translationX = 13028;
    public static final int KeyAttribute_android_translationY = 13029;
    public static final int KeyAttribute_android_translationZ = 13035;
    public static final int KeyAttribute_curveFit = 13037;
    public static final int KeyAttribute_framePosition = 13038;
    public static final int KeyAttribute_motionProgress = 13039;
    public static final int KeyAttribute_motionTarget = 13040;
    public static final int KeyAttribute_transitionEasing = 13041;
    public static final int KeyAttribute_transitionPathRotate = 13042;
    /**
     * KeyCycle starts at 13043, one past KeyAttribute's last value of 13042. It runs to 13062,
     * which covers ten android_ fields and ten unprefixed fields.
     */
    public static final int KeyCycle_android_alpha = 13043;
    public static final int KeyCycle_android_elevation = 13052;
    public static final int KeyCycle_android_rotation = 13048;
    public static final int KeyCycle_android_rotationX = 13049;
    public static final int KeyCycle_android_rotationY = 13050;
    public static final int KeyCycle_android_scaleX = 13046;
    public static final int KeyCycle_android_scaleY = 13047;
    public static final int KeyCycle_android_translationX = 13044;
    public static final int KeyCycle_android_translationY = 13045;
    public static final int KeyCycle_android_translationZ = 13051;
    public static final int KeyCycle_curveFit = 13053;
    public static final int KeyCycle_framePosition = 13054;
    public static final int KeyCycle_motionProgress = 13055;
    public static final int KeyCycle_motionTarget = 13056;
    public static final int KeyCycle_transitionEasing = 13057;
    public static final int KeyCycle_transitionPathRotate = 13058;
    public static final int KeyCycle_waveOffset = 13059;
    public static final int KeyCycle_wavePeriod = 13060;
    public static final int KeyCycle_waveShape = 13061;
    public static final int KeyCycle_waveVariesBy = 13062;
    /**
     * KeyPosition has no android_ fields. Its twelve fields run alphabetically from 13063 to
     * 13074.
     */
    public static final int KeyPosition_curveFit = 13063;
    public static final int KeyPosition_drawPath = 13064;
    public static final int KeyPosition_framePosition = 13065;
    public static final int KeyPosition_keyPositionType = 13066;
    public static final int KeyPosition_motionTarget = 13067;
    public static final int KeyPosition_pathMotionArc = 13068;
    public static final int KeyPosition_percentHeight = 13069;
    public static final int KeyPosition_percentWidth = 13070;
    public static final int KeyPosition_percentX = 13071;
    public static final int KeyPosition_percentY = 13072;
    public static final int KeyPosition_sizePercent = 13073;
    public static final int KeyPosition_transitionEasing = 13074;
    /**
     * KeyTimeCycle repeats KeyAttribute's android_ sequence with a base of 13075. Here
     * translationX is 13076 because this group has no transformPivot entries, so the translation
     * fields come straight after alpha.
     */
    public static final int KeyTimeCycle_android_alpha = 13075;
    public static final int KeyTimeCycle_android_elevation = 13084;
    public static final int KeyTimeCycle_android_rotation = 13080;
    public static final int KeyTimeCycle_android_rotationX = 13081;
    public static final int KeyTimeCycle_android_rotationY = 13082;
    public static final int KeyTimeCycle_android_scaleX = 13078;
    public static final int KeyTimeCycle_android_scaleY = 13079;
    public static final int KeyTimeCycle_android_translationX = 13076;
    public static final int KeyTimeCycle_android_translationY = 13077;
    public static final int KeyTimeCycle_android_translationZ = 13083;
    public static final int KeyTimeCycle_curveFit = 13085;
    public static final int KeyTimeCycle_framePosition = 13086;
    public static final int KeyTimeCycle_motionProgress = 13087;
    public static final int KeyTimeCycle_motionTarget = 13088;
    public static final int KeyTimeCycle_transitionEasing = 13089;
    /**
     * 13090 is the highest value in this nested class. A new field given the next free number
     * would take 13091, unless that value is already used in a part of the class that is not
     * listed here.
     */
    public static final int KeyTimeCycle_transitionPathRotate = 13090;
  }
}
