package com.weldarix.qianfengapp;

/**
 * Every field below is a static final int set to a literal, so each is a compile-time constant.
 * That lets it serve as an annotation element value or a switch case label. Java also copies the
 * number into each class that reads it, so a changed value reaches a caller only after that caller
 * is recompiled too.
 */
public final class R2 {

  /**
   * References read as R2.style.Name. Renaming this nested class, or moving a field out of it,
   * breaks every such reference at compile time rather than at run time. The 343 values here run
   * from 10987 to 11335 and no two are equal. A switch that used two of them as case labels would
   * fail to compile if they ever shared a value.
   */
  public static final class style {
    /**
     * This value and the next are not neighbours. The value 10988 is unused here, so
     * DropDownListView_Compat is 10989, not Dialog_NoTitle + 1. No id in this class should be
     * found by adding to or subtracting from another one.
     */
    public static final int Dialog_NoTitle = 10987;

    /**
     * From here through TextAppearance_MaterialComponents_Subtitle2 the values rise by exactly one
     * per field: 10989 through 11329, which is 341 constants with no gaps. Inserting a field in
     * the middle of this run without renumbering the rest would create a duplicate.
     */
    public static final int DropDownListView_Compat = 10989;

    public static final int DropDownListViewBase = 10990;

    public static final int DropDownListViewBase_Compat = 10991;

    public static final int DropDownMenu = 10992;

    public static final int EasyIndicator = 10993;

    public static final int EditSpinner = 10994;

    public static final int EditText = 10995;

    public static final int EditText_Clear = 10996;

    public static final int EditText_Compat = 10997;

    public static final int EditText_Material = 10998;

    public static final int EditText_Normal = 10999;

    public static final int EditText_Password = 11000;

    public static final int EditText_Validator = 11001;

    public static final int EditTextBase = 11002;

    public static final int EditTextBase_Compat = 11003;

    public static final int EditTextStyle = 11004;

    public static final int EmptyTheme = 11005;

    public static final int ExoMediaButton = 11006;

    public static final int ExoMediaButton_FastForward = 11007;

    public static final int ExoMediaButton_Next = 11008;

    public static final int ExoMediaButton_Pause = 11009;

    public static final int ExoMediaButton_Play = 11010;

    public static final int ExoMediaButton_Previous = 11011;

    public static final int ExoMediaButton_Rewind = 11012;

    public static final int ExoMediaButton_VR = 11013;

    public static final int FullScreenDialog = 11014;

    public static final int GridView = 11015;

    public static final int GridView_Compat = 11016;

    public static final int GridViewBase = 11017;

    public static final int GridViewBase_Compat = 11018;

    public static final int HorizontalLineStyle = 11019;

    public static final int HorizontalProgressView = 11020;

    public static final int IOSAnimStyle = 11021;

    public static final int ImageButton = 11022;

    public static final int ImageButton_Compat = 11023;

    public static final int ImageButtonBase = 11024;

    public static final int ImageButtonBase_Compat = 11025;

    public static final int JPushDialogStyle = 11026;

    public static final int JPushTheme = 11027;

    public static final int LeftAnimStyle = 11028;

    public static final int ListView_Compat = 11029;

    public static final int ListView_Phone = 11030;

    public static final int ListView_Tablet = 11031;

    public static final int ListViewBase = 11032;

    public static final int ListViewBase_Compat = 11033;

    public static final int LoggerTextView = 11034;

    public static final int MD_ActionButton = 11035;

    public static final int MD_ActionButton_Text = 11036;

    public static final int MD_Dark = 11037;

    public static final int MD_Light = 11038;

    public static final int MD_WindowAnimation = 11039;

    public static final int MIS_NO_ACTIONBAR = 11040;

    public static final int MSV_ImageButton = 11041;

    public static final int Material_SpinnerStyle = 11042;

    public static final int MaterialAlertDialog_MaterialComponents = 11043;

    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 11044;

    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 11045;

    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 11046;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 11047;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 11048;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 11049;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 11050;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 11051;

    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 11052;

