package com.weldarix.qianfengapp;

/**
 * Every field below is a static final int with a constant initializer, so each is a compile-time
 * constant. It can appear in annotation arguments and switch case labels, and Java copies its
 * value into each class that references it. Changing a number here has no effect on classes
 * compiled against the old value until they are recompiled too.
 */
public final class R2 {

    /**
     * The values below run as one dense block from 0x3471 to 0x35d1 with no gaps and no
     * duplicates. Because each name has its own number, any set of these can share a single switch
     * without clashing case labels. A new entry must take a number outside this run, or renumber
     * the others, or the no-duplicate rule breaks.
     */
    public static final class styleable {
        /**
         * The declarations are sorted by name, not by value. Here 0x3471 precedes 0x3473 and then
         * 0x3472, so neither the source order nor an alphabetical walk of the names gives
         * ascending numbers.
         */
        public static final int MaterialTextAppearance_lineHeight = 0x3471;
        public static final int MaterialTextView_android_lineHeight = 0x3473;
        public static final int MaterialTextView_android_textAppearance = 0x3472;
        public static final int MaterialTextView_lineHeight = 0x3474;
        public static final int MaterialTimePicker_clockIcon = 0x3475;
        public static final int MaterialTimePicker_keyboardIcon = 0x3476;
        public static final int MaterialToolbar_navigationIconTint = 0x3477;
        public static final int MaterialToolbar_subtitleCentered = 0x3478;
        public static final int MaterialToolbar_titleCentered = 0x3479;
        /**
         * Within one prefix group the numbering does not follow the name order either. For
         * MenuGroup, checkableBehavior is 0x347f, the highest of the group, while enabled is
         * 0x347a, the lowest. Code must look entries up by name, never by their position among
         * these lines.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x347f;
        public static final int MenuGroup_android_enabled = 0x347a;
        public static final int MenuGroup_android_id = 0x347b;
        public static final int MenuGroup_android_menuCategory = 0x347d;
        public static final int MenuGroup_android_orderInCategory = 0x347e;
        public static final int MenuGroup_android_visible = 0x347c;
        public static final int MenuItem_actionLayout = 0x348d;
        public static final int MenuItem_actionProviderClass = 0x348e;
        public static final int MenuItem_actionViewClass = 0x348f;
        public static final int MenuItem_alphabeticModifiers = 0x3490;
        /**
         * In MenuItem every android_ entry takes the lower range, 0x3480 to 0x348c, and the
         * remaining entries follow from 0x348d to 0x3496. The same split into android_ first and
         * the rest after recurs in most groups below.
         */
        public static final int MenuItem_android_alphabeticShortcut = 0x3489;
        public static final int MenuItem_android_checkable = 0x348b;
        public static final int MenuItem_android_checked = 0x3483;
        public static final int MenuItem_android_enabled = 0x3481;
        public static final int MenuItem_android_icon = 0x3480;
        public static final int MenuItem_android_id = 0x3482;
        public static final int MenuItem_android_menuCategory = 0x3485;
        public static final int MenuItem_android_numericShortcut = 0x348a;
        public static final int MenuItem_android_onClick = 0x348c;
        public static final int MenuItem_android_orderInCategory = 0x3486;
        public static final int MenuItem_android_title = 0x3487;
        public static final int MenuItem_android_titleCondensed = 0x3488;
        public static final int MenuItem_android_visible = 0x3484;
        public static final int MenuItem_contentDescription = 0x3491;
        public static final int MenuItem_iconTint = 0x3492;
        public static final int MenuItem_iconTintMode = 0x3493;
        public static final int MenuItem_numericModifiers = 0x3494;
        public static final int MenuItem_showAsAction = 0x3495;
        public static final int MenuItem_tooltipText = 0x3496;
        public static final int MenuView_android_headerBackground = 0x349b;
        public static final int MenuView_android_horizontalDivider = 0x3499;
        public static final int MenuView_android_itemBackground = 0x349c;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x349d;
        public static final int MenuView_android_itemTextAppearance = 0x3498;
        public static final int MenuView_android_verticalDivider = 0x349a;
        public static final int MenuView_android_windowAnimationStyle = 0x3497;
        public static final int MenuView_preserveIconSpacing = 0x349e;
        public static final int MenuView_subMenuArrow = 0x349f;
        public static final int MiniLoadingView_mlv_loading_view_color = 0x34a0;
        public static final int MiniLoadingView_mlv_loading_view_size = 0x34a1;
        public static final int MockView_mock_diagonalsColor = 0x34a2;
        public static final int MockView_mock_label = 0x34a3;
        public static final int MockView_mock_labelBackgroundColor = 0x34a4;
        public static final int MockView_mock_labelColor = 0x34a5;
        public static final int MockView_mock_showDiagonals = 0x34a6;
        public static final int MockView_mock_showLabel = 0x34a7;
        /**
         * MotionHelper starts at 0x34ae, right after the Motion group (0x34a8 to 0x34ad), even
         * though Motion_ is declared further down. By value the Motion group comes first; by name
         * it comes after MotionTelltales.
         */
        public static final int MotionHelper_onHide = 0x34ae;
        public static final int MotionHelper_onShow = 0x34af;
        public static final int MotionLayout_applyMotionScene = 0x34b0;
        public static final int MotionLayout_currentState = 0x34b1;
        public static final int MotionLayout_layoutDescription = 0x34b2;
        public static final int MotionLayout_motionDebug = 0x34b3;
        public static final int MotionLayout_motionProgress = 0x34b4;
        public static final int MotionLayout_showPaths = 0x34b5;
        public static final int MotionScene_defaultDuration = 0x34b6;
        public static final int MotionScene_layoutDuringTransition = 0x34b7;
        public static final int MotionTelltales_telltales_tailColor = 0x34b8;
        public static final int MotionTelltales_telltales_tailScale = 0x34b9;
        public static final int MotionTelltales_telltales_velocityMode = 0x34ba;
        /**
         * The six Motion_ entries fill 0x34a8 to 0x34ad, the gap just before MotionHelper.
         * Reordering these lines by value would move them above MotionHelper without changing any
         * number.
         */
        public static final int Motion_animate_relativeTo = 0x34a8;
        public static final int Motion_drawPath = 0x34a9;
        public static final int Motion_motionPathRotate = 0x34aa;
        public static final int Motion_motionStagger = 0x34ab;
        public static final int Motion_pathMotionArc = 0x34ac;
        public static final int Motion_transitionEasing = 0x34ad;
        public static final int MultiLineEditText_mlet_contentBackground = 0x34bb;
        public static final int MultiLineEditText_mlet_contentPadding = 0x34bc;
        public static final int MultiLineEditText_mlet_contentText = 0x34bd;
        public static final int MultiLineEditText_mlet_contentTextColor = 0x34be;
        public static final int MultiLineEditText_mlet_contentTextSize = 0x34bf;
        public static final int MultiLineEditText_mlet_contentViewHeight = 0x34c0;
        public static final int MultiLineEditText_mlet_hintText = 0x34c1;
        public static final int MultiLineEditText_mlet_hintTextColor = 0x34c2;
        public static final int MultiLineEditText_mlet_ignoreCnOrEn = 0x34c3;
        public static final int MultiLineEditText_mlet_isFixHeight = 0x34c4;
        public static final int MultiLineEditText_mlet_maxCount = 0x34c5;
        public static final int MultiLineEditText_mlet_showSurplusNumber = 0x34c6;
        public static final int MultiSelectListPreference_android_entries = 0x34c7;
        public static final int MultiSelectListPreference_android_entryValues = 0x34c8;
        public static final int MultiSelectListPreference_entries = 0x34c9;
        public static final int MultiSelectListPreference_entryValues = 0x34ca;
        public static final int MultipleStatusView_msv_contentView = 0x34cb;
        public static final int MultipleStatusView_msv_emptyView = 0x34cc;
        public static final int MultipleStatusView_msv_errorView = 0x34cd;
        public static final int MultipleStatusView_msv_loadingView = 0x34ce;
        public static final int MultipleStatusView_msv_noNetworkView = 0x34cf;
        public static final int NavAction_android_id = 0x34d0;
        public static final int NavAction_destination = 0x34d1;
        public static final int NavAction_enterAnim = 0x34d2;
        public static final int NavAction_exitAnim = 0x34d3;
        public static final int NavAction_launchSingleTop = 0x34d4;
        public static final int NavAction_popEnterAnim = 0x34d5;
        public static final int NavAction_popExitAnim = 0x34d6;
        public static final int NavAction_popUpTo = 0x34d7;
        public static final int NavAction_popUpToInclusive = 0x34d8;
        /**
         * NavArgument_android_name (0x34d9) is numbered below NavArgument_android_defaultValue
         * (0x34da), although it is declared after it.
         */
        public static final int NavArgument_android_defaultValue = 0x34da;
        public static final int NavArgument_android_name = 0x34d9;
        public static final int NavArgument_argType = 0x34db;
        public static final int NavArgument_nullable = 0x34dc;
        public static final int NavDeepLink_action = 0x34de;
        public static final int NavDeepLink_android_autoVerify = 0x34dd;
        public static final int NavDeepLink_mimeType = 0x34df;
        public static final int NavDeepLink_uri = 0x34e0;
        public static final int NavGraphNavigator_startDestination = 0x34e1;
        /**
         * NavHostFragment_defaultNavHost (0x34e3) is one above NavHost_navGraph (0x34e2), the
         * reverse of the declaration order. These are two separate groups whose numbers happen to
         * sit next to each other.
         */
        public static final int NavHostFragment_defaultNavHost = 0x34e3;
        public static final int NavHost_navGraph = 0x34e2;
        public static final int NavInclude_graph = 0x34e4;
        public static final int NavigationBarView_backgroundTint = 0x34e5;
        public static final int NavigationBarView_elevation = 0x34e6;
        public static final int NavigationBarView_itemBackground = 0x34e7;
        public static final int NavigationBarView_itemIconSize = 0x34e8;
        public static final int NavigationBarView_itemIconTint = 0x34e9;
        public static final int NavigationBarView_itemRippleColor = 0x34ea;
        public static final int NavigationBarView_itemTextAppearanceActive = 0x34eb;
        public static final int NavigationBarView_itemTextAppearanceInactive = 0x34ec;
        public static final int NavigationBarView_itemTextColor = 0x34ed;
        public static final int NavigationBarView_labelVisibilityMode = 0x34ee;
        public static final int NavigationBarView_menu = 0x34ef;
        public static final int NavigationRailView_headerLayout = 0x34f0;
        public static final int NavigationRailView_menuGravity = 0x34f1;
        public static final int NavigationView_android_background = 0x34f2;
        public static final int NavigationView_android_fitsSystemWindows = 0x34f3;
        public static final int NavigationView_android_maxWidth = 0x34f4;
        public static final int NavigationView_elevation = 0x34f5;
        public static final int NavigationView_headerLayout = 0x34f6;
        public static final int NavigationView_itemBackground = 0x34f7;
        public static final int NavigationView_itemHorizontalPadding = 0x34f8;
        public static final int NavigationView_itemIconPadding = 0x34f9;
        public static final int NavigationView_itemIconSize = 0x34fa;
        public static final int NavigationView_itemIconTint = 0x34fb;
        public static final int NavigationView_itemMaxLines = 0x34fc;
        public static final int NavigationView_itemShapeAppearance = 0x34fd;
        public static final int NavigationView_itemShapeAppearanceOverlay = 0x34fe;
        public static final int NavigationView_itemShapeFillColor = 0x34ff;
        public static final int NavigationView_itemShapeInsetBottom = 0x3500;
        public static final int NavigationView_itemShapeInsetEnd = 0x3501;
        public static final int NavigationView_itemShapeInsetStart = 0x3502;
        public static final int NavigationView_itemShapeInsetTop = 0x3503;
        public static final int NavigationView_itemTextAppearance = 0x3504;
        public static final int NavigationView_itemTextColor = 0x3505;
        public static final int NavigationView_menu = 0x3506;
        public static final int NavigationView_shapeAppearance = 0x3507;
        public static final int NavigationView_shapeAppearanceOverlay = 0x3508;
        /**
         * Navigator_android_label is 0x3509 and Navigator_android_id is 0x350a. The id entry is
         * declared first but numbered second.
         */
        public static final int Navigator_android_id = 0x350a;
        public static final int Navigator_android_label = 0x3509;
        public static final int NineGridImageView_ngiv_imgGap = 0x350b;
        public static final int NineGridImageView_ngiv_maxSize = 0x350c;
        public static final int NineGridImageView_ngiv_showStyle = 0x350d;
        public static final int NineGridImageView_ngiv_singleImgSize = 0x350e;
        public static final int OnClick_clickAction = 0x350f;
        public static final int OnClick_targetId = 0x3510;
        public static final int OnSwipe_dragDirection = 0x3511;
        public static final int OnSwipe_dragScale = 0x3512;
        public static final int OnSwipe_dragThreshold = 0x3513;
        public static final int OnSwipe_limitBoundsTo = 0x3514;
        public static final int OnSwipe_maxAcceleration = 0x3515;
        public static final int OnSwipe_maxVelocity = 0x3516;
        public static final int OnSwipe_moveWhenScrollAtTop = 0x3517;
        public static final int OnSwipe_nestedScrollFlags = 0x3518;
        public static final int OnSwipe_onTouchUp = 0x3519;
        public static final int OnSwipe_touchAnchorId = 0x351a;
        public static final int OnSwipe_touchAnchorSide = 0x351b;
        public static final int OnSwipe_touchRegionId = 0x351c;
        public static final int PasswordEditText_pet_enableIconAlpha = 0x351d;
        public static final int PasswordEditText_pet_hoverShowsPw = 0x351e;
        public static final int PasswordEditText_pet_iconHide = 0x351f;
        public static final int PasswordEditText_pet_iconShow = 0x3520;
        public static final int PasswordEditText_pet_isAsteriskStyle = 0x3521;
        public static final int PasswordEditText_pet_nonMonospaceFont = 0x3522;
        public static final int PhotoEditorView_photo_src = 0x3523;
        public static final int PlayerControlView_ad_marker_color = 0x3524;
        public static final int PlayerControlView_ad_marker_width = 0x3525;
        public static final int PlayerControlView_bar_height = 0x3526;
        public static final int PlayerControlView_buffered_color = 0x3527;
        public static final int PlayerControlView_controller_layout_id = 0x3528;
        public static final int PlayerControlView_fastforward_increment = 0x3529;
        public static final int PlayerControlView_played_ad_marker_color = 0x352a;
        public static final int PlayerControlView_played_color = 0x352b;
        public static final int PlayerControlView_repeat_toggle_modes = 0x352c;
        public static final int PlayerControlView_rewind_increment = 0x352d;
        public static final int PlayerControlView_scrubber_color = 0x352e;
        public static final int PlayerControlView_scrubber_disabled_size = 0x352f;
        public static final int PlayerControlView_scrubber_dragged_size = 0x3530;
        public static final int PlayerControlView_scrubber_drawable = 0x3531;
        public static final int PlayerControlView_scrubber_enabled_size = 0x3532;
        public static final int PlayerControlView_show_shuffle_button = 0x3533;
        public static final int PlayerControlView_show_timeout = 0x3534;
        public static final int PlayerControlView_time_bar_min_update_interval = 0x3535;
        public static final int PlayerControlView_touch_target_height = 0x3536;
        public static final int PlayerControlView_unplayed_color = 0x3537;
        public static final int PlayerView_ad_marker_color = 0x3538;
        public static final int PlayerView_ad_marker_width = 0x3539;
        public static final int PlayerView_auto_show = 0x353a;
        public static final int PlayerView_bar_height = 0x353b;
        public static final int PlayerView_buffered_color = 0x353c;
        public static final int PlayerView_controller_layout_id = 0x353d;
        public static final int PlayerView_default_artwork = 0x353e;
        public static final int PlayerView_fastforward_increment = 0x353f;
        public static final int PlayerView_hide_during_ads = 0x3540;
        public static final int PlayerView_hide_on_touch = 0x3541;
        public static final int PlayerView_keep_content_on_player_reset = 0x3542;
        public static final int PlayerView_played_ad_marker_color = 0x3543;
        public static final int PlayerView_played_color = 0x3544;
        public static final int PlayerView_player_layout_id = 0x3545;
        public static final int PlayerView_repeat_toggle_modes = 0x3546;
        public static final int PlayerView_resize_mode = 0x3547;
        public static final int PlayerView_rewind_increment = 0x3548;
        public static final int PlayerView_scrubber_color = 0x3549;
        public static final int PlayerView_scrubber_disabled_size = 0x354a;
        public static final int PlayerView_scrubber_dragged_size = 0x354b;
        public static final int PlayerView_scrubber_drawable = 0x354c;
        public static final int PlayerView_scrubber_enabled_size = 0x354d;
        public static final int PlayerView_show_buffering = 0x354e;
        public static final int PlayerView_show_shuffle_button = 0x354f;
        public static final int PlayerView_show_timeout = 0x3550;
        public static final int PlayerView_shutter_background_color = 0x3551;
        public static final int PlayerView_surface_type = 0x3552;
        public static final int PlayerView_time_bar_min_update_interval = 0x3553;
        public static final int PlayerView_touch_target_height = 0x3554;
        public static final int PlayerView_unplayed_color = 0x3555;
        public static final int PlayerView_use_artwork = 0x3556;
        public static final int PlayerView_use_controller = 0x3557;
        /**
         * PopupWindowBackgroundState is declared before PopupWindow but numbered after all three
         * PopupWindow entries (0x3558 to 0x355a). Both groups share the same run.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 0x355b;
        public static final int PopupWindow_android_popupAnimationStyle = 0x3559;
        public static final int PopupWindow_android_popupBackground = 0x3558;
        public static final int PopupWindow_overlapAnchor = 0x355a;
        public static final int PorterShapeImageView_sb_icon_image = 0x355c;
        /**
         * The PreferenceFragmentCompat group (0x3584 to 0x3587) is numbered above the
         * PreferenceFragment group (0x3580 to 0x3583), even though it is declared first. Within
         * each group, layout has the lowest value and allowDividerAfterLastItem the highest.
         */
        public static final int PreferenceFragmentCompat_allowDividerAfterLastItem = 0x3587;
        public static final int PreferenceFragmentCompat_android_divider = 0x3585;
        public static final int PreferenceFragmentCompat_android_dividerHeight = 0x3586;
        public static final int PreferenceFragmentCompat_android_layout = 0x3584;
        public static final int PreferenceFragment_allowDividerAfterLastItem = 0x3583;
        public static final int PreferenceFragment_android_divider = 0x3581;
        public static final int PreferenceFragment_android_dividerHeight = 0x3582;
        public static final int PreferenceFragment_android_layout = 0x3580;
        /**
         * PreferenceGroup_android_orderingFromXml (0x3588) and PreferenceGroup_orderingFromXml
         * (0x358a) share a name stem but have different values. They are two separate entries and
         * cannot stand in for each other.
         */
        public static final int PreferenceGroup_android_orderingFromXml = 0x3588;
        public static final int PreferenceGroup_initialExpandedChildrenCount = 0x3589;
        public static final int PreferenceGroup_orderingFromXml = 0x358a;
        /**
         * Here maxWidth is numbered below maxHeight in both the android_ pair and the plain pair,
         * the reverse of the declaration order.
         */
        public static final int PreferenceImageView_android_maxHeight = 0x358c;
        public static final int PreferenceImageView_android_maxWidth = 0x358b;
        public static final int PreferenceImageView_maxHeight = 0x358d;
        public static final int PreferenceImageView_maxWidth = 0x358e;
        /**
         * PreferenceTheme runs 0x358f to 0x35a5 in exactly the order the names are declared. This
         * is one of the few groups where source order and value order agree.
         */
        public static final int PreferenceTheme_checkBoxPreferenceStyle = 0x358f;
        public static final int PreferenceTheme_dialogPreferenceStyle = 0x3590;
        public static final int PreferenceTheme_dropdownPreferenceStyle = 0x3591;
        public static final int PreferenceTheme_editTextPreferenceStyle = 0x3592;
        public static final int PreferenceTheme_preferenceActivityStyle = 0x3593;
        public static final int PreferenceTheme_preferenceCategoryStyle = 0x3594;
        public static final int PreferenceTheme_preferenceFragmentCompatStyle = 0x3595;
        public static final int PreferenceTheme_preferenceFragmentListStyle = 0x3596;
        public static final int PreferenceTheme_preferenceFragmentPaddingSide = 0x3597;
        public static final int PreferenceTheme_preferenceFragmentStyle = 0x3598;
        public static final int PreferenceTheme_preferenceHeaderPanelStyle = 0x3599;
        public static final int PreferenceTheme_preferenceInformationStyle = 0x359a;
        public static final int PreferenceTheme_preferenceLayoutChild = 0x359b;
        public static final int PreferenceTheme_preferenceListStyle = 0x359c;
        public static final int PreferenceTheme_preferencePanelStyle = 0x359d;
        public static final int PreferenceTheme_preferenceScreenStyle = 0x359e;
        public static final int PreferenceTheme_preferenceStyle = 0x359f;
        public static final int PreferenceTheme_preferenceTheme = 0x35a0;
        public static final int PreferenceTheme_ringtonePreferenceStyle = 0x35a1;
        public static final int PreferenceTheme_seekBarPreferenceStyle = 0x35a2;
        public static final int PreferenceTheme_switchPreferenceCompatStyle = 0x35a3;
        public static final int PreferenceTheme_switchPreferenceStyle = 0x35a4;
        public static final int PreferenceTheme_yesNoPreferenceStyle = 0x35a5;
        /**
         * Preference is declared after PreferenceTheme but holds the lower range, 0x355d to
         * 0x357f. All of its android_ entries come first (0x355d to 0x356c), then
         * allowDividerAbove and allowDividerBelow, then the plain entries.
         */
        public static final int Preference_allowDividerAbove = 0x356d;
        public static final int Preference_allowDividerBelow = 0x356e;
        public static final int Preference_android_defaultValue = 0x3568;
        public static final int Preference_android_dependency = 0x3567;
        public static final int Preference_android_enabled = 0x355f;
        public static final int Preference_android_fragment = 0x356a;
        public static final int Preference_android_icon = 0x355d;
        public static final int Preference_android_iconSpaceReserved = 0x356c;
        public static final int Preference_android_key = 0x3563;
        public static final int Preference_android_layout = 0x3560;
        public static final int Preference_android_order = 0x3565;
        public static final int Preference_android_persistent = 0x355e;
        public static final int Preference_android_selectable = 0x3562;
        public static final int Preference_android_shouldDisableView = 0x3569;
        public static final int Preference_android_singleLineTitle = 0x356b;
        public static final int Preference_android_summary = 0x3564;
        public static final int Preference_android_title = 0x3561;
        public static final int Preference_android_widgetLayout = 0x3566;
        /**
         * Each plain Preference entry from here on repeats the suffix of an android_ entry above,
         * for example defaultValue at 0x356f against android_defaultValue at 0x3568. They are
         * distinct constants with distinct values, so a switch or comparison written for one form
         * will not match the other.
         */
        public static final int Preference_defaultValue = 0x356f;
        public static final int Preference_dependency = 0x3570;
        public static final int Preference_enabled = 0x3571;
        public static final int Preference_fragment = 0x3572;
        public static final int Preference_icon = 0x3573;
        public static final int Preference_iconSpaceReserved = 0x3574;
        public static final int Preference_isPreferenceVisible = 0x3575;
        public static final int Preference_key = 0x3576;
        public static final int Preference_layout = 0x3577;
        public static final int Preference_order = 0x3578;
        public static final int Preference_persistent = 0x3579;
        public static final int Preference_selectable = 0x357a;
        public static final int Preference_shouldDisableView = 0x357b;
        public static final int Preference_singleLineTitle = 0x357c;
        public static final int Preference_summary = 0x357d;
        public static final int Preference_title = 0x357e;
        public static final int Preference_widgetLayout = 0x357f;
        public static final int ProgressArc_bottomtxt = 0x35a6;
        public static final int ProgressArc_midtxt = 0x35a7;
        public static final int ProgressArc_toptxt = 0x35a8;
        public static final int ProgressLayout_progressEmptyStateBackgroundColor = 0x35a9;
        public static final int ProgressLayout_progressErrorStateBackgroundColor = 0x35aa;
        public static final int ProgressLayout_progressLoadingStateBackgroundColor = 0x35ab;
        /**
         * PropertySet_android_visibility (0x35ac) is numbered below PropertySet_android_alpha
         * (0x35ad), although alpha is declared first.
         */
        public static final int PropertySet_android_alpha = 0x35ad;
        public static final int PropertySet_android_visibility = 0x35ac;
        public static final int PropertySet_layout_constraintTag = 0x35ae;
        public static final int PropertySet_motionProgress = 0x35af;
        public static final int PropertySet_visibilityMode = 0x35b0;
        /**
         * The QMUICollapsingTopBarLayout_Layout entries come first by name but take the two
         * highest values of the block (0x35c2 and 0x35c3). The non-Layout entries below hold
         * 0x35b1 to 0x35c1.
         */
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode = 0x35c2;
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier = 0x35c3;
        public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleGravity = 0x35b1;
        public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleTextAppearance = 0x35b2;
        public static final int QMUICollapsingTopBarLayout_qmui_contentScrim = 0x35b3;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleGravity = 0x35b4;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMargin = 0x35b5;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginBottom = 0x35b6;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginEnd = 0x35b7;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginStart = 0x35b8;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginTop = 0x35b9;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleTextAppearance = 0x35ba;
        public static final int QMUICollapsingTopBarLayout_qmui_followTopBarCommonSkin = 0x35bb;
        public static final int QMUICollapsingTopBarLayout_qmui_scrimAnimationDuration = 0x35bc;
        public static final int QMUICollapsingTopBarLayout_qmui_scrimVisibleHeightTrigger = 0x35bd;
        public static final int QMUICollapsingTopBarLayout_qmui_statusBarScrim = 0x35be;
        public static final int QMUICollapsingTopBarLayout_qmui_title = 0x35bf;
        public static final int QMUICollapsingTopBarLayout_qmui_titleEnabled = 0x35c0;
        public static final int QMUICollapsingTopBarLayout_qmui_topBarId = 0x35c1;
        public static final int QMUICommonListItemView_qmui_accessory_type = 0x35c4;
        public static final int QMUICommonListItemView_qmui_common_list_detail_color = 0x35c5;
        public static final int QMUICommonListItemView_qmui_common_list_title_color = 0x35c6;
        public static final int QMUICommonListItemView_qmui_orientation = 0x35c7;
        /**
         * Names in this group are long but follow the same pattern as the rest: group name, an
         * underscore, then the entry name. The values continue the run without a gap, 0x35c8 to
         * 0x35cb.
         */
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 0x35c8;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 0x35c9;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 0x35ca;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 0x35cb;
        /**
         * The QMUIDialogActionStyleDef values are in a different order from the names. textSize is
         * the lowest (0x35cc) and minWidth the highest (0x35d1), which is also the highest value
         * in the whole block.
         */
        public static final int QMUIDialogActionStyleDef_android_background = 0x35d0;
        public static final int QMUIDialogActionStyleDef_android_gravity = 0x35cf;
        public static final int QMUIDialogActionStyleDef_android_minWidth = 0x35d1;
        public static final int QMUIDialogActionStyleDef_android_textColor = 0x35ce;
        public static final int QMUIDialogActionStyleDef_android_textSize = 0x35cc;
        public static final int QMUIDialogActionStyleDef_android_textStyle = 0x35cd;
    }
}
