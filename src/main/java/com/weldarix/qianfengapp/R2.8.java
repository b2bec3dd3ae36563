package com.weldarix.qianfengapp;

// This file is one slice of the larger resource class R2. It holds the nested
// resource classes for styles and strings, with their numeric ids.
public final class R2 {

    /**
     * Style ids run without gaps from 0x2d62 to 0x2e04, which is 163 values for the 163 fields
     * below, so every field has its own id. A new entry must take an unused value, because two
     * names sharing an id would be indistinguishable wherever the id alone is compared.
     */
    public static final class style {
        /**
         * Every field is a static final int initialised with a literal, so it is a compile-time
         * constant. Java copies its value into each class that reads it, and those classes must be
         * recompiled if the value here changes, or they keep the old number.
         */
        public static final int Widget_MaterialComponents_LinearProgressIndicator=0x2d62;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=0x2d63;
        public static final int Widget_MaterialComponents_MaterialCalendar=0x2d64;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day=0x2d65;
        /**
         * This field is listed second among the Day entries but holds 0x2d69, after Day_Invalid
         * 0x2d66, Day_Selected 0x2d67 and Day_Today 0x2d68. In character order 'T' comes before
         * '_', while the id order puts the underscore names first.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=0x2d69;
        /**
         * The three Day_ variants take the ids directly after Day (0x2d65), not the one after
         * DayTextView.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=0x2d66;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x2d67;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=0x2d68;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=0x2d6a;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=0x2d6b;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=0x2d6c;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=0x2d6d;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=0x2d6e;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=0x2d6f;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=0x2d70;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=0x2d71;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x2d72;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item=0x2d73;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=0x2d74;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=0x2d75;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year=0x2d76;
        /**
         * The same split as the Day entries appears here. YearNavigationButton is listed before
         * Year_Selected and Year_Today but holds 0x2d79, after their 0x2d77 and 0x2d78.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=0x2d79;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=0x2d77;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=0x2d78;
        /**
         * The NavigationRailView entries agree in both orders: Colored 0x2d7b, Colored_Compact
         * 0x2d7c, then Compact 0x2d7d. A shared prefix with a shorter name sorts first either way.
         */
        public static final int Widget_MaterialComponents_NavigationRailView=0x2d7a;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored=0x2d7b;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=0x2d7c;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact=0x2d7d;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=0x2d7e;
        public static final int Widget_MaterialComponents_NavigationView=0x2d7f;
        public static final int Widget_MaterialComponents_PopupMenu=0x2d80;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=0x2d81;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x2d82;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow=0x2d83;
        public static final int Widget_MaterialComponents_ProgressIndicator=0x2d84;
        public static final int Widget_MaterialComponents_ShapeableImageView=0x2d85;
        public static final int Widget_MaterialComponents_Slider=0x2d86;
        public static final int Widget_MaterialComponents_Snackbar=0x2d87;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x2d88;
        public static final int Widget_MaterialComponents_Snackbar_TextView=0x2d89;
        public static final int Widget_MaterialComponents_TabLayout=0x2d8a;
        public static final int Widget_MaterialComponents_TabLayout_Colored=0x2d8b;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=0x2d8c;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x2d8d;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x2d8e;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x2d8f;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x2d90;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x2d91;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x2d92;
        /**
         * Dense_ExposedDropdownMenu (0x2d93) comes before ExposedDropdownMenu (0x2d94) because 'D'
         * sorts before 'E'. No underscore is compared against a letter here, so the list and the
         * ids agree.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=0x2d93;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=0x2d94;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x2d95;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x2d96;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=0x2d97;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=0x2d98;
        public static final int Widget_MaterialComponents_TextView=0x2d99;
        public static final int Widget_MaterialComponents_TimePicker=0x2d9a;
        public static final int Widget_MaterialComponents_TimePicker_Button=0x2d9b;
        public static final int Widget_MaterialComponents_TimePicker_Clock=0x2d9c;
        public static final int Widget_MaterialComponents_TimePicker_Display=0x2d9d;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=0x2d9e;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton=0x2d9f;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=0x2da0;
        public static final int Widget_MaterialComponents_Toolbar=0x2da1;
        public static final int Widget_MaterialComponents_Toolbar_Primary=0x2da2;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=0x2da3;
        public static final int Widget_MaterialComponents_Toolbar_Surface=0x2da4;
        public static final int Widget_MaterialComponents_Tooltip=0x2da5;
        /**
         * Widget_Support_CoordinatorLayout holds 0x2da6, and the next id, 0x2da7, goes to
         * XUI_Animation further down, not to XUIBaseTheme on the following line.
         */
        public static final int Widget_Support_CoordinatorLayout=0x2da6;
        /**
         * The XUI names beginning with a letter are listed before XUI_Animation, yet their ids
         * 0x2db0 to 0x2dc0 come after XUI_Animation's 0x2da7 to 0x2daf. An underscore straight
         * after "XUI" ranks first in id order and last in this listing.
         */
        public static final int XUIBaseTheme=0x2db0;
        public static final int XUICommonListItemView=0x2db1;
        public static final int XUIDialog=0x2db2;
        public static final int XUIDialog_Custom=0x2db3;
        public static final int XUIDialog_Custom_MiniLoading=0x2db4;
        public static final int XUIGroupListSectionView=0x2db5;
        public static final int XUIGroupListView=0x2db6;
        public static final int XUIRootTheme=0x2db7;
        public static final int XUITheme=0x2db8;
        public static final int XUITheme_Launch=0x2db9;
        public static final int XUITheme_Phone=0x2dba;
        public static final int XUITheme_Tablet=0x2dbb;
        public static final int XUITheme_Tablet_Big=0x2dbc;
        public static final int XUITheme_Tablet_Small=0x2dbd;
        public static final int XUITheme_Translucent=0x2dbe;
        public static final int XUITipNew=0x2dbf;
        public static final int XUITipPoint=0x2dc0;
        /**
         * XUI_Animation and its eight variants fill 0x2da7 to 0x2daf, nine consecutive ids. Adding
         * a name with this prefix would shift every later id if the ids were assigned again.
         */
        public static final int XUI_Animation=0x2da7;
        public static final int XUI_Animation_PopDownMenu=0x2da8;
        public static final int XUI_Animation_PopDownMenu_Center=0x2da9;
        public static final int XUI_Animation_PopDownMenu_Left=0x2daa;
        public static final int XUI_Animation_PopDownMenu_Right=0x2dab;
        public static final int XUI_Animation_PopUpMenu=0x2dac;
        public static final int XUI_Animation_PopUpMenu_Center=0x2dad;
        public static final int XUI_Animation_PopUpMenu_Left=0x2dae;
        public static final int XUI_Animation_PopUpMenu_Right=0x2daf;
        /**
         * Ids resume at 0x2dc1 after XUITipPoint's 0x2dc0. This is the same id sequence,
         * continuing past the XUI_Animation block shown above.
         */
        public static final int YcCardView=0x2dc1;
        public static final int YcCardView_Dark=0x2dc2;
        public static final int YcCardView_Light=0x2dc3;
        /**
         * Lowercase names follow all capitalised ones because uppercase letters sort before
         * lowercase in both orders, so no mismatch arises at this boundary.
         */
        public static final int checkBox=0x2dc4;
        public static final int classMenuItem=0x2dc5;
        public static final int classMenuItem_Text=0x2dc6;
        public static final int common_my_dialog_style=0x2dc7;
        public static final int customDialog=0x2dc8;
        public static final int dialogFullScreen=0x2dc9;
        public static final int dialog_translucent=0x2dca;
        public static final int dropDownFilterCard=0x2dcb;
        public static final int dropDownFilterContainer=0x2dcc;
        public static final int dropDownFilterImage=0x2dcd;
        public static final int dropDownFilterImageBase=0x2dce;
        public static final int dropDownFilterText=0x2dcf;
        public static final int ef_AppTheme=0x2dd0;
        public static final int ef_BaseTheme=0x2dd1;
        public static final int ef_CustomToolbarTheme=0x2dd2;
        public static final int grayDropDownFilterImage=0x2dd3;
        public static final int gridHeaderTextView=0x2dd4;
        public static final int gridItemMoreTextView=0x2dd5;
        public static final int gridItemTextView=0x2dd6;
        public static final int homeworkMarkDetailContainer=0x2dd7;
        public static final int infoColumnDetail=0x2dd8;
        public static final int infoColumnDetailContainer=0x2dd9;
        public static final int infoColumnLeft=0x2dda;
        public static final int infoColumnRight=0x2ddb;
        public static final int infoContent=0x2ddc;
        public static final int infoInputItem=0x2ddd;
        public static final int infoPrefix=0x2dde;
        public static final int infoRowRelativeLayout=0x2ddf;
        public static final int infoSelectInput=0x2de0;
        public static final int like_toast_dialog_style=0x2de1;
        public static final int loadingDialog=0x2de2;
        public static final int loadingDialog_Loading=0x2de3;
        public static final int longDropDownFilterImage=0x2de4;
        public static final int moreDetailImageView=0x2de5;
        public static final int my_actionbar_style=0x2de6;
        public static final int normalDescriptionTextView=0x2de7;
        public static final int normalRadioButton=0x2de8;
        public static final int normalTitleTextView=0x2de9;
        public static final int picker_view_scale_anim=0x2dea;
        public static final int picker_view_slide_anim=0x2deb;
        public static final int popwindow_anim_style=0x2dec;
        public static final int quizQuestionImageView=0x2ded;
        public static final int recallButtonTextColor=0x2dee;
        public static final int roundedButton=0x2def;
        public static final int roundedGrayGreenButton=0x2df0;
        public static final int roundedGrayRedButton=0x2df1;
        public static final int roundedGreenButton=0x2df2;
        public static final int roundedRadioButton=0x2df3;
        public static final int slideInOutAnimation=0x2df4;
        public static final int style_permission_dialog=0x2df5;
        public static final int tablayout_text_unselect_style=0x2df6;
        public static final int teacherQuiz=0x2df7;
        public static final int teacherQuizBaseTextOption=0x2df8;
        public static final int teacherQuizHint=0x2df9;
        public static final int teacherQuizImgOption=0x2dfa;
        public static final int teacherQuizImgOption_Img=0x2dfb;
        public static final int teacherQuizImgOption_Text=0x2dfc;
        public static final int teacherQuizSelectedTextOption=0x2dfd;
        public static final int teacherQuizTextOption=0x2dfe;
        /**
         * This Base variant is listed before the _long and _short variants but holds 0x2e01, after
         * their 0x2dff and 0x2e00. This is the same letter-versus-underscore split seen in the Day
         * and XUI entries.
         */
        public static final int teacherQuizUserNameTextViewBase=0x2e01;
        public static final int teacherQuizUserNameTextView_long=0x2dff;
        public static final int teacherQuizUserNameTextView_short=0x2e00;
        public static final int teacherSummaryFilterRightImage=0x2e02;
        public static final int weekIndicatorStyle=0x2e03;
        /**
         * 0x2e04 is the highest style id here. The style range starts well above the string range
         * (0x2677 to 0x276c), so no style id is also a string id.
         */
        public static final int wrongTopicStudentAnswerAudioPlayer=0x2e04;
    }