    public static final int MiniLoadingView = 11053;

    public static final int MultipleStatusView = 11054;

    public static final int MyDialogStyle = 11055;

    public static final int NoneFullDialogTheme = 11056;

    public static final int OverflowMenuStyle = 11057;

    public static final int PayPageTheme = 11058;

    public static final int Platform_AppCompat = 11059;

    public static final int Platform_AppCompat_Light = 11060;

    public static final int Platform_MaterialComponents = 11061;

    public static final int Platform_MaterialComponents_Dialog = 11062;

    public static final int Platform_MaterialComponents_Light = 11063;

    public static final int Platform_MaterialComponents_Light_Dialog = 11064;

    public static final int Platform_ThemeOverlay_AppCompat = 11065;

    public static final int Platform_ThemeOverlay_AppCompat_Dark = 11066;

    public static final int Platform_ThemeOverlay_AppCompat_Light = 11067;

    public static final int Platform_V21_AppCompat = 11068;

    public static final int Platform_V21_AppCompat_Light = 11069;

    public static final int Platform_V25_AppCompat = 11070;

    public static final int Platform_V25_AppCompat_Light = 11071;

    public static final int Platform_Widget_AppCompat_Spinner = 11072;

    public static final int Preference = 11073;

    public static final int Preference_Category = 11074;

    public static final int Preference_Category_Material = 11075;

    public static final int Preference_CheckBoxPreference = 11076;

    public static final int Preference_CheckBoxPreference_Material = 11077;

    public static final int Preference_DialogPreference = 11078;

    public static final int Preference_DialogPreference_EditTextPreference = 11079;

    public static final int Preference_DialogPreference_EditTextPreference_Material = 11080;

    public static final int Preference_DialogPreference_Material = 11081;

    public static final int Preference_DropDown = 11082;

    public static final int Preference_DropDown_Material = 11083;

    public static final int Preference_Information = 11084;

    public static final int Preference_Information_Material = 11085;

    public static final int Preference_Material = 11086;

    public static final int Preference_PreferenceScreen = 11087;

    public static final int Preference_PreferenceScreen_Material = 11088;

    public static final int Preference_SeekBarPreference = 11089;

    public static final int Preference_SeekBarPreference_Material = 11090;

    public static final int Preference_SwitchPreference = 11091;

    public static final int Preference_SwitchPreference_Material = 11092;

    public static final int Preference_SwitchPreferenceCompat = 11093;

    public static final int Preference_SwitchPreferenceCompat_Material = 11094;

    public static final int PreferenceFragment = 11095;

    public static final int PreferenceFragment_Material = 11096;

    public static final int PreferenceFragmentList = 11097;

    public static final int PreferenceFragmentList_Material = 11098;

    public static final int PreferenceThemeOverlay = 11099;

    public static final int PreferenceThemeOverlay_v14 = 11100;

    public static final int PreferenceThemeOverlay_v14_Material = 11101;

    /**
     * Declaration order is not name order. This field comes after
     * PreferenceThemeOverlay_v14_Material and takes the next value, 11102. Fields sorted by value
     * therefore follow their position in this file, not an alphabetical sort of their names, and a
     * name-based search over the values will not line up with them.
     */
    public static final int Preference_TextAppearanceMaterialBody2 = 11102;

    public static final int Preference_TextAppearanceMaterialSubhead = 11103;

    public static final int PrivacyCheckBox = 11104;

    public static final int QMUI = 11105;

    public static final int QMUI_Animation = 11106;

    public static final int QMUI_Animation_PopDownMenu = 11107;

    public static final int QMUI_Animation_PopDownMenu_Center = 11108;

    public static final int QMUI_Animation_PopDownMenu_Left = 11109;

    public static final int QMUI_Animation_PopDownMenu_Right = 11110;

    public static final int QMUI_Animation_PopUpMenu = 11111;

    public static final int QMUI_Animation_PopUpMenu_Center = 11112;

