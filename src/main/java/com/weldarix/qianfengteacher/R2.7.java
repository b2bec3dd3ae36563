package com.weldarix.qianfengteacher;

/**
 * Holds resource identifiers as static final int constants. Because each field is a constant
 * expression, it can be used in annotation arguments and switch case labels. Those places reject
 * ids that are not compile-time constants. The values are also inlined into every class that reads
 * them, so changing a number here takes effect only where those classes are recompiled.
 */
public final class R2 {
    /**
     * Each name follows the pattern StyleableName_attributeName, so a constant names one attribute
     * of one styleable. Every value in this class is distinct, so no two entries share an
     * identifier. Entries are sorted by full name and numbered consecutively, one apart, from
     * 11964 up to 12329 here. That gives 12329 - 11964 + 1 = 366 constants. Inserting a name
     * anywhere shifts every later value by one, so code must refer to these fields by name, never
     * by number.
     */
    public static final class styleable {
        /**
         * The run begins at 11964. Each following line adds exactly one, for example
         * TabLayout_tabMode = 11964 + 5 = 11969.
         */
        public static final int TabLayout_tabIndicatorGravity = 11964;
        public static final int TabLayout_tabIndicatorHeight = 11965;
        public static final int TabLayout_tabInlineLabel = 11966;
        public static final int TabLayout_tabMaxWidth = 11967;
        public static final int TabLayout_tabMinWidth = 11968;
        public static final int TabLayout_tabMode = 11969;
        public static final int TabLayout_tabPadding = 11970;
        public static final int TabLayout_tabPaddingBottom = 11971;
        public static final int TabLayout_tabPaddingEnd = 11972;
        public static final int TabLayout_tabPaddingStart = 11973;
        public static final int TabLayout_tabPaddingTop = 11974;
        public static final int TabLayout_tabRippleColor = 11975;
        public static final int TabLayout_tabSelectedTextColor = 11976;
        public static final int TabLayout_tabTextAppearance = 11977;
        public static final int TabLayout_tabTextColor = 11978;
        public static final int TabLayout_tabUnboundedRipple = 11979;
        /**
         * TabSegment sorts before TableLayout because the order compares characters
         * case-sensitively, and uppercase 'S' comes before lowercase 'l'. An android_ segment
         * marks a platform attribute from the android namespace, here android:textSize. The ts_
         * attributes that follow belong to this styleable's own set.
         */
        public static final int TabSegment_android_textSize = 11980;
        public static final int TabSegment_ts_has_indicator = 11981;
        public static final int TabSegment_ts_icon_position = 11982;
        public static final int TabSegment_ts_indicator_height = 11983;
        public static final int TabSegment_ts_indicator_top = 11984;
        public static final int TabSegment_ts_mode = 11985;
        public static final int TabSegment_ts_normal_color = 11986;
        public static final int TabSegment_ts_selected_color = 11987;
        public static final int TabSegment_ts_space = 11988;
        public static final int TabSegment_ts_typeface_provider = 11989;
        /**
         * TableLayout runs from 11990 to 11999, ten attributes. The next styleable,
         * TasksCompletedView, picks up at 12000 without a gap.
         */
        public static final int TableLayout_backgroundColorSelected = 11990;
        public static final int TableLayout_tableColumnPadding = 11991;
        public static final int TableLayout_tableDividerColor = 11992;
        public static final int TableLayout_tableDividerSize = 11993;
        public static final int TableLayout_tableMode = 11994;
        public static final int TableLayout_tableRowHeight = 11995;
        public static final int TableLayout_tableTextColor = 11996;
        public static final int TableLayout_tableTextColorSelected = 11997;
        public static final int TableLayout_tableTextGravity = 11998;
        public static final int TableLayout_tableTextSize = 11999;
        public static final int TasksCompletedView_circleColor = 12000;
        public static final int TasksCompletedView_completeRadius = 12001;
        public static final int TasksCompletedView_ringBgColor = 12002;
        public static final int TasksCompletedView_ringColor = 12003;
        public static final int TasksCompletedView_strokeWidth = 12004;
        /**
         * Within a styleable, the android_ entries sort ahead of unprefixed ones, because 'a' is
         * compared against the first letter of the next name. Here android_fontFamily (12005)
         * comes before fontFamily (12017). These are two separate constants for two separate
         * attributes, and one cannot replace the other.
         */
        public static final int TextAppearance_android_fontFamily = 12005;
        public static final int TextAppearance_android_shadowColor = 12006;
        public static final int TextAppearance_android_shadowDx = 12007;
        public static final int TextAppearance_android_shadowDy = 12008;
        public static final int TextAppearance_android_shadowRadius = 12009;
        public static final int TextAppearance_android_textColor = 12010;
        public static final int TextAppearance_android_textColorHint = 12011;
        public static final int TextAppearance_android_textColorLink = 12012;
        public static final int TextAppearance_android_textFontWeight = 12013;
        public static final int TextAppearance_android_textSize = 12014;
        public static final int TextAppearance_android_textStyle = 12015;
        public static final int TextAppearance_android_typeface = 12016;
        public static final int TextAppearance_fontFamily = 12017;
        public static final int TextAppearance_fontVariationSettings = 12018;
        public static final int TextAppearance_textAllCaps = 12019;
        public static final int TextAppearance_textLocale = 12020;
        /**
         * TextInputEditText has a single entry and sorts ahead of TextInputLayout, because 'E'
         * comes before 'L'.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12021;
        /**
         * TextInputLayout spans 12022 to 12086, which is 65 constants. The five android_ entries
         * lead the group, and the app attributes follow in name order.
         */
        public static final int TextInputLayout_android_enabled = 12022;
        public static final int TextInputLayout_android_hint = 12023;
        public static final int TextInputLayout_android_maxWidth = 12024;
        public static final int TextInputLayout_android_minWidth = 12025;
        public static final int TextInputLayout_android_textColorHint = 12026;
        public static final int TextInputLayout_boxBackgroundColor = 12027;
        public static final int TextInputLayout_boxBackgroundMode = 12028;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 12029;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 12030;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 12031;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 12032;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 12033;
        public static final int TextInputLayout_boxStrokeColor = 12034;
        public static final int TextInputLayout_boxStrokeErrorColor = 12035;
        public static final int TextInputLayout_boxStrokeWidth = 12036;
        public static final int TextInputLayout_boxStrokeWidthFocused = 12037;
        public static final int TextInputLayout_counterEnabled = 12038;
        public static final int TextInputLayout_counterMaxLength = 12039;
        public static final int TextInputLayout_counterOverflowTextAppearance = 12040;
        public static final int TextInputLayout_counterOverflowTextColor = 12041;
        public static final int TextInputLayout_counterTextAppearance = 12042;
        public static final int TextInputLayout_counterTextColor = 12043;
        public static final int TextInputLayout_endIconCheckable = 12044;
        public static final int TextInputLayout_endIconContentDescription = 12045;
        public static final int TextInputLayout_endIconDrawable = 12046;
        public static final int TextInputLayout_endIconMode = 12047;
        public static final int TextInputLayout_endIconTint = 12048;
        public static final int TextInputLayout_endIconTintMode = 12049;
        public static final int TextInputLayout_errorContentDescription = 12050;
        public static final int TextInputLayout_errorEnabled = 12051;
        public static final int TextInputLayout_errorIconDrawable = 12052;
        public static final int TextInputLayout_errorIconTint = 12053;
        public static final int TextInputLayout_errorIconTintMode = 12054;
        public static final int TextInputLayout_errorTextAppearance = 12055;
        public static final int TextInputLayout_errorTextColor = 12056;
        public static final int TextInputLayout_expandedHintEnabled = 12057;
        public static final int TextInputLayout_helperText = 12058;
        public static final int TextInputLayout_helperTextEnabled = 12059;
        public static final int TextInputLayout_helperTextTextAppearance = 12060;
        public static final int TextInputLayout_helperTextTextColor = 12061;
        public static final int TextInputLayout_hintAnimationEnabled = 12062;
        public static final int TextInputLayout_hintEnabled = 12063;
        public static final int TextInputLayout_hintTextAppearance = 12064;
        public static final int TextInputLayout_hintTextColor = 12065;
        /**
         * The passwordToggle entries and the endIcon entries are separate attributes, each with
         * its own constant.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 12066;
        public static final int TextInputLayout_passwordToggleDrawable = 12067;
        public static final int TextInputLayout_passwordToggleEnabled = 12068;
        public static final int TextInputLayout_passwordToggleTint = 12069;
        public static final int TextInputLayout_passwordToggleTintMode = 12070;
        public static final int TextInputLayout_placeholderText = 12071;
        public static final int TextInputLayout_placeholderTextAppearance = 12072;
        public static final int TextInputLayout_placeholderTextColor = 12073;
        public static final int TextInputLayout_prefixText = 12074;
        public static final int TextInputLayout_prefixTextAppearance = 12075;
        public static final int TextInputLayout_prefixTextColor = 12076;
        public static final int TextInputLayout_shapeAppearance = 12077;
        public static final int TextInputLayout_shapeAppearanceOverlay = 12078;
        public static final int TextInputLayout_startIconCheckable = 12079;
        public static final int TextInputLayout_startIconContentDescription = 12080;
        public static final int TextInputLayout_startIconDrawable = 12081;
        public static final int TextInputLayout_startIconTint = 12082;
        public static final int TextInputLayout_startIconTintMode = 12083;
        public static final int TextInputLayout_suffixText = 12084;
        public static final int TextInputLayout_suffixTextAppearance = 12085;
        public static final int TextInputLayout_suffixTextColor = 12086;
        /**
         * Theme occupies 12087 to 12194, which is 108 constants. ThemeEnforcement begins right
         * after it at 12195, because the shorter name Theme sorts first as a prefix.
         */
        public static final int Theme_actionBarDivider = 12087;
        public static final int Theme_actionBarItemBackground = 12088;
        public static final int Theme_actionBarPopupTheme = 12089;
        public static final int Theme_actionBarSize = 12090;
        public static final int Theme_actionBarSplitStyle = 12091;
        public static final int Theme_actionBarStyle = 12092;
        public static final int Theme_actionBarTabBarStyle = 12093;
        public static final int Theme_actionBarTabStyle = 12094;
        public static final int Theme_actionBarTabTextStyle = 12095;
        public static final int Theme_actionBarTheme = 12096;
        public static final int Theme_actionBarWidgetTheme = 12097;
        public static final int Theme_actionButtonStyle = 12098;
        public static final int Theme_actionDropDownStyle = 12099;
        public static final int Theme_actionMenuTextAppearance = 12100;
        public static final int Theme_actionMenuTextColor = 12101;
        public static final int Theme_actionModeBackground = 12102;
        public static final int Theme_actionModeCloseButtonStyle = 12103;
        public static final int Theme_actionModeCloseDrawable = 12104;
        public static final int Theme_actionModeCopyDrawable = 12105;
        public static final int Theme_actionModeCutDrawable = 12106;
        public static final int Theme_actionModeFindDrawable = 12107;
        public static final int Theme_actionModePasteDrawable = 12108;
        public static final int Theme_actionModePopupWindowStyle = 12109;
        public static final int Theme_actionModeSelectAllDrawable = 12110;
        public static final int Theme_actionModeShareDrawable = 12111;
        public static final int Theme_actionModeSplitBackground = 12112;
        public static final int Theme_actionModeStyle = 12113;
        public static final int Theme_actionModeWebSearchDrawable = 12114;
        public static final int Theme_actionOverflowButtonStyle = 12115;
        public static final int Theme_actionOverflowMenuStyle = 12116;
        public static final int Theme_activityChooserViewStyle = 12117;
        public static final int Theme_alertDialogButtonGroupStyle = 12118;
        public static final int Theme_alertDialogCenterButtons = 12119;
        public static final int Theme_alertDialogStyle = 12120;
        public static final int Theme_alertDialogTheme = 12121;
        /**
         * These two android_ entries sit among the Theme attributes by plain name order, between
         * alertDialogTheme and autoCompleteTextViewStyle. The leading-group rule that applies in
         * TextAppearance does not hold here.
         */
        public static final int Theme_android_windowAnimationStyle = 12122;
        public static final int Theme_android_windowIsFloating = 12123;
        public static final int Theme_autoCompleteTextViewStyle = 12124;
        public static final int Theme_borderlessButtonStyle = 12125;
        public static final int Theme_buttonBarButtonStyle = 12126;
        public static final int Theme_buttonBarNegativeButtonStyle = 12127;
        public static final int Theme_buttonBarNeutralButtonStyle = 12128;
        public static final int Theme_buttonBarPositiveButtonStyle = 12129;
        public static final int Theme_buttonBarStyle = 12130;
        public static final int Theme_buttonStyle = 12131;
        public static final int Theme_buttonStyleSmall = 12132;
        public static final int Theme_checkboxStyle = 12133;
        public static final int Theme_checkedTextViewStyle = 12134;
        public static final int Theme_colorAccent = 12135;
        public static final int Theme_colorButtonNormal = 12136;
        public static final int Theme_colorControlActivated = 12137;
        public static final int Theme_colorControlHighlight = 12138;
        public static final int Theme_colorControlNormal = 12139;
        public static final int Theme_colorPrimary = 12140;
        public static final int Theme_colorPrimaryDark = 12141;
        public static final int Theme_colorSwitchThumbNormal = 12142;
        public static final int Theme_controlBackground = 12143;
        public static final int Theme_dialogPreferredPadding = 12144;
        public static final int Theme_dialogTheme = 12145;
        public static final int Theme_dividerHorizontal = 12146;
        public static final int Theme_dividerVertical = 12147;
        public static final int Theme_dropDownListViewStyle = 12148;
        public static final int Theme_dropdownListPreferredItemHeight = 12149;
        public static final int Theme_editTextBackground = 12150;
        public static final int Theme_editTextColor = 12151;
        public static final int Theme_editTextStyle = 12152;
        public static final int Theme_homeAsUpIndicator = 12153;
        public static final int Theme_listChoiceBackgroundIndicator = 12154;
        public static final int Theme_listDividerAlertDialog = 12155;
        public static final int Theme_listPopupWindowStyle = 12156;
        public static final int Theme_listPreferredItemHeight = 12157;
        public static final int Theme_listPreferredItemHeightLarge = 12158;
        public static final int Theme_listPreferredItemHeightSmall = 12159;
        public static final int Theme_listPreferredItemPaddingLeft = 12160;
        public static final int Theme_listPreferredItemPaddingRight = 12161;
        public static final int Theme_panelBackground = 12162;
        public static final int Theme_panelMenuListTheme = 12163;
        public static final int Theme_panelMenuListWidth = 12164;
        public static final int Theme_popupMenuStyle = 12165;
        public static final int Theme_popupWindowStyle = 12166;
        public static final int Theme_radioButtonStyle = 12167;
        public static final int Theme_ratingBarStyle = 12168;
        public static final int Theme_searchViewStyle = 12169;
        public static final int Theme_selectableItemBackground = 12170;
        public static final int Theme_selectableItemBackgroundBorderless = 12171;
        public static final int Theme_spinnerDropDownItemStyle = 12172;
        public static final int Theme_spinnerStyle = 12173;
        public static final int Theme_switchStyle = 12174;
        public static final int Theme_textAppearanceLargePopupMenu = 12175;
        public static final int Theme_textAppearanceListItem = 12176;
        public static final int Theme_textAppearanceListItemSmall = 12177;
        public static final int Theme_textAppearanceSearchResultSubtitle = 12178;
        public static final int Theme_textAppearanceSearchResultTitle = 12179;
        public static final int Theme_textAppearanceSmallPopupMenu = 12180;
        public static final int Theme_textColorAlertDialogListItem = 12181;
        public static final int Theme_textColorSearchUrl = 12182;
        public static final int Theme_toolbarNavigationButtonStyle = 12183;
        public static final int Theme_toolbarStyle = 12184;
        public static final int Theme_windowActionBar = 12185;
        public static final int Theme_windowActionBarOverlay = 12186;
        public static final int Theme_windowActionModeOverlay = 12187;
        public static final int Theme_windowFixedHeightMajor = 12188;
        public static final int Theme_windowFixedHeightMinor = 12189;
        public static final int Theme_windowFixedWidthMajor = 12190;
        public static final int Theme_windowFixedWidthMinor = 12191;
        public static final int Theme_windowMinWidthMajor = 12192;
        public static final int Theme_windowMinWidthMinor = 12193;
        public static final int Theme_windowNoTitle = 12194;
        public static final int ThemeEnforcement_android_textAppearance = 12195;
        public static final int ThemeEnforcement_enforceMaterialTheme = 12196;
        public static final int ThemeEnforcement_enforceTextAppearance = 12197;
        /**
         * TitleBar carries two naming families. One has unprefixed names such as title and
         * leftIcon; the other has tb_-prefixed names such as tb_titleText. Each is a separate
         * constant, and the two are not interchangeable.
         */
        public static final int TitleBar_android_drawablePadding = 12198;
        public static final int TitleBar_android_paddingHorizontal = 12199;
        public static final int TitleBar_android_paddingVertical = 12200;
        public static final int TitleBar_backButton = 12201;
        public static final int TitleBar_barStyle = 12202;
        public static final int TitleBar_drawableSize = 12203;
        public static final int TitleBar_leftBackground = 12204;
        public static final int TitleBar_leftColor = 12205;
        public static final int TitleBar_leftIcon = 12206;
        public static final int TitleBar_leftSize = 12207;
        public static final int TitleBar_leftTint = 12208;
        public static final int TitleBar_leftTitle = 12209;
        public static final int TitleBar_lineColor = 12210;
        public static final int TitleBar_lineSize = 12211;
        public static final int TitleBar_lineVisible = 12212;
        public static final int TitleBar_rightBackground = 12213;
        public static final int TitleBar_rightColor = 12214;
        public static final int TitleBar_rightIcon = 12215;
        public static final int TitleBar_rightSize = 12216;
        public static final int TitleBar_rightTint = 12217;
        public static final int TitleBar_rightTitle = 12218;
        /**
         * The tb_ block falls between rightTitle and title, because "tb_" sorts before "title"
         * ('b' comes before 'i').
         */
        public static final int TitleBar_tb_actionPadding = 12219;
        public static final int TitleBar_tb_actionTextColor = 12220;
        public static final int TitleBar_tb_actionTextSize = 12221;
        public static final int TitleBar_tb_barHeight = 12222;
        public static final int TitleBar_tb_centerGravity = 12223;
        public static final int TitleBar_tb_dividerColor = 12224;
        public static final int TitleBar_tb_dividerHeight = 12225;
        public static final int TitleBar_tb_immersive = 12226;
        public static final int TitleBar_tb_leftImageResource = 12227;
        public static final int TitleBar_tb_leftText = 12228;
        public static final int TitleBar_tb_sideTextColor = 12229;
        public static final int TitleBar_tb_sideTextPadding = 12230;
        public static final int TitleBar_tb_sideTextSize = 12231;
        public static final int TitleBar_tb_subTitleText = 12232;
        public static final int TitleBar_tb_subTitleTextColor = 12233;
        public static final int TitleBar_tb_subTitleTextSize = 12234;
        public static final int TitleBar_tb_titleText = 12235;
        public static final int TitleBar_tb_titleTextColor = 12236;
        public static final int TitleBar_tb_titleTextSize = 12237;
        public static final int TitleBar_tb_useThemeColor = 12238;
        /**
         * TitleBar_title (12239) and TitleBar_titleColor (12240) follow the whole tb_ block. A
         * shorter name sorts before any longer name it begins, which is why title comes before
         * titleColor.
         */
        public static final int TitleBar_title = 12239;
        public static final int TitleBar_titleColor = 12240;
        public static final int TitleBar_titleGravity = 12241;
        public static final int TitleBar_titleSize = 12242;
        public static final int TitleBar_titleStyle = 12243;
        /**
         * Toolbar sorts before Tooltip because 'b' comes before 't'. Toolbar_title (12265) and
         * Toolbar_titleMargins (12271) are separate entries, and neither one stands for the other.
         */
        public static final int Toolbar_android_gravity = 12244;
        public static final int Toolbar_android_minHeight = 12245;
        public static final int Toolbar_buttonGravity = 12246;
        public static final int Toolbar_collapseContentDescription = 12247;
        public static final int Toolbar_collapseIcon = 12248;
        public static final int Toolbar_contentInsetEnd = 12249;
        public static final int Toolbar_contentInsetEndWithActions = 12250;
        public static final int Toolbar_contentInsetLeft = 12251;
        public static final int Toolbar_contentInsetRight = 12252;
        public static final int Toolbar_contentInsetStart = 12253;
        public static final int Toolbar_contentInsetStartWithNavigation = 12254;
        public static final int Toolbar_logo = 12255;
        public static final int Toolbar_logoDescription = 12256;
        public static final int Toolbar_maxButtonHeight = 12257;
        public static final int Toolbar_menu = 12258;
        public static final int Toolbar_navigationContentDescription = 12259;
        public static final int Toolbar_navigationIcon = 12260;
        public static final int Toolbar_popupTheme = 12261;
        public static final int Toolbar_subtitle = 12262;
        public static final int Toolbar_subtitleTextAppearance = 12263;
        public static final int Toolbar_subtitleTextColor = 12264;
        public static final int Toolbar_title = 12265;
        public static final int Toolbar_titleMargin = 12266;
        public static final int Toolbar_titleMarginBottom = 12267;
        public static final int Toolbar_titleMarginEnd = 12268;
        public static final int Toolbar_titleMarginStart = 12269;
        public static final int Toolbar_titleMarginTop = 12270;
        public static final int Toolbar_titleMargins = 12271;
        public static final int Toolbar_titleTextAppearance = 12272;
        public static final int Toolbar_titleTextColor = 12273;
        public static final int Tooltip_android_layout_margin = 12274;
        public static final int Tooltip_android_minHeight = 12275;
        public static final int Tooltip_android_minWidth = 12276;
        public static final int Tooltip_android_padding = 12277;
        public static final int Tooltip_android_text = 12278;
        public static final int Tooltip_android_textAppearance = 12279;
        public static final int Tooltip_backgroundTint = 12280;
        /**
         * Transform, Transition and TwoLevelHeader each continue the numbering in one unbroken
         * run, from 12281 through 12310.
         */
        public static final int Transform_android_elevation = 12281;
        public static final int Transform_android_rotation = 12282;
        public static final int Transform_android_rotationX = 12283;
        public static final int Transform_android_rotationY = 12284;
        public static final int Transform_android_scaleX = 12285;
        public static final int Transform_android_scaleY = 12286;
        public static final int Transform_android_transformPivotX = 12287;
        public static final int Transform_android_transformPivotY = 12288;
        public static final int Transform_android_translationX = 12289;
        public static final int Transform_android_translationY = 12290;
        public static final int Transform_android_translationZ = 12291;
        public static final int Transition_android_id = 12292;
        public static final int Transition_autoTransition = 12293;
        public static final int Transition_constraintSetEnd = 12294;
        public static final int Transition_constraintSetStart = 12295;
        public static final int Transition_duration = 12296;
        public static final int Transition_layoutDuringTransition = 12297;
        public static final int Transition_motionInterpolator = 12298;
        public static final int Transition_pathMotionArc = 12299;
        public static final int Transition_staggered = 12300;
        public static final int Transition_transitionDisable = 12301;
        public static final int Transition_transitionFlags = 12302;
        /**
         * The srl-prefixed names are kept as they stand, and their order follows the full names.
         */
        public static final int TwoLevelHeader_srlBottomPullUpToCloseRate = 12303;
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 12304;
        public static final int TwoLevelHeader_srlEnableRefresh = 12305;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 12306;
        public static final int TwoLevelHeader_srlFloorDuration = 12307;
        public static final int TwoLevelHeader_srlFloorRate = 12308;
        public static final int TwoLevelHeader_srlMaxRate = 12309;
        public static final int TwoLevelHeader_srlRefreshRate = 12310;
        /**
         * ValidatorEditText (vet_) and VerifyCodeEditText (vcet_) use different prefixes, and each
         * constant belongs only to its own styleable.
         */
        public static final int ValidatorEditText_vet_autoValidate = 12311;
        public static final int ValidatorEditText_vet_errorIcon = 12312;
        public static final int ValidatorEditText_vet_errorIconSize = 12313;
        public static final int ValidatorEditText_vet_errorMessage = 12314;
        public static final int ValidatorEditText_vet_regexp = 12315;
        public static final int ValidatorEditText_vet_showErrorIcon = 12316;
        public static final int ValidatorEditText_vet_tipPosition = 12317;
        public static final int Variant_constraints = 12318;
        public static final int Variant_region_heightLessThan = 12319;
        public static final int Variant_region_heightMoreThan = 12320;
        public static final int Variant_region_widthLessThan = 12321;
        public static final int Variant_region_widthMoreThan = 12322;
        public static final int VerifyCodeEditText_vcet_bg_focus = 12323;
        public static final int VerifyCodeEditText_vcet_bg_normal = 12324;
        public static final int VerifyCodeEditText_vcet_divider = 12325;
        public static final int VerifyCodeEditText_vcet_is_pwd = 12326;
        public static final int VerifyCodeEditText_vcet_number = 12327;
        public static final int VerifyCodeEditText_vcet_pwd_radius = 12328;
        /**
         * This is the last constant shown, 12329. Adding an entry that sorts after it would take
         * 12330.
         */
        public static final int VerifyCodeEditText_vcet_text_color = 12329;
    }
}
