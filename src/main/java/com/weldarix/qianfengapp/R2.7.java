package com.weldarix.qianfengapp;

/**
 * Holds style resource ids as static final int fields with constant initializers. Java therefore
 * treats each as a compile-time constant and copies its value into every class that reads it.
 * Changing a number here does not reach callers that were already compiled until they are rebuilt
 * as well. Being constants, these fields may also serve as switch case labels and annotation
 * element values.
 */
public final class R2 {

    // Style resource identifiers.
    public static final class style {
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 0x2c42;
        public static final int TextAppearance_MaterialComponents_Tooltip = 0x2c43;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x2c44;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x2c45;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x2c46;
        /**
         * The numbering skips 0x2c47 between Toolbar_Title and TextField. Values are not
         * contiguous, so one id must never be computed by adding an offset to another.
         */
        public static final int TextField = 0x2c48;
        public static final int TextStyle = 0x2c49;
        public static final int TextStyle_Content = 0x2c4a;
        public static final int TextStyle_Content_wrap = 0x2c4b;
        public static final int TextStyle_Explain = 0x2c4c;
        public static final int TextStyle_Title = 0x2c4d;
        public static final int TextStyle_Title_wrap = 0x2c4e;
        public static final int TextView_Compat = 0x2c4f;
        public static final int Theme_AppCompat = 0x2c50;
        public static final int Theme_AppCompat_CompactMenu = 0x2c51;
        public static final int Theme_AppCompat_DayNight = 0x2c52;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x2c53;
        public static final int Theme_AppCompat_DayNight_Dialog = 0x2c54;
        /**
         * The numbers follow a different order from the listing. Within a shared prefix, a name
         * that goes on with an underscore gets a lower number than one that goes on with a letter.
         * Here Dialog_Alert is 0x2c55 and Dialog_MinWidth is 0x2c56, so DialogWhenLarge is 0x2c57
         * even though it is listed before them. A value cannot be inferred from where its line
         * sits.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x2c57;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x2c55;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x2c56;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x2c58;
        public static final int Theme_AppCompat_Dialog = 0x2c59;
        /**
         * The same ordering applies here. Dialog_Alert is 0x2c5a and Dialog_MinWidth is 0x2c5b,
         * then DialogWhenLarge follows at 0x2c5c.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 0x2c5c;
        public static final int Theme_AppCompat_Dialog_Alert = 0x2c5a;
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x2c5b;
        public static final int Theme_AppCompat_Empty = 0x2c5d;
        public static final int Theme_AppCompat_Light = 0x2c5e;
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x2c5f;
        public static final int Theme_AppCompat_Light_Dialog = 0x2c60;
        /**
         * Light_Dialog_Alert (0x2c61) and Light_Dialog_MinWidth (0x2c62) number first, so
         * Light_DialogWhenLarge takes 0x2c63.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x2c63;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x2c61;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x2c62;
        public static final int Theme_AppCompat_Light_NoActionBar = 0x2c64;
        public static final int Theme_AppCompat_NoActionBar = 0x2c65;
        public static final int Theme_Design = 0x2c66;
        public static final int Theme_Design_BottomSheetDialog = 0x2c67;
        public static final int Theme_Design_Light = 0x2c68;
        public static final int Theme_Design_Light_BottomSheetDialog = 0x2c69;
        public static final int Theme_Design_Light_NoActionBar = 0x2c6a;
        public static final int Theme_Design_NoActionBar = 0x2c6b;
        public static final int Theme_MaterialComponents = 0x2c6c;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 0x2c6d;
        public static final int Theme_MaterialComponents_Bridge = 0x2c6e;
        public static final int Theme_MaterialComponents_CompactMenu = 0x2c6f;
        public static final int Theme_MaterialComponents_DayNight = 0x2c70;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x2c71;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 0x2c72;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x2c73;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x2c74;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 0x2c75;
        /**
         * The six DayNight_Dialog_ names below take 0x2c76 through 0x2c7c, so
         * DayNight_DialogWhenLarge sits after them at 0x2c7d.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x2c7d;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x2c76;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x2c77;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x2c78;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x2c79;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x2c7a;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x2c7b;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x2c7c;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x2c7e;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x2c7f;
        public static final int Theme_MaterialComponents_Dialog = 0x2c80;
        /**
         * The Dialog_ names below run 0x2c81 through 0x2c87, and DialogWhenLarge comes last at
         * 0x2c88.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 0x2c88;
        public static final int Theme_MaterialComponents_Dialog_Alert = 0x2c81;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x2c82;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 0x2c83;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x2c84;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x2c85;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x2c86;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x2c87;
        public static final int Theme_MaterialComponents_Light = 0x2c89;
        public static final int Theme_MaterialComponents_Light_BarSize = 0x2c8a;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x2c8b;
        public static final int Theme_MaterialComponents_Light_Bridge = 0x2c8c;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x2c8d;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x2c8e;
        public static final int Theme_MaterialComponents_Light_Dialog = 0x2c8f;
        /**
         * The Light_Dialog_ names below run 0x2c90 through 0x2c96, so Light_DialogWhenLarge is
         * 0x2c97.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x2c97;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x2c90;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x2c91;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x2c92;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x2c93;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x2c94;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x2c95;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x2c96;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 0x2c98;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 0x2c99;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x2c9a;
        public static final int Theme_MaterialComponents_NoActionBar = 0x2c9b;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x2c9c;
        public static final int ThemeOverlay_AppCompat = 0x2c9d;
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x2c9e;
        public static final int ThemeOverlay_AppCompat_Dark = 0x2c9f;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x2ca0;
        public static final int ThemeOverlay_AppCompat_DayNight = 0x2ca1;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x2ca2;
        public static final int ThemeOverlay_AppCompat_Dialog = 0x2ca3;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x2ca4;
        public static final int ThemeOverlay_AppCompat_Light = 0x2ca5;
        public static final int ThemeOverlay_Design_TextInputEditText = 0x2ca6;
        public static final int ThemeOverlay_MaterialComponents = 0x2ca7;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x2ca8;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x2ca9;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x2caa;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x2cab;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x2cac;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x2cad;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x2cae;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x2caf;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x2cb0;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x2cb1;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x2cb2;
        public static final int ThemeOverlay_MaterialComponents_Dark = 0x2cb3;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x2cb4;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x2cb5;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x2cb6;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x2cb7;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x2cb8;
        public static final int ThemeOverlay_MaterialComponents_Light = 0x2cb9;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x2cba;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x2cbb;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x2cbc;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x2cbd;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x2cbe;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x2cbf;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x2cc0;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x2cc1;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x2cc2;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x2cc3;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x2cc4;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x2cc5;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x2cc6;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x2cc7;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x2cc8;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x2cc9;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x2cca;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x2ccb;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x2ccc;
        public static final int ThemeOverlay_Weldarix_FullscreenContainer = 0x2ccd;
        public static final int ThemeOverlayColorAccentRed = 0x2cce;
        public static final int TitleBar = 0x2ccf;
        public static final int ToolbarPopupTheme = 0x2cd0;
        public static final int ToolbarStyle = 0x2cd1;
        public static final int TopAnimStyle = 0x2cd2;
        public static final int TransparentDialogTheme = 0x2cd3;
        public static final int TransparentPayTheme = 0x2cd4;
        public static final int VerifyCodeEditText = 0x2cd5;
        public static final int WebViewTheme = 0x2cd6;
        public static final int Widget_AppCompat_ActionBar = 0x2cd7;
        public static final int Widget_AppCompat_ActionBar_Solid = 0x2cd8;
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x2cd9;
        public static final int Widget_AppCompat_ActionBar_TabText = 0x2cda;
        public static final int Widget_AppCompat_ActionBar_TabView = 0x2cdb;
        public static final int Widget_AppCompat_ActionButton = 0x2cdc;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x2cdd;
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x2cde;
        public static final int Widget_AppCompat_ActionMode = 0x2cdf;
        public static final int Widget_AppCompat_ActivityChooserView = 0x2ce0;
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x2ce1;
        public static final int Widget_AppCompat_Button = 0x2ce2;
        /**
         * ButtonBar and ButtonBar_AlertDialog (0x2ce8, 0x2ce9) come after every Button_ name
         * (0x2ce3 to 0x2ce7), though they are listed first.
         */
        public static final int Widget_AppCompat_ButtonBar = 0x2ce8;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x2ce9;
        public static final int Widget_AppCompat_Button_Borderless = 0x2ce3;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x2ce4;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x2ce5;
        public static final int Widget_AppCompat_Button_Colored = 0x2ce6;
        public static final int Widget_AppCompat_Button_Small = 0x2ce7;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x2cea;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x2ceb;
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x2cec;
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x2ced;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x2cee;
        public static final int Widget_AppCompat_EditText = 0x2cef;
        public static final int Widget_AppCompat_ImageButton = 0x2cf0;
        public static final int Widget_AppCompat_Light_ActionBar = 0x2cf1;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x2cf2;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x2cf3;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x2cf4;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x2cf5;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x2cf6;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x2cf7;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x2cf8;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x2cf9;
        public static final int Widget_AppCompat_Light_ActionButton = 0x2cfa;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x2cfb;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x2cfc;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x2cfd;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x2cfe;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x2cff;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x2d00;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x2d01;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x2d02;
        public static final int Widget_AppCompat_Light_PopupMenu = 0x2d03;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x2d04;
        public static final int Widget_AppCompat_Light_SearchView = 0x2d05;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x2d06;
        public static final int Widget_AppCompat_ListMenuView = 0x2d07;
        public static final int Widget_AppCompat_ListPopupWindow = 0x2d08;
        public static final int Widget_AppCompat_ListView = 0x2d09;
        public static final int Widget_AppCompat_ListView_DropDown = 0x2d0a;
        public static final int Widget_AppCompat_ListView_Menu = 0x2d0b;
        public static final int Widget_AppCompat_PopupMenu = 0x2d0c;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x2d0d;
        public static final int Widget_AppCompat_PopupWindow = 0x2d0e;
        public static final int Widget_AppCompat_ProgressBar = 0x2d0f;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x2d10;
        public static final int Widget_AppCompat_RatingBar = 0x2d11;
        public static final int Widget_AppCompat_RatingBar_Indicator = 0x2d12;
        public static final int Widget_AppCompat_RatingBar_Small = 0x2d13;
        public static final int Widget_AppCompat_SearchView = 0x2d14;
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x2d15;
        public static final int Widget_AppCompat_SeekBar = 0x2d16;
        public static final int Widget_AppCompat_SeekBar_Discrete = 0x2d17;
        public static final int Widget_AppCompat_Spinner = 0x2d18;
        public static final int Widget_AppCompat_Spinner_DropDown = 0x2d19;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x2d1a;
        public static final int Widget_AppCompat_Spinner_Underlined = 0x2d1b;
        public static final int Widget_AppCompat_TextView = 0x2d1c;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x2d1d;
        public static final int Widget_AppCompat_Toolbar = 0x2d1e;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x2d1f;
        public static final int Widget_AppTheme_ActionBar_Fullscreen = 0x2d20;
        public static final int Widget_AppTheme_ButtonBar_Fullscreen = 0x2d21;
        public static final int Widget_Compat_NotificationActionContainer = 0x2d22;
        public static final int Widget_Compat_NotificationActionText = 0x2d23;
        public static final int Widget_Design_AppBarLayout = 0x2d24;
        public static final int Widget_Design_BottomNavigationView = 0x2d25;
        public static final int Widget_Design_BottomSheet_Modal = 0x2d26;
        public static final int Widget_Design_CollapsingToolbar = 0x2d27;
        public static final int Widget_Design_FloatingActionButton = 0x2d28;
        public static final int Widget_Design_NavigationView = 0x2d29;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x2d2a;
        public static final int Widget_Design_Snackbar = 0x2d2b;
        public static final int Widget_Design_TabLayout = 0x2d2c;
        public static final int Widget_Design_TextInputEditText = 0x2d2d;
        public static final int Widget_Design_TextInputLayout = 0x2d2e;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 0x2d2f;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x2d30;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 0x2d31;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 0x2d32;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x2d33;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x2d34;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x2d35;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x2d36;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x2d37;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x2d38;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x2d39;
        public static final int Widget_MaterialComponents_Badge = 0x2d3a;
        public static final int Widget_MaterialComponents_BottomAppBar = 0x2d3b;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x2d3c;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x2d3d;
        public static final int Widget_MaterialComponents_BottomNavigationView = 0x2d3e;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x2d3f;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x2d40;
        public static final int Widget_MaterialComponents_BottomSheet = 0x2d41;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x2d42;
        public static final int Widget_MaterialComponents_Button = 0x2d43;
        public static final int Widget_MaterialComponents_Button_Icon = 0x2d44;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x2d45;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x2d46;
        public static final int Widget_MaterialComponents_Button_TextButton = 0x2d47;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x2d48;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x2d49;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x2d4a;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x2d4b;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x2d4c;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x2d4d;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x2d4e;
        public static final int Widget_MaterialComponents_CardView = 0x2d4f;
        public static final int Widget_MaterialComponents_CheckedTextView = 0x2d50;
        /**
         * ChipGroup is 0x2d55, after the four Chip_ names at 0x2d51 to 0x2d54 that are listed
         * beneath it.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 0x2d55;
        public static final int Widget_MaterialComponents_Chip_Action = 0x2d51;
        public static final int Widget_MaterialComponents_Chip_Choice = 0x2d52;
        public static final int Widget_MaterialComponents_Chip_Entry = 0x2d53;
        public static final int Widget_MaterialComponents_Chip_Filter = 0x2d54;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 0x2d56;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x2d57;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x2d58;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x2d59;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 0x2d5a;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x2d5b;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x2d5c;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x2d5d;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x2d5e;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x2d5f;
        public static final int Widget_MaterialComponents_FloatingActionButton = 0x2d60;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x2d61;
    }
}
