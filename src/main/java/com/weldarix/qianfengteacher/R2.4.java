package com.weldarix.qianfengteacher;

/**
 * Every field here is a static final int with a constant initializer, so Java treats each one as a
 * compile-time constant. That means it can be used in annotation arguments and as a switch case
 * label, where a plain field read could not. It also means the compiler copies the number into
 * every class that uses it. If a value changes, every class that reads it must be recompiled, or
 * it keeps the old number.
 */
public final class R2 {
  /**
   * Declaration order is not value order. Most of the block rises by one per line, but the
   * PreferenceFragment and PreferenceFragmentCompat groups do not. Look up a value by its name,
   * never by its position or by counting from a neighbour.
   */
  public static final class styleable {
    /**
     * The values start at 0x29aa (10666) and end at 0x2b13 (11027), which is a span of 362
     * numbers. That span holds 357 fields, because five numbers inside it are not used. Every
     * value shown is different from every other, so any mix of these fields can share one switch
     * without a duplicate-label compile error. Keep that true when adding or editing entries.
     */
    public static final int MaterialEditText_met_underlineColor = 0x29aa;

    public static final int MaterialEditText_met_underlineHeight = 0x29ab;

    public static final int MaterialEditText_met_underlineHeightFocused = 0x29ac;

    public static final int MaterialEditText_met_validateOnFocusLost = 0x29ad;

    /**
     * The part after the first underscore is kept exactly as written, including short prefixes
     * such as mh, met, mpb, msv and mlet. Code that refers to these fields has to use the same
     * spelling.
     */
    public static final int MaterialHeader_mhPrimaryColor = 0x29ae;

    public static final int MaterialHeader_mhScrollableWhenRefreshing = 0x29af;

    public static final int MaterialHeader_mhShadowColor = 0x29b0;

    public static final int MaterialHeader_mhShadowRadius = 0x29b1;

    public static final int MaterialHeader_mhShowBezierWave = 0x29b2;

    /**
     * The srl* fields below sit beside the mh* fields of the same MaterialHeader group, with
     * separate values. For example, MaterialHeader_mhPrimaryColor is 0x29ae and
     * MaterialHeader_srlPrimaryColor is 0x29b3. The two sets are not interchangeable, so use the
     * one whose name matches.
     */
    public static final int MaterialHeader_srlPrimaryColor = 0x29b3;

    public static final int MaterialHeader_srlScrollableWhenRefreshing = 0x29b4;

    public static final int MaterialHeader_srlShadowColor = 0x29b5;

    public static final int MaterialHeader_srlShadowRadius = 0x29b6;

    public static final int MaterialHeader_srlShowBezierWave = 0x29b7;

    public static final int MaterialProgressBar_mpb_determinateCircularProgressStyle = 0x29b8;

    public static final int MaterialProgressBar_mpb_indeterminateTint = 0x29b9;

    public static final int MaterialProgressBar_mpb_indeterminateTintMode = 0x29ba;

    public static final int MaterialProgressBar_mpb_progressBackgroundTint = 0x29bb;

    public static final int MaterialProgressBar_mpb_progressBackgroundTintMode = 0x29bc;

    public static final int MaterialProgressBar_mpb_progressStyle = 0x29bd;

    public static final int MaterialProgressBar_mpb_progressTint = 0x29be;

    public static final int MaterialProgressBar_mpb_progressTintMode = 0x29bf;

    public static final int MaterialProgressBar_mpb_secondaryProgressTint = 0x29c0;

    public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 0x29c1;

    public static final int MaterialProgressBar_mpb_setBothDrawables = 0x29c2;

    public static final int MaterialProgressBar_mpb_showProgressBackground = 0x29c3;

    public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 0x29c4;

    public static final int MaterialRadioButton_buttonTint = 0x29c5;

    public static final int MaterialRadioButton_useMaterialThemeColors = 0x29c6;

    /**
     * Names with an android_ segment are separate constants from the unprefixed names in the same
     * group. For example, MaterialTextView_android_lineHeight is 0x29e2 and
     * MaterialTextView_lineHeight is 0x29e4. Picking one when the other is meant gives a different
     * number with no compile error.
     */
    public static final int MaterialSearchView_android_hint = 0x29c7;

    public static final int MaterialSearchView_android_inputType = 0x29c8;

