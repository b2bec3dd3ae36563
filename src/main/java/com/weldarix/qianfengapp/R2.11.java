package com.weldarix.qianfengapp;

/**
 * Holder for int resource constants, grouped by resource type in nested classes. Every field is a
 * static final int set from a literal, so it is a compile-time constant. Its value is copied into
 * each class that reads it when that class is compiled. A renumbered field therefore only takes
 * effect in callers that are recompiled too.
 */
public final class R2 {

    /**
     * Drawable constants. They run without gaps from 4728 to 4829, which is 102 entries, one per
     * name, in the same order as the names.
     */
    public static final class drawable {
        /**
         * Start of the drawable range. Every drawable value stays below 8706, the lowest id value,
         * so a drawable number and an id number are never equal.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 4728;
        public static final int abc_action_bar_item_background_material = 4729;
        public static final int abc_btn_borderless_material = 4730;
        public static final int abc_btn_check_material = 4731;
        public static final int abc_btn_check_material_anim = 4732;
        /**
         * The numeric suffixes are compared as text, not as numbers. "000" sorts before "015",
         * which gives 4733 and 4734.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 4733;
        public static final int abc_btn_check_to_on_mtrl_015 = 4734;
        public static final int abc_btn_colored_material = 4735;
        public static final int abc_btn_default_mtrl_shape = 4736;
        public static final int abc_btn_radio_material = 4737;
        public static final int abc_btn_radio_material_anim = 4738;
        public static final int abc_btn_radio_to_on_mtrl_000 = 4739;
        public static final int abc_btn_radio_to_on_mtrl_015 = 4740;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 4741;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 4742;
        public static final int abc_cab_background_internal_bg = 4743;
        public static final int abc_cab_background_top_material = 4744;
        public static final int abc_cab_background_top_mtrl_alpha = 4745;
        public static final int abc_control_background_material = 4746;
        public static final int abc_dialog_material_background = 4747;
        public static final int abc_edit_text_material = 4748;
        public static final int abc_ic_ab_back_material = 4749;
        public static final int abc_ic_arrow_drop_right_black_24dp = 4750;
        public static final int abc_ic_clear_material = 4751;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 4752;
        public static final int abc_ic_go_search_api_material = 4753;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 4754;
        public static final int abc_ic_menu_cut_mtrl_alpha = 4755;
        public static final int abc_ic_menu_overflow_material = 4756;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 4757;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 4758;
        public static final int abc_ic_menu_share_mtrl_alpha = 4759;
        public static final int abc_ic_search_api_material = 4760;
        public static final int abc_ic_voice_search_api_material = 4761;
        public static final int abc_item_background_holo_dark = 4762;
        public static final int abc_item_background_holo_light = 4763;
        public static final int abc_list_divider_material = 4764;
        public static final int abc_list_divider_mtrl_alpha = 4765;
        public static final int abc_list_focused_holo = 4766;
        public static final int abc_list_longpressed_holo = 4767;
        public static final int abc_list_pressed_holo_dark = 4768;
        public static final int abc_list_pressed_holo_light = 4769;
        public static final int abc_list_selector_background_transition_holo_dark = 4770;
        public static final int abc_list_selector_background_transition_holo_light = 4771;
        public static final int abc_list_selector_disabled_holo_dark = 4772;
        public static final int abc_list_selector_disabled_holo_light = 4773;
        public static final int abc_list_selector_holo_dark = 4774;
        public static final int abc_list_selector_holo_light = 4775;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 4776;
        public static final int abc_popup_background_mtrl_mult = 4777;
        public static final int abc_ratingbar_indicator_material = 4778;
        public static final int abc_ratingbar_material = 4779;
        public static final int abc_ratingbar_small_material = 4780;
        public static final int abc_scrubber_control_off_mtrl_alpha = 4781;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 4782;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 4783;
        public static final int abc_scrubber_primary_mtrl_alpha = 4784;
        public static final int abc_scrubber_track_mtrl_alpha = 4785;
        public static final int abc_seekbar_thumb_material = 4786;
        public static final int abc_seekbar_tick_mark_material = 4787;
        public static final int abc_seekbar_track_material = 4788;
        public static final int abc_spinner_mtrl_am_alpha = 4789;
        public static final int abc_spinner_textfield_background_material = 4790;
        public static final int abc_star_black_48dp = 4791;
        public static final int abc_star_half_black_48dp = 4792;
        public static final int abc_switch_thumb_material = 4793;
        public static final int abc_switch_track_mtrl_alpha = 4794;
        public static final int abc_tab_indicator_material = 4795;
        public static final int abc_tab_indicator_mtrl_alpha = 4796;
        public static final int abc_text_cursor_material = 4797;
        public static final int abc_text_select_handle_left_mtrl = 4798;
        public static final int abc_text_select_handle_middle_mtrl = 4799;
        public static final int abc_text_select_handle_right_mtrl = 4800;
        public static final int abc_textfield_activated_mtrl_alpha = 4801;
        public static final int abc_textfield_default_mtrl_alpha = 4802;
        public static final int abc_textfield_search_activated_mtrl_alpha = 4803;
        public static final int abc_textfield_search_default_mtrl_alpha = 4804;
        public static final int abc_textfield_search_material = 4805;
        /**
         * In "abc_vector_test" then "actionbar_more", 'b' is lower than 'c' at the second
         * character. That is why the "abc_" block ends at 4806 and "actionbar_more" gets 4807.
         */
        public static final int abc_vector_test = 4806;
        public static final int actionbar_more = 4807;
        public static final int activation_button_bg = 4808;
        public static final int activation_code_btn = 4809;
        public static final int activation_code_textview = 4810;
        public static final int activation_recharge_btn = 4811;
        public static final int activation_recharge_view = 4812;
        public static final int add_book_text = 4813;
        public static final int addbook_click_not_click_background = 4814;
        public static final int alipay_logo = 4815;
        public static final int audio_and_video_section_selected = 4816;
        public static final int audio_and_video_section_unselected = 4817;
        public static final int audio_animation_left_list = 4818;
        public static final int audio_animation_right_list = 4819;
        public static final int audio_back = 4820;
        public static final int audio_card_play = 4821;
        public static final int audio_card_stop = 4822;
        public static final int audio_msg_bubble = 4823;
        public static final int audio_next = 4824;
        public static final int audio_play = 4825;
        public static final int audio_play_audio = 4826;
        public static final int audio_stop = 4827;
        public static final int av_pause = 4828;
        /**
         * Last drawable value: 4728 + 101 = 4829.
         */
        public static final int av_play = 4829;
    }

