package com.weldarix.qianfengteacher;

// This file is an excerpt of the R2 class. It holds the styleable constant
// integers for a range of view and widget attribute sets; the rest of the class
// is in other files.
public final class R2 {
    /**
     * Every field is a static final int with a literal value, so Java copies it as a compile-time
     * constant into each class that reads it. Changing a value has no effect on those classes
     * until they are recompiled. Inside each group the values rise by exactly 1 in name order, and
     * every value shown is distinct.
     */
    public static final class styleable {
        public static final int BezierBannerView_bbv_unSelectedRadius = 9362;
        /**
         * Constants are per group, not per attribute name. srlAccentColor is 9363 here, 9522 under
         * ClassicsFooter and 9540 under ClassicsHeader, so a value from one group must not be used
         * to read another group's attribute.
         */
        public static final int BezierRadarHeader_srlAccentColor = 9363;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 9364;
        public static final int BezierRadarHeader_srlPrimaryColor = 9365;
        /**
         * BottomAppBar spans 9366 to 9376, which is 11 entries. A member's place in the group is
         * its value minus 9366; for example, fabCradleMargin is 9366 + 4 = 9370.
         */
        public static final int BottomAppBar_backgroundTint = 9366;
        /**
         * An attribute name shared by two views still gets two values. elevation is 9367 here and
         * 9378 under BottomNavigationView, and BottomSheetBehavior_Layout_android_elevation is
         * 9389.
         */
        public static final int BottomAppBar_elevation = 9367;
        public static final int BottomAppBar_fabAlignmentMode = 9368;
        public static final int BottomAppBar_fabAnimationMode = 9369;
        public static final int BottomAppBar_fabCradleMargin = 9370;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 9371;
        public static final int BottomAppBar_fabCradleVerticalOffset = 9372;
        public static final int BottomAppBar_hideOnScroll = 9373;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 9374;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 9375;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 9376;
        public static final int BottomNavigationView_backgroundTint = 9377;
        public static final int BottomNavigationView_elevation = 9378;
        public static final int BottomNavigationView_itemBackground = 9379;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 9380;
        public static final int BottomNavigationView_itemIconSize = 9381;
        public static final int BottomNavigationView_itemIconTint = 9382;
        public static final int BottomNavigationView_itemRippleColor = 9383;
        public static final int BottomNavigationView_itemTextAppearanceActive = 9384;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 9385;
        public static final int BottomNavigationView_itemTextColor = 9386;
        public static final int BottomNavigationView_labelVisibilityMode = 9387;
        public static final int BottomNavigationView_menu = 9388;
        /**
         * This group starts with its two android_ attributes (9389, 9390) and then runs to
         * shapeAppearanceOverlay at 9406, 18 entries in all. android_maxWidth here (9390) is a
         * different constant from Chip_android_maxWidth (9447) and
         * ConstraintLayout_Layout_android_maxWidth (9789).
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 9389;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 9390;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 9391;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 9392;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 9393;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 9394;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 9395;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 9396;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 9397;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 9398;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 9399;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 9400;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 9401;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 9402;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 9403;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 9404;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 9405;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 9406;
        public static final int BubbleView_angle = 9407;
        public static final int BubbleView_arrowHeight = 9408;
        public static final int BubbleView_arrowLocation = 9409;
        public static final int BubbleView_arrowPosition = 9410;
        public static final int BubbleView_arrowWidth = 9411;
        public static final int BubbleView_bubbleColor = 9412;
        public static final int ButtonBarLayout_allowStacking = 9413;
        public static final int ButtonView_textDrawable = 9414;
        public static final int ButtonView_textLeftBottomRadius = 9415;
        public static final int ButtonView_textLeftTopRadius = 9416;
        public static final int ButtonView_textNormalTextColor = 9417;
        public static final int ButtonView_textRadius = 9418;
        public static final int ButtonView_textRightBottomRadius = 9419;
        public static final int ButtonView_textRightTopRadius = 9420;
        public static final int ButtonView_textSelectedSolidColor = 9421;
        public static final int ButtonView_textSelectedTextColor = 9422;
        public static final int ButtonView_textSolidColor = 9423;
        public static final int ButtonView_textStrokeColor = 9424;
        public static final int ButtonView_textStrokeWidth = 9425;
        public static final int CardView_android_minHeight = 9426;
        public static final int CardView_android_minWidth = 9427;
        public static final int CardView_cardBackgroundColor = 9428;
        public static final int CardView_cardCornerRadius = 9429;
        public static final int CardView_cardElevation = 9430;
        public static final int CardView_cardMaxElevation = 9431;
        public static final int CardView_cardPreventCornerOverlap = 9432;
        public static final int CardView_cardUseCompatPadding = 9433;
        public static final int CardView_contentPadding = 9434;
        public static final int CardView_contentPaddingBottom = 9435;
        public static final int CardView_contentPaddingLeft = 9436;
        public static final int CardView_contentPaddingRight = 9437;
        public static final int CardView_contentPaddingTop = 9438;
        /**
         * The android_ attributes and the plain attributes with the same names are separate
         * constants. Here the three android_ entries come first, so each plain one is 3 higher:
         * android_summaryOff is 9440 and summaryOff is 9443.
         */
        public static final int CheckBoxPreference_android_disableDependentsState = 9439;
        public static final int CheckBoxPreference_android_summaryOff = 9440;
        public static final int CheckBoxPreference_android_summaryOn = 9441;
        public static final int CheckBoxPreference_disableDependentsState = 9442;
        public static final int CheckBoxPreference_summaryOff = 9443;
        public static final int CheckBoxPreference_summaryOn = 9444;
        /**
         * Chip runs from 9445 to 9486, 42 entries. Its seven android_ attributes take 9445 to
         * 9451, and checkedIcon starts the rest at 9452.
         */
        public static final int Chip_android_checkable = 9445;
        public static final int Chip_android_ellipsize = 9446;
        public static final int Chip_android_maxWidth = 9447;
        public static final int Chip_android_text = 9448;
        public static final int Chip_android_textAppearance = 9449;
        public static final int Chip_android_textColor = 9450;
        public static final int Chip_android_textSize = 9451;
        public static final int Chip_checkedIcon = 9452;
        public static final int Chip_checkedIconEnabled = 9453;
        public static final int Chip_checkedIconTint = 9454;
        public static final int Chip_checkedIconVisible = 9455;
        public static final int Chip_chipBackgroundColor = 9456;
        public static final int Chip_chipCornerRadius = 9457;
        public static final int Chip_chipEndPadding = 9458;
        public static final int Chip_chipIcon = 9459;
        public static final int Chip_chipIconEnabled = 9460;
        public static final int Chip_chipIconSize = 9461;
        public static final int Chip_chipIconTint = 9462;
        public static final int Chip_chipIconVisible = 9463;
        public static final int Chip_chipMinHeight = 9464;
        public static final int Chip_chipMinTouchTargetSize = 9465;
        public static final int Chip_chipStartPadding = 9466;
        public static final int Chip_chipStrokeColor = 9467;
        public static final int Chip_chipStrokeWidth = 9468;
        public static final int Chip_chipSurfaceColor = 9469;
        public static final int Chip_closeIcon = 9470;
        public static final int Chip_closeIconEnabled = 9471;
        public static final int Chip_closeIconEndPadding = 9472;
        public static final int Chip_closeIconSize = 9473;
        public static final int Chip_closeIconStartPadding = 9474;
        public static final int Chip_closeIconTint = 9475;
        public static final int Chip_closeIconVisible = 9476;
        public static final int Chip_ensureMinTouchTargetSize = 9477;
        public static final int Chip_hideMotionSpec = 9478;
        public static final int Chip_iconEndPadding = 9479;
        public static final int Chip_iconStartPadding = 9480;
        public static final int Chip_rippleColor = 9481;
        public static final int Chip_shapeAppearance = 9482;
        public static final int Chip_shapeAppearanceOverlay = 9483;
        public static final int Chip_showMotionSpec = 9484;
        public static final int Chip_textEndPadding = 9485;
        public static final int Chip_textStartPadding = 9486;
        /**
         * ChipGroup follows every Chip_ entry (9445 to 9486) instead of being mixed in among them.
         * Entries are grouped by the name before the attribute, and then sorted by attribute
         * within that group.
         */
        public static final int ChipGroup_checkedChip = 9487;
        public static final int ChipGroup_chipSpacing = 9488;
        public static final int ChipGroup_chipSpacingHorizontal = 9489;
        public static final int ChipGroup_chipSpacingVertical = 9490;
        public static final int ChipGroup_selectionRequired = 9491;
        public static final int ChipGroup_singleLine = 9492;
        public static final int ChipGroup_singleSelection = 9493;
        public static final int CircleBarView_bar_width = 9494;
        public static final int CircleBarView_bg_color = 9495;
        public static final int CircleBarView_progress_color = 9496;
        public static final int CircleBarView_start_angle = 9497;
        public static final int CircleBarView_sweep_angle = 9498;
        public static final int CircleProgressView_cpv_animate_type = 9499;
        public static final int CircleProgressView_cpv_circle_broken = 9500;
        public static final int CircleProgressView_cpv_end_color = 9501;
        public static final int CircleProgressView_cpv_end_progress = 9502;
        public static final int CircleProgressView_cpv_isFilled = 9503;
        public static final int CircleProgressView_cpv_isGraduated = 9504;
        public static final int CircleProgressView_cpv_isTracked = 9505;
        public static final int CircleProgressView_cpv_progress_duration = 9506;
        public static final int CircleProgressView_cpv_progress_textColor = 9507;
        public static final int CircleProgressView_cpv_progress_textSize = 9508;
        public static final int CircleProgressView_cpv_progress_textVisibility = 9509;
        public static final int CircleProgressView_cpv_progress_width = 9510;
        public static final int CircleProgressView_cpv_scaleZone_corner_radius = 9511;
        public static final int CircleProgressView_cpv_scaleZone_length = 9512;
        public static final int CircleProgressView_cpv_scaleZone_padding = 9513;
        public static final int CircleProgressView_cpv_scaleZone_width = 9514;
        public static final int CircleProgressView_cpv_start_color = 9515;
        public static final int CircleProgressView_cpv_start_progress = 9516;
        public static final int CircleProgressView_cpv_track_color = 9517;
        public static final int CircleProgressView_cpv_track_width = 9518;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 9519;
        public static final int CircularProgressIndicator_indicatorInset = 9520;
        public static final int CircularProgressIndicator_indicatorSize = 9521;
        public static final int ClassicsFooter_srlAccentColor = 9522;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 9523;
        public static final int ClassicsFooter_srlDrawableArrow = 9524;
        public static final int ClassicsFooter_srlDrawableArrowSize = 9525;
        public static final int ClassicsFooter_srlDrawableMarginRight = 9526;
        public static final int ClassicsFooter_srlDrawableProgress = 9527;
        public static final int ClassicsFooter_srlDrawableProgressSize = 9528;
        public static final int ClassicsFooter_srlDrawableSize = 9529;
        public static final int ClassicsFooter_srlFinishDuration = 9530;
        public static final int ClassicsFooter_srlPrimaryColor = 9531;
        public static final int ClassicsFooter_srlTextFailed = 9532;
        public static final int ClassicsFooter_srlTextFinish = 9533;
        public static final int ClassicsFooter_srlTextLoading = 9534;
        public static final int ClassicsFooter_srlTextNothing = 9535;
        public static final int ClassicsFooter_srlTextPulling = 9536;
        public static final int ClassicsFooter_srlTextRefreshing = 9537;
        public static final int ClassicsFooter_srlTextRelease = 9538;
        public static final int ClassicsFooter_srlTextSizeTitle = 9539;
        /**
         * This group is not a copy of ClassicsFooter with a new base. It adds srlEnableLastTime,
         * srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate, and lacks
         * srlTextNothing, giving 22 entries against 18. The offsets for shared names differ as
         * well: srlTextFailed is 9522 + 10 in the footer but 9540 + 11 here, because
         * srlEnableLastTime sorts in ahead of it.
         */
        public static final int ClassicsHeader_srlAccentColor = 9540;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 9541;
        public static final int ClassicsHeader_srlDrawableArrow = 9542;
        public static final int ClassicsHeader_srlDrawableArrowSize = 9543;
        public static final int ClassicsHeader_srlDrawableMarginRight = 9544;
        public static final int ClassicsHeader_srlDrawableProgress = 9545;
        public static final int ClassicsHeader_srlDrawableProgressSize = 9546;
        public static final int ClassicsHeader_srlDrawableSize = 9547;
        public static final int ClassicsHeader_srlEnableLastTime = 9548;
        public static final int ClassicsHeader_srlFinishDuration = 9549;
        public static final int ClassicsHeader_srlPrimaryColor = 9550;
        public static final int ClassicsHeader_srlTextFailed = 9551;
        public static final int ClassicsHeader_srlTextFinish = 9552;
        public static final int ClassicsHeader_srlTextLoading = 9553;
        public static final int ClassicsHeader_srlTextPulling = 9554;
        public static final int ClassicsHeader_srlTextRefreshing = 9555;
        public static final int ClassicsHeader_srlTextRelease = 9556;
        public static final int ClassicsHeader_srlTextSecondary = 9557;
        public static final int ClassicsHeader_srlTextSizeTime = 9558;
        public static final int ClassicsHeader_srlTextSizeTitle = 9559;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 9560;
        public static final int ClassicsHeader_srlTextUpdate = 9561;
        public static final int ClearEditText_cet_clearIcon = 9562;
        public static final int ClearEditText_cet_clearIconSize = 9563;
        public static final int ClockFaceView_clockFaceBackgroundColor = 9564;
        public static final int ClockFaceView_clockNumberTextColor = 9565;
        public static final int ClockHandView_clockHandColor = 9566;
        public static final int ClockHandView_materialCircleRadius = 9567;
        public static final int ClockHandView_selectorSize = 9568;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 9569;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 9570;
        public static final int CollapsingToolbarLayout_contentScrim = 9571;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 9572;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 9573;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 9574;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 9575;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 9576;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 9577;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 9578;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 9579;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 9580;
        public static final int CollapsingToolbarLayout_maxLines = 9581;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 9582;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 9583;
        public static final int CollapsingToolbarLayout_statusBarScrim = 9584;
        public static final int CollapsingToolbarLayout_title = 9585;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 9586;
        public static final int CollapsingToolbarLayout_titleEnabled = 9587;
        public static final int CollapsingToolbarLayout_toolbarId = 9588;
        /**
         * CollapsingToolbarLayout_Layout is its own group, placed right after the 20
         * CollapsingToolbarLayout entries (9569 to 9588). Its two constants are not part of that
         * run.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 9589;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 9590;
        /**
         * Order inside a group follows the full attribute name, not whether it carries the
         * android_ prefix. alpha (9591) therefore precedes android_alpha (9592), while in Chip and
         * CardView the android_ entries come first.
         */
        public static final int ColorStateListItem_alpha = 9591;
        public static final int ColorStateListItem_android_alpha = 9592;
        public static final int ColorStateListItem_android_color = 9593;
        /**
         * CommonTextView is the largest group shown, running from 9594 to 9672 (79 entries). Its
         * left, center and right attribute sets lie in separate alphabetical blocks, not side by
         * side.
         */
        public static final int CommonTextView_cBackgroundColor = 9594;
        public static final int CommonTextView_cBackgroundDrawableRes = 9595;
        public static final int CommonTextView_cBothDividerLineMarginLeft = 9596;
        public static final int CommonTextView_cBothDividerLineMarginRight = 9597;
        /**
         * Names are ordered case-sensitively, with uppercase letters before lowercase. That is why
         * MarginLR (9598) comes before MarginLeft (9599), and the same holds for the top divider
         * pair at 9669 and 9670.
         */
        public static final int CommonTextView_cBottomDividerLineMarginLR = 9598;
        public static final int CommonTextView_cBottomDividerLineMarginLeft = 9599;
        public static final int CommonTextView_cBottomDividerLineMarginRight = 9600;
        public static final int CommonTextView_cCenterBottomTextColor = 9601;
        public static final int CommonTextView_cCenterBottomTextSize = 9602;
        public static final int CommonTextView_cCenterBottomTextString = 9603;
        public static final int CommonTextView_cCenterIconDrawablePadding = 9604;
        public static final int CommonTextView_cCenterIconResForDrawableBottom = 9605;
        public static final int CommonTextView_cCenterIconResForDrawableLeft = 9606;
        public static final int CommonTextView_cCenterIconResForDrawableRight = 9607;
        public static final int CommonTextView_cCenterIconResForDrawableTop = 9608;
        public static final int CommonTextView_cCenterSpaceHeight = 9609;
        public static final int CommonTextView_cCenterTextColor = 9610;
        public static final int CommonTextView_cCenterTextSize = 9611;
        public static final int CommonTextView_cCenterTextString = 9612;
        public static final int CommonTextView_cCenterTextViewGravity = 9613;
        public static final int CommonTextView_cCenterTextViewLineSpacingExtra = 9614;
        public static final int CommonTextView_cCenterTopTextColor = 9615;
        public static final int CommonTextView_cCenterTopTextSize = 9616;
        public static final int CommonTextView_cCenterTopTextString = 9617;
        public static final int CommonTextView_cCenterViewIsClickable = 9618;
        public static final int CommonTextView_cCenterViewMarginLeft = 9619;
        public static final int CommonTextView_cCenterViewPaddingLeft = 9620;
        public static final int CommonTextView_cCenterViewPaddingRight = 9621;
        public static final int CommonTextView_cDividerLineColor = 9622;
        public static final int CommonTextView_cDividerLineHeight = 9623;
        public static final int CommonTextView_cIsCenterAlignLeft = 9624;
        public static final int CommonTextView_cLeftBottomTextColor = 9625;
        public static final int CommonTextView_cLeftBottomTextSize = 9626;
        public static final int CommonTextView_cLeftBottomTextString = 9627;
        public static final int CommonTextView_cLeftIconDrawablePadding = 9628;
        public static final int CommonTextView_cLeftIconResForDrawableBottom = 9629;
        public static final int CommonTextView_cLeftIconResForDrawableLeft = 9630;
        public static final int CommonTextView_cLeftIconResForDrawableRight = 9631;
        public static final int CommonTextView_cLeftIconResForDrawableTop = 9632;
        public static final int CommonTextView_cLeftImageViewDrawableRes = 9633;
        public static final int CommonTextView_cLeftImageViewMarginLeft = 9634;
        public static final int CommonTextView_cLeftTextColor = 9635;
        public static final int CommonTextView_cLeftTextSize = 9636;
        public static final int CommonTextView_cLeftTextString = 9637;
        public static final int CommonTextView_cLeftTextViewGravity = 9638;
        public static final int CommonTextView_cLeftTextViewLineSpacingExtra = 9639;
        public static final int CommonTextView_cLeftTopTextColor = 9640;
        public static final int CommonTextView_cLeftTopTextSize = 9641;
        public static final int CommonTextView_cLeftTopTextString = 9642;
        public static final int CommonTextView_cLeftViewIsClickable = 9643;
        public static final int CommonTextView_cLeftViewPaddingLeft = 9644;
        public static final int CommonTextView_cLeftViewPaddingRight = 9645;
        public static final int CommonTextView_cRightBottomTextColor = 9646;
        public static final int CommonTextView_cRightBottomTextSize = 9647;
        public static final int CommonTextView_cRightBottomTextString = 9648;
        public static final int CommonTextView_cRightIconDrawablePadding = 9649;
        public static final int CommonTextView_cRightIconResForDrawableBottom = 9650;
        public static final int CommonTextView_cRightIconResForDrawableLeft = 9651;
        public static final int CommonTextView_cRightIconResForDrawableRight = 9652;
        public static final int CommonTextView_cRightIconResForDrawableTop = 9653;
        public static final int CommonTextView_cRightTextColor = 9654;
        public static final int CommonTextView_cRightTextSize = 9655;
        public static final int CommonTextView_cRightTextString = 9656;
        public static final int CommonTextView_cRightTextViewGravity = 9657;
        public static final int CommonTextView_cRightTextViewLineSpacingExtra = 9658;
        public static final int CommonTextView_cRightTopTextColor = 9659;
        public static final int CommonTextView_cRightTopTextSize = 9660;
        public static final int CommonTextView_cRightTopTextString = 9661;
        public static final int CommonTextView_cRightViewIsClickable = 9662;
        public static final int CommonTextView_cRightViewPaddingLeft = 9663;
        public static final int CommonTextView_cRightViewPaddingRight = 9664;
        public static final int CommonTextView_cSetLines = 9665;
        public static final int CommonTextView_cSetMaxEms = 9666;
        public static final int CommonTextView_cSetSingleLine = 9667;
        public static final int CommonTextView_cShowDividerLineType = 9668;
        public static final int CommonTextView_cTopDividerLineMarginLR = 9669;
        public static final int CommonTextView_cTopDividerLineMarginLeft = 9670;
        public static final int CommonTextView_cTopDividerLineMarginRight = 9671;
        public static final int CommonTextView_cUseRipple = 9672;
        /**
         * CompoundButton takes 9673 to 9676, the last run of consecutive values before the jump to
         * 9787.
         */
        public static final int CompoundButton_android_button = 9673;
        public static final int CompoundButton_buttonCompat = 9674;
        public static final int CompoundButton_buttonTint = 9675;
        public static final int CompoundButton_buttonTintMode = 9676;
        /**
         * Values jump here from 9676 to 9787, a step of 111, so nothing may compute one of these
         * constants by adding an offset to one from an earlier group. Within this group the step
         * is 1 again: android_paddingStart is 9787 + 11 = 9798.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 9787;
        public static final int ConstraintLayout_Layout_android_maxHeight = 9788;
        public static final int ConstraintLayout_Layout_android_maxWidth = 9789;
        public static final int ConstraintLayout_Layout_android_minHeight = 9790;
        public static final int ConstraintLayout_Layout_android_minWidth = 9791;
        public static final int ConstraintLayout_Layout_android_orientation = 9792;
        public static final int ConstraintLayout_Layout_android_padding = 9793;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 9794;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 9795;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 9796;
        public static final int ConstraintLayout_Layout_android_paddingRight = 9797;
        public static final int ConstraintLayout_Layout_android_paddingStart = 9798;
    }
}
