package com.weldarix.qianfengteacher;

// Holds the nested styleable class, which lists the attribute index constants for a range of views.
public final class R2 {
  /**
   * Every field here is a static final int with a constant initializer, so Java inlines the number
   * into each class that reads it. After changing a value, recompile every referencing class too,
   * or it keeps the old number. Values must stay distinct wherever they are used together as
   * switch case labels, because duplicate labels do not compile.
   */
  public static final class styleable {

    public static final int CoordinatorLayout_keylines=9997;
    public static final int CoordinatorLayout_statusBarBackground=9998;
    /**
     * No constant in this block holds 9999, so the numbers jump from 9998 to 10000. Code must not
     * assume the values here are consecutive across prefixes.
     */
    public static final int CoordinatorLayout_Layout_layout_anchor=10000;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity=10001;
    public static final int CoordinatorLayout_Layout_layout_behavior=10002;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=10003;
    public static final int CoordinatorLayout_Layout_layout_insetEdge=10004;
    public static final int CoordinatorLayout_Layout_layout_keyline=10005;
    /**
     * Within one prefix the values run without gaps. Here the four entries take 10006 to 10009, so
     * the last minus the first is 3, one less than the entry count.
     */
    public static final int CountDownButton_cdbt_countDown=10006;
    public static final int CountDownButton_cdbt_countDownFormat=10007;
    public static final int CountDownButton_cdbt_countDownInterval=10008;
    public static final int CountDownButton_cdbt_enableCountDown=10009;
    public static final int CropImageView_civ_aspectRatioX=10010;
    public static final int CropImageView_civ_aspectRatioY=10011;
    public static final int CropImageView_civ_fixAspectRatio=10012;
    public static final int CropImageView_civ_guidelines=10013;
    public static final int CropImageView_civ_imageResource=10014;
    public static final int CustomAttribute_attributeName=10015;
    public static final int CustomAttribute_customBoolean=10016;
    public static final int CustomAttribute_customColorDrawableValue=10017;
    public static final int CustomAttribute_customColorValue=10018;
    public static final int CustomAttribute_customDimension=10019;
    public static final int CustomAttribute_customFloatValue=10020;
    public static final int CustomAttribute_customIntegerValue=10021;
    public static final int CustomAttribute_customPixelDimension=10022;
    public static final int CustomAttribute_customStringValue=10023;
    /**
     * This is the only constant with this prefix, so its prefix group holds the single value
     * 10024.
     */
    public static final int CustomViewStub_android_layout=10024;
    public static final int DefaultTimeBar_ad_marker_color=10025;
    public static final int DefaultTimeBar_ad_marker_width=10026;
    public static final int DefaultTimeBar_bar_height=10027;
    public static final int DefaultTimeBar_buffered_color=10028;
    public static final int DefaultTimeBar_played_ad_marker_color=10029;
    public static final int DefaultTimeBar_played_color=10030;
    public static final int DefaultTimeBar_scrubber_color=10031;
    public static final int DefaultTimeBar_scrubber_disabled_size=10032;
    public static final int DefaultTimeBar_scrubber_dragged_size=10033;
    public static final int DefaultTimeBar_scrubber_drawable=10034;
    public static final int DefaultTimeBar_scrubber_enabled_size=10035;
    public static final int DefaultTimeBar_touch_target_height=10036;
    public static final int DefaultTimeBar_unplayed_color=10037;
    public static final int DesignTheme_bottomSheetDialogTheme=10038;
    public static final int DesignTheme_bottomSheetStyle=10039;
    public static final int DesignTheme_textColorError=10040;
    /**
     * The android_ variants (10041 to 10046) and the plain ones with the same suffix (10047 to
     * 10052) are separate values. For example, DialogPreference_android_dialogIcon is 10041 but
     * DialogPreference_dialogIcon is 10047, so swapping one for the other reads a different slot.
     */
    public static final int DialogPreference_android_dialogIcon=10041;
    public static final int DialogPreference_android_dialogLayout=10042;
    public static final int DialogPreference_android_dialogMessage=10043;
    public static final int DialogPreference_android_dialogTitle=10044;
    public static final int DialogPreference_android_negativeButtonText=10045;
    public static final int DialogPreference_android_positiveButtonText=10046;
    public static final int DialogPreference_dialogIcon=10047;
    public static final int DialogPreference_dialogLayout=10048;
    public static final int DialogPreference_dialogMessage=10049;
    public static final int DialogPreference_dialogTitle=10050;
    public static final int DialogPreference_negativeButtonText=10051;
    public static final int DialogPreference_positiveButtonText=10052;
    public static final int DrawerArrowToggle_arrowHeadLength=10053;
    public static final int DrawerArrowToggle_arrowShaftLength=10054;
    public static final int DrawerArrowToggle_barLength=10055;
    public static final int DrawerArrowToggle_color=10056;
    public static final int DrawerArrowToggle_drawableSize=10057;
    public static final int DrawerArrowToggle_gapBetweenBars=10058;
    public static final int DrawerArrowToggle_spinBars=10059;
    public static final int DrawerArrowToggle_thickness=10060;
    public static final int DropDownMenu_ddm_contentLayoutId=10061;
    public static final int DropDownMenu_ddm_dividerColor=10062;
    public static final int DropDownMenu_ddm_dividerMargin=10063;
    public static final int DropDownMenu_ddm_dividerWidth=10064;
    public static final int DropDownMenu_ddm_maskColor=10065;
    public static final int DropDownMenu_ddm_menuBackgroundColor=10066;
    public static final int DropDownMenu_ddm_menuHeightPercent=10067;
    public static final int DropDownMenu_ddm_menuSelectedIcon=10068;
    public static final int DropDownMenu_ddm_menuTextPaddingHorizontal=10069;
    public static final int DropDownMenu_ddm_menuTextPaddingVertical=10070;
    public static final int DropDownMenu_ddm_menuTextSelectedColor=10071;
    public static final int DropDownMenu_ddm_menuTextSize=10072;
    public static final int DropDownMenu_ddm_menuTextUnselectedColor=10073;
    public static final int DropDownMenu_ddm_menuUnselectedIcon=10074;
    public static final int DropDownMenu_ddm_underlineColor=10075;
    public static final int DropDownMenu_ddm_underlineHeight=10076;
    public static final int DropUpDownRadioButton_check_orientation=10077;
    public static final int DropUpDownRadioButton_checkedImageTint=10078;
    public static final int DropUpDownRadioButton_downImage=10079;
    public static final int DropUpDownRadioButton_text=10080;
    public static final int DropUpDownRadioButton_textColor=10081;
    public static final int DropUpDownRadioButton_textSize=10082;
    public static final int DropUpDownRadioButton_upImage=10083;
    public static final int EasyIndicator_indicator_bottom_line_color=10084;
    public static final int EasyIndicator_indicator_bottom_line_height=10085;
    public static final int EasyIndicator_indicator_height=10086;
    public static final int EasyIndicator_indicator_line_color=10087;
    public static final int EasyIndicator_indicator_line_height=10088;
    public static final int EasyIndicator_indicator_line_show=10089;
    public static final int EasyIndicator_indicator_normal_color=10090;
    public static final int EasyIndicator_indicator_select_textSize=10091;
    public static final int EasyIndicator_indicator_selected_color=10092;
    public static final int EasyIndicator_indicator_textSize=10093;
    public static final int EasyIndicator_indicator_vertical_line_color=10094;
    public static final int EasyIndicator_indicator_vertical_line_h=10095;
    public static final int EasyIndicator_indicator_vertical_line_w=10096;
    public static final int EasyIndicator_indicator_width=10097;
    public static final int EditSpinner_es_arrowImage=10098;
    public static final int EditSpinner_es_arrowMargin=10099;
    public static final int EditSpinner_es_background=10100;
    public static final int EditSpinner_es_dropdown_bg=10101;
    public static final int EditSpinner_es_enable=10102;
    public static final int EditSpinner_es_entries=10103;
    public static final int EditSpinner_es_height=10104;
    public static final int EditSpinner_es_hint=10105;
    public static final int EditSpinner_es_isFilterKey=10106;
    public static final int EditSpinner_es_isShowFilterData=10107;
    public static final int EditSpinner_es_maxEms=10108;
    public static final int EditSpinner_es_maxLength=10109;
    public static final int EditSpinner_es_maxLine=10110;
    public static final int EditSpinner_es_popAnimStyle=10111;
    public static final int EditSpinner_es_textColor=10112;
    public static final int EditSpinner_es_textSize=10113;
    public static final int ExpandableLayout_android_orientation=10114;
    public static final int ExpandableLayout_el_duration=10115;
    public static final int ExpandableLayout_el_expanded=10116;
    public static final int ExpandableLayout_el_parallax=10117;
    public static final int ExpandableTextView_etv_animAlphaStart=10118;
    public static final int ExpandableTextView_etv_animDuration=10119;
    public static final int ExpandableTextView_etv_collapseDrawable=10120;
    public static final int ExpandableTextView_etv_expandDrawable=10121;
    public static final int ExpandableTextView_etv_maxCollapsedLines=10122;
    /**
     * Line order does not follow numeric order. These two constants (10129, 10130) sit above the
     * group's other entries, which hold 10123 to 10128. When adding a constant, take the next
     * number from the values, not from the neighbouring line.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide=10129;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink=10130;
    public static final int ExtendedFloatingActionButton_collapsedSize=10123;
    /**
     * This suffix also appears under FloatingActionButton with 10157. Constants with the same
     * suffix differ by prefix and must not be mixed up.
     */
    public static final int ExtendedFloatingActionButton_elevation=10124;
    public static final int ExtendedFloatingActionButton_extendMotionSpec=10125;
    public static final int ExtendedFloatingActionButton_hideMotionSpec=10126;
    public static final int ExtendedFloatingActionButton_showMotionSpec=10127;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec=10128;
    /**
     * The ten Layout-prefixed constants (10143 to 10152) come before the ones they follow in
     * value, 10131 to 10142. Together they fill 10131 to 10152 with no gap.
     */
    public static final int FlexboxLayout_Layout_layout_alignSelf=10143;
    public static final int FlexboxLayout_Layout_layout_flexBasisPercent=10144;
    public static final int FlexboxLayout_Layout_layout_flexGrow=10145;
    public static final int FlexboxLayout_Layout_layout_flexShrink=10146;
    public static final int FlexboxLayout_Layout_layout_maxHeight=10147;
    public static final int FlexboxLayout_Layout_layout_maxWidth=10148;
    public static final int FlexboxLayout_Layout_layout_minHeight=10149;
    public static final int FlexboxLayout_Layout_layout_minWidth=10150;
    public static final int FlexboxLayout_Layout_layout_order=10151;
    public static final int FlexboxLayout_Layout_layout_wrapBefore=10152;
    public static final int FlexboxLayout_alignContent=10131;
    public static final int FlexboxLayout_alignItems=10132;
    public static final int FlexboxLayout_dividerDrawable=10133;
    public static final int FlexboxLayout_dividerDrawableHorizontal=10134;
    public static final int FlexboxLayout_dividerDrawableVertical=10135;
    public static final int FlexboxLayout_flexDirection=10136;
    public static final int FlexboxLayout_flexWrap=10137;
    public static final int FlexboxLayout_justifyContent=10138;
    public static final int FlexboxLayout_maxLine=10139;
    public static final int FlexboxLayout_showDivider=10140;
    public static final int FlexboxLayout_showDividerHorizontal=10141;
    public static final int FlexboxLayout_showDividerVertical=10142;
    /**
     * At 10170 this is the largest value of its prefix group, though it is listed first. The rest
     * fill 10153 to 10169, and the group ends right before FlowLayout's 10171.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide=10170;
    public static final int FloatingActionButton_android_enabled=10153;
    public static final int FloatingActionButton_backgroundTint=10154;
    public static final int FloatingActionButton_backgroundTintMode=10155;
    public static final int FloatingActionButton_borderWidth=10156;
    public static final int FloatingActionButton_elevation=10157;
    public static final int FloatingActionButton_ensureMinTouchTargetSize=10158;
    public static final int FloatingActionButton_fabCustomSize=10159;
    public static final int FloatingActionButton_fabSize=10160;
    public static final int FloatingActionButton_hideMotionSpec=10161;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ=10162;
    public static final int FloatingActionButton_maxImageSize=10163;
    public static final int FloatingActionButton_pressedTranslationZ=10164;
    public static final int FloatingActionButton_rippleColor=10165;
    public static final int FloatingActionButton_shapeAppearance=10166;
    public static final int FloatingActionButton_shapeAppearanceOverlay=10167;
    public static final int FloatingActionButton_showMotionSpec=10168;
    public static final int FloatingActionButton_useCompatPadding=10169;
    public static final int FlowLayout_flowLayout_horizontal_space=10171;
    public static final int FlowLayout_flowLayout_maxLine=10172;
    public static final int FlowLayout_flowLayout_vertical_space=10173;
    public static final int FlowLayout_itemSpacing=10174;
    public static final int FlowLayout_lineSpacing=10175;
    public static final int FlowTagLayout_ftl_check_mode=10176;
    public static final int FlowTagLayout_ftl_entries=10177;
    public static final int FlowTagLayout_ftl_selecteds=10178;
    public static final int FlowTagLayout_ftl_single_cancelable=10179;
    public static final int FlycoPageIndicaor_fpi_cornerRadius=10180;
    public static final int FlycoPageIndicaor_fpi_gap=10181;
    public static final int FlycoPageIndicaor_fpi_height=10182;
    public static final int FlycoPageIndicaor_fpi_isSnap=10183;
    public static final int FlycoPageIndicaor_fpi_selectColor=10184;
    public static final int FlycoPageIndicaor_fpi_selectRes=10185;
    public static final int FlycoPageIndicaor_fpi_strokeColor=10186;
    public static final int FlycoPageIndicaor_fpi_strokeWidth=10187;
    public static final int FlycoPageIndicaor_fpi_unselectColor=10188;
    public static final int FlycoPageIndicaor_fpi_unselectRes=10189;
    public static final int FlycoPageIndicaor_fpi_width=10190;
    /**
     * These ten (10198 to 10207) are listed above the seven FontFamily_ constants, which hold the
     * lower range 10191 to 10197. Together the two groups cover 10191 to 10207 with no gap.
     */
    public static final int FontFamilyFont_android_font=10198;
    public static final int FontFamilyFont_android_fontStyle=10199;
    public static final int FontFamilyFont_android_fontVariationSettings=10200;
    public static final int FontFamilyFont_android_fontWeight=10201;
    public static final int FontFamilyFont_android_ttcIndex=10202;
    public static final int FontFamilyFont_font=10203;
    public static final int FontFamilyFont_fontStyle=10204;
    public static final int FontFamilyFont_fontVariationSettings=10205;
    public static final int FontFamilyFont_fontWeight=10206;
    public static final int FontFamilyFont_ttcIndex=10207;
    public static final int FontFamily_fontProviderAuthority=10191;
    public static final int FontFamily_fontProviderCerts=10192;
    public static final int FontFamily_fontProviderFetchStrategy=10193;
    public static final int FontFamily_fontProviderFetchTimeout=10194;
    public static final int FontFamily_fontProviderPackage=10195;
    public static final int FontFamily_fontProviderQuery=10196;
    public static final int FontFamily_fontProviderSystemFontFamily=10197;
    public static final int ForegroundLinearLayout_android_foreground=10208;
    public static final int ForegroundLinearLayout_android_foregroundGravity=10209;
    public static final int ForegroundLinearLayout_foregroundInsidePadding=10210;
    /**
     * Unlike the groups above, Fragment_ (10211 to 10213) sits before FragmentContainerView_
     * (10214, 10215) in both line order and value. No single ordering rule for lines can be relied
     * on.
     */
    public static final int Fragment_android_id=10211;
    public static final int Fragment_android_name=10212;
    public static final int Fragment_android_tag=10213;
    public static final int FragmentContainerView_android_name=10214;
    public static final int FragmentContainerView_android_tag=10215;
    public static final int FragmentNavigator_android_name=10216;
    public static final int GenericDraweeHierarchy_actualImageScaleType=10217;
    public static final int GenericDraweeHierarchy_backgroundImage=10218;
    public static final int GenericDraweeHierarchy_fadeDuration=10219;
    public static final int GenericDraweeHierarchy_failureImage=10220;
    public static final int GenericDraweeHierarchy_failureImageScaleType=10221;
    public static final int GenericDraweeHierarchy_overlayImage=10222;
    public static final int GenericDraweeHierarchy_placeholderImage=10223;
    public static final int GenericDraweeHierarchy_placeholderImageScaleType=10224;
    public static final int GenericDraweeHierarchy_pressedStateOverlayImage=10225;
    public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval=10226;
    public static final int GenericDraweeHierarchy_progressBarImage=10227;
    public static final int GenericDraweeHierarchy_progressBarImageScaleType=10228;
    public static final int GenericDraweeHierarchy_retryImage=10229;
    public static final int GenericDraweeHierarchy_retryImageScaleType=10230;
    public static final int GenericDraweeHierarchy_roundAsCircle=10231;
    public static final int GenericDraweeHierarchy_roundBottomLeft=10232;
    public static final int GenericDraweeHierarchy_roundBottomRight=10233;
    public static final int GenericDraweeHierarchy_roundTopLeft=10234;
    public static final int GenericDraweeHierarchy_roundTopRight=10235;
    public static final int GenericDraweeHierarchy_roundWithOverlayColor=10236;
    public static final int GenericDraweeHierarchy_roundedCornerRadius=10237;
    public static final int GenericDraweeHierarchy_roundingBorderColor=10238;
    public static final int GenericDraweeHierarchy_roundingBorderPadding=10239;
    public static final int GenericDraweeHierarchy_roundingBorderWidth=10240;
    public static final int GenericDraweeHierarchy_viewAspectRatio=10241;
    public static final int GradientColor_android_centerColor=10242;
    public static final int GradientColor_android_centerX=10243;
    public static final int GradientColor_android_centerY=10244;
    public static final int GradientColor_android_endColor=10245;
    public static final int GradientColor_android_endX=10246;
    public static final int GradientColor_android_endY=10247;
    public static final int GradientColor_android_gradientRadius=10248;
    public static final int GradientColor_android_startColor=10249;
    public static final int GradientColor_android_startX=10250;
    public static final int GradientColor_android_startY=10251;
    public static final int GradientColor_android_tileMode=10252;
    public static final int GradientColor_android_type=10253;
    /**
     * Its values 10254 and 10255 follow on directly from GradientColor's last value, 10253.
     */
    public static final int GradientColorItem_android_color=10254;
    public static final int GradientColorItem_android_offset=10255;
    public static final int HorizontalProgressView_hpv_animate_type=10256;
    public static final int HorizontalProgressView_hpv_corner_radius=10257;
    public static final int HorizontalProgressView_hpv_end_color=10258;
    public static final int HorizontalProgressView_hpv_end_progress=10259;
    public static final int HorizontalProgressView_hpv_isTracked=10260;
    public static final int HorizontalProgressView_hpv_progress_duration=10261;
    public static final int HorizontalProgressView_hpv_progress_textColor=10262;
    public static final int HorizontalProgressView_hpv_progress_textSize=10263;
    public static final int HorizontalProgressView_hpv_progress_textVisibility=10264;
    public static final int HorizontalProgressView_hpv_start_color=10265;
    public static final int HorizontalProgressView_hpv_start_progress=10266;
    public static final int HorizontalProgressView_hpv_text_movedEnable=10267;
    public static final int HorizontalProgressView_hpv_text_padding_bottom=10268;
    public static final int HorizontalProgressView_hpv_track_color=10269;
    public static final int HorizontalProgressView_hpv_track_width=10270;
    /**
     * This suffix also appears under IconTextView with 10275. The two are not interchangeable.
     */
    public static final int IconButton_hacky_preview=10271;
    public static final int IconImageView_iiv_icon_res=10272;
    public static final int IconImageView_iiv_icon_scale=10273;
    public static final int IconImageView_iiv_is_show=10274;
    public static final int IconTextView_hacky_preview=10275;
    public static final int ImageFilterView_altSrc=10276;
    public static final int ImageFilterView_brightness=10277;
    public static final int ImageFilterView_contrast=10278;
    public static final int ImageFilterView_crossfade=10279;
    public static final int ImageFilterView_overlay=10280;
    public static final int ImageFilterView_round=10281;
    public static final int ImageFilterView_roundPercent=10282;
    public static final int ImageFilterView_saturation=10283;
    public static final int ImageFilterView_warmth=10284;
    public static final int IndicatorView_gravity=10285;
    public static final int IndicatorView_indicatorColor=10286;
    public static final int IndicatorView_indicatorColorSelected=10287;
    public static final int IndicatorView_indicatorWidth=10288;
    public static final int Insets_paddingBottomSystemWindowInsets=10289;
    public static final int Insets_paddingLeftSystemWindowInsets=10290;
    public static final int Insets_paddingRightSystemWindowInsets=10291;
    public static final int Insets_paddingTopSystemWindowInsets=10292;
    /**
     * KeyAttribute and KeyCycle share many suffixes but never values. KeyAttribute_android_alpha
     * is 10293, while KeyCycle_android_alpha is 10311.
     */
    public static final int KeyAttribute_android_alpha=10293;
    public static final int KeyAttribute_android_elevation=10294;
    public static final int KeyAttribute_android_rotation=10295;
    public static final int KeyAttribute_android_rotationX=10296;
    public static final int KeyAttribute_android_rotationY=10297;
    public static final int KeyAttribute_android_scaleX=10298;
    public static final int KeyAttribute_android_scaleY=10299;
    public static final int KeyAttribute_android_transformPivotX=10300;
    public static final int KeyAttribute_android_transformPivotY=10301;
    public static final int KeyAttribute_android_translationX=10302;
    public static final int KeyAttribute_android_translationY=10303;
    public static final int KeyAttribute_android_translationZ=10304;
    /**
     * Counting from here, KeyAttribute has 18 entries, 10293 to 10310, and KeyCycle starts at
     * 10311 on the next value.
     */
    public static final int KeyAttribute_curveFit=10305;
    public static final int KeyAttribute_framePosition=10306;
    public static final int KeyAttribute_motionProgress=10307;
    public static final int KeyAttribute_motionTarget=10308;
    public static final int KeyAttribute_transitionEasing=10309;
    public static final int KeyAttribute_transitionPathRotate=10310;
    /**
     * KeyCycle lacks the transformPivot pair that KeyAttribute has, so matching suffixes sit at
     * different offsets. For example, translationX is 9 above the group start in KeyAttribute
     * (10302 − 10293) but 7 above it here (10318 − 10311).
     */
    public static final int KeyCycle_android_alpha=10311;
    public static final int KeyCycle_android_elevation=10312;
    public static final int KeyCycle_android_rotation=10313;
    public static final int KeyCycle_android_rotationX=10314;
    public static final int KeyCycle_android_rotationY=10315;
    public static final int KeyCycle_android_scaleX=10316;
    public static final int KeyCycle_android_scaleY=10317;
    public static final int KeyCycle_android_translationX=10318;
    public static final int KeyCycle_android_translationY=10319;
    public static final int KeyCycle_android_translationZ=10320;
    public static final int KeyCycle_curveFit=10321;
    public static final int KeyCycle_framePosition=10322;
    public static final int KeyCycle_motionProgress=10323;
    public static final int KeyCycle_motionTarget=10324;
    public static final int KeyCycle_transitionEasing=10325;
    public static final int KeyCycle_transitionPathRotate=10326;
    public static final int KeyCycle_waveOffset=10327;
    public static final int KeyCycle_wavePeriod=10328;
    public static final int KeyCycle_waveShape=10329;
    public static final int KeyCycle_waveVariesBy=10330;
    public static final int KeyPosition_curveFit=10331;
    public static final int KeyPosition_drawPath=10332;
    /**
     * 10333 is the largest value in this block, so a constant added at the end would take the next
     * free number after it.
     */
    public static final int KeyPosition_framePosition=10333;
  };
}