    public static final int MaterialSearchView_android_textColor = 0x29c9;

    public static final int MaterialSearchView_android_textColorHint = 0x29ca;

    public static final int MaterialSearchView_msv_searchBackIcon = 0x29cb;

    public static final int MaterialSearchView_msv_searchBackground = 0x29cc;

    public static final int MaterialSearchView_msv_searchClearIcon = 0x29cd;

    public static final int MaterialSearchView_msv_searchSuggestionBackground = 0x29ce;

    public static final int MaterialSearchView_msv_searchSuggestionIcon = 0x29cf;

    public static final int MaterialSearchView_msv_searchVoiceIcon = 0x29d0;

    public static final int MaterialShape_shapeAppearance = 0x29d1;

    public static final int MaterialShape_shapeAppearanceOverlay = 0x29d2;

    public static final int MaterialSpinner_ms_arrow_image = 0x29d3;

    public static final int MaterialSpinner_ms_arrow_tint = 0x29d4;

    public static final int MaterialSpinner_ms_background_color = 0x29d5;

    public static final int MaterialSpinner_ms_background_selector = 0x29d6;

    public static final int MaterialSpinner_ms_dropdown_bg = 0x29d7;

    public static final int MaterialSpinner_ms_dropdown_height = 0x29d8;

    public static final int MaterialSpinner_ms_dropdown_max_height = 0x29d9;

    public static final int MaterialSpinner_ms_entries = 0x29da;

    public static final int MaterialSpinner_ms_hide_arrow = 0x29db;

    public static final int MaterialSpinner_ms_in_dialog = 0x29dc;

    public static final int MaterialSpinner_ms_pop_anim_style = 0x29dd;

    public static final int MaterialSpinner_ms_text_color = 0x29de;

    public static final int MaterialTextAppearance_android_letterSpacing = 0x29df;

    public static final int MaterialTextAppearance_android_lineHeight = 0x29e0;

    public static final int MaterialTextAppearance_lineHeight = 0x29e1;

    public static final int MaterialTextView_android_lineHeight = 0x29e2;

    public static final int MaterialTextView_android_textAppearance = 0x29e3;

    public static final int MaterialTextView_lineHeight = 0x29e4;

    public static final int MaterialTimePicker_clockIcon = 0x29e5;

    public static final int MaterialTimePicker_keyboardIcon = 0x29e6;

    public static final int MaterialToolbar_navigationIconTint = 0x29e7;

    public static final int MaterialToolbar_subtitleCentered = 0x29e8;

    public static final int MaterialToolbar_titleCentered = 0x29e9;

    public static final int MenuGroup_android_checkableBehavior = 0x29ea;

    public static final int MenuGroup_android_enabled = 0x29eb;

    public static final int MenuGroup_android_id = 0x29ec;

    public static final int MenuGroup_android_menuCategory = 0x29ed;

    public static final int MenuGroup_android_orderInCategory = 0x29ee;

    public static final int MenuGroup_android_visible = 0x29ef;

    public static final int MenuItem_actionLayout = 0x29f0;

    public static final int MenuItem_actionProviderClass = 0x29f1;

    public static final int MenuItem_actionViewClass = 0x29f2;

    public static final int MenuItem_alphabeticModifiers = 0x29f3;

    public static final int MenuItem_android_alphabeticShortcut = 0x29f4;

    public static final int MenuItem_android_checkable = 0x29f5;

    public static final int MenuItem_android_checked = 0x29f6;

    public static final int MenuItem_android_enabled = 0x29f7;

    public static final int MenuItem_android_icon = 0x29f8;

    public static final int MenuItem_android_id = 0x29f9;

    public static final int MenuItem_android_menuCategory = 0x29fa;

    public static final int MenuItem_android_numericShortcut = 0x29fb;

    public static final int MenuItem_android_onClick = 0x29fc;

    public static final int MenuItem_android_orderInCategory = 0x29fd;

    public static final int MenuItem_android_title = 0x29fe;

    public static final int MenuItem_android_titleCondensed = 0x29ff;

    public static final int MenuItem_android_visible = 0x2a00;

    public static final int MenuItem_contentDescription = 0x2a01;

    public static final int MenuItem_iconTint = 0x2a02;

    public static final int MenuItem_iconTintMode = 0x2a03;

