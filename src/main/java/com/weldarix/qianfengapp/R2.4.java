package com.weldarix.qianfengapp;

// Integer constants of the nested styleable class for custom view attributes,
// from RatingBar through StateListDrawable.
public final class R2 {
    /**
     * Every field here is a static final int with a constant initializer, so Java treats it as a
     * compile-time constant. Other classes can use it in annotation arguments and switch case
     * labels, and the compiler copies the value into those classes instead of reading this field
     * at run time. A changed value therefore reaches already compiled callers only when they are
     * rebuilt. Each value in this class appears once, from 0x36E5 to 0x383E, so two case labels
     * built from these names never collide.
     */
    public static final class styleable {
        /**
         * RatingBar holds 13 constants on the unbroken run 0x36E5 to 0x36F1, and the next group
         * starts at 0x36F2. A value added inside a run would duplicate a neighbour's.
         */
        public static final int RatingBar_srb_clearRatingEnabled = 0x36E5;
        public static final int RatingBar_srb_clickable = 0x36E6;
        public static final int RatingBar_srb_drawableEmpty = 0x36E7;
        public static final int RatingBar_srb_drawableFilled = 0x36E8;
        public static final int RatingBar_srb_isIndicator = 0x36E9;
        public static final int RatingBar_srb_minimumStars = 0x36EA;
        public static final int RatingBar_srb_numStars = 0x36EB;
        public static final int RatingBar_srb_rating = 0x36EC;
        public static final int RatingBar_srb_scrollable = 0x36ED;
        public static final int RatingBar_srb_starHeight = 0x36EE;
        public static final int RatingBar_srb_starPadding = 0x36EF;
        public static final int RatingBar_srb_starWidth = 0x36F0;
        public static final int RatingBar_srb_stepSize = 0x36F1;
        public static final int RatioFrameLayout_sizeRatio = 0x36F2;
        public static final int RecycleListView_paddingBottomNoButtons = 0x36F3;
        public static final int RecycleListView_paddingTopNoTitle = 0x36F4;
        /**
         * Within a group the fields are listed by name, but the android_ entries take the lowest
         * values of the group in their own order: orientation is 0x36F5, clipToPadding 0x36F6 and
         * descendantFocusability 0x36F7. A value cannot be inferred from a field's position in the
         * source.
         */
        public static final int RecyclerView_android_clipToPadding = 0x36F6;
        public static final int RecyclerView_android_descendantFocusability = 0x36F7;
        public static final int RecyclerView_android_orientation = 0x36F5;
        public static final int RecyclerView_fastScrollEnabled = 0x36F8;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x36F9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x36FA;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x36FB;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x36FC;
        public static final int RecyclerView_layoutManager = 0x36FD;
        public static final int RecyclerView_reverseLayout = 0x36FE;
        public static final int RecyclerView_spanCount = 0x36FF;
        public static final int RecyclerView_stackFromEnd = 0x3700;
        public static final int RecyclerViewBannerBase_rvbb_autoPlaying = 0x3701;
        public static final int RecyclerViewBannerBase_rvbb_indicatorGravity = 0x3702;
        public static final int RecyclerViewBannerBase_rvbb_indicatorMarginBottom = 0x3703;
        public static final int RecyclerViewBannerBase_rvbb_indicatorMarginLeft = 0x3704;
        public static final int RecyclerViewBannerBase_rvbb_indicatorMarginRight = 0x3705;
        public static final int RecyclerViewBannerBase_rvbb_indicatorSelectedColor = 0x3706;
        public static final int RecyclerViewBannerBase_rvbb_indicatorSelectedSrc = 0x3707;
        public static final int RecyclerViewBannerBase_rvbb_indicatorSize = 0x3708;
        public static final int RecyclerViewBannerBase_rvbb_indicatorSpace = 0x3709;
        public static final int RecyclerViewBannerBase_rvbb_indicatorUnselectedColor = 0x370A;
        public static final int RecyclerViewBannerBase_rvbb_indicatorUnselectedSrc = 0x370B;
        public static final int RecyclerViewBannerBase_rvbb_interval = 0x370C;
        public static final int RecyclerViewBannerBase_rvbb_orientation = 0x370D;
        public static final int RecyclerViewBannerBase_rvbb_showIndicator = 0x370E;
        public static final int RegexEditText_inputRegex = 0x370F;
        public static final int RegexEditText_regexType = 0x3710;
        /**
         * The rv_ prefix is shared with RulerView, and sb_ is shared by ShadowButton and
         * ShineButton, so a prefix alone does not name a group. RippleView covers 0x3711 to 0x371A
         * and RulerView 0x373A to 0x3752.
         */
        public static final int RippleView_rv_alpha = 0x3711;
        public static final int RippleView_rv_centered = 0x3712;
        public static final int RippleView_rv_color = 0x3713;
        public static final int RippleView_rv_frameRate = 0x3714;
        public static final int RippleView_rv_rippleDuration = 0x3715;
        public static final int RippleView_rv_ripplePadding = 0x3716;
        public static final int RippleView_rv_type = 0x3717;
        public static final int RippleView_rv_zoom = 0x3718;
        public static final int RippleView_rv_zoomDuration = 0x3719;
        public static final int RippleView_rv_zoomScale = 0x371A;
        public static final int RoundButton_rb_backgroundColor = 0x371B;
        public static final int RoundButton_rb_borderColor = 0x371C;
        public static final int RoundButton_rb_borderWidth = 0x371D;
        public static final int RoundButton_rb_isRadiusAdjustBounds = 0x371E;
        public static final int RoundButton_rb_radius = 0x371F;
        public static final int RoundButton_rb_radiusBottomLeft = 0x3720;
        public static final int RoundButton_rb_radiusBottomRight = 0x3721;
        public static final int RoundButton_rb_radiusTopLeft = 0x3722;
        public static final int RoundButton_rb_radiusTopRight = 0x3723;
        public static final int RoundCornerIndicaor_rci_cornerRadius = 0x3724;
        public static final int RoundCornerIndicaor_rci_gap = 0x3725;
        public static final int RoundCornerIndicaor_rci_height = 0x3726;
        public static final int RoundCornerIndicaor_rci_isSnap = 0x3727;
        public static final int RoundCornerIndicaor_rci_selectColor = 0x3728;
        public static final int RoundCornerIndicaor_rci_strokeColor = 0x3729;
        public static final int RoundCornerIndicaor_rci_strokeWidth = 0x372A;
        public static final int RoundCornerIndicaor_rci_unselectColor = 0x372B;
        public static final int RoundCornerIndicaor_rci_width = 0x372C;
        /**
         * RoundedImageView_android_scaleType opens its group at 0x372D. The twelve riv_ entries
         * follow in name order through 0x3739.
         */
        public static final int RoundedImageView_android_scaleType = 0x372D;
        public static final int RoundedImageView_riv_border_color = 0x372E;
        public static final int RoundedImageView_riv_border_width = 0x372F;
        public static final int RoundedImageView_riv_corner_radius = 0x3730;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 0x3731;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 0x3732;
        public static final int RoundedImageView_riv_corner_radius_top_left = 0x3733;
        public static final int RoundedImageView_riv_corner_radius_top_right = 0x3734;
        public static final int RoundedImageView_riv_mutate_background = 0x3735;
        public static final int RoundedImageView_riv_oval = 0x3736;
        public static final int RoundedImageView_riv_tile_mode = 0x3737;
        public static final int RoundedImageView_riv_tile_mode_x = 0x3738;
        public static final int RoundedImageView_riv_tile_mode_y = 0x3739;
        public static final int RulerView_rv_bgColor = 0x373A;
        public static final int RulerView_rv_firstScale = 0x373B;
        public static final int RulerView_rv_isBgRoundRect = 0x373C;
        public static final int RulerView_rv_largeScaleColor = 0x373D;
        public static final int RulerView_rv_largeScaleStroke = 0x373E;
        public static final int RulerView_rv_maxScale = 0x373F;
        public static final int RulerView_rv_midScaleColor = 0x3740;
        public static final int RulerView_rv_midScaleStroke = 0x3741;
        public static final int RulerView_rv_minScale = 0x3742;
        public static final int RulerView_rv_resultNumColor = 0x3743;
        public static final int RulerView_rv_resultNumTextSize = 0x3744;
        public static final int RulerView_rv_roundRadius = 0x3745;
        public static final int RulerView_rv_rulerHeight = 0x3746;
        public static final int RulerView_rv_rulerToResultGap = 0x3747;
        public static final int RulerView_rv_scaleCount = 0x3748;
        public static final int RulerView_rv_scaleGap = 0x3749;
        public static final int RulerView_rv_scaleLimit = 0x374A;
        public static final int RulerView_rv_scaleNumColor = 0x374B;
        public static final int RulerView_rv_scaleNumTextSize = 0x374C;
        public static final int RulerView_rv_showScaleResult = 0x374D;
        public static final int RulerView_rv_smallScaleColor = 0x374E;
        public static final int RulerView_rv_smallScaleStroke = 0x374F;
        public static final int RulerView_rv_unit = 0x3750;
        public static final int RulerView_rv_unitColor = 0x3751;
        public static final int RulerView_rv_unitTextSize = 0x3752;
        /**
         * ScaleImageView, ScrimInsetsFrameLayout and ScrollingViewBehavior_Layout have one
         * constant each, on the consecutive values 0x3753 to 0x3755.
         */
        public static final int ScaleImageView_scaleRatio = 0x3753;
        public static final int ScrimInsetsFrameLayout_insetForeground = 0x3754;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x3755;
        /**
         * SearchView's four android_ entries occupy 0x3756 to 0x3759 in the order focusable,
         * maxWidth, inputType, imeOptions. The last three source lines therefore carry descending
         * values.
         */
        public static final int SearchView_android_focusable = 0x3756;
        public static final int SearchView_android_imeOptions = 0x3759;
        public static final int SearchView_android_inputType = 0x3758;
        public static final int SearchView_android_maxWidth = 0x3757;
        public static final int SearchView_closeIcon = 0x375A;
        public static final int SearchView_commitIcon = 0x375B;
        public static final int SearchView_defaultQueryHint = 0x375C;
        public static final int SearchView_goIcon = 0x375D;
        public static final int SearchView_iconifiedByDefault = 0x375E;
        public static final int SearchView_layout = 0x375F;
        public static final int SearchView_queryBackground = 0x3760;
        public static final int SearchView_queryHint = 0x3761;
        public static final int SearchView_searchHintIcon = 0x3762;
        public static final int SearchView_searchIcon = 0x3763;
        public static final int SearchView_submitBackground = 0x3764;
        public static final int SearchView_suggestionRowLayout = 0x3765;
        public static final int SearchView_voiceIcon = 0x3766;
        /**
         * Adjustable is 0x3769 because android_layout (0x3767) and android_max (0x3768) take the
         * first two values of the SeekBarPreference run, even though they sort after it by name.
         */
        public static final int SeekBarPreference_adjustable = 0x3769;
        public static final int SeekBarPreference_android_layout = 0x3767;
        public static final int SeekBarPreference_android_max = 0x3768;
        public static final int SeekBarPreference_min = 0x376A;
        public static final int SeekBarPreference_seekBarIncrement = 0x376B;
        public static final int SeekBarPreference_showSeekBarValue = 0x376C;
        public static final int SettingBar_bar_leftColor = 0x376D;
        public static final int SettingBar_bar_leftHint = 0x376E;
        public static final int SettingBar_bar_leftIcon = 0x376F;
        public static final int SettingBar_bar_leftSize = 0x3770;
        public static final int SettingBar_bar_leftText = 0x3771;
        public static final int SettingBar_bar_lineColor = 0x3772;
        public static final int SettingBar_bar_lineMargin = 0x3773;
        public static final int SettingBar_bar_lineSize = 0x3774;
        public static final int SettingBar_bar_lineVisible = 0x3775;
        public static final int SettingBar_bar_rightColor = 0x3776;
        public static final int SettingBar_bar_rightHint = 0x3777;
        public static final int SettingBar_bar_rightIcon = 0x3778;
        public static final int SettingBar_bar_rightSize = 0x3779;
        public static final int SettingBar_bar_rightText = 0x377A;
        public static final int ShadowButton_sb_alpha_pressed = 0x377B;
        public static final int ShadowButton_sb_color_pressed = 0x377C;
        public static final int ShadowButton_sb_color_unpressed = 0x377D;
        public static final int ShadowButton_sb_radius = 0x377E;
        public static final int ShadowButton_sb_ripple_alpha = 0x377F;
        public static final int ShadowButton_sb_ripple_color = 0x3780;
        public static final int ShadowButton_sb_ripple_duration = 0x3781;
        public static final int ShadowButton_sb_shape_type = 0x3782;
        public static final int ShadowDrawable_sd_bgColor = 0x3783;
        public static final int ShadowDrawable_sd_offsetX = 0x3784;
        public static final int ShadowDrawable_sd_offsetY = 0x3785;
        public static final int ShadowDrawable_sd_secondBgColor = 0x3786;
        public static final int ShadowDrawable_sd_shadowColor = 0x3787;
        public static final int ShadowDrawable_sd_shadowRadius = 0x3788;
        public static final int ShadowDrawable_sd_shapeRadius = 0x3789;
        public static final int ShadowDrawable_sd_shapeType = 0x378A;
        public static final int ShadowLayout_yc_bottomShow = 0x378B;
        public static final int ShadowLayout_yc_cornerRadius = 0x378C;
        public static final int ShadowLayout_yc_dx = 0x378D;
        public static final int ShadowLayout_yc_dy = 0x378E;
        public static final int ShadowLayout_yc_leftShow = 0x378F;
        public static final int ShadowLayout_yc_rightShow = 0x3790;
        public static final int ShadowLayout_yc_shadowColor = 0x3791;
        public static final int ShadowLayout_yc_shadowLimit = 0x3792;
        public static final int ShadowLayout_yc_topShow = 0x3793;
        /**
         * ShadowView_Layout_layout_gravity is listed ahead of the ShadowView fields but holds
         * 0x37A5, one past ShadowView_shadowRadius. The seventeen ShadowView constants fill 0x3794
         * to 0x37A4.
         */
        public static final int ShadowView_Layout_layout_gravity = 0x37A5;
        public static final int ShadowView_android_foreground = 0x3794;
        public static final int ShadowView_backgroundColor = 0x3795;
        public static final int ShadowView_cornerRadius = 0x3796;
        public static final int ShadowView_cornerRadiusBL = 0x3797;
        public static final int ShadowView_cornerRadiusBR = 0x3798;
        public static final int ShadowView_cornerRadiusTL = 0x3799;
        public static final int ShadowView_cornerRadiusTR = 0x379A;
        public static final int ShadowView_foregroundColor = 0x379B;
        public static final int ShadowView_shadowColor = 0x379C;
        public static final int ShadowView_shadowDx = 0x379D;
        public static final int ShadowView_shadowDy = 0x379E;
        public static final int ShadowView_shadowMargin = 0x379F;
        public static final int ShadowView_shadowMarginBottom = 0x37A0;
        public static final int ShadowView_shadowMarginLeft = 0x37A1;
        public static final int ShadowView_shadowMarginRight = 0x37A2;
        public static final int ShadowView_shadowMarginTop = 0x37A3;
        public static final int ShadowView_shadowRadius = 0x37A4;
        public static final int ShapeAppearance_cornerFamily = 0x37A6;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 0x37A7;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 0x37A8;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 0x37A9;
        public static final int ShapeAppearance_cornerFamilyTopRight = 0x37AA;
        public static final int ShapeAppearance_cornerSize = 0x37AB;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 0x37AC;
        public static final int ShapeAppearance_cornerSizeBottomRight = 0x37AD;
        public static final int ShapeAppearance_cornerSizeTopLeft = 0x37AE;
        public static final int ShapeAppearance_cornerSizeTopRight = 0x37AF;
        public static final int ShapeableImageView_contentPadding = 0x37B0;
        public static final int ShapeableImageView_contentPaddingBottom = 0x37B1;
        public static final int ShapeableImageView_contentPaddingEnd = 0x37B2;
        public static final int ShapeableImageView_contentPaddingLeft = 0x37B3;
        public static final int ShapeableImageView_contentPaddingRight = 0x37B4;
        public static final int ShapeableImageView_contentPaddingStart = 0x37B5;
        public static final int ShapeableImageView_contentPaddingTop = 0x37B6;
        public static final int ShapeableImageView_shapeAppearance = 0x37B7;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 0x37B8;
        public static final int ShapeableImageView_strokeColor = 0x37B9;
        public static final int ShapeableImageView_strokeWidth = 0x37BA;
        public static final int ShineButton_sb_allow_random_color = 0x37BB;
        public static final int ShineButton_sb_big_shine_color = 0x37BC;
        public static final int ShineButton_sb_checked_color = 0x37BD;
        public static final int ShineButton_sb_click_animation_duration = 0x37BE;
        public static final int ShineButton_sb_enable_flashing = 0x37BF;
        public static final int ShineButton_sb_normal_color = 0x37C0;
        public static final int ShineButton_sb_shine_animation_duration = 0x37C1;
        public static final int ShineButton_sb_shine_count = 0x37C2;
        public static final int ShineButton_sb_shine_distance_multiple = 0x37C3;
        public static final int ShineButton_sb_shine_size = 0x37C4;
        public static final int ShineButton_sb_shine_turn_angle = 0x37C5;
        public static final int ShineButton_sb_small_shine_color = 0x37C6;
        public static final int ShineButton_sb_small_shine_offset_angle = 0x37C7;
        public static final int SimpleDraweeView_actualImageUri = 0x37C8;
        /**
         * SlantedTextView's eight android_ entries span 0x37C9 to 0x37D0 in an order unrelated to
         * their names: textSize is 0x37CA, textStyle 0x37CB, textColor 0x37CC, gravity 0x37CD and
         * text 0x37CE. Triangle follows at 0x37D1.
         */
        public static final int SlantedTextView_android_colorBackground = 0x37C9;
        public static final int SlantedTextView_android_gravity = 0x37CD;
        public static final int SlantedTextView_android_paddingHorizontal = 0x37CF;
        public static final int SlantedTextView_android_paddingVertical = 0x37D0;
        public static final int SlantedTextView_android_text = 0x37CE;
        public static final int SlantedTextView_android_textColor = 0x37CC;
        public static final int SlantedTextView_android_textSize = 0x37CA;
        public static final int SlantedTextView_android_textStyle = 0x37CB;
        public static final int SlantedTextView_triangle = 0x37D1;
        /**
         * In Slider, android_value (0x37D3) comes before android_stepSize (0x37D4), so the value
         * order is enabled, value, stepSize, valueFrom, valueTo.
         */
        public static final int Slider_android_enabled = 0x37D2;
        public static final int Slider_android_stepSize = 0x37D4;
        public static final int Slider_android_value = 0x37D3;
        public static final int Slider_android_valueFrom = 0x37D5;
        public static final int Slider_android_valueTo = 0x37D6;
        public static final int Slider_haloColor = 0x37D7;
        public static final int Slider_haloRadius = 0x37D8;
        public static final int Slider_labelBehavior = 0x37D9;
        public static final int Slider_labelStyle = 0x37DA;
        public static final int Slider_thumbColor = 0x37DB;
        public static final int Slider_thumbElevation = 0x37DC;
        public static final int Slider_thumbRadius = 0x37DD;
        public static final int Slider_thumbStrokeColor = 0x37DE;
        public static final int Slider_thumbStrokeWidth = 0x37DF;
        public static final int Slider_tickColor = 0x37E0;
        public static final int Slider_tickColorActive = 0x37E1;
        public static final int Slider_tickColorInactive = 0x37E2;
        public static final int Slider_tickVisible = 0x37E3;
        public static final int Slider_trackColor = 0x37E4;
        public static final int Slider_trackColorActive = 0x37E5;
        public static final int Slider_trackColorInactive = 0x37E6;
        public static final int Slider_trackHeight = 0x37E7;
        public static final int SmartRefreshLayout_android_clipChildren = 0x37E8;
        /**
         * The same attribute name recurs in other groups with a separate value.
         * RecyclerView_android_clipToPadding is 0x36F6 while this one is 0x37E9, so a constant
         * from one group cannot stand in for the same attribute of another.
         */
        public static final int SmartRefreshLayout_android_clipToPadding = 0x37E9;
        public static final int SmartRefreshLayout_srlAccentColor = 0x37EA;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 0x37EB;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 0x37EC;
        public static final int SmartRefreshLayout_srlDragRate = 0x37ED;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 0x37EE;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 0x37EF;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 0x37F0;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 0x37F1;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 0x37F2;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 0x37F3;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 0x37F4;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 0x37F5;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 0x37F6;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 0x37F7;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 0x37F8;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 0x37F9;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 0x37FA;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 0x37FB;
        public static final int SmartRefreshLayout_srlEnableRefresh = 0x37FC;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 0x37FD;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 0x37FE;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 0x37FF;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 0x3800;
        public static final int SmartRefreshLayout_srlFooterHeight = 0x3801;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 0x3802;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 0x3803;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 0x3804;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 0x3805;
        public static final int SmartRefreshLayout_srlHeaderHeight = 0x3806;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 0x3807;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 0x3808;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 0x3809;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 0x380A;
        public static final int SmartRefreshLayout_srlPrimaryColor = 0x380B;
        public static final int SmartRefreshLayout_srlReboundDuration = 0x380C;
        /**
         * The SmartRefreshLayout_Layout pair sits directly after srlReboundDuration (0x380C), at
         * 0x380D and 0x380E.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x380D;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x380E;
        public static final int SmoothCheckBox_scb_color_checked = 0x380F;
        public static final int SmoothCheckBox_scb_color_tick = 0x3810;
        public static final int SmoothCheckBox_scb_color_unchecked = 0x3811;
        public static final int SmoothCheckBox_scb_color_unchecked_stroke = 0x3812;
        public static final int SmoothCheckBox_scb_duration = 0x3813;
        public static final int SmoothCheckBox_scb_stroke_width = 0x3814;
        public static final int Snackbar_snackbarButtonStyle = 0x3815;
        public static final int Snackbar_snackbarStyle = 0x3816;
        public static final int Snackbar_snackbarTextViewStyle = 0x3817;
        public static final int SnackbarLayout_actionTextColorAlpha = 0x3819;
        /**
         * SnackbarLayout_android_maxWidth takes 0x3818, the first value of its group, ahead of
         * actionTextColorAlpha at 0x3819. SearchView_android_maxWidth is a different constant,
         * 0x3757.
         */
        public static final int SnackbarLayout_android_maxWidth = 0x3818;
        public static final int SnackbarLayout_animationMode = 0x381A;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 0x381B;
        public static final int SnackbarLayout_backgroundTint = 0x381C;
        public static final int SnackbarLayout_backgroundTintMode = 0x381D;
        public static final int SnackbarLayout_elevation = 0x381E;
        public static final int SnackbarLayout_maxActionInlineWidth = 0x381F;
        /**
         * Spinner's android_ entries take 0x3820 to 0x3823 in the order entries, popupBackground,
         * prompt, dropDownWidth. popupTheme ends the group at 0x3824.
         */
        public static final int Spinner_android_dropDownWidth = 0x3823;
        public static final int Spinner_android_entries = 0x3820;
        public static final int Spinner_android_popupBackground = 0x3821;
        public static final int Spinner_android_prompt = 0x3822;
        public static final int Spinner_popupTheme = 0x3824;
        /**
         * StateButton starts at 0x3827, so no field in this class holds 0x3825 or 0x3826. The run
         * then covers 17 constants up to 0x3837.
         */
        public static final int StateButton_animationDuration = 0x3827;
        public static final int StateButton_normalBackgroundColor = 0x3828;
        public static final int StateButton_normalStrokeColor = 0x3829;
        public static final int StateButton_normalStrokeWidth = 0x382A;
        public static final int StateButton_normalTextColor = 0x382B;
        public static final int StateButton_pressedBackgroundColor = 0x382C;
        public static final int StateButton_pressedStrokeColor = 0x382D;
        public static final int StateButton_pressedStrokeWidth = 0x382E;
        public static final int StateButton_pressedTextColor = 0x382F;
        public static final int StateButton_radius = 0x3830;
        public static final int StateButton_state_round = 0x3831;
        public static final int StateButton_strokeDashGap = 0x3832;
        public static final int StateButton_strokeDashWidth = 0x3833;
        public static final int StateButton_unableBackgroundColor = 0x3834;
        public static final int StateButton_unableStrokeColor = 0x3835;
        public static final int StateButton_unableStrokeWidth = 0x3836;
        public static final int StateButton_unableTextColor = 0x3837;
        /**
         * StateListDrawable has four constants spread over 0x3838 to 0x383D. Dither is 0x3838,
         * then constantSize, enterFadeDuration and exitFadeDuration take 0x383B to 0x383D, leaving
         * 0x3839 and 0x383A unused here.
         */
        public static final int StateListDrawable_android_constantSize = 0x383B;
        public static final int StateListDrawable_android_dither = 0x3838;
        public static final int StateListDrawable_android_enterFadeDuration = 0x383C;
        public static final int StateListDrawable_android_exitFadeDuration = 0x383D;
        /**
         * The item group follows its parent directly, at 0x383E, one past exitFadeDuration.
         */
        public static final int StateListDrawableItem_android_drawable = 0x383E;
    }
}
