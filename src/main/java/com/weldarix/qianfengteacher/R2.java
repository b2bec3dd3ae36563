package com.weldarix.qianfengteacher;

/**
 * Holds only int constants, grouped in the nested class below. Each one is a static final int set
 * from a literal, so Java treats it as a compile-time constant. Any class that reads one copies
 * the number into its own bytecode. Changing a value here has no effect on such a class until that
 * class is recompiled too. Because they are constants, these fields can also be used as annotation
 * values and switch case labels.
 */
public final class R2 {

    /**
     * The values run without gaps from 9039 to 9361, which is 323 constants, each one greater than
     * the one before. A case label that uses two of them only compiles while their values differ.
     * Inserting a name with a new number in the middle would collide with the value after it
     * unless every later entry is shifted up by one.
     */
    public static final class styleable {

        /**
         * AVLoadingIndicatorView uses 9039 through 9046, which is 8 entries. The first value of
         * each group is the last value of the previous group plus one.
         */
        public static final int AVLoadingIndicatorView_indicator = 9039;
        public static final int AVLoadingIndicatorView_indicatorColor = 9040;
        public static final int AVLoadingIndicatorView_indicatorName = 9041;
        /**
         * This name differs from AVLoadingIndicatorView_indicatorColor only by its underscore, and
         * the two hold different values (9042 and 9040). Callers must use the exact spelling.
         * Within a group, attribute names follow ASCII order, so "indicatorColor" and
         * "indicatorName" come before "indicator_color", because upper-case letters sort below '_'
         * (95).
         */
        public static final int AVLoadingIndicatorView_indicator_color = 9042;
        public static final int AVLoadingIndicatorView_maxHeight = 9043;
        public static final int AVLoadingIndicatorView_maxWidth = 9044;
        public static final int AVLoadingIndicatorView_minHeight = 9045;
        public static final int AVLoadingIndicatorView_minWidth = 9046;
        /**
         * Groups are also in ASCII order. AVLoadingIndicatorView comes before AccuracyProgress
         * because 'V' (86) is lower than 'c' (99). AccuracyProgress then takes the next four
         * values, 9047 to 9050.
         */
        public static final int AccuracyProgress_back_arc_color = 9047;
        public static final int AccuracyProgress_end_arc_color = 9048;
        public static final int AccuracyProgress_mid_txt = 9049;
        public static final int AccuracyProgress_start_arc_color = 9050;
        /**
         * ActionBar takes 9051 through 9079, which is 29 entries.
         */
        public static final int ActionBar_background = 9051;
        public static final int ActionBar_backgroundSplit = 9052;
        public static final int ActionBar_backgroundStacked = 9053;
        public static final int ActionBar_contentInsetEnd = 9054;
        public static final int ActionBar_contentInsetEndWithActions = 9055;
        public static final int ActionBar_contentInsetLeft = 9056;
        public static final int ActionBar_contentInsetRight = 9057;
        public static final int ActionBar_contentInsetStart = 9058;
        public static final int ActionBar_contentInsetStartWithNavigation = 9059;
        public static final int ActionBar_customNavigationLayout = 9060;
        public static final int ActionBar_displayOptions = 9061;
        public static final int ActionBar_divider = 9062;
        public static final int ActionBar_elevation = 9063;
        public static final int ActionBar_height = 9064;
        public static final int ActionBar_hideOnContentScroll = 9065;
        public static final int ActionBar_homeAsUpIndicator = 9066;
        public static final int ActionBar_homeLayout = 9067;
        public static final int ActionBar_icon = 9068;
        public static final int ActionBar_indeterminateProgressStyle = 9069;
        public static final int ActionBar_itemPadding = 9070;
        public static final int ActionBar_logo = 9071;
        public static final int ActionBar_navigationMode = 9072;
        public static final int ActionBar_popupTheme = 9073;
        public static final int ActionBar_progressBarPadding = 9074;
        public static final int ActionBar_progressBarStyle = 9075;
        public static final int ActionBar_subtitle = 9076;
        public static final int ActionBar_subtitleTextStyle = 9077;
        public static final int ActionBar_title = 9078;
        public static final int ActionBar_titleTextStyle = 9079;
        /**
         * ActionBarLayout comes after every ActionBar_ entry because the list is sorted by group
         * name first and attribute name second. Sorting the whole name as one string would put it
         * first instead, since 'L' (76) is lower than '_' (95).
         */
        public static final int ActionBarLayout_android_layout_gravity = 9080;
        public static final int ActionMenuItemView_android_minWidth = 9081;
        /**
         * ActionMode repeats several attribute names used by ActionBar, such as background, height
         * and titleTextStyle. Each one has its own value, 9082 to 9087, so a value from one group
         * cannot stand in for the same attribute name in another.
         */
        public static final int ActionMode_background = 9082;
        public static final int ActionMode_backgroundSplit = 9083;
        public static final int ActionMode_closeItemLayout = 9084;
        public static final int ActionMode_height = 9085;
        public static final int ActionMode_subtitleTextStyle = 9086;
        public static final int ActionMode_titleTextStyle = 9087;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9088;
        public static final int ActivityChooserView_initialActivityCount = 9089;
        public static final int ActivityNavigator_action = 9090;
        public static final int ActivityNavigator_android_name = 9091;
        public static final int ActivityNavigator_data = 9092;
        public static final int ActivityNavigator_dataPattern = 9093;
        public static final int AlertDialog_android_layout = 9094;
        public static final int AlertDialog_buttonIconDimen = 9095;
        public static final int AlertDialog_buttonPanelSideLayout = 9096;
        public static final int AlertDialog_listItemLayout = 9097;
        public static final int AlertDialog_listLayout = 9098;
        public static final int AlertDialog_multiChoiceItemLayout = 9099;
        public static final int AlertDialog_showTitle = 9100;
        public static final int AlertDialog_singleChoiceItemLayout = 9101;
        /**
         * Three separate groups share the AnimatedStateListDrawable prefix. Compat uses 9102 to
         * 9107, Item uses 9108 to 9109, and Transition uses 9110 to 9113.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 9102;
        public static final int AnimatedStateListDrawableCompat_android_dither = 9103;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9104;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9105;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9106;
        public static final int AnimatedStateListDrawableCompat_android_visible = 9107;
        public static final int AnimatedStateListDrawableItem_android_drawable = 9108;
        public static final int AnimatedStateListDrawableItem_android_id = 9109;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 9110;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 9111;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 9112;
        public static final int AnimatedStateListDrawableTransition_android_toId = 9113;
        /**
         * AppBarLayout uses 9114 to 9121, AppBarLayoutStates uses 9122 to 9125, and
         * AppBarLayout_Layout uses 9126 to 9127. The order follows the group names, and "States"
         * sorts before "_Layout" because 'S' (83) is lower than '_' (95).
         */
        public static final int AppBarLayout_android_background = 9114;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 9115;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 9116;
        public static final int AppBarLayout_elevation = 9117;
        public static final int AppBarLayout_expanded = 9118;
        public static final int AppBarLayout_liftOnScroll = 9119;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 9120;
        public static final int AppBarLayout_statusBarForeground = 9121;
        public static final int AppBarLayoutStates_state_collapsed = 9122;
        public static final int AppBarLayoutStates_state_collapsible = 9123;
        public static final int AppBarLayoutStates_state_liftable = 9124;
        public static final int AppBarLayoutStates_state_lifted = 9125;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 9126;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9127;
        /**
         * AppCompatImageView takes 9128 to 9131, and AppCompatSeekBar takes 9132 to 9135.
         */
        public static final int AppCompatImageView_android_src = 9128;
        public static final int AppCompatImageView_srcCompat = 9129;
        public static final int AppCompatImageView_tint = 9130;
        public static final int AppCompatImageView_tintMode = 9131;
        public static final int AppCompatSeekBar_android_thumb = 9132;
        public static final int AppCompatSeekBar_tickMark = 9133;
        public static final int AppCompatSeekBar_tickMarkTint = 9134;
        public static final int AppCompatSeekBar_tickMarkTintMode = 9135;
        public static final int AppCompatTextHelper_android_drawableBottom = 9136;
        public static final int AppCompatTextHelper_android_drawableEnd = 9137;
        public static final int AppCompatTextHelper_android_drawableLeft = 9138;
        public static final int AppCompatTextHelper_android_drawableRight = 9139;
        public static final int AppCompatTextHelper_android_drawableStart = 9140;
        public static final int AppCompatTextHelper_android_drawableTop = 9141;
        /**
         * This value, 9142, differs from AppCompatTextView_android_textAppearance, which is 9143
         * on the next line. Only the group part of the name tells them apart.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 9142;
        /**
         * AppCompatTextView runs from 9143 to 9163, which is 21 entries. The android_ entry sorts
         * first because "an" comes before "au".
         */
        public static final int AppCompatTextView_android_textAppearance = 9143;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 9144;
        public static final int AppCompatTextView_autoSizeMinTextSize = 9145;
        public static final int AppCompatTextView_autoSizePresetSizes = 9146;
        public static final int AppCompatTextView_autoSizeStepGranularity = 9147;
        public static final int AppCompatTextView_autoSizeTextType = 9148;
        public static final int AppCompatTextView_drawableBottomCompat = 9149;
        public static final int AppCompatTextView_drawableEndCompat = 9150;
        public static final int AppCompatTextView_drawableLeftCompat = 9151;
        public static final int AppCompatTextView_drawableRightCompat = 9152;
        public static final int AppCompatTextView_drawableStartCompat = 9153;
        public static final int AppCompatTextView_drawableTint = 9154;
        public static final int AppCompatTextView_drawableTintMode = 9155;
        public static final int AppCompatTextView_drawableTopCompat = 9156;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 9157;
        public static final int AppCompatTextView_fontFamily = 9158;
        public static final int AppCompatTextView_fontVariationSettings = 9159;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 9160;
        public static final int AppCompatTextView_lineHeight = 9161;
        public static final int AppCompatTextView_textAllCaps = 9162;
        public static final int AppCompatTextView_textLocale = 9163;
        /**
         * AppCompatTheme is the largest group. It runs from 9164 to 9290, which is 127 entries.
         */
        public static final int AppCompatTheme_actionBarDivider = 9164;
        public static final int AppCompatTheme_actionBarItemBackground = 9165;
        public static final int AppCompatTheme_actionBarPopupTheme = 9166;
        public static final int AppCompatTheme_actionBarSize = 9167;
        public static final int AppCompatTheme_actionBarSplitStyle = 9168;
        public static final int AppCompatTheme_actionBarStyle = 9169;
        public static final int AppCompatTheme_actionBarTabBarStyle = 9170;
        public static final int AppCompatTheme_actionBarTabStyle = 9171;
        public static final int AppCompatTheme_actionBarTabTextStyle = 9172;
        public static final int AppCompatTheme_actionBarTheme = 9173;
        public static final int AppCompatTheme_actionBarWidgetTheme = 9174;
        public static final int AppCompatTheme_actionButtonStyle = 9175;
        public static final int AppCompatTheme_actionDropDownStyle = 9176;
        public static final int AppCompatTheme_actionMenuTextAppearance = 9177;
        public static final int AppCompatTheme_actionMenuTextColor = 9178;
        public static final int AppCompatTheme_actionModeBackground = 9179;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 9180;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 9181;
        public static final int AppCompatTheme_actionModeCloseDrawable = 9182;
        public static final int AppCompatTheme_actionModeCopyDrawable = 9183;
        public static final int AppCompatTheme_actionModeCutDrawable = 9184;
        public static final int AppCompatTheme_actionModeFindDrawable = 9185;
        public static final int AppCompatTheme_actionModePasteDrawable = 9186;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 9187;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 9188;
        public static final int AppCompatTheme_actionModeShareDrawable = 9189;
        public static final int AppCompatTheme_actionModeSplitBackground = 9190;
        public static final int AppCompatTheme_actionModeStyle = 9191;
        public static final int AppCompatTheme_actionModeTheme = 9192;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 9193;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 9194;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 9195;
        public static final int AppCompatTheme_activityChooserViewStyle = 9196;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9197;
        public static final int AppCompatTheme_alertDialogCenterButtons = 9198;
        public static final int AppCompatTheme_alertDialogStyle = 9199;
        public static final int AppCompatTheme_alertDialogTheme = 9200;
        /**
         * Entries with the android_ prefix are sorted together with the rest of their group. They
         * are not placed in a block of their own, so this one falls between alertDialogTheme and
         * autoCompleteTextViewStyle.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 9201;
        public static final int AppCompatTheme_android_windowIsFloating = 9202;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 9203;
        public static final int AppCompatTheme_borderlessButtonStyle = 9204;
        public static final int AppCompatTheme_buttonBarButtonStyle = 9205;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9206;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9207;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9208;
        public static final int AppCompatTheme_buttonBarStyle = 9209;
        public static final int AppCompatTheme_buttonStyle = 9210;
        public static final int AppCompatTheme_buttonStyleSmall = 9211;
        public static final int AppCompatTheme_checkboxStyle = 9212;
        public static final int AppCompatTheme_checkedTextViewStyle = 9213;
        public static final int AppCompatTheme_colorAccent = 9214;
        public static final int AppCompatTheme_colorBackgroundFloating = 9215;
        public static final int AppCompatTheme_colorButtonNormal = 9216;
        public static final int AppCompatTheme_colorControlActivated = 9217;
        public static final int AppCompatTheme_colorControlHighlight = 9218;
        public static final int AppCompatTheme_colorControlNormal = 9219;
        public static final int AppCompatTheme_colorError = 9220;
        public static final int AppCompatTheme_colorPrimary = 9221;
        public static final int AppCompatTheme_colorPrimaryDark = 9222;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 9223;
        public static final int AppCompatTheme_controlBackground = 9224;
        public static final int AppCompatTheme_dialogCornerRadius = 9225;
        public static final int AppCompatTheme_dialogPreferredPadding = 9226;
        public static final int AppCompatTheme_dialogTheme = 9227;
        public static final int AppCompatTheme_dividerHorizontal = 9228;
        public static final int AppCompatTheme_dividerVertical = 9229;
        public static final int AppCompatTheme_dropDownListViewStyle = 9230;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 9231;
        public static final int AppCompatTheme_editTextBackground = 9232;
        public static final int AppCompatTheme_editTextColor = 9233;
        public static final int AppCompatTheme_editTextStyle = 9234;
        /**
         * The same attribute name appears under ActionBar as ActionBar_homeAsUpIndicator with the
         * value 9066. The two constants are independent of each other.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 9235;
        public static final int AppCompatTheme_imageButtonStyle = 9236;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 9237;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 9238;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 9239;
        public static final int AppCompatTheme_listDividerAlertDialog = 9240;
        public static final int AppCompatTheme_listMenuViewStyle = 9241;
        public static final int AppCompatTheme_listPopupWindowStyle = 9242;
        public static final int AppCompatTheme_listPreferredItemHeight = 9243;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 9244;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 9245;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 9246;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 9247;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 9248;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 9249;
        public static final int AppCompatTheme_panelBackground = 9250;
        public static final int AppCompatTheme_panelMenuListTheme = 9251;
        public static final int AppCompatTheme_panelMenuListWidth = 9252;
        public static final int AppCompatTheme_popupMenuStyle = 9253;
        public static final int AppCompatTheme_popupWindowStyle = 9254;
        public static final int AppCompatTheme_radioButtonStyle = 9255;
        public static final int AppCompatTheme_ratingBarStyle = 9256;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 9257;
        public static final int AppCompatTheme_ratingBarStyleSmall = 9258;
        public static final int AppCompatTheme_searchViewStyle = 9259;
        public static final int AppCompatTheme_seekBarStyle = 9260;
        public static final int AppCompatTheme_selectableItemBackground = 9261;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 9262;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 9263;
        public static final int AppCompatTheme_spinnerStyle = 9264;
        public static final int AppCompatTheme_switchStyle = 9265;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9266;
        public static final int AppCompatTheme_textAppearanceListItem = 9267;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 9268;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 9269;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 9270;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 9271;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 9272;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 9273;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 9274;
        public static final int AppCompatTheme_textColorSearchUrl = 9275;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 9276;
        public static final int AppCompatTheme_toolbarStyle = 9277;
        public static final int AppCompatTheme_tooltipForegroundColor = 9278;
        public static final int AppCompatTheme_tooltipFrameBackground = 9279;
        public static final int AppCompatTheme_viewInflaterClass = 9280;
        public static final int AppCompatTheme_windowActionBar = 9281;
        public static final int AppCompatTheme_windowActionBarOverlay = 9282;
        public static final int AppCompatTheme_windowActionModeOverlay = 9283;
        public static final int AppCompatTheme_windowFixedHeightMajor = 9284;
        public static final int AppCompatTheme_windowFixedHeightMinor = 9285;
        public static final int AppCompatTheme_windowFixedWidthMajor = 9286;
        public static final int AppCompatTheme_windowFixedWidthMinor = 9287;
        public static final int AppCompatTheme_windowMinWidthMajor = 9288;
        public static final int AppCompatTheme_windowMinWidthMinor = 9289;
        public static final int AppCompatTheme_windowNoTitle = 9290;
        public static final int AspectRatioFrameLayout_resize_mode = 9291;
        public static final int AutoFitTextView_aftv_enable = 9292;
        public static final int AutoFitTextView_aftv_minTextSize = 9293;
        public static final int AutoFitTextView_aftv_precision = 9294;
        /**
         * BackgroundStyle has two entries whose names differ only by the android_ prefix, with the
         * values 9295 and 9296. The prefix is part of the name and cannot be dropped.
         */
        public static final int BackgroundStyle_android_selectableItemBackground = 9295;
        public static final int BackgroundStyle_selectableItemBackground = 9296;
        public static final int Badge_backgroundColor = 9297;
        public static final int Badge_badgeGravity = 9298;
        public static final int Badge_badgeTextColor = 9299;
        public static final int Badge_horizontalOffset = 9300;
        public static final int Badge_maxCharacterCount = 9301;
        public static final int Badge_number = 9302;
        public static final int Badge_verticalOffset = 9303;
        public static final int BallPulseFooter_srlAnimatingColor = 9304;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 9305;
        public static final int BallPulseFooter_srlNormalColor = 9306;
        /**
         * BannerLayout takes 9307 to 9323, which is 17 entries, and BaseBanner follows with 9324
         * to 9339, which is 16 entries. Their bl_ and bb_ attribute prefixes are used as they
         * stand.
         */
        public static final int BannerLayout_bl_autoPlaying = 9307;
        public static final int BannerLayout_bl_centerScale = 9308;
        public static final int BannerLayout_bl_indicatorGravity = 9309;
        public static final int BannerLayout_bl_indicatorMarginBottom = 9310;
        public static final int BannerLayout_bl_indicatorMarginLeft = 9311;
        public static final int BannerLayout_bl_indicatorMarginRight = 9312;
        public static final int BannerLayout_bl_indicatorSelectedColor = 9313;
        public static final int BannerLayout_bl_indicatorSelectedSrc = 9314;
        public static final int BannerLayout_bl_indicatorSize = 9315;
        public static final int BannerLayout_bl_indicatorSpace = 9316;
        public static final int BannerLayout_bl_indicatorUnselectedColor = 9317;
        public static final int BannerLayout_bl_indicatorUnselectedSrc = 9318;
        public static final int BannerLayout_bl_interval = 9319;
        public static final int BannerLayout_bl_itemSpace = 9320;
        public static final int BannerLayout_bl_moveSpeed = 9321;
        public static final int BannerLayout_bl_orientation = 9322;
        public static final int BannerLayout_bl_showIndicator = 9323;
        public static final int BaseBanner_bb_barColor = 9324;
        public static final int BaseBanner_bb_barPaddingBottom = 9325;
        public static final int BaseBanner_bb_barPaddingLeft = 9326;
        public static final int BaseBanner_bb_barPaddingRight = 9327;
        public static final int BaseBanner_bb_barPaddingTop = 9328;
        public static final int BaseBanner_bb_delay = 9329;
        public static final int BaseBanner_bb_indicatorGravity = 9330;
        public static final int BaseBanner_bb_isAutoScrollEnable = 9331;
        public static final int BaseBanner_bb_isBarShowWhenLast = 9332;
        public static final int BaseBanner_bb_isIndicatorShow = 9333;
        public static final int BaseBanner_bb_isLoopEnable = 9334;
        public static final int BaseBanner_bb_isTitleShow = 9335;
        public static final int BaseBanner_bb_period = 9336;
        public static final int BaseBanner_bb_scale = 9337;
        public static final int BaseBanner_bb_textColor = 9338;
        public static final int BaseBanner_bb_textSize = 9339;
        /**
         * BaseIndicatorBanner runs from 9340 to 9348, which is 9 entries. It comes after
         * BaseBanner because the shorter group name sorts first.
         */
        public static final int BaseIndicatorBanner_bb_indicatorCornerRadius = 9340;
        public static final int BaseIndicatorBanner_bb_indicatorGap = 9341;
        public static final int BaseIndicatorBanner_bb_indicatorHeight = 9342;
        public static final int BaseIndicatorBanner_bb_indicatorSelectColor = 9343;
        public static final int BaseIndicatorBanner_bb_indicatorSelectRes = 9344;
        public static final int BaseIndicatorBanner_bb_indicatorStyle = 9345;
        public static final int BaseIndicatorBanner_bb_indicatorUnselectColor = 9346;
        public static final int BaseIndicatorBanner_bb_indicatorUnselectRes = 9347;
        public static final int BaseIndicatorBanner_bb_indicatorWidth = 9348;
        public static final int BaseProgressIndicator_android_indeterminate = 9349;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 9350;
        /**
         * This name shares its attribute part with AVLoadingIndicatorView_indicatorColor, which is
         * 9040, but its own value is 9351.
         */
        public static final int BaseProgressIndicator_indicatorColor = 9351;
        public static final int BaseProgressIndicator_minHideDelay = 9352;
        public static final int BaseProgressIndicator_showAnimationBehavior = 9353;
        public static final int BaseProgressIndicator_showDelay = 9354;
        public static final int BaseProgressIndicator_trackColor = 9355;
        public static final int BaseProgressIndicator_trackCornerRadius = 9356;
        public static final int BaseProgressIndicator_trackThickness = 9357;
        public static final int BezierBannerView_bbv_selectedColor = 9358;
        public static final int BezierBannerView_bbv_selectedRadius = 9359;
        public static final int BezierBannerView_bbv_spacing = 9360;
        /**
         * This is the highest value in the class, 9361. It closes BezierBannerView, which runs
         * from 9358 to 9361. A constant added after it in this order would take 9362.
         */
        public static final int BezierBannerView_bbv_unSelectedColor = 9361;
    }
}