    public static final int MenuItem_numericModifiers = 0x2a04;

    public static final int MenuItem_showAsAction = 0x2a05;

    public static final int MenuItem_tooltipText = 0x2a06;

    public static final int MenuView_android_headerBackground = 0x2a07;

    public static final int MenuView_android_horizontalDivider = 0x2a08;

    public static final int MenuView_android_itemBackground = 0x2a09;

    public static final int MenuView_android_itemIconDisabledAlpha = 0x2a0a;

    public static final int MenuView_android_itemTextAppearance = 0x2a0b;

    public static final int MenuView_android_verticalDivider = 0x2a0c;

    public static final int MenuView_android_windowAnimationStyle = 0x2a0d;

    public static final int MenuView_preserveIconSpacing = 0x2a0e;

    public static final int MenuView_subMenuArrow = 0x2a0f;

    public static final int MiniLoadingView_mlv_loading_view_color = 0x2a10;

    public static final int MiniLoadingView_mlv_loading_view_size = 0x2a11;

    public static final int MockView_mock_diagonalsColor = 0x2a12;

    public static final int MockView_mock_label = 0x2a13;

    public static final int MockView_mock_labelBackgroundColor = 0x2a14;

    public static final int MockView_mock_labelColor = 0x2a15;

    public static final int MockView_mock_showDiagonals = 0x2a16;

    public static final int MockView_mock_showLabel = 0x2a17;

    public static final int Motion_animate_relativeTo = 0x2a18;

    public static final int Motion_drawPath = 0x2a19;

    public static final int Motion_motionPathRotate = 0x2a1a;

    public static final int Motion_motionStagger = 0x2a1b;

    public static final int Motion_pathMotionArc = 0x2a1c;

    public static final int Motion_transitionEasing = 0x2a1d;

    public static final int MotionHelper_onHide = 0x2a1e;

    public static final int MotionHelper_onShow = 0x2a1f;

    public static final int MotionLayout_applyMotionScene = 0x2a20;

    public static final int MotionLayout_currentState = 0x2a21;

    public static final int MotionLayout_layoutDescription = 0x2a22;

    public static final int MotionLayout_motionDebug = 0x2a23;

    public static final int MotionLayout_motionProgress = 0x2a24;

    public static final int MotionLayout_showPaths = 0x2a25;

    public static final int MotionScene_defaultDuration = 0x2a26;

    public static final int MotionScene_layoutDuringTransition = 0x2a27;

    public static final int MotionTelltales_telltales_tailColor = 0x2a28;

    public static final int MotionTelltales_telltales_tailScale = 0x2a29;

    public static final int MotionTelltales_telltales_velocityMode = 0x2a2a;

    public static final int MultiLineEditText_mlet_contentBackground = 0x2a2b;

    public static final int MultiLineEditText_mlet_contentPadding = 0x2a2c;

    public static final int MultiLineEditText_mlet_contentText = 0x2a2d;

    public static final int MultiLineEditText_mlet_contentTextColor = 0x2a2e;

    public static final int MultiLineEditText_mlet_contentTextSize = 0x2a2f;

    public static final int MultiLineEditText_mlet_contentViewHeight = 0x2a30;

    public static final int MultiLineEditText_mlet_hintText = 0x2a31;

    public static final int MultiLineEditText_mlet_hintTextColor = 0x2a32;

    public static final int MultiLineEditText_mlet_ignoreCnOrEn = 0x2a33;

    public static final int MultiLineEditText_mlet_isFixHeight = 0x2a34;

    public static final int MultiLineEditText_mlet_maxCount = 0x2a35;

    public static final int MultiLineEditText_mlet_showSurplusNumber = 0x2a36;

    public static final int MultiSelectListPreference_android_entries = 0x2a37;

    public static final int MultiSelectListPreference_android_entryValues = 0x2a38;

    public static final int MultiSelectListPreference_entries = 0x2a39;

    public static final int MultiSelectListPreference_entryValues = 0x2a3a;

    /**
     * MultipleStatusView uses the same msv_ prefix as MaterialSearchView above, but its values
     * (0x2a3b to 0x2a3f) do not overlap with that group's. The group name before the first
     * underscore is what keeps them apart.
     */
    public static final int MultipleStatusView_msv_contentView = 0x2a3b;