	/**
	 * View id constants. They run without gaps from 8706 to 9056, which is 351 entries, in the
	 * same character-code name order as the drawable group.
	 */
	public static final class id {
        /**
         * Start of the id range. It is far above the last drawable value, 4829, so the two ranges
         * do not overlap.
         */
        public static final int type_choose_spiner = 8706;
        public static final int type_circle = 8707;
        public static final int type_container = 8708;
        public static final int type_name_tv = 8709;
        public static final int type_rect = 8710;
        public static final int type_round_iv = 8711;
        public static final int type_tv = 8712;
        public static final int unchecked = 8713;
        public static final int underline_view = 8714;
        public static final int undo_student_container = 8715;
        public static final int uniform = 8716;
        public static final int unit_info = 8717;
        public static final int unit_name = 8718;
        public static final int unit_name_relative_layout = 8719;
        public static final int unit_name_tv = 8720;
        public static final int unit_spinner = 8721;
        public static final int unit_sub_name = 8722;
        public static final int unit_summary_audio_answer_main_content = 8723;
        public static final int unit_summary_audio_answer_separator = 8724;
        public static final int unit_summary_audio_container = 8725;
        public static final int unit_summary_audio_container_recycler_view = 8726;
        public static final int unit_summary_audio_score = 8727;
        public static final int unit_summary_audio_user_answer_iv = 8728;
        public static final int unit_summary_item_audio_iv = 8729;
        public static final int unit_summary_item_audio_score = 8730;
        public static final int unit_summary_item_index = 8731;
        public static final int unit_summary_kaochadian_layout = 8732;
        public static final int unit_summary_kaochadian_text_view = 8733;
        public static final int unit_summary_knowledge_point = 8734;
        public static final int unit_summary_main_content = 8735;
        public static final int unit_summary_option_layout = 8736;
        public static final int unit_summary_option_text = 8737;
        public static final int unit_summary_option_text_recycler_view = 8738;
        public static final int unit_summary_point_hint_view = 8739;
        public static final int unit_summary_question_audio_iv = 8740;
        public static final int unit_summary_recycler_view = 8741;
        public static final int unit_summary_text_option_item = 8742;
        public static final int unit_tv = 8743;
        public static final int unit_writing_directory_rv = 8744;
        public static final int unit_writing_iv = 8745;
        public static final int unit_writing_title_tv = 8746;
        public static final int unlabeled = 8747;
        public static final int up = 8748;
        /**
         * A capital letter sorts before '_', because 'B' is 66 and '_' is 95. So "upBackground"
         * (8749) comes after "up" (8748) and before "up_vertical_line" (8750).
         */
        public static final int upBackground = 8749;
        public static final int up_vertical_line = 8750;
        public static final int update_image_view = 8751;
        public static final int update_sub_title_text_view = 8752;
        public static final int update_title_text_view = 8753;
        public static final int upload_button = 8754;
        public static final int upload_pic = 8755;
        public static final int upload_picture_ll = 8756;
        public static final int upload_writing_btn = 8757;
        public static final int usage_note_btn = 8758;
        /**
         * The same capital-letter rule puts "useLogo" (8759) ahead of "use_callback" (8760).
         */
        public static final int useLogo = 8759;
        public static final int use_callback = 8760;
        public static final int use_callback_area = 8761;
        public static final int use_callback_linearLayout = 8762;
        public static final int use_callback_text_view_right_arrow = 8763;
        public static final int use_golden_bean_details_tv = 8764;
        public static final int use_info = 8765;
        public static final int use_info_text_view_right_arrow = 8766;
        public static final int use_voucher_checkbox = 8767;
        public static final int use_voucher_details_tv = 8768;
        public static final int use_voucher_rl = 8769;
        public static final int user_audio_player_container = 8770;
        public static final int user_avatar = 8771;
        public static final int user_avatar_image_view = 8772;
        public static final int user_callback_linearLayout = 8773;
        /**
         * These names mix case inside a single name. Ordering compares characters up to the first
         * difference, here 'a' then 'c' then 'p' then 'u', so the mixed case further along does
         * not change the order.
         */
        public static final int user_change_avatar_LinearLayout = 8774;
        public static final int user_change_className_LinearLayout = 8775;
        public static final int user_change_phone_LinearLayout = 8776;
        public static final int user_change_userName_LinearLayout = 8777;
        public static final int user_choose_book = 8778;
        public static final int user_get_score = 8779;
        public static final int user_head_image = 8780;
        public static final int user_head_layout = 8781;
        public static final int user_header_avatar = 8782;
        public static final int user_icon = 8783;
        public static final int user_icon_text_view_speak_in = 8784;
        public static final int user_id_LinearLayout = 8785;
        public static final int user_id_text_view = 8786;
        public static final int user_info_area = 8787;
        public static final int user_info_image = 8788;
        public static final int user_info_linearLayout = 8789;
        public static final int user_info_list_LinearLayout = 8790;
        public static final int user_info_list_arrow = 8791;
        public static final int user_info_text_view_right_arrow = 8792;
        public static final int user_learn_model = 8793;
        public static final int user_name_text_view = 8794;
        public static final int user_phone_text_view = 8795;
        public static final int user_text = 8796;
        public static final int user_text_info = 8797;
        public static final int user_to_change_avatar_arrow = 8798;
        public static final int user_to_change_className = 8799;
        public static final int user_to_change_phone = 8800;
        public static final int user_to_change_userName = 8801;
        public static final int user_vips_info = 8802;
        public static final int user_vips_info_background = 8803;
        public static final int user_vips_monthly_payment = 8804;
        public static final int user_vips_monthly_textview1 = 8805;
        public static final int user_vips_monthly_textview2 = 8806;
        public static final int user_vips_pre = 8807;
        public static final int user_vips_recharge_hint = 8808;
        public static final int user_vips_recharge_textview1 = 8809;
        public static final int user_vips_recharge_textview2 = 8810;
        public static final int user_vips_wechat_payment = 8811;
        public static final int user_vips_wechat_payment_btn = 8812;
        /**
         * "username" comes after every "user_" name because '_' (95) is below 'n' (110). It takes
         * 8813, right after "user_vips_wechat_payment_btn" at 8812.
         */
        public static final int username = 8813;
        public static final int username_tv = 8814;
        public static final int v_menu_line = 8815;
        public static final int v_ui_line = 8816;
        public static final int version_tv = 8817;
        public static final int vertical = 8818;
        public static final int vertical_line_ll = 8819;
        public static final int vertical_line_view = 8820;
        public static final int video = 8821;
        /**
         * "videoView" (8822) sorts before "video_back_button" (8823) because 'V' is below '_'.
         */
        public static final int videoView = 8822;
        public static final int video_back_button = 8823;
        public static final int video_category_rv = 8824;
        public static final int video_controller_ll = 8825;
        public static final int video_cover = 8826;
        public static final int video_cover_rl = 8827;
        public static final int video_current_time_tv = 8828;
        public static final int video_decoder_gl_surface_view = 8829;
        public static final int video_fullscreen_btn = 8830;
        public static final int video_function_guide_area_rl = 8831;
        public static final int video_function_guide_icon_iv = 8832;
        public static final int video_function_guide_lottie_view = 8833;
        public static final int video_function_guide_play_state_iv = 8834;
        public static final int video_intro_ll = 8835;
        public static final int video_ll = 8836;
        public static final int video_pic_iv = 8837;
        public static final int video_play_pause_btn = 8838;
        public static final int video_player_container = 8839;
        public static final int video_player_view = 8840;
        public static final int video_progress_seekbar = 8841;
        public static final int video_recycler_view = 8842;
        public static final int video_resource_iv = 8843;
        public static final int video_resource_rv = 8844;
        public static final int video_title = 8845;
        public static final int video_total_time_tv = 8846;
        public static final int video_voice_ll = 8847;
        /**
         * A digit sorts before any letter, so "view1" (8848) comes before "viewPager" (8849).
         * "viewPager" in turn comes before "view_alpha" (8850).
         */
        public static final int view1 = 8848;
        public static final int viewPager = 8849;
        public static final int view_alpha = 8850;
        public static final int view_click = 8851;
        public static final int view_gray = 8852;
        public static final int view_indicator = 8853;
        public static final int view_line = 8854;
        public static final int view_membership_arrow = 8855;
        public static final int view_membership_layout = 8856;
        public static final int view_offset_helper = 8857;
        /**
         * "view_pager" (8858) and "viewpager" (8863) are separate names with separate values.
         * Changing one does not affect the other.
         */
        public static final int view_pager = 8858;
        public static final int view_tree_lifecycle_owner = 8859;
        public static final int view_tree_saved_state_registry_owner = 8860;
        public static final int view_tree_view_model_store_owner = 8861;
        /**
         * A lowercase letter after "view" sorts after every "view_" name, so "viewfinder_view"
         * takes 8862, after "view_tree_view_model_store_owner" at 8861.
         */
        public static final int viewfinder_view = 8862;
        public static final int viewpager = 8863;
        public static final int viewpager_instruction = 8864;
        public static final int viewpump_layout_res = 8865;
        public static final int viewpump_tag_id = 8866;
        public static final int vip_books_rv = 8867;
        public static final int vip_function_guide_area_rl = 8868;
        public static final int vip_function_guide_icon_iv = 8869;
        public static final int vip_function_guide_lottie_view = 8870;
        public static final int vip_function_guide_play_state_iv = 8871;
        public static final int vip_member_notice_rv = 8872;
        public static final int vip_month_card_price = 8873;
        public static final int vip_month_card_tag = 8874;
        public static final int vip_notice_text = 8875;
        public static final int vip_recharge_iv = 8876;
        public static final int vip_recharge_options_container = 8877;
        public static final int vip_relative = 8878;
        public static final int vip_tag_iv = 8879;
        public static final int vip_top_bg_iv = 8880;
        public static final int vip_year_card_price = 8881;
        public static final int vip_year_card_tag = 8882;
        public static final int visible = 8883;
        public static final int visible_removing_fragment_view_tag = 8884;
        public static final int voice_bubble = 8885;
        public static final int voice_bubble_layout = 8886;
        public static final int voice_container = 8887;
        public static final int voice_layout = 8888;
        public static final int voice_ll = 8889;
        public static final int voice_prompt_tv = 8890;
        public static final int voice_recycler_view = 8891;
        public static final int voice_stop_send = 8892;
        public static final int voice_upload_btn = 8893;
        public static final int voice_upload_iv = 8894;
        public static final int voucher_date_tv = 8895;
        public static final int voucher_right_container = 8896;
        public static final int voucher_rv = 8897;
        public static final int voucher_status_btn = 8898;
        public static final int voucher_status_tv = 8899;
        public static final int voucher_title_tv = 8900;
        public static final int voucher_type_container = 8901;
        public static final int voucher_type_tv = 8902;
        public static final int vp_emoji = 8903;
        public static final int wait_for_pay_rl = 8904;
        public static final int wait_for_send_apply_after_sales_btn = 8905;
        public static final int wait_for_send_check_logistics_btn = 8906;
        public static final int wait_for_send_rl = 8907;
        public static final int wait_receiving_apply_after_sales_btn = 8908;
        public static final int wait_receiving_check_logistics_btn = 8909;
        public static final int wait_receiving_rl = 8910;
        public static final int wait_tv = 8911;
        public static final int warehouse_tv = 8912;
        public static final int web_content = 8913;
        public static final int webview_detail = 8914;
        public static final int wechat_iv = 8915;
        public static final int wechat_moments_share = 8916;
        public static final int wechat_pay_check_iv = 8917;
        public static final int wechat_pay_container = 8918;
        public static final int wechat_pay_rl = 8919;
        public static final int wechat_pay_text = 8920;
        public static final int wechat_pay_tv = 8921;
        public static final int wechat_selected_iv = 8922;
        public static final int wechat_share = 8923;
        public static final int wednesday = 8924;
        public static final int week = 8925;
        public static final int weekview_top = 8926;
        public static final int welcome_learning = 8927;
        public static final int welcome_page_area = 8928;
        public static final int welcome_page_text_view_right_arrow = 8929;
        public static final int welcome_view_pager = 8930;
        public static final int wheel_date_picker_day = 8931;
        public static final int wheel_date_picker_day_tv = 8932;
        public static final int wheel_date_picker_hour = 8933;
        public static final int wheel_date_picker_hour_tv = 8934;
        public static final int wheel_date_picker_minute = 8935;
        public static final int wheel_date_picker_minute_tv = 8936;
        public static final int wheel_date_picker_month = 8937;
        public static final int wheel_date_picker_month_tv = 8938;
        public static final int wheel_date_picker_year = 8939;
        public static final int wheel_date_picker_year_tv = 8940;
        public static final int wheel_picker_container = 8941;
        public static final int wheel_picker_day = 8942;
        public static final int wheel_picker_day_tv = 8943;
        public static final int wheel_picker_hour = 8944;
        public static final int wheel_picker_hour_tv = 8945;
        public static final int when_playing = 8946;
        public static final int white_board_ll = 8947;
        public static final int whole_question_area = 8948;
        public static final int withText = 8949;
        public static final int withinBounds = 8950;
        public static final int word = 8951;
        public static final int word_answer_blackboard = 8952;
        public static final int word_auto_play_one_time = 8953;
        public static final int word_auto_play_radio_group = 8954;
        public static final int word_auto_play_two_time = 8955;
        public static final int word_blackboard_separator_line = 8956;
        public static final int word_consolidate_scroll_view = 8957;
        public static final int word_consolidation_answer_layout = 8958;
        public static final int word_container = 8959;
        public static final int word_correct_answer = 8960;
        public static final int word_correct_answer_layout = 8961;
        public static final int word_count_tv = 8962;
        public static final int word_error_count_textview = 8963;
        public static final int word_finish_container = 8964;
        public static final int word_finish_hint_iv = 8965;
        public static final int word_finish_hint_layout = 8966;
        public static final int word_finish_hint_text_view = 8967;
        public static final int word_graph_attached_text = 8968;
        public static final int word_graph_question_relative_layout = 8969;
        public static final int word_image = 8970;
        public static final int word_index = 8971;
        public static final int word_info_detail = 8972;
        public static final int word_item = 8973;
        public static final int word_knowledge_point = 8974;
        public static final int word_knowledge_point_layout = 8975;
        public static final int word_letter_tv = 8976;
        public static final int word_linear_layout = 8977;
        public static final int word_list_module_word_list = 8978;
        public static final int word_list_voice_iv = 8979;
        public static final int word_my_answer = 8980;
        public static final int word_my_answer_layout = 8981;
        public static final int word_num = 8982;
        public static final int word_other = 8983;
        public static final int word_prompt = 8984;
        public static final int word_prompt_layout = 8985;
        public static final int word_question_title = 8986;
        public static final int word_rv = 8987;
        public static final int word_score_star_flexbox_layout = 8988;
        public static final int word_text = 8989;
        public static final int word_text_question_relative_layout = 8990;
        public static final int word_text_question_text_view = 8991;
        public static final int word_to_collected = 8992;
        public static final int word_translation_tv = 8993;
        public static final int word_tv = 8994;
        public static final int word_yinbiao = 8995;
        public static final int word_yinbiao_text = 8996;
        public static final int word_yinbiao_wrap_text = 8997;
        /**
         * "wrap" is a prefix of the next two names. A shorter prefix sorts first, so it takes
         * 8998, ahead of "wrap_content" (8999) and "wrap_reverse" (9000).
         */
        public static final int wrap = 8998;
        public static final int wrap_content = 8999;
        public static final int wrap_reverse = 9000;
        public static final int writing_board_container = 9001;
        public static final int writing_comments_rl = 9002;
        public static final int writing_content_tv = 9003;
        public static final int writing_direction_tv = 9004;
        public static final int writing_draft_title_tv = 9005;
        public static final int writing_draft_tv = 9006;
        public static final int writing_iv = 9007;
        public static final int writing_ll = 9008;
        public static final int writing_lock_iv = 9009;
        public static final int writing_overlay = 9010;
        public static final int writing_record_ll = 9011;
        public static final int writing_record_right_arrow = 9012;
        public static final int writing_record_tab_layout = 9013;
        public static final int writing_record_viewpager = 9014;
        public static final int writing_text_rl = 9015;
        public static final int writing_tv = 9016;
        public static final int writing_type = 9017;
        public static final int writing_world_area_rl = 9018;
        public static final int writing_world_container = 9019;
        public static final int writing_world_iv = 9020;
        public static final int writing_world_tv = 9021;
        public static final int wrong_and_right_num = 9022;
        public static final int wrong_book_chapter_list_view = 9023;
        public static final int wrong_book_has_no_unit_layout = 9024;
        public static final int wrong_book_image_empty_cuotiben = 9025;
        public static final int wrong_book_no_unit_layout = 9026;
        public static final int wrong_bottom = 9027;
        public static final int wrong_num = 9028;
        public static final int wrong_sentence_list_recycler_view = 9029;
        public static final int wrong_text_view = 9030;
        public static final int wrong_topic_book_layout = 9031;
        public static final int wrong_topic_book_tv = 9032;
        public static final int wrong_topic_recycler = 9033;
        public static final int wrong_topic_summary = 9034;
        public static final int wrong_topic_summary_btn = 9035;
        public static final int wrong_topic_summary_right = 9036;
        public static final int wvPopwin = 9037;
        public static final int wx_login_image = 9038;
        public static final int xiangguan_star_flexbox_layout = 9039;
        public static final int xiao_ying_mall_area_rl = 9040;
        public static final int xiao_ying_mall_iv = 9041;
        public static final int xiao_ying_mall_tv = 9042;
        public static final int xiao_ying_mall_viewpager = 9043;
        public static final int xiaoying_audio_lottie_view = 9044;
        public static final int xiaoying_mall_back_iv = 9045;
        public static final int xiaoying_online = 9046;
        public static final int xiaoying_online_teacher = 9047;
        public static final int xiaoying_text = 9048;
        public static final int xsb = 9049;
        public static final int xui_tab_segment_item_id = 9050;
        public static final int xui_view_can_not_cache_tag = 9051;
        public static final int year = 9052;
        public static final int yuan_tv = 9053;
        public static final int zero_corner_chip = 9054;
        public static final int zhengce_text_view = 9055;
        /**
         * Last id value: 8706 + 350 = 9056.
         */
        public static final int zoom = 9056;
    }

}