    public static final int QMUI_Animation_PopUpMenu_Left = 11113;

    public static final int QMUI_Animation_PopUpMenu_Right = 11114;

    public static final int QMUI_Animation_Scale = 11115;

    public static final int QMUI_BaseDialog = 11116;

    public static final int QMUI_BottomSheet = 11117;

    public static final int QMUI_BottomSheet_Cancel = 11118;

    public static final int QMUI_BottomSheet_Grid = 11119;

    public static final int QMUI_BottomSheet_Grid_Text = 11120;

    public static final int QMUI_BottomSheet_List = 11121;

    public static final int QMUI_BottomSheet_List_Text = 11122;

    public static final int QMUI_BottomSheet_Title = 11123;

    public static final int QMUI_CollapsingTopBarLayoutCollapsed = 11124;

    public static final int QMUI_CollapsingTopBarLayoutExpanded = 11125;

    public static final int QMUI_CommonListItemView = 11126;

    public static final int QMUI_Compat = 11127;

    public static final int QMUI_Compat_NoActionBar = 11128;

    public static final int QMUI_Dialog = 11129;

    public static final int QMUI_Dialog_Action = 11130;

    public static final int QMUI_Dialog_ActionContainer = 11131;

    public static final int QMUI_Dialog_EditContent = 11132;

    public static final int QMUI_Dialog_MenuContainer = 11133;

    public static final int QMUI_Dialog_MenuItem = 11134;

    public static final int QMUI_Dialog_MessageContent = 11135;

    public static final int QMUI_Dialog_Title = 11136;

    public static final int QMUI_GroupListSectionView = 11137;

    public static final int QMUI_Loading = 11138;

    public static final int QMUI_Loading_White = 11139;

    public static final int QMUI_NoActionBar = 11140;

    public static final int QMUI_PullLayout = 11141;

    public static final int QMUI_PullLoadMore = 11142;

    public static final int QMUI_PullRefreshLayout = 11143;

    public static final int QMUI_QQFaceView = 11144;

    public static final int QMUI_RadiusImageView = 11145;

    public static final int QMUI_RoundButton = 11146;

    public static final int QMUI_SeekBar = 11147;

    public static final int QMUI_Slider = 11148;

    public static final int QMUI_SliderThumb = 11149;

    public static final int QMUI_TabSegment = 11150;

    public static final int QMUI_TabSegment_SignCount = 11151;

    public static final int QMUI_TipDialog = 11152;

    public static final int QMUI_TipNew = 11153;

    public static final int QMUI_TipPoint = 11154;

    public static final int QMUI_TopBar = 11155;

    public static final int QMUITextAppearance = 11156;

    public static final int QMUITextAppearance_GridItem = 11157;

    public static final int QMUITextAppearance_GridItem_Small = 11158;

    public static final int QMUITextAppearance_ListItem = 11159;

    public static final int QMUITextAppearance_Title = 11160;

    public static final int QMUITextAppearance_Title_Gray = 11161;

    public static final int QMUITextAppearance_Title_Large = 11162;

    /**
     * Names differ in case and spelling from their neighbours, as with Radio_style next to
     * RadiusImageView. Java names are case-sensitive, so a reference has to match the spelling
     * here exactly.
     */
    public static final int Radio_style = 11163;

    public static final int RadiusImageView = 11164;

    public static final int RightAnimStyle = 11165;

    public static final int RippleView = 11166;

    public static final int RoundButton = 11167;

    public static final int RoundButton_Auto = 11168;

    public static final int RoundButton_Blue = 11169;

    public static final int RoundButton_Gray = 11170;

    public static final int RoundButton_Green = 11171;

    public static final int RoundStyle = 11172;

    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 11173;

    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 11174;

    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 11175;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 11176;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 11177;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 11178;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 11179;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 11180;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 11181;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 11182;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 11183;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 11184;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 11185;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 11186;

    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 11187;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 11188;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 11189;