    public static final int MultipleStatusView_msv_emptyView = 0x2a3c;

    public static final int MultipleStatusView_msv_errorView = 0x2a3d;

    public static final int MultipleStatusView_msv_loadingView = 0x2a3e;

    public static final int MultipleStatusView_msv_noNetworkView = 0x2a3f;

    public static final int NavAction_android_id = 0x2a40;

    public static final int NavAction_destination = 0x2a41;

    public static final int NavAction_enterAnim = 0x2a42;

    public static final int NavAction_exitAnim = 0x2a43;

    public static final int NavAction_launchSingleTop = 0x2a44;

    public static final int NavAction_popEnterAnim = 0x2a45;

    public static final int NavAction_popExitAnim = 0x2a46;

    public static final int NavAction_popUpTo = 0x2a47;

    public static final int NavAction_popUpToInclusive = 0x2a48;

    public static final int NavArgument_android_defaultValue = 0x2a49;

    public static final int NavArgument_android_name = 0x2a4a;

    public static final int NavArgument_argType = 0x2a4b;

    public static final int NavArgument_nullable = 0x2a4c;

    public static final int NavDeepLink_android_autoVerify = 0x2a4d;

    public static final int NavDeepLink_uri = 0x2a4e;

    public static final int NavGraphNavigator_startDestination = 0x2a4f;

    public static final int NavHostFragment_defaultNavHost = 0x2a50;

    public static final int NavHostFragment_navGraph = 0x2a51;

    public static final int NavInclude_graph = 0x2a52;

    public static final int NavigationBarView_backgroundTint = 0x2a53;

    public static final int NavigationBarView_elevation = 0x2a54;

    public static final int NavigationBarView_itemBackground = 0x2a55;

    public static final int NavigationBarView_itemIconSize = 0x2a56;

    public static final int NavigationBarView_itemIconTint = 0x2a57;

    public static final int NavigationBarView_itemRippleColor = 0x2a58;

    public static final int NavigationBarView_itemTextAppearanceActive = 0x2a59;

    public static final int NavigationBarView_itemTextAppearanceInactive = 0x2a5a;

    public static final int NavigationBarView_itemTextColor = 0x2a5b;

    public static final int NavigationBarView_labelVisibilityMode = 0x2a5c;

    public static final int NavigationBarView_menu = 0x2a5d;

    public static final int NavigationRailView_headerLayout = 0x2a5e;

    public static final int NavigationRailView_menuGravity = 0x2a5f;

    public static final int NavigationView_android_background = 0x2a60;

    public static final int NavigationView_android_fitsSystemWindows = 0x2a61;

    public static final int NavigationView_android_maxWidth = 0x2a62;

    public static final int NavigationView_elevation = 0x2a63;

    public static final int NavigationView_headerLayout = 0x2a64;

    public static final int NavigationView_itemBackground = 0x2a65;

    public static final int NavigationView_itemHorizontalPadding = 0x2a66;

    public static final int NavigationView_itemIconPadding = 0x2a67;

    public static final int NavigationView_itemIconSize = 0x2a68;

    public static final int NavigationView_itemIconTint = 0x2a69;

    public static final int NavigationView_itemMaxLines = 0x2a6a;

    public static final int NavigationView_itemShapeAppearance = 0x2a6b;

    public static final int NavigationView_itemShapeAppearanceOverlay = 0x2a6c;

    public static final int NavigationView_itemShapeFillColor = 0x2a6d;

    public static final int NavigationView_itemShapeInsetBottom = 0x2a6e;

    public static final int NavigationView_itemShapeInsetEnd = 0x2a6f;

    public static final int NavigationView_itemShapeInsetStart = 0x2a70;

    public static final int NavigationView_itemShapeInsetTop = 0x2a71;

    public static final int NavigationView_itemTextAppearance = 0x2a72;

    public static final int NavigationView_itemTextColor = 0x2a73;

    public static final int NavigationView_menu = 0x2a74;

    public static final int NavigationView_shapeAppearance = 0x2a75;

    public static final int NavigationView_shapeAppearanceOverlay = 0x2a76;

    public static final int Navigator_android_id = 0x2a77;

    public static final int Navigator_android_label = 0x2a78;

    public static final int NineGridImageView_ngiv_imgGap = 0x2a79;

