package com.weldarix.qianfengteacher;

// This file is an excerpt of a larger class. It declares nested resource-id classes
// (color, bool, attr) whose constants are grouped here; the rest of the class is elsewhere.
public final class R2 {
	/**
	 * Boolean resource ids. Every field in this file is a static final int with a literal
	 * initializer, so it is a compile-time constant. It may appear in annotation arguments and in
	 * switch case labels, and javac copies the value into each class that uses it. A changed
	 * number here only reaches code that is compiled again afterwards; classes built earlier keep
	 * the old value.
	 */
	public static final class bool {
		/**
		 * The ids in this class run from 3076 to 3085 with no gaps, one per field, in ascending
		 * name order. Two fields sharing a value would make a switch that names both fail to
		 * compile with a duplicate case label, so every value must stay distinct.
		 */
		public static final int abc_action_bar_embed_tabs=3076;
		public static final int abc_action_bar_embed_tabs_pre_jb=3077;
		public static final int abc_action_bar_expanded_action_views_exclusive=3078;
		public static final int abc_allow_stacked_button_bar=3079;
		public static final int abc_config_actionMenuItemAllCaps=3080;
		public static final int abc_config_allowActionMenuItemTextWithIcon=3081;
		public static final int abc_config_closeDialogWhenTouchOutside=3082;
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=3083;
		/**
		 * The numbering carries on unbroken past the abc_ names, because config_ sorts after abc_
		 * and before mtrl_.
		 */
		public static final int config_materialPreferenceIconSpaceReserved = 3084;
		public static final int mtrl_btn_textappearance_all_caps = 3085;
	}
	
	/**
	 * Color resource ids, running from 3694 to 3714 with no gaps: 3714 − 3694 + 1 = 21 fields, one
	 * per name below. This range does not overlap the bool ids (3076–3085) or the attr ids
	 * (139–574) in this file, so among these three classes a value identifies its group.
	 */
	public static final class color {
		public static final int xui_config_color_separator_light_phone=3694;
		public static final int xui_config_color_separator_light_tablet=3695;
		public static final int xui_config_color_success=3696;
		public static final int xui_config_color_title_text=3697;
		public static final int xui_config_color_titlebar=3698;
		public static final int xui_config_color_transparent=3699;
		public static final int xui_config_color_waring=3700;
		public static final int xui_config_color_white=3701;
		/**
		 * The xui_default_ names follow every xui_config_ name because 'd' sorts after 'c'. The
		 * ids stay continuous across that boundary, 3701 then 3702.
		 */
		public static final int xui_default_flow_tag_selector_text_color=3702;
		public static final int xui_default_round_btn_blue_bg=3703;
		public static final int xui_default_round_btn_blue_border=3704;
		public static final int xui_default_round_btn_blue_text=3705;
		public static final int xui_default_round_btn_gray_bg=3706;
		public static final int xui_default_round_btn_green_bg=3707;
		public static final int xui_default_round_btn_white_text=3708;
		public static final int xui_selector_content_text_color=3709;
		public static final int xui_transparent=3710;
		/**
		 * The yc_ names come last because 'y' sorts after 'x'. The final id, 3714, closes the run.
		 */
		public static final int yc_cardview_dark_background=3711;
		public static final int yc_cardview_light_background=3712;
		public static final int yc_cardview_shadow_end_color=3713;
		public static final int yc_cardview_shadow_start_color=3714;
	}
	