    public static final int RulerView = 11190;

    public static final int ScaleAnimStyle = 11191;

    public static final int ShapeAppearance_MaterialComponents = 11192;

    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 11193;

    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 11194;

    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 11195;

    public static final int ShapeAppearance_MaterialComponents_Test = 11196;

    public static final int ShapeAppearance_MaterialComponents_Tooltip = 11197;

    public static final int ShapeAppearanceOverlay = 11198;

    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 11199;

    public static final int ShapeAppearanceOverlay_BottomRightCut = 11200;

    public static final int ShapeAppearanceOverlay_Cut = 11201;

    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 11202;

    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 11203;

    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 11204;

    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 11205;

    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 11206;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 11207;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 11208;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 11209;

    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 11210;

    public static final int ShapeAppearanceOverlay_TopLeftCut = 11211;

    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 11212;

    public static final int SmartRefreshStyle = 11213;

    public static final int SpinnerStyle = 11214;

    public static final int StatefulLayout = 11215;

    public static final int StatusView = 11216;

    public static final int SuperButton = 11217;

    public static final int SuperButton_Blue = 11218;

    public static final int SuperButton_Blue_Icon = 11219;

    public static final int SuperButton_Gray = 11220;

    public static final int SuperButton_Gray_Icon = 11221;

    public static final int SuperButton_Green = 11222;

    public static final int SuperButton_Green_Icon = 11223;

    public static final int SuperButton_Icon = 11224;

    public static final int SuperButton_Primary = 11225;

    public static final int SuperButton_Primary_wrap = 11226;

    public static final int SwitchButtonMD = 11227;

    public static final int TabLayoutTextStyle = 11228;

    public static final int TabSegment = 11229;

    public static final int TabSegment_CountView = 11230;