    /**
     * String ids run without gaps from 0x2677 to 0x276c, which is 246 values for the 246 fields,
     * one id each. Unlike the style class, the listing order and the id order agree throughout, so
     * each line's id is the previous one plus one.
     */
    public static final class string {
        /**
         * Names are case-sensitive, so Day here (0x2677) and day further down (0x271a) are two
         * separate resources with different ids. The same holds for Month, Year and common_month,
         * common_year. Code must use the exact case of the name it means.
         */
        public static final int Day=0x2677;
        public static final int Month=0x2678;
        public static final int Th4=0x2679;
        public static final int Th5=0x267a;
        public static final int Year=0x267b;
        public static final int abc_action_bar_home_description=0x267c;
        public static final int abc_action_bar_up_description=0x267d;
        public static final int abc_action_menu_overflow_description=0x267e;
        public static final int abc_action_mode_done=0x267f;
        /**
         * abc_activity_chooser_view_see_all sorts ahead of
         * abc_activitychooserview_choose_application because '_' sorts before 'c'. Here the id
         * order matches the listing, 0x2680 then 0x2681.
         */
        public static final int abc_activity_chooser_view_see_all=0x2680;
        public static final int abc_activitychooserview_choose_application=0x2681;
        public static final int abc_capital_off=0x2682;
        public static final int abc_capital_on=0x2683;
        public static final int abc_menu_alt_shortcut_label=0x2684;
        public static final int abc_menu_ctrl_shortcut_label=0x2685;
        public static final int abc_menu_delete_shortcut_label=0x2686;
        public static final int abc_menu_enter_shortcut_label=0x2687;
        public static final int abc_menu_function_shortcut_label=0x2688;
        public static final int abc_menu_meta_shortcut_label=0x2689;
        public static final int abc_menu_shift_shortcut_label=0x268a;
        public static final int abc_menu_space_shortcut_label=0x268b;
        public static final int abc_menu_sym_shortcut_label=0x268c;
        public static final int abc_prepend_shortcut_label=0x268d;
        public static final int abc_search_hint=0x268e;
        public static final int abc_searchview_description_clear=0x268f;
        public static final int abc_searchview_description_query=0x2690;
        public static final int abc_searchview_description_search=0x2691;
        public static final int abc_searchview_description_submit=0x2692;
        public static final int abc_searchview_description_voice=0x2693;
        public static final int abc_shareactionprovider_share_with=0x2694;
        public static final int abc_shareactionprovider_share_with_application=0x2695;
        public static final int abc_toolbar_collapse_description=0x2696;
        public static final int account_password_error_text=0x2697;
        public static final int accuracy_analysis_no_record=0x2698;
        public static final int acquisition_label=0x2699;
        public static final int action_sign_in=0x269a;
        public static final int action_sign_in_short=0x269b;
        public static final int activation_card_member_acquisition_content=0x269c;
        public static final int activation_card_member_duration_content=0x269d;
        public static final int activation_card_member_permissions_content=0x269e;
        public static final int activation_card_member_title=0x269f;
        public static final int activation_sticker_member_acquisition_content=0x26a0;
        public static final int activation_sticker_member_duration_content=0x26a1;
        public static final int activation_sticker_member_permissions_content=0x26a2;
        public static final int activation_sticker_member_title=0x26a3;
        public static final int activity_member_acquisition_content=0x26a4;
        public static final int activity_member_duration_content=0x26a5;
        public static final int activity_member_permissions_content=0x26a6;
        public static final int activity_member_title=0x26a7;
        public static final int add_course_resource=0x26a8;
        public static final int add_interactive_resource=0x26a9;
        public static final int add_study_content=0x26aa;
        public static final int address_hint=0x26ab;
        public static final int address_title=0x26ac;
        /**
         * A name followed by a longer name that starts with it always comes first, as affirm
         * (0x26ad) does before affirmChooseStudent (0x26ae). The same pattern holds for day and
         * day1, and for error and its error_ variants.
         */
        public static final int affirm=0x26ad;
        public static final int affirmChooseStudent=0x26ae;
        public static final int affirmChooseTeacher=0x26af;
        public static final int alipay_sdk_version_is=0x26b0;
        public static final int alipay_standard_sdk_loading=0x26b1;
        public static final int alipay_standard_sdk_loading_go_auth=0x26b2;
        public static final int alipay_standard_sdk_loading_go_pay=0x26b3;
        public static final int all_course=0x26b4;
        public static final int all_courses=0x26b5;
        public static final int already_committed=0x26b6;
        public static final int already_copy=0x26b7;
        public static final int already_selected=0x26b8;
        public static final int answer_again=0x26b9;
        public static final int answer_detail=0x26ba;
        public static final int answer_gist=0x26bb;
        public static final int answer_preview_area=0x26bc;
        public static final int app_name=0x26bd;
        public static final int appbar_scrolling_view_behavior=0x26be;
        public static final int audio_and_video_string=0x26bf;
        public static final int audio_name=0x26c0;
        public static final int audio_permission_explain=0x26c1;
        public static final int auth_failed=0x26c2;
        public static final int auth_success=0x26c3;
        public static final int auth_with_alipay=0x26c4;
        public static final int back_again_exit=0x26c5;
        public static final int benefits_label=0x26c6;
        public static final int books_to_read=0x26c7;
        public static final int bottom_sheet_behavior=0x26c8;
        public static final int bottomsheet_action_expand_halfway=0x26c9;
        public static final int calendar=0x26ca;
        public static final int camera_permission_explain=0x26cb;
        /**
         * cancel (0x26cc) and common_cancel (0x26e4) are distinct resources, as are confirm
         * (0x2711) and common_confirm (0x26e9). Picking one by its text would not tell them apart,
         * only the id does.
         */
        public static final int cancel=0x26cc;
        public static final int change_phone_tip=0x26cd;
        public static final int change_resources=0x26ce;
        public static final int change_string=0x26cf;
        public static final int change_study_content=0x26d0;
        public static final int character_counter_content_description=0x26d1;
        public static final int character_counter_overflowed_content_description=0x26d2;
        public static final int character_counter_pattern=0x26d3;
        public static final int chatgpt_counselling=0x26d4;
        public static final int check_sdk_version=0x26d5;
        public static final int chip_text=0x26d6;
        public static final int class_info=0x26d7;
        public static final int class_info_string=0x26d8;
        public static final int class_list=0x26d9;
        public static final int class_message=0x26da;
        public static final int class_student_number=0x26db;
        public static final int class_textbooks=0x26dc;
        public static final int clear_text_end_icon_content_description=0x26dd;
        public static final int click_letter_combine_word=0x26de;
        public static final int click_option=0x26df;
        public static final int click_to_check_example=0x26e0;
        public static final int click_to_complaint=0x26e1;
        public static final int collapse=0x26e2;
        public static final int commit_status=0x26e3;
        public static final int common_cancel=0x26e4;
        public static final int common_code_error_hint=0x26e5;
        public static final int common_code_input_hint=0x26e6;
        public static final int common_code_send=0x26e7;
        public static final int common_code_send_hint=0x26e8;
        public static final int common_confirm=0x26e9;
        public static final int common_day=0x26ea;
        public static final int common_hour=0x26eb;
        public static final int common_loading=0x26ec;
        public static final int common_minute=0x26ed;
        public static final int common_month=0x26ee;
        public static final int common_network_hint=0x26ef;
        public static final int common_no_more_data=0x26f0;
        public static final int common_password_input_error=0x26f1;
        public static final int common_password_input_unlike=0x26f2;
        public static final int common_permission_activity_recognition=0x26f3;
        public static final int common_permission_calendar=0x26f4;
        public static final int common_permission_camera=0x26f5;
        public static final int common_permission_contacts=0x26f6;
        /**
         * The numbered common_permission_fail_ entries hold consecutive ids 0x26f7 to 0x26fa. A
         * fifth entry would sort after _4 and take the next id, shifting every later string.
         */
        public static final int common_permission_fail_1=0x26f7;
        public static final int common_permission_fail_2=0x26f8;
        public static final int common_permission_fail_3=0x26f9;
        public static final int common_permission_fail_4=0x26fa;
        public static final int common_permission_install=0x26fb;
        public static final int common_permission_location=0x26fc;
        public static final int common_permission_location_background=0x26fd;
        public static final int common_permission_microphone=0x26fe;
        public static final int common_permission_notification=0x26ff;
        public static final int common_permission_phone=0x2700;
        public static final int common_permission_sensors=0x2701;
        public static final int common_permission_setting=0x2702;
        public static final int common_permission_sms=0x2703;
        public static final int common_permission_storage=0x2704;
        public static final int common_permission_window=0x2705;
        public static final int common_phone_input_error=0x2706;
        public static final int common_phone_input_hint=0x2707;
        public static final int common_second=0x2708;
        public static final int common_visitor_cancel=0x2709;
        public static final int common_visitor_confirm=0x270a;
        public static final int common_year=0x270b;
        public static final int complaint_handling=0x270c;
        public static final int complaint_problem=0x270d;
        public static final int complaint_type=0x270e;
        public static final int completed_count=0x270f;
        public static final int completed_students=0x2710;
        public static final int confirm=0x2711;
        public static final int contact_information=0x2712;
        public static final int contact_information_prompt=0x2713;
        public static final int copy_teacher_id_content=0x2714;
        public static final int copy_teacher_id_content_sign=0x2715;
        public static final int current_version_is_not_supported=0x2716;
        public static final int customer_service=0x2717;
        public static final int daily_reminder=0x2718;
        public static final int date_title=0x2719;
        /**
         * day (0x271a) is unrelated to Day (0x2677) and to common_day (0x26ea). These are three
         * names and three ids.
         */
        public static final int day=0x271a;
        public static final int day1=0x271b;
        public static final int default_app_font_path=0x271c;
        public static final int define_roundedimageview=0x271d;
        public static final int delete_homework_dialog_text=0x271e;
        public static final int delete_homework_dialog_title=0x271f;
        public static final int demo_info_text=0x2720;
        public static final int detail_string=0x2721;
        public static final int developing_feature=0x2722;
        public static final int dummy_button=0x2723;
        public static final int dummy_content=0x2724;
        public static final int duration_label=0x2725;
        public static final int ef_camera=0x2726;
        public static final int ef_content_desc_folder=0x2727;
        public static final int ef_content_desc_image=0x2728;
        public static final int ef_done=0x2729;
        public static final int ef_error_create_image_file=0x272a;
        public static final int ef_error_no_camera=0x272b;
        public static final int ef_error_null_cursor=0x272c;
        public static final int ef_gif=0x272d;
        public static final int ef_ltitle_permission_denied=0x272e;
        public static final int ef_msg_empty_images=0x272f;
        public static final int ef_msg_limit_images=0x2730;
        public static final int ef_msg_no_camera_permission=0x2731;
        public static final int ef_msg_no_write_external_permission=0x2732;
        public static final int ef_ok=0x2733;
        public static final int ef_permission_write_external_rationale=0x2734;
        public static final int ef_selected=0x2735;
        public static final int ef_selected_with_limit=0x2736;
        public static final int ef_title_folder=0x2737;
        public static final int ef_title_select_image=0x2738;
        public static final int ef_video=0x2739;
        public static final int empty=0x273a;
        public static final int empty_low_score_student=0x273b;
        public static final int empty_note=0x273c;
        public static final int empty_undo_student=0x273d;
        public static final int empty_wrong_student=0x273e;
        public static final int error=0x273f;
        public static final int error_auth_missing_partner_appid_rsa_private_target_id=0x2740;
        public static final int error_icon_content_description=0x2741;
        public static final int error_missing_appid_rsa_private=0x2742;
        public static final int error_missing_global_partner_seller_rsa_private=0x2743;
        public static final int error_missing_h5_pay_url=0x2744;
        public static final int error_missing_hk_partner_seller_rsa_private=0x2745;
        public static final int exo_controls_fastforward_description=0x2746;
        public static final int exo_controls_fullscreen_description=0x2747;
        public static final int exo_controls_hide=0x2748;
        public static final int exo_controls_next_description=0x2749;
        public static final int exo_controls_pause_description=0x274a;
        public static final int exo_controls_play_description=0x274b;
        public static final int exo_controls_previous_description=0x274c;
        public static final int exo_controls_repeat_all_description=0x274d;
        public static final int exo_controls_repeat_off_description=0x274e;
        public static final int exo_controls_repeat_one_description=0x274f;
        public static final int exo_controls_rewind_description=0x2750;
        public static final int exo_controls_show=0x2751;
        public static final int exo_controls_shuffle_off_description=0x2752;
        public static final int exo_controls_shuffle_on_description=0x2753;
        public static final int exo_controls_stop_description=0x2754;
        public static final int exo_controls_vr_description=0x2755;
        public static final int exo_download_completed=0x2756;
        public static final int exo_download_description=0x2757;
        public static final int exo_download_downloading=0x2758;
        public static final int exo_download_failed=0x2759;
        public static final int exo_download_notification_channel_name=0x275a;
        public static final int exo_download_removing=0x275b;
        public static final int exo_item_list=0x275c;
        public static final int exo_track_bitrate=0x275d;
        public static final int exo_track_mono=0x275e;
        public static final int exo_track_resolution=0x275f;
        public static final int exo_track_role_alternate=0x2760;
        public static final int exo_track_role_closed_captions=0x2761;
        public static final int exo_track_role_commentary=0x2762;
        public static final int exo_track_role_supplementary=0x2763;
        public static final int exo_track_selection_auto=0x2764;
        public static final int exo_track_selection_none=0x2765;
        public static final int exo_track_selection_title_audio=0x2766;
        public static final int exo_track_selection_title_text=0x2767;
        public static final int exo_track_selection_title_video=0x2768;
        public static final int exo_track_stereo=0x2769;
        /**
         * exo_track_surround (0x276a) comes before its _5_point_1 and _7_point_1 variants because
         * it is their prefix. Between the two variants, '5' sorts before '7'.
         */
        public static final int exo_track_surround=0x276a;
        public static final int exo_track_surround_5_point_1=0x276b;
        /**
         * 0x276c is the highest string id here, 245 past the first one (0x2677), which matches the
         * 246 fields listed.
         */
        public static final int exo_track_surround_7_point_1=0x276c;
    }
}
