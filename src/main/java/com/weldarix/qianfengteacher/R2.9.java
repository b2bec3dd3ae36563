package com.weldarix.qianfengteacher;

/**
 * This file is an excerpt of the R2 class. It holds the resource id constants for
 * the string, plurals, menu and layout resource groups.
 */
public final class R2 {
	/**
	 * Every field here is a static final int set from a literal, so it is a compile-time constant.
	 * That lets it appear in annotation values and switch case labels. javac copies the number
	 * into each class that reads it, so a class compiled against an old value keeps that old value
	 * until it is rebuilt too.
	 */
	public static final class layout {
		/**
		 * Layout values run in steps of one from 6974 here to 7299 at teacher_quiz_scenario_quiz:
		 * 7299 - 6974 + 1 = 326 entries. Inside this group the numbers rise with the names in
		 * alphabetical order.
		 */
		public static final int abc_action_bar_title_item=6974;
		public static final int abc_action_bar_up_container=6975;
		public static final int abc_action_bar_view_list_nav_layout=6976;
		public static final int abc_action_menu_item_layout=6977;
		public static final int abc_action_menu_layout=6978;
		public static final int abc_action_mode_bar=6979;
		public static final int abc_action_mode_close_item_material=6980;
		public static final int abc_activity_chooser_view=6981;
		public static final int abc_activity_chooser_view_list_item=6982;
		public static final int abc_alert_dialog_button_bar_material=6983;
		public static final int abc_alert_dialog_material=6984;
		public static final int abc_alert_dialog_title_material=6985;
		public static final int abc_cascading_menu_item_layout=6986;
		public static final int abc_dialog_title_material=6987;
		public static final int abc_expanded_menu_layout=6988;
		public static final int abc_list_menu_item_checkbox=6989;
		public static final int abc_list_menu_item_icon=6990;
		public static final int abc_list_menu_item_layout=6991;
		public static final int abc_list_menu_item_radio=6992;
		public static final int abc_popup_menu_header_item_layout=6993;
		public static final int abc_popup_menu_item_layout=6994;
		public static final int abc_screen_content_include=6995;
		public static final int abc_screen_simple=6996;
		public static final int abc_screen_simple_overlay_action_mode=6997;
		public static final int abc_screen_toolbar=6998;
		public static final int abc_search_dropdown_item_icons_2line=6999;
		public static final int abc_search_view=7000;
		public static final int abc_select_dialog_material=7001;
		public static final int abc_tooltip=7002;
		public static final int accuracy_analysis_item_layout=7003;
		public static final int actionbar_center_title_layout=7004;
		public static final int activity_file_picker=7005;
		public static final int activity_new_accuracy_analysis=7006;
		public static final int activity_new_book_completion=7007;
		public static final int activity_teacher_top_message=7008;
		public static final int activity_wrong_topic_wrong_detail=7009;
		public static final int activity_wrong_topic_wrong_detail_for_word=7010;
		public static final int ad_dialog_content_layout=7011;
		public static final int anim_dialog_layout=7012;
		public static final int audio_player=7013;
		public static final int audio_player_animation_view=7014;
		public static final int base_activity_x5_web_view=7015;
		public static final int base_bottom_navigation_layout=7016;
		public static final int base_video_loading_progress=7017;
		public static final int bottom_confirm_dialog_layout=7018;
		public static final int browser_actions_context_menu_page=7019;
		public static final int browser_actions_context_menu_row=7020;
		/**
		 * The single-word layout names camera (7021), developing (7051) and dialog (7052) sort
		 * among the longer names purely by spelling.
		 */
		public static final int camera=7021;
		/**
		 * This name is referenced by its exact spelling. A rename here has to be made at every use
		 * at the same time.
		 */
		public static final int change_phone_pupwimdow=7022;
		public static final int charity_layout=7023;
		public static final int chat_header_layout=7024;
		public static final int chatgpt_area_layout=7025;
		public static final int choose_image_design=7026;
		public static final int class_student_list_tip=7027;
		public static final int complaint_handling_dialog_layout=7028;
		public static final int completed_student_layout=7029;
		public static final int course_content_item=7030;
		public static final int custom_dialog=7031;
		public static final int customer_service_dialog_layout=7032;
		public static final int day_view_container=7033;
		public static final int define_audio_player=7034;
		public static final int design_bottom_navigation_item=7035;
		public static final int design_bottom_sheet_dialog=7036;
		public static final int design_layout_snackbar=7037;
		public static final int design_layout_snackbar_include=7038;
		public static final int design_layout_tab_icon=7039;
		public static final int design_layout_tab_text=7040;
		public static final int design_menu_item_action_area=7041;
		public static final int design_navigation_item=7042;
		public static final int design_navigation_item_header=7043;
		public static final int design_navigation_item_separator=7044;
		public static final int design_navigation_item_subheader=7045;
		public static final int design_navigation_menu=7046;
		public static final int design_navigation_menu_item=7047;
		public static final int design_text_input_end_icon=7048;
		public static final int design_text_input_password_icon=7049;
		public static final int design_text_input_start_icon=7050;
		public static final int developing=7051;
		public static final int dialog=7052;
		public static final int dialog_tip=7053;
		public static final int dot_view=7054;
		public static final int dot_view_page=7055;
		public static final int drop_up_down_radiobutton=7056;
		public static final int exo_list_divider=7057;
		public static final int exo_playback_control_view=7058;
		public static final int exo_player_control_view=7059;
		public static final int exo_player_view=7060;
		public static final int exo_simple_player_view=7061;
		public static final int exo_track_selection_dialog=7062;
		/**
		 * expand_button is a layout entry (7063), not a view id. It is only meaningful where a
		 * layout value is expected.
		 */
		public static final int expand_button=7063;
		public static final int fragment_add_homework=7064;
		public static final int fragment_capture=7065;
		public static final int fragment_course_content=7066;
		public static final int fragment_defined_wheel_picker=7067;
		public static final int fragment_directory=7068;
		public static final int fragment_homework_class_detail=7069;
		public static final int fragment_homework_detail=7070;
		public static final int fragment_homework_student_detail=7071;
		public static final int fragment_inner_homework=7072;
		public static final int fragment_select_quiz_unit=7073;
		public static final int fragment_select_quiz_unit_set=7074;
		public static final int fragment_wheel_picker=7075;
		public static final int fragment_wheel_picker_day_hour=7076;
		public static final int fragment_wrong_topic_student_answer=7077;
		public static final int gcv_layout_image=7078;
		public static final int gcv_layout_title=7079;
		public static final int group_adapter_default_empty_view=7080;
		public static final int hint_dialog=7081;
		public static final int input_dialog=7082;
		public static final int item_file=7083;
		public static final int jpush_banner=7084;
		public static final int jpush_full=7085;
		public static final int jpush_interstitial=7086;
		public static final int jpush_popwin_layout=7087;
		public static final int jpush_webview_layout=7088;
		public static final int layout_activity_scanner=7089;
		public static final int layout_activity_show_result=7090;
		public static final int loading_wait_dialog=7091;
		public static final int marqueen_layout_complex_view=7092;
		public static final int marqueen_layout_notice_item=7093;
		public static final int matching_line_option_gv_item=7094;
		public static final int matching_line_option_horizontal_scroll_view_layout=7095;
		public static final int matching_line_option_text_layout=7096;
		public static final int material_chip_input_combo=7097;
		public static final int material_clock_display=7098;
		public static final int material_clock_display_divider=7099;
		public static final int material_clock_period_toggle=7100;
		public static final int material_clock_period_toggle_land=7101;
		public static final int material_clockface_textview=7102;
		public static final int material_clockface_view=7103;
		public static final int material_radial_view_group=7104;
		public static final int material_textinput_timepicker=7105;
		public static final int material_time_chip=7106;
		public static final int material_time_input=7107;
		public static final int material_timepicker=7108;
		public static final int material_timepicker_dialog=7109;
		public static final int material_timepicker_textinput_display=7110;
		public static final int menu_dialog=7111;
		public static final int menu_item=7112;
		public static final int message_dialog=7113;
		public static final int module_header_has_icon_layout=7114;
		public static final int module_header_layout=7115;
		public static final int ms_layout_list_item=7116;
		public static final int msv_layout_empty_view=7117;
		public static final int msv_layout_error_view=7118;
		public static final int msv_layout_loading_view=7119;
		public static final int msv_layout_no_network_view=7120;
		public static final int mtrl_alert_dialog=7121;
		public static final int mtrl_alert_dialog_actions=7122;
		public static final int mtrl_alert_dialog_title=7123;
		public static final int mtrl_alert_select_dialog_item=7124;
		public static final int mtrl_alert_select_dialog_multichoice=7125;
		public static final int mtrl_alert_select_dialog_singlechoice=7126;
		public static final int mtrl_calendar_day=7127;
		public static final int mtrl_calendar_day_of_week=7128;
		public static final int mtrl_calendar_days_of_week=7129;
		public static final int mtrl_calendar_horizontal=7130;
		public static final int mtrl_calendar_month=7131;
		public static final int mtrl_calendar_month_labeled=7132;
		public static final int mtrl_calendar_month_navigation=7133;
		public static final int mtrl_calendar_months=7134;
		public static final int mtrl_calendar_vertical=7135;
		public static final int mtrl_calendar_year=7136;
		public static final int mtrl_layout_snackbar=7137;
		public static final int mtrl_layout_snackbar_include=7138;
		public static final int mtrl_navigation_rail_item=7139;
		public static final int mtrl_picker_actions=7140;
		public static final int mtrl_picker_dialog=7141;
		public static final int mtrl_picker_fullscreen=7142;
		public static final int mtrl_picker_header_dialog=7143;
		public static final int mtrl_picker_header_fullscreen=7144;
		public static final int mtrl_picker_header_selection_text=7145;
		public static final int mtrl_picker_header_title_text=7146;
		public static final int mtrl_picker_header_toggle=7147;
		public static final int mtrl_picker_text_input_date=7148;
		public static final int mtrl_picker_text_input_date_range=7149;
		public static final int notification_action=7150;
		public static final int notification_action_tombstone=7151;
		public static final int notification_media_action=7152;
		public static final int notification_media_cancel_action=7153;
		public static final int notification_template_big_media=7154;
		public static final int notification_template_big_media_custom=7155;
		public static final int notification_template_big_media_narrow=7156;
		public static final int notification_template_big_media_narrow_custom=7157;
		public static final int notification_template_custom_big=7158;
		public static final int notification_template_icon_group=7159;
		public static final int notification_template_lines=7160;
		public static final int notification_template_lines_media=7161;
		public static final int notification_template_media=7162;
		public static final int notification_template_media_custom=7163;
		public static final int notification_template_part_chronometer=7164;
		public static final int notification_template_part_time=7165;
		public static final int permission_dialog_layout=7166;
		public static final int permission_list_item=7167;
		public static final int picker_item=7168;
		public static final int picture_option_gv_item=7169;
		public static final int preference=7170;
		public static final int preference_category=7171;
		public static final int preference_category_material=7172;
		public static final int preference_dialog_edittext=7173;
		public static final int preference_dropdown=7174;
		public static final int preference_dropdown_material=7175;
		public static final int preference_information=7176;
		public static final int preference_information_material=7177;
		public static final int preference_list_fragment=7178;
		public static final int preference_material=7179;
		public static final int preference_recyclerview=7180;
		public static final int preference_widget_checkbox=7181;
		public static final int preference_widget_seekbar=7182;
		public static final int preference_widget_seekbar_material=7183;
		public static final int preference_widget_switch=7184;
		public static final int preference_widget_switch_compat=7185;
		public static final int preview_activity_image_photo=7186;
		public static final int preview_activity_video_player=7187;
		public static final int preview_fragment_image_photo=7188;
		public static final int progress_empty_custom_view=7189;
		public static final int progress_empty_view=7190;
		public static final int progress_error_view=7191;
		public static final int progress_error_view_small=7192;
		public static final int progress_loading_view=7193;
		public static final int qmui_bottom_sheet_dialog=7194;
		public static final int qmui_common_list_item=7195;
		public static final int qmui_empty_view=7196;
		public static final int qmui_group_list_section_layout=7197;
		public static final int quick_view_load_more=7198;
		public static final int recycler_swipe_view_item=7199;
		public static final int recycler_swipe_view_load_more=7200;
		public static final int recycler_view_footer=7201;
		public static final int recycler_view_header=7202;
		public static final int recycler_view_pull_to_refresh_head=7203;
		public static final int result_prompt_dialog_layout=7204;
		public static final int safe_dialog=7205;
		public static final int salient_layout_video_control_panel=7206;
		public static final int scenario_question_quiz_item_layout=7207;
		public static final int second_chatgpt_area_layout=7208;
		public static final int select_dialog_item_material=7209;
		public static final int select_dialog_multichoice_material=7210;
		public static final int select_dialog_singlechoice_material=7211;
		public static final int split_line=7212;
		public static final int srl_classics_footer=7213;
		public static final int srl_classics_header=7214;
		public static final int support_simple_spinner_dropdown_item=7215;
		public static final int system_message_item=7216;
		public static final int teacher_activity_book_read_share_layout=7217;
		public static final int teacher_activity_book_read_wrong_sentence_layout=7218;
		public static final int teacher_activity_chat=7219;
		public static final int teacher_activity_chat_class=7220;
		public static final int teacher_activity_chat_member_list=7221;
		public static final int teacher_activity_class_click_info=7222;
		public static final int teacher_activity_class_not_join=7223;
		public static final int teacher_activity_class_qr_layout=7224;
		public static final int teacher_activity_class_result=7225;
		public static final int teacher_activity_create_and_edit_class=7226;
		public static final int teacher_activity_edit_personal_center_layout=7227;
		public static final int teacher_activity_edit_personal_name=7228;
		public static final int teacher_activity_homework_detail=7229;
		public static final int teacher_activity_my_courses_layout=7230;
		public static final int teacher_activity_personal_center=7231;
		public static final int teacher_activity_q_r_tranfer_class_layout=7232;
		public static final int teacher_activity_select_quiz_content=7233;
		public static final int teacher_activity_sign_in_list=7234;
		public static final int teacher_activity_student_message_layout=7235;
		public static final int teacher_activity_transfer_class_apply=7236;
		public static final int teacher_activity_transfer_class_deal=7237;
		public static final int teacher_activity_wrong_topic_summary=7238;
		public static final int teacher_activity_wx_entry_layout=7239;
		/**
		 * The doubled letters in this name are part of the identifier. Callers must match them
		 * exactly.
		 */
		public static final int teacher_chat_list_recycycler_view_iteam_layout=7240;
		public static final int teacher_chat_root_top_actionbar_layout=7241;
		public static final int teacher_choose_pic_dialog_layout=7242;
		public static final int teacher_class_child_layout=7243;
		public static final int teacher_class_header_layout=7244;
		public static final int teacher_custom_dialog_layout=7245;
		public static final int teacher_deal_class_layout=7246;
		public static final int teacher_dialog_permission=7247;
		public static final int teacher_fragment_all_kind_message_total_layout=7248;
		public static final int teacher_fragment_class_info_layout=7249;
		public static final int teacher_fragment_class_manager_layout=7250;
		public static final int teacher_fragment_message_item_layout=7251;
		public static final int teacher_fragment_message_toast_layout=7252;
		public static final int teacher_fragment_personal_center_layout=7253;
		public static final int teacher_fragment_student_list_layout=7254;
		public static final int teacher_fragment_student_list_set_charity_layout=7255;
		public static final int teacher_has_niujin_message_dialog=7256;
		public static final int teacher_homework_item=7257;
		public static final int teacher_homework_stu_detail_item=7258;
		public static final int teacher_homework_student_item=7259;
		public static final int teacher_include_emoji_layout=7260;
		public static final int teacher_item_audio_receive=7261;
		public static final int teacher_item_audio_send=7262;
		public static final int teacher_item_emoji=7263;
		public static final int teacher_item_emoji_vprecy=7264;
		public static final int teacher_item_file_receive=7265;
		public static final int teacher_item_file_send=7266;
		public static final int teacher_item_image_receive=7267;
		public static final int teacher_item_image_send=7268;
		public static final int teacher_item_new_homework_notify=7269;
		public static final int teacher_item_text_receive=7270;
		public static final int teacher_item_text_send=7271;
		public static final int teacher_item_video_receive=7272;
		public static final int teacher_item_video_send=7273;
		public static final int teacher_layout_not_record=7274;
		public static final int teacher_loading_layout=7275;
		public static final int teacher_quiz_choose_ch_by_en=7276;
		public static final int teacher_quiz_choose_img_by_img=7277;
		public static final int teacher_quiz_choose_img_by_listening=7278;
		public static final int teacher_quiz_choose_img_by_listening_img=7279;
		public static final int teacher_quiz_choose_img_by_listening_r=7280;
		public static final int teacher_quiz_choose_img_by_listening_r_item=7281;
		public static final int teacher_quiz_choose_img_by_text=7282;
		public static final int teacher_quiz_choose_word_by_img=7283;
		public static final int teacher_quiz_choose_word_by_img_text=7284;
		public static final int teacher_quiz_choose_word_by_listening=7285;
		public static final int teacher_quiz_choose_word_by_listening_img=7286;
		public static final int teacher_quiz_common_sort=7287;
		public static final int teacher_quiz_long_scenario=7288;
		public static final int teacher_quiz_long_scenario_item=7289;
		/**
		 * Like the other names, this one is fixed as written, and its callers depend on that exact
		 * spelling.
		 */
		public static final int teacher_quiz_matching_line=7290;
		public static final int teacher_quiz_matching_pharse=7291;
		public static final int teacher_quiz_option_select_text=7292;
		public static final int teacher_quiz_option_text=7293;
		public static final int teacher_quiz_read_after_me=7294;
		public static final int teacher_quiz_read_after_me_img=7295;
		public static final int teacher_quiz_reading=7296;
		public static final int teacher_quiz_scenario=7297;
		public static final int teacher_quiz_scenario_answer=7298;
		public static final int teacher_quiz_scenario_quiz=7299;
	}
	/**
	 * The groups do not overlap. Layout uses 6974–7299, menu uses 7414, plurals uses 7415 and
	 * string uses 7839–7945. So one int identifies one entry across every group shown.
	 */
	public static final class menu {
		/**
		 * A field named menu inside the nested class menu is legal because Java keeps type names
		 * and field names apart. Callers write R2.menu.menu, and renaming either one breaks every
		 * use.
		 */
		public static final int menu=7414;
	}
	/**
	 * This plurals group has one entry. Its value, 7415, comes right after the only menu value,
	 * 7414.
	 */
	public static final class plurals {
		public static final int mtrl_badge_content_description=7415;
	}
	/**
	 * The nested group classes have lowercase names, so code reaches each value as R2.string.name
	 * or R2.layout.name. A local variable or field named string or layout in a caller's scope can
	 * shadow these class names.
	 */
	public static final class string {
		/**
		 * String values run from 7839 here to 7945 at the last entry, so 7945 - 7839 + 1 = 107
		 * entries. Names are sorted case-sensitively by character code, which puts uppercase
		 * before lowercase and underscore. For example unPracticedstudent (7885) sorts before
		 * uncompleted_students (7886), and wrongStudent (7907) before wrong_student_count (7908).
		 */
		public static final int status_layout_error_network=7839;
		public static final int status_layout_error_request=7840;
		public static final int status_layout_no_data=7841;
		/**
		 * The stf names use camelCase while their neighbours use underscores. Each name is used
		 * exactly as written, and changing its style alone breaks every reference to it.
		 */
		public static final int stfEmptyMessage=7842;
		public static final int stfErrorMessage=7843;
		public static final int stfLoadingMessage=7844;
		public static final int stfLocationOffMessage=7845;
		public static final int stfOfflineMessage=7846;
		public static final int stfRetryButtonText=7847;
		/**
		 * stf_retry (7848) and stfRetryButtonText (7847) are separate entries with adjacent
		 * values. Their names differ only in style and wording, so check which one a caller means
		 * before changing either.
		 */
		public static final int stf_retry=7848;
		public static final int storage_permission_explain=7849;
		public static final int string_message_center=7850;
		public static final int string_new_version_update=7851;
		public static final int string_shi_yan_sheng_explain=7852;
		public static final int string_update_next_time=7853;
		public static final int string_update_now=7854;
		public static final int student_message=7855;
		/**
		 * The name is spelled as declared. Correcting the spelling in this file alone leaves every
		 * caller that uses the current name unable to compile.
		 */
		public static final int student_numder=7856;
		public static final int success_add_homework=7857;
		public static final int summary=7858;
		public static final int summary_collapsed_preference_list=7859;
		public static final int sure=7860;
		public static final int swipe_left_to_view_all_statistics=7861;
		public static final int system_message=7862;
		public static final int teacher_create_homework=7863;
		public static final int teacher_load_wrong_topic_summary_classification=7864;
		public static final int teacher_load_wrong_topic_summary_failed=7865;
		public static final int teacher_name=7866;
		public static final int teacher_top_message=7867;
		public static final int temporarily_not=7868;
		public static final int time_title=7869;
		public static final int title_activity_tea_homework_list=7870;
		public static final int to_homework=7871;
		public static final int type_apk=7872;
		public static final int type_archive=7873;
		public static final int type_certificate=7874;
		public static final int type_directory=7875;
		public static final int type_document=7876;
		public static final int type_drawing=7877;
		public static final int type_excel=7878;
		public static final int type_image=7879;
		public static final int type_music=7880;
		public static final int type_pdf=7881;
		public static final int type_power_point=7882;
		public static final int type_video=7883;
		public static final int type_word=7884;
		public static final int unPracticedstudent=7885;
		public static final int uncompleted_students=7886;
		public static final int unit_total_score=7887;
		public static final int update_content=7888;
		public static final int update_no=7889;
		/**
		 * This int identifies a string entry; it is not the channel id text itself. The text comes
		 * from looking up the entry this number names.
		 */
		public static final int update_notification_channel_id=7890;
		public static final int update_notification_channel_name=7891;
		public static final int update_status_failed=7892;
		public static final int update_status_running=7893;
		public static final int update_status_start=7894;
		public static final int update_status_successful=7895;
		public static final int update_title=7896;
		public static final int update_yes=7897;
		public static final int user_info=7898;
		/**
		 * v7_preference_off and v7_preference_on hold adjacent values, 7899 and 7900. Off sorts
		 * first only because of its name, so the order carries no meaning.
		 */
		public static final int v7_preference_off=7899;
		public static final int v7_preference_on=7900;
		/**
		 * The four vip_info_text entries are ordered by their spelled-out suffix: four 7901, one
		 * 7902, three 7903, two 7904. Their numeric order therefore does not match the counting
		 * order the names suggest.
		 */
		public static final int vip_info_text_four=7901;
		public static final int vip_info_text_one=7902;
		public static final int vip_info_text_three=7903;
		public static final int vip_info_text_two=7904;
		public static final int word_info=7905;
		public static final int word_list=7906;
		public static final int wrongStudent=7907;
		public static final int wrong_student_count=7908;
		public static final int wrong_topic_summary_no_record=7909;
		public static final int xiao_ying_mall=7910;
		public static final int xui_bottom_behavior=7911;
		public static final int xui_count_down_finish=7912;
		public static final int xui_float_behavior=7913;
		public static final int xui_jump=7914;
		public static final int xui_lab_button_cancel=7915;
		public static final int xui_lab_button_reset=7916;
		public static final int xui_lab_button_submit=7917;
		public static final int xui_met_input_error=7918;
		public static final int xui_met_not_allow_empty=7919;
		public static final int xui_picker_view_cancel=7920;
		public static final int xui_picker_view_day=7921;
		public static final int xui_picker_view_hours=7922;
		public static final int xui_picker_view_minutes=7923;
		public static final int xui_picker_view_month=7924;
		public static final int xui_picker_view_seconds=7925;
		public static final int xui_picker_view_submit=7926;
		public static final int xui_picker_view_year=7927;
		public static final int xui_preview_count_string=7928;
		public static final int xui_preview_play_failed=7929;
		public static final int xui_preview_video_path_error=7930;
		public static final int xui_search_hint=7931;
		public static final int xui_tip_empty_message=7932;
		public static final int xui_tip_error_message=7933;
		public static final int xui_tip_expand=7934;
		public static final int xui_tip_loading_message=7935;
		public static final int xui_tip_no_network=7936;
		public static final int xui_tip_no_recognize_speech=7937;
		public static final int xui_tip_retry=7938;
		public static final int xui_tip_shrink=7939;
		public static final int xui_title_behavior=7940;
		public static final int xui_try_immediately=7941;
		/**
		 * This year is a separate constant (7942) from xui_picker_view_year (7927). Choosing one
		 * in place of the other selects a different string entry.
		 */
		public static final int year=7942;
		/**
		 * Java accepts these non-ASCII letters as identifiers, so this file only compiles as
		 * intended when it is read in the encoding it was saved in. Callers must spell the names
		 * the same way. These three names come after every ASCII name, so they hold the last three
		 * string values, 7943 to 7945.
		 */
		public static final int 初中=7943;
		public static final int 小学=7944;
		public static final int 高中=7945;
	}
}