    /**
     * The Test_ prefix is part of the field name, like any other. These fields are ordinary public
     * constants in the same sequence, 11231 through 11235. Removing them would leave a five-value
     * hole that later ids do not close up.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 11231;

    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 11232;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 11233;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 11234;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 11235;

    public static final int TestStyleWithLineHeight = 11236;

    public static final int TestStyleWithLineHeightAppearance = 11237;

    public static final int TestStyleWithThemeLineHeightAttribute = 11238;

    public static final int TestStyleWithoutLineHeight = 11239;

    public static final int TestThemeWithLineHeight = 11240;

    public static final int TestThemeWithLineHeightDisabled = 11241;

    public static final int TextAppearance_AppCompat = 11242;

    public static final int TextAppearance_AppCompat_Body1 = 11243;

    public static final int TextAppearance_AppCompat_Body2 = 11244;

    public static final int TextAppearance_AppCompat_Button = 11245;

    public static final int TextAppearance_AppCompat_Caption = 11246;

    public static final int TextAppearance_AppCompat_Display1 = 11247;

    public static final int TextAppearance_AppCompat_Display2 = 11248;

    public static final int TextAppearance_AppCompat_Display3 = 11249;

    public static final int TextAppearance_AppCompat_Display4 = 11250;

    public static final int TextAppearance_AppCompat_Headline = 11251;

    public static final int TextAppearance_AppCompat_Inverse = 11252;

    public static final int TextAppearance_AppCompat_Large = 11253;

    public static final int TextAppearance_AppCompat_Large_Inverse = 11254;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 11255;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 11256;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 11257;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 11258;

    public static final int TextAppearance_AppCompat_Medium = 11259;

    public static final int TextAppearance_AppCompat_Medium_Inverse = 11260;

    public static final int TextAppearance_AppCompat_Menu = 11261;

    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 11262;

    public static final int TextAppearance_AppCompat_SearchResult_Title = 11263;

    public static final int TextAppearance_AppCompat_Small = 11264;

    public static final int TextAppearance_AppCompat_Small_Inverse = 11265;

    public static final int TextAppearance_AppCompat_Subhead = 11266;

    public static final int TextAppearance_AppCompat_Subhead_Inverse = 11267;

    public static final int TextAppearance_AppCompat_Title = 11268;

    public static final int TextAppearance_AppCompat_Title_Inverse = 11269;

    public static final int TextAppearance_AppCompat_Tooltip = 11270;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 11271;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 11272;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 11273;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 11274;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 11275;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 11276;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 11277;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 11278;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 11279;

    public static final int TextAppearance_AppCompat_Widget_Button = 11280;

    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 11281;

    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 11282;

    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 11283;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 11284;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 11285;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 11286;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 11287;

    public static final int TextAppearance_AppCompat_Widget_Switch = 11288;

    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 11289;

    public static final int TextAppearance_Compat_Notification = 11290;

    public static final int TextAppearance_Compat_Notification_Info = 11291;

    public static final int TextAppearance_Compat_Notification_Info_Media = 11292;

    public static final int TextAppearance_Compat_Notification_Line2 = 11293;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 11294;

    public static final int TextAppearance_Compat_Notification_Media = 11295;

    public static final int TextAppearance_Compat_Notification_Time = 11296;

    public static final int TextAppearance_Compat_Notification_Time_Media = 11297;

    public static final int TextAppearance_Compat_Notification_Title = 11298;

    public static final int TextAppearance_Compat_Notification_Title_Media = 11299;

    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 11300;

    public static final int TextAppearance_Design_Counter = 11301;

    public static final int TextAppearance_Design_Counter_Overflow = 11302;

    public static final int TextAppearance_Design_Error = 11303;

    public static final int TextAppearance_Design_HelperText = 11304;

    public static final int TextAppearance_Design_Hint = 11305;

    public static final int TextAppearance_Design_Placeholder = 11306;

    public static final int TextAppearance_Design_Prefix = 11307;

    public static final int TextAppearance_Design_Snackbar_Message = 11308;

    public static final int TextAppearance_Design_Suffix = 11309;

    public static final int TextAppearance_Design_Tab = 11310;

    public static final int TextAppearance_FontPath = 11311;

    public static final int TextAppearance_MaterialCalendarWidget_Date = 11312;

    public static final int TextAppearance_MaterialCalendarWidget_Header = 11313;

    public static final int TextAppearance_MaterialCalendarWidget_WeekDay = 11314;

    public static final int TextAppearance_MaterialComponents_Badge = 11315;

    public static final int TextAppearance_MaterialComponents_Body1 = 11316;

    public static final int TextAppearance_MaterialComponents_Body2 = 11317;

    public static final int TextAppearance_MaterialComponents_Button = 11318;

    public static final int TextAppearance_MaterialComponents_Caption = 11319;

    public static final int TextAppearance_MaterialComponents_Chip = 11320;

    public static final int TextAppearance_MaterialComponents_Headline1 = 11321;

    public static final int TextAppearance_MaterialComponents_Headline2 = 11322;

    public static final int TextAppearance_MaterialComponents_Headline3 = 11323;

    public static final int TextAppearance_MaterialComponents_Headline4 = 11324;

    public static final int TextAppearance_MaterialComponents_Headline5 = 11325;

    public static final int TextAppearance_MaterialComponents_Headline6 = 11326;

    public static final int TextAppearance_MaterialComponents_Overline = 11327;

    public static final int TextAppearance_MaterialComponents_Subtitle1 = 11328;

    /**
     * This is the last value of the unbroken run, 11329. The next declared field does not continue
     * it.
     */
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 11329;

    /**
     * Five values are skipped before this one: 11330 through 11334 appear nowhere in this class.
     * So TextAppearanceBase is 11335, while TextAppearance_MaterialComponents_Subtitle2 + 1 would
     * give 11330. Across the whole class that makes 349 possible slots from 10987 to 11335, of
     * which 343 are used and 6 are not. Any table sized or indexed from these values has to allow
     * for the holes, for example by using value - 10987 as an index into an array of length 349
     * rather than 343.
     */
    public static final int TextAppearanceBase = 11335;
  }
}
