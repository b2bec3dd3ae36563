package com.weldarix.qianfengapp;

/**
 * Every field in this file is a static final int set from a literal, so each is a constant
 * expression. That lets it appear in annotation values and switch case labels. It also means the
 * value is copied into any class that reads it at build time, so a renumbered field only takes
 * effect in callers that are rebuilt. The class holds only nested classes and constants, so
 * nothing in it needs an instance.
 */
public final class R2 {
    /**
     * This group spans 15095 to 15112, which is 18 consecutive values. It does not overlap the
     * style range further down (10704 to 10988). Code must not assume a styleable value and a
     * style value are ever equal.
     */
    public static final class styleable {
        /**
         * The six YcCardView entries run from 15095 to 15100, one per line in the order listed.
         * Entries after them follow on directly, so the whole group is numbered by position.
         */
        public static final int YcCardView_ycContentPadding = 15095;
        public static final int YcCardView_ycContentPaddingLeft = 15096;
        public static final int YcCardView_ycContentPaddingRight = 15097;
        public static final int YcCardView_ycContentPaddingTop = 15098;
        public static final int YcCardView_ycEndShadowColor = 15099;
        public static final int YcCardView_ycStartShadowColor = 15100;
        /**
         * This prefix starts with a lowercase letter and is a different identifier from the style
         * constant CardView in the nested style class. Java names are case-sensitive and the two
         * sit in separate nested classes, so they never clash. Keep the exact spelling when
         * referring to either one.
         */
        public static final int cardView_displayCount = 15101;
        public static final int cardView_interval = 15102;
        public static final int cardView_scaleStep = 15103;
        /**
         * The name is used as it stands. Its value, 15104, is still simply one more than the line
         * before it.
         */
        public static final int cardView_sizeRatio2 = 15104;
        /**
         * The mRippleView entries take 15105 to 15109, five values. The first is one past the last
         * cardView entry (15104), so adding a cardView entry by hand would collide with this block
         * unless every later value moves up as well.
         */
        public static final int mRippleView_cColor = 15105;
        public static final int mRippleView_cDensity = 15106;
        public static final int mRippleView_cIsAlpha = 15107;
        public static final int mRippleView_cIsFill = 15108;
        public static final int mRippleView_cSpeed = 15109;
        /**
         * This prefix contains underscores of its own. Splitting a name at its first underscore
         * does not give the group here, so any code that parses these names must not rely on that.
         */
        public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 15110;
        public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 15111;
        /**
         * 15112 is the highest value in this group. It is the last of the 18 entries: 15095 + 17 =
         * 15112.
         */
        public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 15112;
    }
    /**
     * The style group starts at 10704 and, except for its final entry, rises by exactly one per
     * line. For example, AVLoadingIndicatorView is 10704, AVLoadingIndicatorView_Large is 10705
     * and AVLoadingIndicatorView_Small is 10706.
     */
    public static final class style {
        /**
         * This is the lowest value in the style group. Anything that checks whether a value falls
         * within this group should use 10704 as the lower bound, not zero.
         */
        public static final int AVLoadingIndicatorView = 10704;
        public static final int AVLoadingIndicatorView_Large = 10705;
        public static final int AVLoadingIndicatorView_Small = 10706;
        /**
         * The order of entries is not plain character-code order. For instance, AnimationPicker
         * comes after Animation_MaterialComponents_BottomSheetDialog. Code should look constants
         * up by name and never infer one from its neighbour's position in this list.
         */
        public static final int ActionBarBase = 10707;
        public static final int ActionBarTitleTextBase = 10708;
        public static final int AlertDialog_AppCompat = 10709;
        public static final int AlertDialog_AppCompat_Light = 10710;
        public static final int AndroidThemeColorAccentYellow = 10711;
        public static final int Animation_AppCompat_Dialog = 10712;
        public static final int Animation_AppCompat_DropDownUp = 10713;
        public static final int Animation_AppCompat_Tooltip = 10714;
        public static final int Animation_Design_BottomSheetDialog = 10715;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 10716;
        public static final int AnimationPicker = 10717;
        public static final int AppBaseTheme = 10718;
        public static final int AppConfigTheme = 10719;
        public static final int AppRootTheme = 10720;
        /**
         * AppTheme and its variants on the next lines take 10721 to 10724. A variant's value is
         * not derived from its base name's value by any rule in this file; it is simply the next
         * number in the list.
         */
        public static final int AppTheme = 10721;
        public static final int AppTheme_Fullscreen = 10722;
        public static final int AppTheme_NoActionBar = 10723;
        public static final int AppTheme_Widget_TextView = 10724;
        public static final int AutoCompleteTextView_Compat = 10725;
        public static final int AutoCompleteTextViewBase = 10726;
        public static final int AutoCompleteTextViewBase_Compat = 10727;
        public static final int AutoFitTextView = 10728;
        public static final int BannerLayout = 10729;
        public static final int Base_AlertDialog_AppCompat = 10730;
        public static final int Base_AlertDialog_AppCompat_Light = 10731;
        public static final int Base_Animation_AppCompat_Dialog = 10732;
        public static final int Base_Animation_AppCompat_DropDownUp = 10733;
        public static final int Base_Animation_AppCompat_Tooltip = 10734;
        /**
         * Base_CardView (10735) and CardView (10973) are separate constants with unrelated values,
         * even though one name contains the other.
         */
        public static final int Base_CardView = 10735;
        public static final int Base_DialogWindowTitle_AppCompat = 10736;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 10737;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 10738;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 10739;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 10740;
        public static final int Base_TextAppearance_AppCompat = 10741;
        public static final int Base_TextAppearance_AppCompat_Body1 = 10742;
        public static final int Base_TextAppearance_AppCompat_Body2 = 10743;
        public static final int Base_TextAppearance_AppCompat_Button = 10744;
        public static final int Base_TextAppearance_AppCompat_Caption = 10745;
        public static final int Base_TextAppearance_AppCompat_Display1 = 10746;
        public static final int Base_TextAppearance_AppCompat_Display2 = 10747;
        public static final int Base_TextAppearance_AppCompat_Display3 = 10748;
        public static final int Base_TextAppearance_AppCompat_Display4 = 10749;
        public static final int Base_TextAppearance_AppCompat_Headline = 10750;
        public static final int Base_TextAppearance_AppCompat_Inverse = 10751;
        public static final int Base_TextAppearance_AppCompat_Large = 10752;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 10753;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 10754;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 10755;
        public static final int Base_TextAppearance_AppCompat_Medium = 10756;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 10757;
        public static final int Base_TextAppearance_AppCompat_Menu = 10758;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 10759;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 10760;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 10761;
        public static final int Base_TextAppearance_AppCompat_Small = 10762;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 10763;
        public static final int Base_TextAppearance_AppCompat_Subhead = 10764;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 10765;
        public static final int Base_TextAppearance_AppCompat_Title = 10766;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 10767;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 10768;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 10769;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 10770;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 10771;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 10772;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 10773;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 10774;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 10775;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 10776;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 10777;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 10778;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 10779;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 10780;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 10781;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 10782;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 10783;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 10784;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 10785;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 10786;
        public static final int Base_TextAppearance_MaterialComponents_Button = 10787;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 10788;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 10789;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 10790;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 10791;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 10792;
        public static final int Base_Theme_AppCompat = 10793;
        public static final int Base_Theme_AppCompat_CompactMenu = 10794;
        public static final int Base_Theme_AppCompat_Dialog = 10795;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 10796;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 10797;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 10798;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 10799;
        public static final int Base_Theme_AppCompat_Light = 10800;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 10801;
        public static final int Base_Theme_AppCompat_Light_Dialog = 10802;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 10803;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 10804;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 10805;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 10806;
        public static final int Base_Theme_MaterialComponents = 10807;
        public static final int Base_Theme_MaterialComponents_Bridge = 10808;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 10809;
        public static final int Base_Theme_MaterialComponents_Dialog = 10810;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 10811;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 10812;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 10813;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 10814;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 10815;
        public static final int Base_Theme_MaterialComponents_Light = 10816;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 10817;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 10818;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 10819;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 10820;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 10821;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 10822;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 10823;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 10824;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 10825;
        public static final int Base_ThemeOverlay_AppCompat = 10826;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 10827;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 10828;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 10829;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 10830;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 10831;
        public static final int Base_ThemeOverlay_AppCompat_Light = 10832;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 10833;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 10834;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 10835;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 10836;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 10837;
        public static final int Base_V14_Theme_MaterialComponents = 10838;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 10839;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 10840;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 10841;
        public static final int Base_V14_Theme_MaterialComponents_Light = 10842;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 10843;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 10844;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 10845;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 10846;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 10847;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 10848;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 10849;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 10850;
        public static final int Base_V21_Theme_AppCompat = 10851;
        public static final int Base_V21_Theme_AppCompat_Dialog = 10852;
        public static final int Base_V21_Theme_AppCompat_Light = 10853;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 10854;
        public static final int Base_V21_Theme_MaterialComponents = 10855;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 10856;
        public static final int Base_V21_Theme_MaterialComponents_Light = 10857;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 10858;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 10859;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 10860;
        public static final int Base_V22_Theme_AppCompat = 10861;
        public static final int Base_V22_Theme_AppCompat_Light = 10862;
        public static final int Base_V23_Theme_AppCompat = 10863;
        public static final int Base_V23_Theme_AppCompat_Light = 10864;
        public static final int Base_V26_Theme_AppCompat = 10865;
        public static final int Base_V26_Theme_AppCompat_Light = 10866;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 10867;
        public static final int Base_V28_Theme_AppCompat = 10868;
        public static final int Base_V28_Theme_AppCompat_Light = 10869;
        public static final int Base_V7_Theme_AppCompat = 10870;
        public static final int Base_V7_Theme_AppCompat_Dialog = 10871;
        public static final int Base_V7_Theme_AppCompat_Light = 10872;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 10873;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 10874;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 10875;
        public static final int Base_V7_Widget_AppCompat_EditText = 10876;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 10877;
        public static final int Base_Widget_AppCompat_ActionBar = 10878;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 10879;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 10880;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 10881;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 10882;
        public static final int Base_Widget_AppCompat_ActionButton = 10883;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 10884;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 10885;
        public static final int Base_Widget_AppCompat_ActionMode = 10886;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 10887;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 10888;
        public static final int Base_Widget_AppCompat_Button = 10889;
        public static final int Base_Widget_AppCompat_Button_Borderless = 10890;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 10891;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 10892;
        public static final int Base_Widget_AppCompat_Button_Colored = 10893;
        public static final int Base_Widget_AppCompat_Button_Small = 10894;
        public static final int Base_Widget_AppCompat_ButtonBar = 10895;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 10896;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 10897;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 10898;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 10899;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 10900;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 10901;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 10902;
        public static final int Base_Widget_AppCompat_EditText = 10903;
        public static final int Base_Widget_AppCompat_ImageButton = 10904;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 10905;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 10906;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 10907;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 10908;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10909;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 10910;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 10911;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 10912;
        public static final int Base_Widget_AppCompat_ListMenuView = 10913;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 10914;
        public static final int Base_Widget_AppCompat_ListView = 10915;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 10916;
        public static final int Base_Widget_AppCompat_ListView_Menu = 10917;
        public static final int Base_Widget_AppCompat_PopupMenu = 10918;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 10919;
        public static final int Base_Widget_AppCompat_PopupWindow = 10920;
        public static final int Base_Widget_AppCompat_ProgressBar = 10921;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 10922;
        public static final int Base_Widget_AppCompat_RatingBar = 10923;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 10924;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 10925;
        public static final int Base_Widget_AppCompat_SearchView = 10926;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 10927;
        public static final int Base_Widget_AppCompat_SeekBar = 10928;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 10929;
        public static final int Base_Widget_AppCompat_Spinner = 10930;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 10931;
        public static final int Base_Widget_AppCompat_TextView = 10932;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 10933;
        public static final int Base_Widget_AppCompat_Toolbar = 10934;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 10935;
        public static final int Base_Widget_Design_TabLayout = 10936;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 10937;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 10938;
        public static final int Base_Widget_MaterialComponents_Chip = 10939;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 10940;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 10941;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 10942;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 10943;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 10944;
        public static final int Base_Widget_MaterialComponents_Slider = 10945;
        public static final int Base_Widget_MaterialComponents_Snackbar = 10946;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 10947;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 10948;
        public static final int Base_Widget_MaterialComponents_TextView = 10949;
        /**
         * Base_YcCardView here (10950) lives in the style class. The YcCardView_ entries in the
         * styleable class are separate constants in another range, so the two cannot be swapped
         * for each other.
         */
        public static final int Base_YcCardView = 10950;
        public static final int BaseDialogTheme = 10951;
        public static final int BottomAnimStyle = 10952;
        public static final int BottomSheet = 10953;
        public static final int BottomSheetListItemTextStyle = 10954;
        public static final int BottomSheetListItemTextStyle_Center = 10955;
        public static final int BottomSheetTitleStyle = 10956;
        public static final int BottomSheetTitleStyle_Center = 10957;
        /**
         * Button is 10958, and the Button_ entries after it run 10959 to 10965. ButtonBase then
         * continues at 10966, so the numbering carries straight on across the change of prefix.
         */
        public static final int Button = 10958;
        public static final int Button_Blue = 10959;
        public static final int Button_Blue_wrap = 10960;
        public static final int Button_Compat = 10961;
        public static final int Button_Primary = 10962;
        public static final int Button_Primary_wrap = 10963;
        public static final int Button_Radius = 10964;
        public static final int Button_Style = 10965;
        public static final int ButtonBase = 10966;
        public static final int ButtonBase_Compat = 10967;
        public static final int ButtonStyle = 10968;
        public static final int ButtonView = 10969;
        public static final int ButtonView_Blue = 10970;
        public static final int ButtonView_Gray = 10971;
        public static final int ButtonView_Green = 10972;
        public static final int CardView = 10973;
        public static final int CardView_Dark = 10974;
        public static final int CardView_Light = 10975;
        public static final int CenterTitleTheme = 10976;
        public static final int CharityPrivacyCheckBox = 10977;
        public static final int CircleCheckBox = 10978;
        public static final int CircleProgressView = 10979;
        public static final int ClubActionbar = 10980;
        public static final int CountDownButton = 10981;
        public static final int CountdownViewStyle = 10982;
        public static final int DefaultGuideCaseTitleStyle = 10983;
        /**
         * The three Dialog_Loading entries take 10984, 10985 and 10986.
         */
        public static final int Dialog_Loading_Big_Tablet = 10984;
        public static final int Dialog_Loading_Phone = 10985;
        public static final int Dialog_Loading_Small_Tablet = 10986;
        /**
         * This value is 10988, not 10987, so the style group is not fully contiguous at its end.
         * Any loop, table or range check that assumes every integer from 10704 to 10988 maps to a
         * style here would find no constant for 10987. The group holds 284 entries, not the 285
         * that the span 10988 − 10704 + 1 suggests.
         */
        public static final int DialogStyle = 10988;
    }
}