    public static final int NineGridImageView_ngiv_maxSize = 0x2a7a;

    public static final int NineGridImageView_ngiv_showStyle = 0x2a7b;

    public static final int NineGridImageView_ngiv_singleImgSize = 0x2a7c;

    public static final int OnClick_clickAction = 0x2a7d;

    public static final int OnClick_targetId = 0x2a7e;

    public static final int OnSwipe_dragDirection = 0x2a7f;

    public static final int OnSwipe_dragScale = 0x2a80;

    public static final int OnSwipe_dragThreshold = 0x2a81;

    public static final int OnSwipe_limitBoundsTo = 0x2a82;

    public static final int OnSwipe_maxAcceleration = 0x2a83;

    public static final int OnSwipe_maxVelocity = 0x2a84;

    public static final int OnSwipe_moveWhenScrollAtTop = 0x2a85;

    public static final int OnSwipe_nestedScrollFlags = 0x2a86;

    public static final int OnSwipe_onTouchUp = 0x2a87;

    public static final int OnSwipe_touchAnchorId = 0x2a88;

    public static final int OnSwipe_touchAnchorSide = 0x2a89;

    public static final int OnSwipe_touchRegionId = 0x2a8a;

    public static final int PasswordEditText_pet_enableIconAlpha = 0x2a8b;

    public static final int PasswordEditText_pet_hoverShowsPw = 0x2a8c;

    public static final int PasswordEditText_pet_iconHide = 0x2a8d;

    public static final int PasswordEditText_pet_iconShow = 0x2a8e;

    public static final int PasswordEditText_pet_isAsteriskStyle = 0x2a8f;

    public static final int PasswordEditText_pet_nonMonospaceFont = 0x2a90;

    public static final int PhotoEditorView_photo_src = 0x2a91;

    /**
     * PlayerControlView and PlayerView below share many field suffixes, such as ad_marker_color,
     * bar_height and show_timeout. Each pair still has two values, for example 0x2a92 and 0x2aa6
     * for ad_marker_color. Check the full name, because a constant from the other group still
     * compiles.
     */
    public static final int PlayerControlView_ad_marker_color = 0x2a92;

    public static final int PlayerControlView_ad_marker_width = 0x2a93;

    public static final int PlayerControlView_bar_height = 0x2a94;

    public static final int PlayerControlView_buffered_color = 0x2a95;

    public static final int PlayerControlView_controller_layout_id = 0x2a96;

    public static final int PlayerControlView_fastforward_increment = 0x2a97;

    public static final int PlayerControlView_played_ad_marker_color = 0x2a98;

    public static final int PlayerControlView_played_color = 0x2a99;

    public static final int PlayerControlView_repeat_toggle_modes = 0x2a9a;

    public static final int PlayerControlView_rewind_increment = 0x2a9b;

    public static final int PlayerControlView_scrubber_color = 0x2a9c;

    public static final int PlayerControlView_scrubber_disabled_size = 0x2a9d;

    public static final int PlayerControlView_scrubber_dragged_size = 0x2a9e;

    public static final int PlayerControlView_scrubber_drawable = 0x2a9f;

    public static final int PlayerControlView_scrubber_enabled_size = 0x2aa0;

    public static final int PlayerControlView_show_shuffle_button = 0x2aa1;

    public static final int PlayerControlView_show_timeout = 0x2aa2;

    public static final int PlayerControlView_time_bar_min_update_interval = 0x2aa3;

    public static final int PlayerControlView_touch_target_height = 0x2aa4;

    public static final int PlayerControlView_unplayed_color = 0x2aa5;

    public static final int PlayerView_ad_marker_color = 0x2aa6;

    public static final int PlayerView_ad_marker_width = 0x2aa7;

    public static final int PlayerView_auto_show = 0x2aa8;

    public static final int PlayerView_bar_height = 0x2aa9;

    public static final int PlayerView_buffered_color = 0x2aaa;

    public static final int PlayerView_controller_layout_id = 0x2aab;

    public static final int PlayerView_default_artwork = 0x2aac;

    public static final int PlayerView_fastforward_increment = 0x2aad;

    public static final int PlayerView_hide_during_ads = 0x2aae;

    public static final int PlayerView_hide_on_touch = 0x2aaf;

    public static final int PlayerView_keep_content_on_player_reset = 0x2ab0;