	/**
	 * Attribute ids running from 139 to 574, one per field with no gaps: 574 − 139 + 1 = 436
	 * fields. The order is by plain character code, not alphabetical ignoring case. So every name
	 * that starts with a capital letter (139–189) comes before every name that starts with a
	 * lowercase letter (190 onward).
	 */
	public static final class attr {
		/**
		 * The capital-letter names take 139 to 189, which is 189 − 139 + 1 = 51 entries. Within
		 * this block the order is again by character code, so QMUI… names precede
		 * RadiusImageViewStyle and the X… names close the block.
		 */
		public static final int AutoFitTextViewStyle = 139;
        public static final int BannerLayoutStyle = 140;
        public static final int CircleProgressViewStyle = 141;
        public static final int ClearEditTextStyle = 142;
        public static final int CountDownButtonStyle = 143;
        public static final int DropDownMenuStyle = 144;
        public static final int EasyIndicatorStyle = 145;
        public static final int EditSpinnerStyle = 146;
        public static final int HorizontalProgressViewStyle = 147;
        public static final int LoggerTextViewStyle = 148;
        public static final int MaterialEditTextStyle = 149;
        public static final int MaterialSpinnerStyle = 150;
        public static final int MiniLoadingStyle = 151;
        public static final int MultiLineEditTextStyle = 152;
        public static final int MultipleStatusViewStyle = 153;
        public static final int PasswordEditTextStyle = 154;
        public static final int QMUIButtonStyle = 155;
        public static final int QMUICommonListItemViewStyle = 156;
        public static final int QMUIGroupListSectionViewStyle = 157;
        public static final int QMUILoadingStyle = 158;
        public static final int QMUIPullLayoutStyle = 159;
        public static final int QMUIPullLoadMoreStyle = 160;
        public static final int QMUIPullRefreshLayoutStyle = 161;
        public static final int QMUIQQFaceStyle = 162;
        public static final int QMUIRadiusImageViewStyle = 163;
        public static final int QMUISeekBarStyle = 164;
        public static final int QMUISliderStyle = 165;
        public static final int QMUISliderThumbStyle = 166;
        public static final int QMUITabSegmentStyle = 167;
        public static final int QMUITipNewStyle = 168;
        public static final int QMUITipPointStyle = 169;
        public static final int QMUITopBarStyle = 170;
        public static final int RadiusImageViewStyle = 171;
        public static final int RippleViewStyle = 172;
        public static final int RulerViewStyle = 173;
        public static final int ShineButtonStyle = 174;
        public static final int SmoothCheckBoxStyle = 175;
        public static final int StatefulLayoutStyle = 176;
        public static final int StatusViewStyle = 177;
        public static final int SwitchIconViewStyle = 178;
        public static final int TabSegmentStyle = 179;
        public static final int TitleBarStyle = 180;
        public static final int ValidatorEditTextStyle = 181;
        public static final int VerifyCodeEditTextStyle = 182;
        public static final int XRangeSliderStyle = 183;
        public static final int XSeekBarStyle = 184;
        public static final int XUICommonListItemViewStyle = 185;
        public static final int XUIGroupListSectionViewStyle = 186;
        public static final int XUIGroupListViewStyle = 187;
        public static final int XUITipNewStyle = 188;
        public static final int XUITipPointStyle = 189;
        /**
         * This is the first lowercase name. All capitals sort before 'a', so a capitalised name
         * stays above this line in the ordering however it compares to "action" when case is
         * ignored.
         */
        public static final int action = 190;
        public static final int actionBarDivider = 191;
        public static final int actionBarItemBackground = 192;
        public static final int actionBarPopupTheme = 193;
        public static final int actionBarSize = 194;
        public static final int actionBarSplitStyle = 195;
        public static final int actionBarStyle = 196;
        public static final int actionBarTabBarStyle = 197;
        public static final int actionBarTabStyle = 198;
        public static final int actionBarTabTextStyle = 199;
        public static final int actionBarTheme = 200;
        public static final int actionBarWidgetTheme = 201;
        public static final int actionButtonStyle = 202;
        public static final int actionDropDownStyle = 203;
        public static final int actionLayout = 204;
        public static final int actionMenuTextAppearance = 205;
        public static final int actionMenuTextColor = 206;
        public static final int actionModeBackground = 207;
        public static final int actionModeCloseButtonStyle = 208;
        public static final int actionModeCloseContentDescription = 209;
        public static final int actionModeCloseDrawable = 210;
        public static final int actionModeCopyDrawable = 211;
        public static final int actionModeCutDrawable = 212;
        public static final int actionModeFindDrawable = 213;
        public static final int actionModePasteDrawable = 214;
        public static final int actionModePopupWindowStyle = 215;
        public static final int actionModeSelectAllDrawable = 216;
        public static final int actionModeShareDrawable = 217;
        public static final int actionModeSplitBackground = 218;
        public static final int actionModeStyle = 219;
        public static final int actionModeTheme = 220;
        public static final int actionModeWebSearchDrawable = 221;
        public static final int actionOverflowButtonStyle = 222;
        public static final int actionOverflowMenuStyle = 223;
        public static final int actionProviderClass = 224;
        public static final int actionTextColorAlpha = 225;
        public static final int actionViewClass = 226;
        public static final int activityChooserViewStyle = 227;
        public static final int actualImageScaleType = 228;
        public static final int actualImageUri = 229;
        public static final int ad_marker_color = 230;
        public static final int ad_marker_width = 231;
        public static final int adjustable = 232;
        public static final int aftv_enable = 233;
        public static final int aftv_minTextSize = 234;
        public static final int aftv_precision = 235;
        public static final int alertDialogButtonGroupStyle = 236;
        public static final int alertDialogCenterButtons = 237;
        public static final int alertDialogStyle = 238;
        public static final int alertDialogTheme = 239;
        public static final int alignContent = 240;
        public static final int alignItems = 241;
        public static final int allowDividerAbove = 242;
        public static final int allowDividerAfterLastItem = 243;
        public static final int allowDividerBelow = 244;
        public static final int allowStacking = 245;
        /**
         * alpha and alphabeticModifiers are adjacent because one name is a prefix of the other.
         * The shorter name comes first and takes the lower id, 246 before 247.
         */
        public static final int alpha = 246;
        public static final int alphabeticModifiers = 247;
        public static final int altSrc = 248;
        public static final int angle = 249;
        public static final int animate_relativeTo = 250;
        public static final int animationDuration = 251;
        public static final int animationMode = 252;
        public static final int appBarLayoutStyle = 253;
        public static final int applyMotionScene = 254;
        public static final int arcMode = 255;
        public static final int argType = 256;
        public static final int arrowHeadLength = 257;
        public static final int arrowHeight = 258;
        public static final int arrowLocation = 259;
        public static final int arrowPosition = 260;
        public static final int arrowShaftLength = 261;
        public static final int arrowWidth = 262;
        public static final int attributeName = 263;
        public static final int autoCompleteTextViewStyle = 264;
        public static final int autoSizeMaxTextSize = 265;
        public static final int autoSizeMinTextSize = 266;
        public static final int autoSizePresetSizes = 267;
        public static final int autoSizeStepGranularity = 268;
        public static final int autoSizeTextType = 269;
        /**
         * autoTransition precedes auto_show because 'T' has a lower character code than '_'. The
         * same rule puts every camel-case continuation ahead of an underscore continuation of the
         * same stem.
         */
        public static final int autoTransition = 270;
        public static final int auto_show = 271;
        public static final int backButton = 272;
        public static final int back_arc_color = 273;
        public static final int background = 274;
        public static final int backgroundColor = 275;
        public static final int backgroundColorSelected = 276;
        public static final int backgroundImage = 277;
        public static final int backgroundInsetBottom = 278;
        public static final int backgroundInsetEnd = 279;
        public static final int backgroundInsetStart = 280;
        public static final int backgroundInsetTop = 281;
        public static final int backgroundOverlayColorAlpha = 282;
        public static final int backgroundSplit = 283;
        public static final int backgroundStacked = 284;
        public static final int backgroundTint = 285;
        public static final int backgroundTintMode = 286;
        public static final int badgeGravity = 287;
        public static final int badgeStyle = 288;
        public static final int badgeTextColor = 289;
        /**
         * barLength and barStyle sort ahead of bar_height for the same reason: 'L' and 'S' are
         * below '_'. The bar_ group then runs from 292 to 307.
         */
        public static final int barLength = 290;
        public static final int barStyle = 291;
        public static final int bar_height = 292;
        public static final int bar_leftColor = 293;
        public static final int bar_leftHint = 294;
        public static final int bar_leftIcon = 295;
        public static final int bar_leftSize = 296;
        public static final int bar_leftText = 297;
        public static final int bar_lineColor = 298;
        public static final int bar_lineMargin = 299;
        public static final int bar_lineSize = 300;
        public static final int bar_lineVisible = 301;
        public static final int bar_rightColor = 302;
        public static final int bar_rightHint = 303;
        public static final int bar_rightIcon = 304;
        public static final int bar_rightSize = 305;
        public static final int bar_rightText = 306;
        public static final int bar_width = 307;
        public static final int barrierAllowsGoneWidgets = 308;
        public static final int barrierDirection = 309;
        public static final int barrierMargin = 310;
        /**
         * The bb_ group, 311 to 335, comes before bbv_ at 336, because '_' is below 'v'.
         */
        public static final int bb_barColor = 311;
        public static final int bb_barPaddingBottom = 312;
        public static final int bb_barPaddingLeft = 313;
        public static final int bb_barPaddingRight = 314;
        public static final int bb_barPaddingTop = 315;
        public static final int bb_delay = 316;
        public static final int bb_indicatorCornerRadius = 317;
        public static final int bb_indicatorGap = 318;
        public static final int bb_indicatorGravity = 319;
        public static final int bb_indicatorHeight = 320;
        public static final int bb_indicatorSelectColor = 321;
        public static final int bb_indicatorSelectRes = 322;
        public static final int bb_indicatorStyle = 323;
        public static final int bb_indicatorUnselectColor = 324;
        public static final int bb_indicatorUnselectRes = 325;
        public static final int bb_indicatorWidth = 326;
        public static final int bb_isAutoScrollEnable = 327;
        public static final int bb_isBarShowWhenLast = 328;
        public static final int bb_isIndicatorShow = 329;
        public static final int bb_isLoopEnable = 330;
        public static final int bb_isTitleShow = 331;
        public static final int bb_period = 332;
        public static final int bb_scale = 333;
        public static final int bb_textColor = 334;
        public static final int bb_textSize = 335;
        public static final int bbv_selectedColor = 336;
        public static final int bbv_selectedRadius = 337;
        public static final int bbv_spacing = 338;
        public static final int bbv_unSelectedColor = 339;
        public static final int bbv_unSelectedRadius = 340;
        /**
         * The behavior_ names follow bbv_ because 'e' is above 'b'. They span 341 to 351, eleven
         * entries.
         */
        public static final int behavior_autoHide = 341;
        public static final int behavior_autoShrink = 342;
        public static final int behavior_draggable = 343;
        public static final int behavior_expandedOffset = 344;
        public static final int behavior_fitToContents = 345;
        public static final int behavior_halfExpandedRatio = 346;
        public static final int behavior_hideable = 347;
        public static final int behavior_overlapTop = 348;
        public static final int behavior_peekHeight = 349;
        public static final int behavior_saveFlags = 350;
        public static final int behavior_skipCollapsed = 351;
        public static final int bg_color = 352;
        public static final int bl_autoPlaying = 353;
        public static final int bl_centerScale = 354;
        public static final int bl_indicatorGravity = 355;
        public static final int bl_indicatorMarginBottom = 356;
        public static final int bl_indicatorMarginLeft = 357;
        public static final int bl_indicatorMarginRight = 358;
        public static final int bl_indicatorSelectedColor = 359;
        public static final int bl_indicatorSelectedSrc = 360;
        public static final int bl_indicatorSize = 361;
        public static final int bl_indicatorSpace = 362;
        public static final int bl_indicatorUnselectedColor = 363;
        public static final int bl_indicatorUnselectedSrc = 364;
        public static final int bl_interval = 365;
        public static final int bl_itemSpace = 366;
        public static final int bl_moveSpeed = 367;
        public static final int bl_orientation = 368;
        public static final int bl_showIndicator = 369;
        public static final int borderWidth = 370;
        public static final int borderlessButtonStyle = 371;
        public static final int bottomAppBarStyle = 372;
        public static final int bottomNavigationStyle = 373;
        public static final int bottomSheetDialogTheme = 374;
        public static final int bottomSheetStyle = 375;
        public static final int bottomtxt = 376;
        public static final int boxBackgroundColor = 377;
        public static final int boxBackgroundMode = 378;
        public static final int boxCollapsedPaddingTop = 379;
        public static final int boxCornerRadiusBottomEnd = 380;
        public static final int boxCornerRadiusBottomStart = 381;
        public static final int boxCornerRadiusTopEnd = 382;
        public static final int boxCornerRadiusTopStart = 383;
        public static final int boxStrokeColor = 384;
        public static final int boxStrokeErrorColor = 385;
        public static final int boxStrokeWidth = 386;
        public static final int boxStrokeWidthFocused = 387;
        public static final int brightness = 388;
        public static final int bubbleColor = 389;
        public static final int buffered_color = 390;
        public static final int buttonBarButtonStyle = 391;
        public static final int buttonBarNegativeButtonStyle = 392;
        public static final int buttonBarNeutralButtonStyle = 393;
        public static final int buttonBarPositiveButtonStyle = 394;
        public static final int buttonBarStyle = 395;
        public static final int buttonCompat = 396;
        public static final int buttonGravity = 397;
        public static final int buttonIconDimen = 398;
        public static final int buttonPanelSideLayout = 399;
        public static final int buttonStyle = 400;
        public static final int buttonStyleSmall = 401;
        public static final int buttonTint = 402;
        public static final int buttonTintMode = 403;
        /**
         * Names made of 'c' plus a capital letter sit here, ahead of cardBackgroundColor at 488.
         * The capital after 'c' sorts before the lowercase 'a' of "card". This block runs from 404
         * to 487.
         */
        public static final int cBackgroundColor = 404;
        public static final int cBackgroundDrawableRes = 405;
        public static final int cBothDividerLineMarginLeft = 406;
        public static final int cBothDividerLineMarginRight = 407;
        public static final int cBottomDividerLineMarginLR = 408;
        public static final int cBottomDividerLineMarginLeft = 409;
        public static final int cBottomDividerLineMarginRight = 410;
        public static final int cCenterBottomTextColor = 411;
        public static final int cCenterBottomTextSize = 412;
        public static final int cCenterBottomTextString = 413;
        public static final int cCenterIconDrawablePadding = 414;
        public static final int cCenterIconResForDrawableBottom = 415;
        public static final int cCenterIconResForDrawableLeft = 416;
        public static final int cCenterIconResForDrawableRight = 417;
        public static final int cCenterIconResForDrawableTop = 418;
        public static final int cCenterSpaceHeight = 419;
        public static final int cCenterTextColor = 420;
        public static final int cCenterTextSize = 421;
        public static final int cCenterTextString = 422;
        public static final int cCenterTextViewGravity = 423;
        public static final int cCenterTextViewLineSpacingExtra = 424;
        public static final int cCenterTopTextColor = 425;
        public static final int cCenterTopTextSize = 426;
        public static final int cCenterTopTextString = 427;
        public static final int cCenterViewIsClickable = 428;
        public static final int cCenterViewMarginLeft = 429;
        public static final int cCenterViewPaddingLeft = 430;
        public static final int cCenterViewPaddingRight = 431;
        public static final int cColor = 432;
        public static final int cDensity = 433;
        public static final int cDividerLineColor = 434;
        public static final int cDividerLineHeight = 435;
        public static final int cIsAlpha = 436;
        public static final int cIsCenterAlignLeft = 437;
        public static final int cIsFill = 438;
        public static final int cLeftBottomTextColor = 439;
        public static final int cLeftBottomTextSize = 440;
        public static final int cLeftBottomTextString = 441;
        public static final int cLeftIconDrawablePadding = 442;
        public static final int cLeftIconResForDrawableBottom = 443;
        public static final int cLeftIconResForDrawableLeft = 444;
        public static final int cLeftIconResForDrawableRight = 445;
        public static final int cLeftIconResForDrawableTop = 446;
        public static final int cLeftImageViewDrawableRes = 447;
        public static final int cLeftImageViewMarginLeft = 448;
        public static final int cLeftTextColor = 449;
        public static final int cLeftTextSize = 450;
        public static final int cLeftTextString = 451;
        public static final int cLeftTextViewGravity = 452;
        public static final int cLeftTextViewLineSpacingExtra = 453;
        public static final int cLeftTopTextColor = 454;
        public static final int cLeftTopTextSize = 455;
        public static final int cLeftTopTextString = 456;
        public static final int cLeftViewIsClickable = 457;
        public static final int cLeftViewPaddingLeft = 458;
        public static final int cLeftViewPaddingRight = 459;
        public static final int cRightBottomTextColor = 460;
        public static final int cRightBottomTextSize = 461;
        public static final int cRightBottomTextString = 462;
        public static final int cRightIconDrawablePadding = 463;
        public static final int cRightIconResForDrawableBottom = 464;
        public static final int cRightIconResForDrawableLeft = 465;
        public static final int cRightIconResForDrawableRight = 466;
        public static final int cRightIconResForDrawableTop = 467;
        public static final int cRightTextColor = 468;
        public static final int cRightTextSize = 469;
        public static final int cRightTextString = 470;
        public static final int cRightTextViewGravity = 471;
        public static final int cRightTextViewLineSpacingExtra = 472;
        public static final int cRightTopTextColor = 473;
        public static final int cRightTopTextSize = 474;
        public static final int cRightTopTextString = 475;
        public static final int cRightViewIsClickable = 476;
        public static final int cRightViewPaddingLeft = 477;
        public static final int cRightViewPaddingRight = 478;
        public static final int cSetLines = 479;
        public static final int cSetMaxEms = 480;
        public static final int cSetSingleLine = 481;
        public static final int cShowDividerLineType = 482;
        public static final int cSpeed = 483;
        public static final int cTopDividerLineMarginLR = 484;
        public static final int cTopDividerLineMarginLeft = 485;
        public static final int cTopDividerLineMarginRight = 486;
        public static final int cUseRipple = 487;
        public static final int cardBackgroundColor = 488;
        public static final int cardCornerRadius = 489;
        public static final int cardElevation = 490;
        public static final int cardForegroundColor = 491;
        public static final int cardMaxElevation = 492;
        public static final int cardPreventCornerOverlap = 493;
        public static final int cardUseCompatPadding = 494;
        public static final int cardViewStyle = 495;
        /**
         * cdbt_ and cet_ follow the card… names because 'd' and 'e' are above 'a' in the second
         * position. Then chainUseRtl at 502 continues with 'h'.
         */
        public static final int cdbt_countDown = 496;
        public static final int cdbt_countDownFormat = 497;
        public static final int cdbt_countDownInterval = 498;
        public static final int cdbt_enableCountDown = 499;
        public static final int cet_clearIcon = 500;
        public static final int cet_clearIconSize = 501;
        public static final int chainUseRtl = 502;
        public static final int checkBoxPreferenceStyle = 503;
        public static final int check_orientation = 504;
        public static final int checkboxStyle = 505;
        public static final int checkedButton = 506;
        public static final int checkedChip = 507;
        public static final int checkedIcon = 508;
        public static final int checkedIconEnabled = 509;
        public static final int checkedIconMargin = 510;
        public static final int checkedIconSize = 511;
        public static final int checkedIconTint = 512;
        public static final int checkedIconVisible = 513;
        public static final int checkedImageTint = 514;
        public static final int checkedTextViewStyle = 515;
        public static final int chipBackgroundColor = 516;
        public static final int chipCornerRadius = 517;
        public static final int chipEndPadding = 518;
        public static final int chipGroupStyle = 519;
        public static final int chipIcon = 520;
        public static final int chipIconEnabled = 521;
        public static final int chipIconSize = 522;
        public static final int chipIconTint = 523;
        public static final int chipIconVisible = 524;
        public static final int chipMinHeight = 525;
        public static final int chipMinTouchTargetSize = 526;
        public static final int chipSpacing = 527;
        public static final int chipSpacingHorizontal = 528;
        public static final int chipSpacingVertical = 529;
        public static final int chipStandaloneStyle = 530;
        public static final int chipStartPadding = 531;
        public static final int chipStrokeColor = 532;
        public static final int chipStrokeWidth = 533;
        public static final int chipStyle = 534;
        public static final int chipSurfaceColor = 535;
        public static final int circleColor = 536;
        public static final int circleInterval = 537;
        public static final int circleRadius = 538;
        public static final int circularProgressIndicatorStyle = 539;
        public static final int civ_aspectRatioX = 540;
        public static final int civ_aspectRatioY = 541;
        public static final int civ_fixAspectRatio = 542;
        public static final int civ_guidelines = 543;
        public static final int civ_imageResource = 544;
        public static final int clickAction = 545;
        public static final int clockFaceBackgroundColor = 546;
        public static final int clockHandColor = 547;
        public static final int clockIcon = 548;
        public static final int clockNumberTextColor = 549;
        public static final int closeIcon = 550;
        public static final int closeIconEnabled = 551;
        public static final int closeIconEndPadding = 552;
        public static final int closeIconSize = 553;
        public static final int closeIconStartPadding = 554;
        public static final int closeIconTint = 555;
        public static final int closeIconVisible = 556;
        public static final int closeItemLayout = 557;
        public static final int collapseContentDescription = 558;
        public static final int collapseIcon = 559;
        public static final int collapsedSize = 560;
        public static final int collapsedTitleGravity = 561;
        public static final int collapsedTitleTextAppearance = 562;
        public static final int collapsingToolbarLayoutStyle = 563;
        /**
         * This int field has the same simple name as the nested class R2.color. Inside attr, a
         * bare "color" before a dot is taken as this variable, not the class. Color ids must
         * therefore be written as R2.color.<name> in any code placed in this class.
         */
        public static final int color = 564;
        /**
         * The color… names continue straight on from the field above, 565 to 574. colorAccent
         * sorts after color because the shorter name is a prefix of it.
         */
        public static final int colorAccent = 565;
        public static final int colorBackgroundFloating = 566;
        public static final int colorButtonNormal = 567;
        public static final int colorControlActivated = 568;
        public static final int colorControlHighlight = 569;
        public static final int colorControlNormal = 570;
        public static final int colorError = 571;
        public static final int colorOnBackground = 572;
        public static final int colorOnError = 573;
        public static final int colorOnPrimary = 574;
	}
}
