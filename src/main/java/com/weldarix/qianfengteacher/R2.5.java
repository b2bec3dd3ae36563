package com.weldarix.qianfengteacher;

/**
 * Holds only int constants, grouped in the nested class below. The outer and nested classes are
 * both final, so neither can be extended. Every value in this class is distinct.
 */
public final class R2 {
        /**
         * Each name reads as a group name, an underscore, then an attribute name. A group name can
         * itself contain an underscore, as in ScrollingViewBehavior_Layout, ShadowView_Layout and
         * SmartRefreshLayout_Layout. Splitting a name at its first underscore does not reliably
         * give the group.
         */
        public static final class styleable {
            /**
             * Each field is public static final with a constant initializer, which makes it a
             * compile-time constant. It can therefore be used in switch case labels and annotation
             * arguments. Java also copies the number into every class that reads it when that
             * class is compiled. If a value here changes, every user must be recompiled, or it
             * keeps the old number.
             */
            public static final int QMUITabSegment_qmui_tab_space=0x00002c1b;
            public static final int QMUITextAppearance_android_shadowColor=0x00002c1c;
            public static final int QMUITextAppearance_android_shadowDx=0x00002c1d;
            public static final int QMUITextAppearance_android_shadowDy=0x00002c1e;
            public static final int QMUITextAppearance_android_shadowRadius=0x00002c1f;
            public static final int QMUITextAppearance_android_textColor=0x00002c20;
            public static final int QMUITextAppearance_android_textColorHint=0x00002c21;
            public static final int QMUITextAppearance_android_textSize=0x00002c22;
            public static final int QMUITextAppearance_android_textStyle=0x00002c23;
            public static final int QMUITextAppearance_android_typeface=0x00002c24;
            public static final int QMUITextAppearance_textAllCaps=0x00002c25;
            /**
             * QMUITextCommonStyleDef shares several attribute names with QMUITextAppearance above,
             * such as android_textColorHint (0x2c21 there, 0x2c32 here). Keep the group prefix
             * exact when switching between them.
             */
            public static final int QMUITextCommonStyleDef_android_background=0x00002c26;
            public static final int QMUITextCommonStyleDef_android_drawablePadding=0x00002c27;
            public static final int QMUITextCommonStyleDef_android_ellipsize=0x00002c28;
            public static final int QMUITextCommonStyleDef_android_gravity=0x00002c29;
            public static final int QMUITextCommonStyleDef_android_lineSpacingExtra=0x00002c2a;
            public static final int QMUITextCommonStyleDef_android_maxLines=0x00002c2b;
            public static final int QMUITextCommonStyleDef_android_paddingBottom=0x00002c2c;
            public static final int QMUITextCommonStyleDef_android_paddingLeft=0x00002c2d;
            public static final int QMUITextCommonStyleDef_android_paddingRight=0x00002c2e;
            public static final int QMUITextCommonStyleDef_android_paddingTop=0x00002c2f;
            public static final int QMUITextCommonStyleDef_android_singleLine=0x00002c30;
            /**
             * The same attribute name appears in several groups with a separate value in each.
             * textColor is 0x2c20 in QMUITextAppearance, 0x2c31 here and 0x2d3c in
             * SlantedTextView. The same holds for textSize and textStyle.
             */
            public static final int QMUITextCommonStyleDef_android_textColor=0x00002c31;
            public static final int QMUITextCommonStyleDef_android_textColorHint=0x00002c32;
            public static final int QMUITextCommonStyleDef_android_textSize=0x00002c33;
            public static final int QMUITextCommonStyleDef_android_textStyle=0x00002c34;
            /**
             * QMUITopBar_android_ellipsize (0x2c35) is a different constant from
             * QMUITextCommonStyleDef_android_ellipsize (0x2c28).
             */
            public static final int QMUITopBar_android_ellipsize=0x00002c35;
            public static final int QMUITopBar_qmui_topbar_image_btn_height=0x00002c36;
            public static final int QMUITopBar_qmui_topbar_image_btn_width=0x00002c37;
            public static final int QMUITopBar_qmui_topbar_left_back_drawable_id=0x00002c38;
            public static final int QMUITopBar_qmui_topbar_subtitle_bold=0x00002c39;
            public static final int QMUITopBar_qmui_topbar_subtitle_color=0x00002c3a;
            public static final int QMUITopBar_qmui_topbar_subtitle_text_size=0x00002c3b;
            public static final int QMUITopBar_qmui_topbar_text_btn_bold=0x00002c3c;
            public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list=0x00002c3d;
            public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal=0x00002c3e;
            public static final int QMUITopBar_qmui_topbar_text_btn_text_size=0x00002c3f;
            public static final int QMUITopBar_qmui_topbar_title_bold=0x00002c40;
            public static final int QMUITopBar_qmui_topbar_title_color=0x00002c41;
            public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal=0x00002c42;
            public static final int QMUITopBar_qmui_topbar_title_gravity=0x00002c43;
            public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside=0x00002c44;
            public static final int QMUITopBar_qmui_topbar_title_text_size=0x00002c45;
            public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle=0x00002c46;
            public static final int RadialViewGroup_materialCircleRadius=0x00002c47;
            /**
             * RadiusImageView and RoundedImageView share the attribute names riv_border_color,
             * riv_border_width and riv_corner_radius, but with different values. For example,
             * RadiusImageView_riv_border_color is 0x2c48 and RoundedImageView_riv_border_color is
             * 0x2c9c. Use the constant whose group matches the view being configured; a shared
             * suffix does not mean a shared value.
             */
            public static final int RadiusImageView_riv_border_color=0x00002c48;
            public static final int RadiusImageView_riv_border_width=0x00002c49;
            public static final int RadiusImageView_riv_corner_radius=0x00002c4a;
            public static final int RadiusImageView_riv_is_circle=0x00002c4b;
            public static final int RadiusImageView_riv_is_oval=0x00002c4c;
            public static final int RadiusImageView_riv_is_touch_select_mode_enabled=0x00002c4d;
            public static final int RadiusImageView_riv_selected_border_color=0x00002c4e;
            public static final int RadiusImageView_riv_selected_border_width=0x00002c4f;
            public static final int RadiusImageView_riv_selected_mask_color=0x00002c50;
            /**
             * RangeSlider has only minSeparation and values here. Slider is a separate group,
             * starting at Slider_android_enabled (0x2d40).
             */
            public static final int RangeSlider_minSeparation=0x00002c51;
            public static final int RangeSlider_values=0x00002c52;
            public static final int RatingBar_srb_clearRatingEnabled=0x00002c53;
            public static final int RatingBar_srb_clickable=0x00002c54;
            public static final int RatingBar_srb_drawableEmpty=0x00002c55;
            public static final int RatingBar_srb_drawableFilled=0x00002c56;
            public static final int RatingBar_srb_isIndicator=0x00002c57;
            public static final int RatingBar_srb_minimumStars=0x00002c58;
            public static final int RatingBar_srb_numStars=0x00002c59;
            public static final int RatingBar_srb_rating=0x00002c5a;
            public static final int RatingBar_srb_scrollable=0x00002c5b;
            public static final int RatingBar_srb_starHeight=0x00002c5c;
            public static final int RatingBar_srb_starPadding=0x00002c5d;
            public static final int RatingBar_srb_starWidth=0x00002c5e;
            public static final int RatingBar_srb_stepSize=0x00002c5f;
            public static final int RatioFrameLayout_sizeRatio=0x00002c60;
            public static final int RecycleListView_paddingBottomNoButtons=0x00002c61;
            public static final int RecycleListView_paddingTopNoTitle=0x00002c62;
            /**
             * Starts at 0x2c65 rather than 0x2c63 because the two RecyclerView constants further
             * down already hold 0x2c63 and 0x2c64.
             */
            public static final int RecyclerView_android_orientation=0x00002c65;
            public static final int RecyclerView_fastScrollEnabled=0x00002c66;
            public static final int RecyclerView_fastScrollHorizontalThumbDrawable=0x00002c67;
            public static final int RecyclerView_fastScrollHorizontalTrackDrawable=0x00002c68;
            public static final int RecyclerView_fastScrollVerticalThumbDrawable=0x00002c69;
            public static final int RecyclerView_fastScrollVerticalTrackDrawable=0x00002c6a;
            public static final int RecyclerView_layoutManager=0x00002c6b;
            public static final int RecyclerView_reverseLayout=0x00002c6c;
            public static final int RecyclerView_spanCount=0x00002c6d;
            public static final int RecyclerView_stackFromEnd=0x00002c6e;
            /**
             * RecyclerViewBannerBase is its own group, separate from RecyclerView. Its values,
             * 0x2c6f to 0x2c7c, sit between RecyclerView_stackFromEnd (0x2c6e) and
             * RegexEditText_inputRegex (0x2c7d).
             */
            public static final int RecyclerViewBannerBase_rvbb_autoPlaying=0x00002c6f;
            public static final int RecyclerViewBannerBase_rvbb_indicatorGravity=0x00002c70;
            public static final int RecyclerViewBannerBase_rvbb_indicatorMarginBottom=0x00002c71;
            public static final int RecyclerViewBannerBase_rvbb_indicatorMarginLeft=0x00002c72;
            public static final int RecyclerViewBannerBase_rvbb_indicatorMarginRight=0x00002c73;
            public static final int RecyclerViewBannerBase_rvbb_indicatorSelectedColor=0x00002c74;
            public static final int RecyclerViewBannerBase_rvbb_indicatorSelectedSrc=0x00002c75;
            public static final int RecyclerViewBannerBase_rvbb_indicatorSize=0x00002c76;
            public static final int RecyclerViewBannerBase_rvbb_indicatorSpace=0x00002c77;
            public static final int RecyclerViewBannerBase_rvbb_indicatorUnselectedColor=0x00002c78;
            public static final int RecyclerViewBannerBase_rvbb_indicatorUnselectedSrc=0x00002c79;
            public static final int RecyclerViewBannerBase_rvbb_interval=0x00002c7a;
            public static final int RecyclerViewBannerBase_rvbb_orientation=0x00002c7b;
            public static final int RecyclerViewBannerBase_rvbb_showIndicator=0x00002c7c;
            /**
             * These two are out of file order. Their values, 0x2c63 and 0x2c64, fall between
             * RecycleListView_paddingTopNoTitle (0x2c62) and RecyclerView_android_orientation
             * (0x2c65). Constants are used by name and value, so their position in the file has no
             * meaning. When adding or moving one, check that its value is not already taken; do
             * not derive it from the line above.
             */
            public static final int RecyclerView_android_clipToPadding=0x00002c63;
            public static final int RecyclerView_android_descendantFocusability=0x00002c64;
            public static final int RegexEditText_inputRegex=0x00002c7d;
            public static final int RegexEditText_regexType=0x00002c7e;
            /**
             * RippleView and RulerView both use the rv_ prefix inside their attribute names. Only
             * the group part tells them apart, so search and replace on "rv_" alone will touch
             * both groups.
             */
            public static final int RippleView_rv_alpha=0x00002c7f;
            public static final int RippleView_rv_centered=0x00002c80;
            public static final int RippleView_rv_color=0x00002c81;
            public static final int RippleView_rv_frameRate=0x00002c82;
            public static final int RippleView_rv_rippleDuration=0x00002c83;
            public static final int RippleView_rv_ripplePadding=0x00002c84;
            public static final int RippleView_rv_type=0x00002c85;
            public static final int RippleView_rv_zoom=0x00002c86;
            public static final int RippleView_rv_zoomDuration=0x00002c87;
            public static final int RippleView_rv_zoomScale=0x00002c88;
            public static final int RoundButton_rb_backgroundColor=0x00002c89;
            public static final int RoundButton_rb_borderColor=0x00002c8a;
            public static final int RoundButton_rb_borderWidth=0x00002c8b;
            public static final int RoundButton_rb_isRadiusAdjustBounds=0x00002c8c;
            public static final int RoundButton_rb_radius=0x00002c8d;
            public static final int RoundButton_rb_radiusBottomLeft=0x00002c8e;
            public static final int RoundButton_rb_radiusBottomRight=0x00002c8f;
            public static final int RoundButton_rb_radiusTopLeft=0x00002c90;
            public static final int RoundButton_rb_radiusTopRight=0x00002c91;
            /**
             * The group name is spelled RoundCornerIndicaor. Any code that reads these constants
             * must use exactly this spelling.
             */
            public static final int RoundCornerIndicaor_rci_cornerRadius=0x00002c92;
            public static final int RoundCornerIndicaor_rci_gap=0x00002c93;
            public static final int RoundCornerIndicaor_rci_height=0x00002c94;
            public static final int RoundCornerIndicaor_rci_isSnap=0x00002c95;
            public static final int RoundCornerIndicaor_rci_selectColor=0x00002c96;
            public static final int RoundCornerIndicaor_rci_strokeColor=0x00002c97;
            public static final int RoundCornerIndicaor_rci_strokeWidth=0x00002c98;
            public static final int RoundCornerIndicaor_rci_unselectColor=0x00002c99;
            public static final int RoundCornerIndicaor_rci_width=0x00002c9a;
            /**
             * RoundedImageView_android_scaleType comes first in its group, at 0x2c9b, ahead of the
             * riv_ attributes. Within this group, android_ names sort before the others.
             */
            public static final int RoundedImageView_android_scaleType=0x00002c9b;
            public static final int RoundedImageView_riv_border_color=0x00002c9c;
            public static final int RoundedImageView_riv_border_width=0x00002c9d;
            public static final int RoundedImageView_riv_corner_radius=0x00002c9e;
            public static final int RoundedImageView_riv_corner_radius_bottom_left=0x00002c9f;
            public static final int RoundedImageView_riv_corner_radius_bottom_right=0x00002ca0;
            public static final int RoundedImageView_riv_corner_radius_top_left=0x00002ca1;
            public static final int RoundedImageView_riv_corner_radius_top_right=0x00002ca2;
            public static final int RoundedImageView_riv_mutate_background=0x00002ca3;
            public static final int RoundedImageView_riv_oval=0x00002ca4;
            public static final int RoundedImageView_riv_tile_mode=0x00002ca5;
            public static final int RoundedImageView_riv_tile_mode_x=0x00002ca6;
            public static final int RoundedImageView_riv_tile_mode_y=0x00002ca7;
            public static final int RulerView_rv_bgColor=0x00002ca8;
            public static final int RulerView_rv_firstScale=0x00002ca9;
            public static final int RulerView_rv_isBgRoundRect=0x00002caa;
            public static final int RulerView_rv_largeScaleColor=0x00002cab;
            public static final int RulerView_rv_largeScaleStroke=0x00002cac;
            public static final int RulerView_rv_maxScale=0x00002cad;
            public static final int RulerView_rv_midScaleColor=0x00002cae;
            public static final int RulerView_rv_midScaleStroke=0x00002caf;
            public static final int RulerView_rv_minScale=0x00002cb0;
            public static final int RulerView_rv_resultNumColor=0x00002cb1;
            public static final int RulerView_rv_resultNumTextSize=0x00002cb2;
            public static final int RulerView_rv_roundRadius=0x00002cb3;
            public static final int RulerView_rv_rulerHeight=0x00002cb4;
            public static final int RulerView_rv_rulerToResultGap=0x00002cb5;
            public static final int RulerView_rv_scaleCount=0x00002cb6;
            public static final int RulerView_rv_scaleGap=0x00002cb7;
            public static final int RulerView_rv_scaleLimit=0x00002cb8;
            public static final int RulerView_rv_scaleNumColor=0x00002cb9;
            public static final int RulerView_rv_scaleNumTextSize=0x00002cba;
            public static final int RulerView_rv_showScaleResult=0x00002cbb;
            public static final int RulerView_rv_smallScaleColor=0x00002cbc;
            public static final int RulerView_rv_smallScaleStroke=0x00002cbd;
            public static final int RulerView_rv_unit=0x00002cbe;
            public static final int RulerView_rv_unitColor=0x00002cbf;
            public static final int RulerView_rv_unitTextSize=0x00002cc0;
            public static final int ScaleImageView_scaleRatio=0x00002cc1;
            public static final int ScrimInsetsFrameLayout_insetForeground=0x00002cc2;
            /**
             * The group here is ScrollingViewBehavior_Layout, and behavior_overlapTop is the
             * attribute. It is the only constant in that group.
             */
            public static final int ScrollingViewBehavior_Layout_behavior_overlapTop=0x00002cc3;
            public static final int SearchView_android_focusable=0x00002cc4;
            public static final int SearchView_android_imeOptions=0x00002cc5;
            public static final int SearchView_android_inputType=0x00002cc6;
            public static final int SearchView_android_maxWidth=0x00002cc7;
            public static final int SearchView_closeIcon=0x00002cc8;
            public static final int SearchView_commitIcon=0x00002cc9;
            public static final int SearchView_defaultQueryHint=0x00002cca;
            public static final int SearchView_goIcon=0x00002ccb;
            public static final int SearchView_iconifiedByDefault=0x00002ccc;
            public static final int SearchView_layout=0x00002ccd;
            public static final int SearchView_queryBackground=0x00002cce;
            public static final int SearchView_queryHint=0x00002ccf;
            public static final int SearchView_searchHintIcon=0x00002cd0;
            public static final int SearchView_searchIcon=0x00002cd1;
            public static final int SearchView_submitBackground=0x00002cd2;
            public static final int SearchView_suggestionRowLayout=0x00002cd3;
            public static final int SearchView_voiceIcon=0x00002cd4;
            public static final int SeekBarPreference_adjustable=0x00002cd5;
            public static final int SeekBarPreference_android_layout=0x00002cd6;
            public static final int SeekBarPreference_android_max=0x00002cd7;
            public static final int SeekBarPreference_min=0x00002cd8;
            public static final int SeekBarPreference_seekBarIncrement=0x00002cd9;
            public static final int SeekBarPreference_showSeekBarValue=0x00002cda;
            public static final int SettingBar_bar_leftColor=0x00002cdb;
            public static final int SettingBar_bar_leftHint=0x00002cdc;
            public static final int SettingBar_bar_leftIcon=0x00002cdd;
            public static final int SettingBar_bar_leftSize=0x00002cde;
            public static final int SettingBar_bar_leftText=0x00002cdf;
            public static final int SettingBar_bar_lineColor=0x00002ce0;
            public static final int SettingBar_bar_lineMargin=0x00002ce1;
            public static final int SettingBar_bar_lineSize=0x00002ce2;
            public static final int SettingBar_bar_lineVisible=0x00002ce3;
            public static final int SettingBar_bar_rightColor=0x00002ce4;
            public static final int SettingBar_bar_rightHint=0x00002ce5;
            public static final int SettingBar_bar_rightIcon=0x00002ce6;
            public static final int SettingBar_bar_rightSize=0x00002ce7;
            public static final int SettingBar_bar_rightText=0x00002ce8;
            /**
             * ShadowButton and ShineButton both use the sb_ prefix, and their values are close
             * together (0x2ce9 to 0x2cf0, then 0x2d29 to 0x2d35). Match on the full group name
             * when editing either.
             */
            public static final int ShadowButton_sb_alpha_pressed=0x00002ce9;
            public static final int ShadowButton_sb_color_pressed=0x00002cea;
            public static final int ShadowButton_sb_color_unpressed=0x00002ceb;
            public static final int ShadowButton_sb_radius=0x00002cec;
            public static final int ShadowButton_sb_ripple_alpha=0x00002ced;
            public static final int ShadowButton_sb_ripple_color=0x00002cee;
            public static final int ShadowButton_sb_ripple_duration=0x00002cef;
            public static final int ShadowButton_sb_shape_type=0x00002cf0;
            public static final int ShadowDrawable_sd_bgColor=0x00002cf1;
            public static final int ShadowDrawable_sd_offsetX=0x00002cf2;
            public static final int ShadowDrawable_sd_offsetY=0x00002cf3;
            public static final int ShadowDrawable_sd_secondBgColor=0x00002cf4;
            public static final int ShadowDrawable_sd_shadowColor=0x00002cf5;
            public static final int ShadowDrawable_sd_shadowRadius=0x00002cf6;
            public static final int ShadowDrawable_sd_shapeRadius=0x00002cf7;
            public static final int ShadowDrawable_sd_shapeType=0x00002cf8;
            public static final int ShadowLayout_yc_bottomShow=0x00002cf9;
            public static final int ShadowLayout_yc_cornerRadius=0x00002cfa;
            public static final int ShadowLayout_yc_dx=0x00002cfb;
            public static final int ShadowLayout_yc_dy=0x00002cfc;
            public static final int ShadowLayout_yc_leftShow=0x00002cfd;
            public static final int ShadowLayout_yc_rightShow=0x00002cfe;
            public static final int ShadowLayout_yc_shadowColor=0x00002cff;
            public static final int ShadowLayout_yc_shadowLimit=0x00002d00;
            public static final int ShadowLayout_yc_topShow=0x00002d01;
            public static final int ShadowView_android_foreground=0x00002d02;
            public static final int ShadowView_backgroundColor=0x00002d03;
            public static final int ShadowView_cornerRadius=0x00002d04;
            public static final int ShadowView_cornerRadiusBL=0x00002d05;
            public static final int ShadowView_cornerRadiusBR=0x00002d06;
            public static final int ShadowView_cornerRadiusTL=0x00002d07;
            public static final int ShadowView_cornerRadiusTR=0x00002d08;
            public static final int ShadowView_foregroundColor=0x00002d09;
            public static final int ShadowView_shadowColor=0x00002d0a;
            public static final int ShadowView_shadowDx=0x00002d0b;
            public static final int ShadowView_shadowDy=0x00002d0c;
            public static final int ShadowView_shadowMargin=0x00002d0d;
            public static final int ShadowView_shadowMarginBottom=0x00002d0e;
            public static final int ShadowView_shadowMarginLeft=0x00002d0f;
            public static final int ShadowView_shadowMarginRight=0x00002d10;
            public static final int ShadowView_shadowMarginTop=0x00002d11;
            public static final int ShadowView_shadowRadius=0x00002d12;
            /**
             * Belongs to the ShadowView_Layout group, not ShadowView, even though its value 0x2d13
             * directly follows ShadowView_shadowRadius (0x2d12).
             */
            public static final int ShadowView_Layout_layout_gravity=0x00002d13;
            public static final int ShapeAppearance_cornerFamily=0x00002d14;
            public static final int ShapeAppearance_cornerFamilyBottomLeft=0x00002d15;
            public static final int ShapeAppearance_cornerFamilyBottomRight=0x00002d16;
            public static final int ShapeAppearance_cornerFamilyTopLeft=0x00002d17;
            public static final int ShapeAppearance_cornerFamilyTopRight=0x00002d18;
            public static final int ShapeAppearance_cornerSize=0x00002d19;
            public static final int ShapeAppearance_cornerSizeBottomLeft=0x00002d1a;
            public static final int ShapeAppearance_cornerSizeBottomRight=0x00002d1b;
            public static final int ShapeAppearance_cornerSizeTopLeft=0x00002d1c;
            public static final int ShapeAppearance_cornerSizeTopRight=0x00002d1d;
            public static final int ShapeableImageView_contentPadding=0x00002d1e;
            public static final int ShapeableImageView_contentPaddingBottom=0x00002d1f;
            public static final int ShapeableImageView_contentPaddingEnd=0x00002d20;
            public static final int ShapeableImageView_contentPaddingLeft=0x00002d21;
            public static final int ShapeableImageView_contentPaddingRight=0x00002d22;
            public static final int ShapeableImageView_contentPaddingStart=0x00002d23;
            public static final int ShapeableImageView_contentPaddingTop=0x00002d24;
            public static final int ShapeableImageView_shapeAppearance=0x00002d25;
            public static final int ShapeableImageView_shapeAppearanceOverlay=0x00002d26;
            public static final int ShapeableImageView_strokeColor=0x00002d27;
            public static final int ShapeableImageView_strokeWidth=0x00002d28;
            public static final int ShineButton_sb_allow_random_color=0x00002d29;
            public static final int ShineButton_sb_big_shine_color=0x00002d2a;
            public static final int ShineButton_sb_checked_color=0x00002d2b;
            public static final int ShineButton_sb_click_animation_duration=0x00002d2c;
            public static final int ShineButton_sb_enable_flashing=0x00002d2d;
            public static final int ShineButton_sb_normal_color=0x00002d2e;
            public static final int ShineButton_sb_shine_animation_duration=0x00002d2f;
            public static final int ShineButton_sb_shine_count=0x00002d30;
            public static final int ShineButton_sb_shine_distance_multiple=0x00002d31;
            public static final int ShineButton_sb_shine_size=0x00002d32;
            public static final int ShineButton_sb_shine_turn_angle=0x00002d33;
            public static final int ShineButton_sb_small_shine_color=0x00002d34;
            public static final int ShineButton_sb_small_shine_offset_angle=0x00002d35;
            /**
             * SimpleDraweeView has a single constant here, actualImageUri, at 0x2d36.
             */
            public static final int SimpleDraweeView_actualImageUri=0x00002d36;
            public static final int SlantedTextView_android_colorBackground=0x00002d37;
            public static final int SlantedTextView_android_gravity=0x00002d38;
            public static final int SlantedTextView_android_paddingHorizontal=0x00002d39;
            public static final int SlantedTextView_android_paddingVertical=0x00002d3a;
            public static final int SlantedTextView_android_text=0x00002d3b;
            public static final int SlantedTextView_android_textColor=0x00002d3c;
            public static final int SlantedTextView_android_textSize=0x00002d3d;
            public static final int SlantedTextView_android_textStyle=0x00002d3e;
            public static final int SlantedTextView_triangle=0x00002d3f;
            /**
             * Slider mixes android_ names with plain ones in one group. The android_ names come
             * first, 0x2d40 through 0x2d44, and the plain names follow from 0x2d45.
             */
            public static final int Slider_android_enabled=0x00002d40;
            public static final int Slider_android_stepSize=0x00002d41;
            public static final int Slider_android_value=0x00002d42;
            public static final int Slider_android_valueFrom=0x00002d43;
            public static final int Slider_android_valueTo=0x00002d44;
            public static final int Slider_haloColor=0x00002d45;
            public static final int Slider_haloRadius=0x00002d46;
            public static final int Slider_labelBehavior=0x00002d47;
            public static final int Slider_labelStyle=0x00002d48;
            public static final int Slider_thumbColor=0x00002d49;
            public static final int Slider_thumbElevation=0x00002d4a;
            public static final int Slider_thumbRadius=0x00002d4b;
            public static final int Slider_thumbStrokeColor=0x00002d4c;
            public static final int Slider_thumbStrokeWidth=0x00002d4d;
            public static final int Slider_tickColor=0x00002d4e;
            public static final int Slider_tickColorActive=0x00002d4f;
            public static final int Slider_tickColorInactive=0x00002d50;
            public static final int Slider_tickVisible=0x00002d51;
            public static final int Slider_trackColor=0x00002d52;
            public static final int Slider_trackColorActive=0x00002d53;
            public static final int Slider_trackColorInactive=0x00002d54;
            public static final int Slider_trackHeight=0x00002d55;
            /**
             * SmartRefreshLayout's own attributes run from 0x2d56 to 0x2d66. The two android_
             * names come first, followed by the srl names in alphabetical order.
             */
            public static final int SmartRefreshLayout_android_clipChildren=0x00002d56;
            public static final int SmartRefreshLayout_android_clipToPadding=0x00002d57;
            public static final int SmartRefreshLayout_srlAccentColor=0x00002d58;
            public static final int SmartRefreshLayout_srlDisableContentWhenLoading=0x00002d59;
            public static final int SmartRefreshLayout_srlDisableContentWhenRefresh=0x00002d5a;
            public static final int SmartRefreshLayout_srlDragRate=0x00002d5b;
            public static final int SmartRefreshLayout_srlEnableAutoLoadMore=0x00002d5c;
            public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind=0x00002d5d;
            public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind=0x00002d5e;
            public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished=0x00002d5f;
            public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData=0x00002d60;
            public static final int SmartRefreshLayout_srlEnableFooterTranslationContent=0x00002d61;
            public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent=0x00002d62;
            public static final int SmartRefreshLayout_srlEnableLoadMore=0x00002d63;
            public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull=0x00002d64;
            public static final int SmartRefreshLayout_srlEnableNestedScrolling=0x00002d65;
            public static final int SmartRefreshLayout_srlEnableOverScrollBounce=0x00002d66;
            /**
             * Values do not run without gaps across groups. This pair takes 0x2d7b and 0x2d7c,
             * while the last SmartRefreshLayout value above is 0x2d66. No code should compute one
             * constant from another by adding an offset.
             */
            public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor=0x00002d7b;
            public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle=0x00002d7c;
            }
}