    public static final int PlayerView_played_ad_marker_color = 0x2ab1;

    public static final int PlayerView_played_color = 0x2ab2;

    public static final int PlayerView_player_layout_id = 0x2ab3;

    public static final int PlayerView_repeat_toggle_modes = 0x2ab4;

    public static final int PlayerView_resize_mode = 0x2ab5;

    public static final int PlayerView_rewind_increment = 0x2ab6;

    public static final int PlayerView_scrubber_color = 0x2ab7;

    public static final int PlayerView_scrubber_disabled_size = 0x2ab8;

    public static final int PlayerView_scrubber_dragged_size = 0x2ab9;

    public static final int PlayerView_scrubber_drawable = 0x2aba;

    public static final int PlayerView_scrubber_enabled_size = 0x2abb;

    public static final int PlayerView_show_buffering = 0x2abc;

    public static final int PlayerView_show_shuffle_button = 0x2abd;

    public static final int PlayerView_show_timeout = 0x2abe;

    public static final int PlayerView_shutter_background_color = 0x2abf;

    public static final int PlayerView_surface_type = 0x2ac0;

    public static final int PlayerView_time_bar_min_update_interval = 0x2ac1;

    public static final int PlayerView_touch_target_height = 0x2ac2;

    public static final int PlayerView_unplayed_color = 0x2ac3;

    public static final int PlayerView_use_artwork = 0x2ac4;

    public static final int PlayerView_use_controller = 0x2ac5;

    public static final int PopupWindow_android_popupAnimationStyle = 0x2ac6;

    public static final int PopupWindow_android_popupBackground = 0x2ac7;

    public static final int PopupWindow_overlapAnchor = 0x2ac8;

    public static final int PopupWindowBackgroundState_state_above_anchor = 0x2ac9;

    public static final int PorterShapeImageView_sb_icon_image = 0x2aca;

    public static final int Preference_allowDividerAbove = 0x2acb;

    public static final int Preference_allowDividerBelow = 0x2acc;

    public static final int Preference_android_defaultValue = 0x2acd;

    public static final int Preference_android_dependency = 0x2ace;

    public static final int Preference_android_enabled = 0x2acf;

    public static final int Preference_android_fragment = 0x2ad0;

    public static final int Preference_android_icon = 0x2ad1;

    public static final int Preference_android_iconSpaceReserved = 0x2ad2;

    public static final int Preference_android_key = 0x2ad3;

    public static final int Preference_android_layout = 0x2ad4;

    public static final int Preference_android_order = 0x2ad5;

    public static final int Preference_android_persistent = 0x2ad6;

    public static final int Preference_android_selectable = 0x2ad7;

    public static final int Preference_android_shouldDisableView = 0x2ad8;

    public static final int Preference_android_singleLineTitle = 0x2ad9;

    public static final int Preference_android_summary = 0x2ada;

    public static final int Preference_android_title = 0x2adb;

    public static final int Preference_android_widgetLayout = 0x2adc;

    /**
     * Preference defines most attributes twice, once with android_ and once without. For example,
     * Preference_android_defaultValue is 0x2acd and Preference_defaultValue is 0x2add. The two
     * forms sit sixteen apart at this point, but that spacing is not kept across the group, so do
     * not compute one from the other.
     */
    public static final int Preference_defaultValue = 0x2add;

    public static final int Preference_dependency = 0x2ade;

    public static final int Preference_enabled = 0x2adf;

    public static final int Preference_fragment = 0x2ae0;

    public static final int Preference_icon = 0x2ae1;

    public static final int Preference_iconSpaceReserved = 0x2ae2;

    public static final int Preference_isPreferenceVisible = 0x2ae3;

    public static final int Preference_key = 0x2ae4;

    public static final int Preference_layout = 0x2ae5;

    public static final int Preference_order = 0x2ae6;

    public static final int Preference_persistent = 0x2ae7;

    /**
     * This is the last value of the main run, 0x2ae8 (10984). The next value used in this class is
     * 0x2aee (10990), so 0x2ae9 through 0x2aed do not appear on any field here. Adding an entry
     * with one of those numbers would still keep every value distinct.
     */
    public static final int Preference_selectable = 0x2ae8;

