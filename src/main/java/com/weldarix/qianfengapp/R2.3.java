package com.weldarix.qianfengapp;

/*
 * Styleable resource id constants.
 */
public final class R2 {
  /**
   * Every constant here is a static final int with a literal initializer, so the Java compiler
   * copies the value into each class that reads it. A changed value reaches a caller only once
   * that caller is compiled again. The same rule lets these names serve as switch case labels and
   * annotation arguments. The values run from 0x35D2 to 0x36E4 with no gap and no repeat, which is
   * 0x112 + 1 = 275 ids for 275 names. Any new or renumbered entry must keep every value unique in
   * this class, because two names that share a value cannot both be case labels in one switch.
   */
  public static final class styleable {
    /**
     * The names are listed in name order, but the values are not. Within a group the android_
     * entries usually take the lowest values in an order of their own, so you cannot work out a
     * value from where its name sits in the listing.
     */
    public static final int QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal =
        0x35D2;
    public static final int QMUIDialogActionStyleDef_qmui_dialog_action_icon_space =
        0x35D3;
    public static final int QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color =
        0x35D4;
    public static final int QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color =
        0x35D5;
    public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable =
        0x35D6;
    public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor =
        0x35D7;
    /**
     * paddingBottom is 0x35D9 and paddingTop is 0x35D8, the reverse of the order they are listed
     * in. Copy the literal value; don't infer it from the neighbours.
     */
    public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom =
        0x35D9;
    public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop =
        0x35D8;
    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist =
        0x35DA;
    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist =
        0x35DB;
    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical =
        0x35DC;
    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height =
        0x35DD;
    /**
     * This name ends like QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor but
     * holds 0x35DE, not 0x35D7. The group prefix is part of what the constant identifies, so the
     * two cannot stand in for each other.
     */
    public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor =
        0x35DE;
    public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable =
        0x35DF;
    /**
     * The three android_ entries of this group count down as the listing goes on: textSize is
     * 0x35E0, textColor is 0x35E1 and gravity is 0x35E2.
     */
    public static final int QMUIDialogMenuTextStyleDef_android_gravity = 0x35E2;
    public static final int QMUIDialogMenuTextStyleDef_android_textColor = 0x35E1;
    public static final int QMUIDialogMenuTextStyleDef_android_textSize = 0x35E0;
    public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle =
        0x35E3;
    public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent =
        0x35E4;
    public static final int QMUIEmptyView_qmui_btn_text = 0x35E5;
    public static final int QMUIEmptyView_qmui_detail_text = 0x35E6;
    public static final int QMUIEmptyView_qmui_show_loading = 0x35E7;
    public static final int QMUIEmptyView_qmui_title_text = 0x35E8;
    public static final int QMUIFloatLayout_android_gravity = 0x35E9;
    public static final int QMUIFloatLayout_android_maxLines = 0x35EA;
    public static final int QMUIFloatLayout_qmui_childHorizontalSpacing = 0x35EB;
    public static final int QMUIFloatLayout_qmui_childVerticalSpacing = 0x35EC;
    public static final int QMUIFloatLayout_qmui_maxNumber = 0x35ED;
    public static final int QMUIFontFitTextView_qmui_maxTextSize = 0x35EE;
    public static final int QMUIFontFitTextView_qmui_minTextSize = 0x35EF;
    /**
     * maxWidth 0x35F0 comes before maxHeight 0x35F1, and minWidth 0x35F2 comes before minHeight
     * 0x35F3. So each width/height pair runs opposite to name order, and the qmui_ entries follow
     * from 0x35F4.
     */
    public static final int QMUILayout_android_maxHeight = 0x35F1;
    public static final int QMUILayout_android_maxWidth = 0x35F0;
    public static final int QMUILayout_android_minHeight = 0x35F3;
    public static final int QMUILayout_android_minWidth = 0x35F2;
    /**
     * QMUILayout_qmui_borderColor and QMUIRoundButton_qmui_borderColor end in the same attribute
     * name but hold 0x35F4 and 0x365D. Use the constant of the exact group being read.
     */
    public static final int QMUILayout_qmui_borderColor = 0x35F4;
    public static final int QMUILayout_qmui_borderWidth = 0x35F5;
    public static final int QMUILayout_qmui_bottomDividerColor = 0x35F6;
    public static final int QMUILayout_qmui_bottomDividerHeight = 0x35F7;
    public static final int QMUILayout_qmui_bottomDividerInsetLeft = 0x35F8;
    public static final int QMUILayout_qmui_bottomDividerInsetRight = 0x35F9;
    public static final int QMUILayout_qmui_hideRadiusSide = 0x35FA;
    public static final int QMUILayout_qmui_leftDividerColor = 0x35FB;
    public static final int QMUILayout_qmui_leftDividerInsetBottom = 0x35FC;
    public static final int QMUILayout_qmui_leftDividerInsetTop = 0x35FD;
    public static final int QMUILayout_qmui_leftDividerWidth = 0x35FE;
    public static final int QMUILayout_qmui_outerNormalColor = 0x35FF;
    public static final int QMUILayout_qmui_outlineExcludePadding = 0x3600;
    public static final int QMUILayout_qmui_outlineInsetBottom = 0x3601;
    public static final int QMUILayout_qmui_outlineInsetLeft = 0x3602;
    public static final int QMUILayout_qmui_outlineInsetRight = 0x3603;
    public static final int QMUILayout_qmui_outlineInsetTop = 0x3604;
    public static final int QMUILayout_qmui_radius = 0x3605;
    public static final int QMUILayout_qmui_rightDividerColor = 0x3606;
    public static final int QMUILayout_qmui_rightDividerInsetBottom = 0x3607;
    public static final int QMUILayout_qmui_rightDividerInsetTop = 0x3608;
    public static final int QMUILayout_qmui_rightDividerWidth = 0x3609;
    public static final int QMUILayout_qmui_shadowAlpha = 0x360A;
    public static final int QMUILayout_qmui_shadowElevation = 0x360B;
    public static final int QMUILayout_qmui_showBorderOnlyBeforeL = 0x360C;
    public static final int QMUILayout_qmui_topDividerColor = 0x360D;
    public static final int QMUILayout_qmui_topDividerHeight = 0x360E;
    public static final int QMUILayout_qmui_topDividerInsetLeft = 0x360F;
    public static final int QMUILayout_qmui_topDividerInsetRight = 0x3610;
    public static final int QMUILayout_qmui_useThemeGeneralShadowElevation = 0x3611;
    public static final int QMUILinkTextView_qmui_linkBackgroundColor = 0x3612;
    public static final int QMUILinkTextView_qmui_linkTextColor = 0x3613;
    public static final int QMUILoadingView_android_color = 0x3614;
    public static final int QMUILoadingView_qmui_loading_view_size = 0x3615;
    public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize =
        0x3616;
    public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority =
        0x3617;
    /**
     * In this group textColor 0x3619 sits above textSize 0x3618, while the qmui_ members count up
     * from 0x361A in name order.
     */
    public static final int QMUIProgressBar_android_textColor = 0x3619;
    public static final int QMUIProgressBar_android_textSize = 0x3618;
    public static final int QMUIProgressBar_qmui_background_color = 0x361A;
    public static final int QMUIProgressBar_qmui_max_value = 0x361B;
    public static final int QMUIProgressBar_qmui_progress_color = 0x361C;
    public static final int QMUIProgressBar_qmui_stroke_round_cap = 0x361D;
    public static final int QMUIProgressBar_qmui_stroke_width = 0x361E;
    public static final int QMUIProgressBar_qmui_type = 0x361F;
    public static final int QMUIProgressBar_qmui_value = 0x3620;
    /**
     * The QMUIPullLayout_Layout entries start at 0x3622 because
     * QMUIPullLayout_qmui_pull_enable_edge, listed after them, holds 0x3621. "Layout_" sorts
     * before "qmui_" by name, yet the plain group comes first by value.
     */
    public static final int QMUIPullLayout_Layout_qmui_action_view_init_offset =
        0x3622;
    public static final int QMUIPullLayout_Layout_qmui_can_over_pull = 0x3623;
    public static final int QMUIPullLayout_Layout_qmui_is_target = 0x3624;
    public static final int QMUIPullLayout_Layout_qmui_need_receive_fling_from_target_view =
        0x3625;
    public static final int QMUIPullLayout_Layout_qmui_pull_edge = 0x3626;
    public static final int QMUIPullLayout_Layout_qmui_pull_rate = 0x3627;
    public static final int QMUIPullLayout_Layout_qmui_received_fling_fraction =
        0x3628;
    public static final int QMUIPullLayout_Layout_qmui_scroll_speed_per_pixel =
        0x3629;
    public static final int QMUIPullLayout_Layout_qmui_scroll_to_trigger_offset_after_touch_up =
        0x362A;
    public static final int QMUIPullLayout_Layout_qmui_target_view_trigger_offset =
        0x362B;
    public static final int QMUIPullLayout_Layout_qmui_trigger_until_scroll_to_trigger_offset =
        0x362C;
    public static final int QMUIPullLayout_qmui_pull_enable_edge = 0x3621;
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_arrow =
        0x362D;
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_arrow_text_gap =
        0x362E;
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_height =
        0x362F;
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_loading_size =
        0x3630;
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_pull_text =
        0x3631;
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_release_text =
        0x3632;
    public static final int QMUIPullLoadMoreView_qmui_pull_load_more_text_size =
        0x3633;
    public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_arrow_tint_color =
        0x3634;
    public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_bg_color =
        0x3635;
    public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_loading_tint_color =
        0x3636;
    public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_text_color =
        0x3637;
    public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset =
        0x3638;
    public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset =
        0x3639;
    public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height =
        0x363A;
    public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset =
        0x363B;
    public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset =
        0x363C;
    public static final int QMUIPullRefreshLayout_qmui_target_init_offset =
        0x363D;
    public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset =
        0x363E;
    /**
     * The eight android_ entries of this group fill 0x363F to 0x3646 in an order unlike their
     * names. They begin with textSize at 0x363F and end with lineSpacingExtra at 0x3646, and the
     * qmui_ entries continue from 0x3647.
     */
    public static final int QMUIQQFaceView_android_ellipsize = 0x3641;
    public static final int QMUIQQFaceView_android_lineSpacingExtra = 0x3646;
    public static final int QMUIQQFaceView_android_maxLines = 0x3644;
    public static final int QMUIQQFaceView_android_maxWidth = 0x3642;
    public static final int QMUIQQFaceView_android_singleLine = 0x3645;
    public static final int QMUIQQFaceView_android_text = 0x3643;
    public static final int QMUIQQFaceView_android_textColor = 0x3640;
    public static final int QMUIQQFaceView_android_textSize = 0x363F;
    public static final int QMUIQQFaceView_qmui_more_action_bg_color = 0x3647;
    public static final int QMUIQQFaceView_qmui_more_action_color = 0x3648;
    public static final int QMUIQQFaceView_qmui_more_action_text = 0x3649;
    public static final int QMUIQQFaceView_qmui_special_drawable_padding = 0x364A;
    /**
     * QMUIRadiusImageView2 is listed before QMUIRadiusImageView because the digit 2 sorts ahead of
     * the underscore. Its values 0x3654 to 0x365B still come after that group's 0x364B to 0x3653.
     */
    public static final int QMUIRadiusImageView2_qmui_border_color = 0x3654;
    public static final int QMUIRadiusImageView2_qmui_border_width = 0x3655;
    public static final int QMUIRadiusImageView2_qmui_corner_radius = 0x3656;
    public static final int QMUIRadiusImageView2_qmui_is_circle = 0x3657;
    public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled =
        0x3658;
    public static final int QMUIRadiusImageView2_qmui_selected_border_color =
        0x3659;
    public static final int QMUIRadiusImageView2_qmui_selected_border_width =
        0x365A;
    public static final int QMUIRadiusImageView2_qmui_selected_mask_color =
        0x365B;
    /**
     * Unlike QMUIRadiusImageView2, this group also has qmui_is_oval at 0x364F. That shifts each
     * later member one place further from the group's start than its namesake in the other group.
     * For example, qmui_is_touch_select_mode_enabled is the sixth value here (0x3650) but the
     * fifth there (0x3658).
     */
    public static final int QMUIRadiusImageView_qmui_border_color = 0x364B;
    public static final int QMUIRadiusImageView_qmui_border_width = 0x364C;
    public static final int QMUIRadiusImageView_qmui_corner_radius = 0x364D;
    public static final int QMUIRadiusImageView_qmui_is_circle = 0x364E;
    public static final int QMUIRadiusImageView_qmui_is_oval = 0x364F;
    public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled =
        0x3650;
    public static final int QMUIRadiusImageView_qmui_selected_border_color =
        0x3651;
    public static final int QMUIRadiusImageView_qmui_selected_border_width =
        0x3652;
    public static final int QMUIRadiusImageView_qmui_selected_mask_color = 0x3653;
    /**
     * The four Round groups hold the same nine suffixes in the same order, nine values apart.
     * qmui_radius is 0x3660 for QMUIRoundButton, 0x3669 for QMUIRoundFrameLayout, 0x3672 for
     * QMUIRoundLinearLayout and 0x367B for QMUIRoundRelativeLayout. Adding a suffix to one group
     * alone would break this stride for every group after it.
     */
    public static final int QMUIRoundButton_qmui_backgroundColor = 0x365C;
    public static final int QMUIRoundButton_qmui_borderColor = 0x365D;
    public static final int QMUIRoundButton_qmui_borderWidth = 0x365E;
    public static final int QMUIRoundButton_qmui_isRadiusAdjustBounds = 0x365F;
    public static final int QMUIRoundButton_qmui_radius = 0x3660;
    public static final int QMUIRoundButton_qmui_radiusBottomLeft = 0x3661;
    public static final int QMUIRoundButton_qmui_radiusBottomRight = 0x3662;
    public static final int QMUIRoundButton_qmui_radiusTopLeft = 0x3663;
    public static final int QMUIRoundButton_qmui_radiusTopRight = 0x3664;
    public static final int QMUIRoundFrameLayout_qmui_backgroundColor = 0x3665;
    public static final int QMUIRoundFrameLayout_qmui_borderColor = 0x3666;
    public static final int QMUIRoundFrameLayout_qmui_borderWidth = 0x3667;
    public static final int QMUIRoundFrameLayout_qmui_isRadiusAdjustBounds =
        0x3668;
    public static final int QMUIRoundFrameLayout_qmui_radius = 0x3669;
    public static final int QMUIRoundFrameLayout_qmui_radiusBottomLeft = 0x366A;
    public static final int QMUIRoundFrameLayout_qmui_radiusBottomRight = 0x366B;
    public static final int QMUIRoundFrameLayout_qmui_radiusTopLeft = 0x366C;
    public static final int QMUIRoundFrameLayout_qmui_radiusTopRight = 0x366D;
    public static final int QMUIRoundLinearLayout_qmui_backgroundColor = 0x366E;
    public static final int QMUIRoundLinearLayout_qmui_borderColor = 0x366F;
    public static final int QMUIRoundLinearLayout_qmui_borderWidth = 0x3670;
    public static final int QMUIRoundLinearLayout_qmui_isRadiusAdjustBounds =
        0x3671;
    public static final int QMUIRoundLinearLayout_qmui_radius = 0x3672;
    public static final int QMUIRoundLinearLayout_qmui_radiusBottomLeft = 0x3673;
    public static final int QMUIRoundLinearLayout_qmui_radiusBottomRight = 0x3674;
    public static final int QMUIRoundLinearLayout_qmui_radiusTopLeft = 0x3675;
    public static final int QMUIRoundLinearLayout_qmui_radiusTopRight = 0x3676;
    public static final int QMUIRoundRelativeLayout_qmui_backgroundColor = 0x3677;
    public static final int QMUIRoundRelativeLayout_qmui_borderColor = 0x3678;
    public static final int QMUIRoundRelativeLayout_qmui_borderWidth = 0x3679;
    public static final int QMUIRoundRelativeLayout_qmui_isRadiusAdjustBounds =
        0x367A;
    public static final int QMUIRoundRelativeLayout_qmui_radius = 0x367B;
    public static final int QMUIRoundRelativeLayout_qmui_radiusBottomLeft =
        0x367C;
    public static final int QMUIRoundRelativeLayout_qmui_radiusBottomRight =
        0x367D;
    public static final int QMUIRoundRelativeLayout_qmui_radiusTopLeft = 0x367E;
    public static final int QMUIRoundRelativeLayout_qmui_radiusTopRight = 0x367F;
    public static final int QMUISeekBar_qmui_seek_bar_tick_height = 0x3680;
    public static final int QMUISeekBar_qmui_seek_bar_tick_width = 0x3681;
    public static final int QMUISkinDef_qmui_skin_alpha = 0x3682;
    public static final int QMUISkinDef_qmui_skin_background = 0x3683;
    public static final int QMUISkinDef_qmui_skin_bg_tint_color = 0x3684;
    public static final int QMUISkinDef_qmui_skin_border = 0x3685;
    public static final int QMUISkinDef_qmui_skin_hint_color = 0x3686;
    public static final int QMUISkinDef_qmui_skin_more_bg_color = 0x3687;
    public static final int QMUISkinDef_qmui_skin_more_text_color = 0x3688;
    public static final int QMUISkinDef_qmui_skin_progress_color = 0x3689;
    public static final int QMUISkinDef_qmui_skin_second_text_color = 0x368A;
    public static final int QMUISkinDef_qmui_skin_separator_bottom = 0x368B;
    public static final int QMUISkinDef_qmui_skin_separator_left = 0x368C;
    public static final int QMUISkinDef_qmui_skin_separator_right = 0x368D;
    public static final int QMUISkinDef_qmui_skin_separator_top = 0x368E;
    public static final int QMUISkinDef_qmui_skin_src = 0x368F;
    public static final int QMUISkinDef_qmui_skin_text_color = 0x3690;
    public static final int QMUISkinDef_qmui_skin_text_compound_src_bottom =
        0x3691;
    public static final int QMUISkinDef_qmui_skin_text_compound_src_left = 0x3692;
    public static final int QMUISkinDef_qmui_skin_text_compound_src_right =
        0x3693;
    public static final int QMUISkinDef_qmui_skin_text_compound_src_top = 0x3694;
    public static final int QMUISkinDef_qmui_skin_text_compound_tint_color =
        0x3695;
    public static final int QMUISkinDef_qmui_skin_tint_color = 0x3696;
    public static final int QMUISkinDef_qmui_skin_underline = 0x3697;
    public static final int QMUISlider_qmui_slider_bar_constraint_thumb_in_moving =
        0x3698;
    public static final int QMUISlider_qmui_slider_bar_height = 0x3699;
    public static final int QMUISlider_qmui_slider_bar_normal_color = 0x369A;
    public static final int QMUISlider_qmui_slider_bar_padding_hor_for_thumb_shadow =
        0x369B;
    public static final int QMUISlider_qmui_slider_bar_padding_ver_for_thumb_shadow =
        0x369C;
    public static final int QMUISlider_qmui_slider_bar_progress_color = 0x369D;
    public static final int QMUISlider_qmui_slider_bar_record_progress_color =
        0x369E;
    public static final int QMUISlider_qmui_slider_bar_thumb_size = 0x369F;
    public static final int QMUISlider_qmui_slider_bar_thumb_style_attr = 0x36A0;
    public static final int QMUISlider_qmui_slider_bar_tick_count = 0x36A1;
    public static final int QMUISlider_qmui_slider_bar_use_clip_children_by_developer =
        0x36A2;
    public static final int QMUITabSegment_android_textSize = 0x36A3;
    public static final int QMUITabSegment_qmui_tab_has_indicator = 0x36A4;
    public static final int QMUITabSegment_qmui_tab_icon_position = 0x36A5;
    public static final int QMUITabSegment_qmui_tab_indicator_height = 0x36A6;
    public static final int QMUITabSegment_qmui_tab_indicator_top = 0x36A7;
    public static final int QMUITabSegment_qmui_tab_indicator_with_follow_content =
        0x36A8;
    public static final int QMUITabSegment_qmui_tab_mode = 0x36A9;
    public static final int QMUITabSegment_qmui_tab_normal_text_size = 0x36AA;
    public static final int QMUITabSegment_qmui_tab_select_no_animation = 0x36AB;
    public static final int QMUITabSegment_qmui_tab_selected_text_size = 0x36AC;
    public static final int QMUITabSegment_qmui_tab_space = 0x36AD;
    /**
     * The nine android_ entries here hold 0x36AE to 0x36B6, starting with textSize at 0x36AE
     * rather than with the first-listed shadowColor. textAllCaps carries neither the android_ nor
     * the qmui_ prefix and takes the next value, 0x36B7.
     */
    public static final int QMUITextAppearance_android_shadowColor = 0x36B3;
    public static final int QMUITextAppearance_android_shadowDx = 0x36B4;
    public static final int QMUITextAppearance_android_shadowDy = 0x36B5;
    public static final int QMUITextAppearance_android_shadowRadius = 0x36B6;
    public static final int QMUITextAppearance_android_textColor = 0x36B1;
    public static final int QMUITextAppearance_android_textColorHint = 0x36B2;
    public static final int QMUITextAppearance_android_textSize = 0x36AE;
    public static final int QMUITextAppearance_android_textStyle = 0x36B0;
    public static final int QMUITextAppearance_android_typeface = 0x36AF;
    public static final int QMUITextAppearance_textAllCaps = 0x36B7;
    /**
     * These android_ entries fill 0x36B8 to 0x36C6 in an order of their own, from textSize at
     * 0x36B8 to lineSpacingExtra at 0x36C6. So background, though listed first, sits in the middle
     * at 0x36BE.
     */
    public static final int QMUITextCommonStyleDef_android_background = 0x36BE;
    public static final int QMUITextCommonStyleDef_android_drawablePadding = 0x36C5;
    public static final int QMUITextCommonStyleDef_android_ellipsize = 0x36BC;
    public static final int QMUITextCommonStyleDef_android_gravity = 0x36BD;
    public static final int QMUITextCommonStyleDef_android_lineSpacingExtra = 0x36C6;
    public static final int QMUITextCommonStyleDef_android_maxLines = 0x36C3;
    public static final int QMUITextCommonStyleDef_android_paddingBottom = 0x36C2;
    public static final int QMUITextCommonStyleDef_android_paddingLeft = 0x36BF;
    public static final int QMUITextCommonStyleDef_android_paddingRight = 0x36C1;
    public static final int QMUITextCommonStyleDef_android_paddingTop = 0x36C0;
    public static final int QMUITextCommonStyleDef_android_singleLine = 0x36C4;
    public static final int QMUITextCommonStyleDef_android_textColor = 0x36BA;
    public static final int QMUITextCommonStyleDef_android_textColorHint = 0x36BB;
    public static final int QMUITextCommonStyleDef_android_textSize = 0x36B8;
    public static final int QMUITextCommonStyleDef_android_textStyle = 0x36B9;
    public static final int QMUITopBar_android_ellipsize = 0x36C7;
    public static final int QMUITopBar_qmui_topbar_image_btn_height = 0x36C8;
    public static final int QMUITopBar_qmui_topbar_image_btn_width = 0x36C9;
    public static final int QMUITopBar_qmui_topbar_left_back_drawable_id = 0x36CA;
    public static final int QMUITopBar_qmui_topbar_subtitle_bold = 0x36CB;
    public static final int QMUITopBar_qmui_topbar_subtitle_color = 0x36CC;
    public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 0x36CD;
    public static final int QMUITopBar_qmui_topbar_text_btn_bold = 0x36CE;
    public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list =
        0x36CF;
    public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal =
        0x36D0;
    public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 0x36D1;
    public static final int QMUITopBar_qmui_topbar_title_bold = 0x36D2;
    public static final int QMUITopBar_qmui_topbar_title_color = 0x36D3;
    public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal =
        0x36D4;
    public static final int QMUITopBar_qmui_topbar_title_gravity = 0x36D5;
    public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside =
        0x36D6;
    public static final int QMUITopBar_qmui_topbar_title_text_size = 0x36D7;
    public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle =
        0x36D8;
    /**
     * From here on the names use other prefixes: materialCircleRadius, riv_ and bare attribute
     * names. The values still continue from the QMUITopBar block without a break, with 0x36D8
     * followed by 0x36D9.
     */
    public static final int RadialViewGroup_materialCircleRadius = 0x36D9;
    /**
     * The riv_ entries mirror the suffixes of QMUIRadiusImageView in the same order but hold their
     * own values, for example 0x36DA for border_color against 0x364B. The two groups are not
     * interchangeable.
     */
    public static final int RadiusImageView_riv_border_color = 0x36DA;
    public static final int RadiusImageView_riv_border_width = 0x36DB;
    public static final int RadiusImageView_riv_corner_radius = 0x36DC;
    public static final int RadiusImageView_riv_is_circle = 0x36DD;
    public static final int RadiusImageView_riv_is_oval = 0x36DE;
    public static final int RadiusImageView_riv_is_touch_select_mode_enabled = 0x36DF;
    public static final int RadiusImageView_riv_selected_border_color = 0x36E0;
    public static final int RadiusImageView_riv_selected_border_width = 0x36E1;
    public static final int RadiusImageView_riv_selected_mask_color = 0x36E2;
    public static final int RangeSlider_minSeparation = 0x36E3;
    public static final int RangeSlider_values = 0x36E4;
  }
}