    /**
     * In this group the three android_ fields take 0x2aef to 0x2af1. The unprefixed
     * allowDividerAfterLastItem, declared after them, holds the lower value 0x2aee. Sorting the
     * fields by value would therefore move that last field to the front.
     */
    public static final int PreferenceFragment_android_divider = 0x2aef;

    public static final int PreferenceFragment_android_dividerHeight = 0x2af0;

    public static final int PreferenceFragment_android_layout = 0x2af1;

    /**
     * This field is declared after its siblings but holds the smallest value in the
     * PreferenceFragment group. It is numerically one below PreferenceFragment_android_divider.
     */
    public static final int PreferenceFragment_allowDividerAfterLastItem = 0x2aee;

    /**
     * PreferenceFragmentCompat repeats the same pattern with values shifted by four. Its android_
     * fields take 0x2af3 to 0x2af5, and allowDividerAfterLastItem takes 0x2af2. It shares no value
     * with PreferenceFragment, even though the field suffixes are the same.
     */
    public static final int PreferenceFragmentCompat_android_divider = 0x2af3;

    public static final int PreferenceFragmentCompat_android_dividerHeight = 0x2af4;

    public static final int PreferenceFragmentCompat_android_layout = 0x2af5;

    public static final int PreferenceFragmentCompat_allowDividerAfterLastItem = 0x2af2;

    /**
     * From here to the end, values again rise by one per declaration, from 0x2af6 to 0x2b13. That
     * is 30 fields with no jumps.
     */
    public static final int PreferenceGroup_android_orderingFromXml = 0x2af6;

    public static final int PreferenceGroup_initialExpandedChildrenCount = 0x2af7;

    public static final int PreferenceGroup_orderingFromXml = 0x2af8;

    /**
     * PreferenceImageView has both android_maxHeight and maxHeight, and both android_maxWidth and
     * maxWidth, four distinct values in all. A lookup has to pick the form it means.
     */
    public static final int PreferenceImageView_android_maxHeight = 0x2af9;

    public static final int PreferenceImageView_android_maxWidth = 0x2afa;

    public static final int PreferenceImageView_maxHeight = 0x2afb;

    public static final int PreferenceImageView_maxWidth = 0x2afc;

    public static final int PreferenceTheme_checkBoxPreferenceStyle = 0x2afd;

    public static final int PreferenceTheme_dialogPreferenceStyle = 0x2afe;

    public static final int PreferenceTheme_dropdownPreferenceStyle = 0x2aff;

    public static final int PreferenceTheme_editTextPreferenceStyle = 0x2b00;

    public static final int PreferenceTheme_preferenceActivityStyle = 0x2b01;

    public static final int PreferenceTheme_preferenceCategoryStyle = 0x2b02;

    public static final int PreferenceTheme_preferenceFragmentCompatStyle = 0x2b03;

    public static final int PreferenceTheme_preferenceFragmentListStyle = 0x2b04;

    public static final int PreferenceTheme_preferenceFragmentPaddingSide = 0x2b05;

    public static final int PreferenceTheme_preferenceFragmentStyle = 0x2b06;

    public static final int PreferenceTheme_preferenceHeaderPanelStyle = 0x2b07;

    public static final int PreferenceTheme_preferenceInformationStyle = 0x2b08;

    public static final int PreferenceTheme_preferenceLayoutChild = 0x2b09;

    public static final int PreferenceTheme_preferenceListStyle = 0x2b0a;

    public static final int PreferenceTheme_preferencePanelStyle = 0x2b0b;

    public static final int PreferenceTheme_preferenceScreenStyle = 0x2b0c;

    public static final int PreferenceTheme_preferenceStyle = 0x2b0d;

    public static final int PreferenceTheme_preferenceTheme = 0x2b0e;

    public static final int PreferenceTheme_ringtonePreferenceStyle = 0x2b0f;

    public static final int PreferenceTheme_seekBarPreferenceStyle = 0x2b10;

    public static final int PreferenceTheme_switchPreferenceCompatStyle = 0x2b11;

    public static final int PreferenceTheme_switchPreferenceStyle = 0x2b12;

    /**
     * This is the highest value in the class, 0x2b13 (11027). The whole range fits easily in a
     * Java int, so a new value placed after it has no overflow concern.
     */
    public static final int PreferenceTheme_yesNoPreferenceStyle = 0x2b13;
  }
}
