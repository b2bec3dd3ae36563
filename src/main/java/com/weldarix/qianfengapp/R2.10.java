package com.weldarix.qianfengapp;

/**
 * Holds int constants grouped by resource kind. Each nested class has its own block of values, and
 * the blocks never overlap: integer uses 9057–9094, id uses 5756–6145 and layout uses 9804–9844.
 * Any number here therefore names exactly one entry across all three classes.
 */
public final class R2 {

    /**
     * Every field is a static final int set from a literal, which makes it a compile-time
     * constant. That is why these values can appear as switch case labels and as annotation
     * arguments. A non-final or computed field could not be used in either place.
     */
    public static final class integer {
        /**
         * Values rise by exactly one per field in the order the names are sorted, from 9057 to
         * 9094 for 38 names. To keep that pattern, a name added in the middle pushes every later
         * value up by one. That in turn shifts the start of any block laid out after it.
         */
        public static final int abc_config_activityDefaultDur = 9057;
        public static final int abc_config_activityShortDur = 9058;
        public static final int activity_anim_duration = 9059;
        public static final int app_bar_elevation_anim_duration = 9060;
        public static final int bottom_sheet_slide_duration = 9061;
        public static final int cancel_button_image_alpha = 9062;
        public static final int config_navAnimTime = 9063;
        public static final int config_tooltipAnimTime = 9064;
        public static final int design_snackbar_text_max_lines = 9065;
        public static final int design_tab_indicator_anim_duration_ms = 9066;
        public static final int exo_media_button_opacity_percentage_disabled = 9067;
        public static final int exo_media_button_opacity_percentage_enabled = 9068;
        public static final int hide_password_duration = 9069;
        public static final int material_motion_duration_long_1 = 9070;
        public static final int material_motion_duration_long_2 = 9071;
        public static final int material_motion_duration_medium_1 = 9072;
        public static final int material_motion_duration_medium_2 = 9073;
        public static final int material_motion_duration_short_1 = 9074;
        public static final int material_motion_duration_short_2 = 9075;
        public static final int material_motion_path = 9076;
        public static final int mtrl_badge_max_character_count = 9077;
        public static final int mtrl_btn_anim_delay_ms = 9078;
        public static final int mtrl_btn_anim_duration_ms = 9079;
        public static final int mtrl_calendar_header_orientation = 9080;
        public static final int mtrl_calendar_selection_text_lines = 9081;
        public static final int mtrl_calendar_year_selector_span = 9082;
        public static final int mtrl_card_anim_delay_ms = 9083;
        public static final int mtrl_card_anim_duration_ms = 9084;
        public static final int mtrl_chip_anim_duration = 9085;
        public static final int mtrl_tab_indicator_anim_duration_ms = 9086;
        public static final int show_password_duration = 9087;
        /**
         * Because these are compile-time constants, javac copies the number itself into each class
         * that reads the field. Changing 9088 here does not reach a class that was compiled
         * against the old value until that class is recompiled too.
         */
        public static final int sms_code_length = 9088;
        public static final int status_bar_notification_info_maxnum = 9089;
        /**
         * These four names are listed alphabetically, not in any logical order. Their values, 9090
         * to 9093, follow that alphabetical order, so comparing them with < or > tells you only
         * how the names sort.
         */
        public static final int type_child = 9090;
        public static final int type_empty = 9091;
        public static final int type_footer = 9092;
        public static final int type_header = 9093;
        public static final int window_anim_duration = 9094;
    }

    /**
     * Same rule as integer: one value per name, consecutive and in name order, here from 5756 to
     * 6145. No two fields share a value, so a switch over these ids never has duplicate case
     * labels.
     */
    public static final class id {
        /**
         * Sorting is by character code, so every name that starts with an upper-case letter comes
         * before every name that starts with a lower-case one. ALT gets the first value, 5756,
         * even though it would fall among the a-names in a case-insensitive sort.
         */
        public static final int ALT = 5756;
        public static final int AccelerateDecelerateInterpolator = 5757;
        public static final int AccelerateInterpolator = 5758;
        public static final int BL_TR = 5759;
        public static final int BOLD = 5760;
        public static final int BOLD_ITALIC = 5761;
        public static final int BOTTOM_END = 5762;
        public static final int BOTTOM_START = 5763;
        public static final int BOTTOM_TOP = 5764;
        public static final int BR_TL = 5765;
        public static final int BallBeat = 5766;
        public static final int BallClipRotate = 5767;
        public static final int BallClipRotateMultiple = 5768;
        public static final int BallClipRotatePulse = 5769;
        public static final int BallGridBeat = 5770;
        public static final int BallGridPulse = 5771;
        public static final int BallPulse = 5772;
        public static final int BallPulseRise = 5773;
        public static final int BallPulseSync = 5774;
        public static final int BallRotate = 5775;
        public static final int BallScale = 5776;
        public static final int BallScaleMultiple = 5777;
        public static final int BallScaleRipple = 5778;
        public static final int BallScaleRippleMultiple = 5779;
        public static final int BallSpinFadeLoader = 5780;
        public static final int BallTrianglePath = 5781;
        public static final int BallZigZag = 5782;
        public static final int BallZigZagDeflect = 5783;
        public static final int BaseQuickAdapter_databinding_support = 5784;
        public static final int BaseQuickAdapter_dragging_support = 5785;
        public static final int BaseQuickAdapter_swiping_support = 5786;
        public static final int BaseQuickAdapter_viewholder_support = 5787;
        public static final int CENTER = 5788;
        public static final int CORNER_RECTANGLE = 5789;
        public static final int CTRL = 5790;
        public static final int ChooseCourseLayout = 5791;
        public static final int CubeTransition = 5792;
        public static final int DRAWABLE_RESOURCE = 5793;
        public static final int DecelerateInterpolator = 5794;
        public static final int FUNCTION = 5795;
        public static final int FirstFragment = 5796;
        public static final int FixedBehind = 5797;
        public static final int FixedFront = 5798;
        public static final int ITALIC = 5799;
        public static final int LEFT = 5800;
        public static final int LEFT_BOTTOM = 5801;
        public static final int LEFT_RIGHT = 5802;
        public static final int LEFT_TOP = 5803;
        public static final int LineScale = 5804;
        public static final int LineScaleParty = 5805;
        public static final int LineScalePulseOut = 5806;
        public static final int LineScalePulseOutRapid = 5807;
        public static final int LineSpinFadeLoader = 5808;
        public static final int LinearInterpolator = 5809;
        public static final int META = 5810;
        public static final int MatchLayout = 5811;
        public static final int NORMAL = 5812;
        public static final int NO_DEBUG = 5813;
        public static final int OvershootInterpolator = 5814;
        public static final int Pacman = 5815;
        public static final int RIGHT = 5816;
        public static final int RIGHT_BOTTOM = 5817;
        public static final int RIGHT_LEFT = 5818;
        public static final int RIGHT_TOP = 5819;
        public static final int SHIFT = 5820;
        public static final int SHOW_ALL = 5821;
        public static final int SHOW_PATH = 5822;
        public static final int SHOW_PROGRESS = 5823;
        public static final int SYM = 5824;
        public static final int Scale = 5825;
        public static final int SecondFragment = 5826;
        public static final int SemiCircleSpin = 5827;
        public static final int SquareSpin = 5828;
        public static final int TL_BR = 5829;
        public static final int TOP_BOTTOM = 5830;
        public static final int TOP_END = 5831;
        public static final int TOP_START = 5832;
        public static final int TR_BL = 5833;
        public static final int Translate = 5834;
        public static final int TriangleSkewSpin = 5835;
        /**
         * This is where the lower-case names begin. The last upper-case name, TriangleSkewSpin,
         * holds 5835, and this field continues directly at 5836 with no gap.
         */
        public static final int a_choose_text_view = 5836;
        public static final int a_option_text = 5837;
        public static final int a_text = 5838;
        public static final int about_LinearLayout = 5839;
        public static final int about_right_arrow = 5840;
        public static final int about_xiaoying = 5841;
        public static final int about_xiaoying_LinearLayout = 5842;
        public static final int about_xiaoying_area = 5843;
        public static final int about_xiaoying_arrow = 5844;
        public static final int about_xiaoying_text_view_right_arrow = 5845;
        public static final int above_edit = 5846;
        public static final int accelerate = 5847;
        public static final int accessibility_action_clickable_span = 5848;
        /**
         * The numeric suffixes are sorted as text, not as numbers. _0 = 5849, _1 = 5850, _10 =
         * 5851, _19 = 5860, then _2 = 5861 and _20 = 5862. Working out a suffix's value with
         * arithmetic such as 5849 + n is therefore wrong for every n above 1.
         */
        public static final int accessibility_custom_action_0 = 5849;
        public static final int accessibility_custom_action_1 = 5850;
        /**
         * Here _10 is one more than _1. This follows only from text order, not from 10 being next
         * after 1.
         */
        public static final int accessibility_custom_action_10 = 5851;
        public static final int accessibility_custom_action_11 = 5852;
        public static final int accessibility_custom_action_12 = 5853;
        public static final int accessibility_custom_action_13 = 5854;
        public static final int accessibility_custom_action_14 = 5855;
        public static final int accessibility_custom_action_15 = 5856;
        public static final int accessibility_custom_action_16 = 5857;
        public static final int accessibility_custom_action_17 = 5858;
        public static final int accessibility_custom_action_18 = 5859;
        public static final int accessibility_custom_action_19 = 5860;
        /**
         * _2 lands after all of _10 to _19 because the character "0" sorts before "2". So _2 - _1
         * is 11, not 1.
         */
        public static final int accessibility_custom_action_2 = 5861;
        public static final int accessibility_custom_action_20 = 5862;
        public static final int accessibility_custom_action_21 = 5863;
        public static final int accessibility_custom_action_22 = 5864;
        public static final int accessibility_custom_action_23 = 5865;
        public static final int accessibility_custom_action_24 = 5866;
        public static final int accessibility_custom_action_25 = 5867;
        public static final int accessibility_custom_action_26 = 5868;
        public static final int accessibility_custom_action_27 = 5869;
        public static final int accessibility_custom_action_28 = 5870;
        public static final int accessibility_custom_action_29 = 5871;
        /**
         * _3 again follows the whole _20 to _29 run, giving 5872. _30 and _31 come right after it,
         * before _4 at 5875.
         */
        public static final int accessibility_custom_action_3 = 5872;
        public static final int accessibility_custom_action_30 = 5873;
        public static final int accessibility_custom_action_31 = 5874;
        public static final int accessibility_custom_action_4 = 5875;
        public static final int accessibility_custom_action_5 = 5876;
        public static final int accessibility_custom_action_6 = 5877;
        public static final int accessibility_custom_action_7 = 5878;
        public static final int accessibility_custom_action_8 = 5879;
        public static final int accessibility_custom_action_9 = 5880;
        public static final int according_text = 5881;
        public static final int account_cancel_image = 5882;
        public static final int account_cancel_parent_title = 5883;
        public static final int account_cancel_send_email_title = 5884;
        public static final int action0 = 5885;
        public static final int action_FirstFragment_to_SecondFragment = 5886;
        public static final int action_SecondFragment_to_FirstFragment = 5887;
        public static final int action_bar = 5888;
        public static final int action_bar_activity_content = 5889;
        public static final int action_bar_container = 5890;
        public static final int action_bar_root = 5891;
        public static final int action_bar_spinner = 5892;
        public static final int action_bar_subtitle = 5893;
        public static final int action_bar_title = 5894;
        public static final int action_bar_title_layout = 5895;
        public static final int action_button_ll = 5896;
        public static final int action_clear_btn = 5897;
        public static final int action_container = 5898;
        public static final int action_context_bar = 5899;
        public static final int action_divider = 5900;
        public static final int action_image = 5901;
        public static final int action_menu_divider = 5902;
        public static final int action_menu_presenter = 5903;
        public static final int action_mode_bar = 5904;
        public static final int action_mode_bar_stub = 5905;
        public static final int action_mode_close_button = 5906;
        public static final int action_text = 5907;
        public static final int action_up_btn = 5908;
        public static final int action_voice_btn = 5909;
        public static final int actionbarLayoutId = 5910;
        public static final int actions = 5911;
        public static final int activate_activation_code = 5912;
        public static final int activate_dialog_container = 5913;
        public static final int activation_code_edit_text = 5914;
        public static final int activation_code_et_layout = 5915;
        public static final int activity_chooser_view_content = 5916;
        public static final int actual_payment_tv = 5917;
        public static final int ad_root_content = 5918;
        public static final int add = 5919;
        public static final int addChooseLayout = 5920;
        public static final int add_btn = 5921;
        public static final int add_class_card = 5922;
        public static final int add_new_address_button = 5923;
        public static final int add_number_btn = 5924;
        public static final int add_number_ll = 5925;
        public static final int add_remarks_et = 5926;
        public static final int add_to_class_linear = 5927;
        public static final int add_tv = 5928;
        public static final int address_icon = 5929;
        public static final int address_info_ll = 5930;
        public static final int address_info_tv = 5931;
        public static final int address_layout = 5932;
        public static final int address_manager_right_arrow = 5933;
        public static final int address_manager_rl = 5934;
        public static final int address_select_ll = 5935;
        public static final int ads_viewpager = 5936;
        public static final int after_sales_check_logistics_btn = 5937;
        public static final int after_sales_details_btn = 5938;
        public static final int after_sales_rl = 5939;
        public static final int again_take_button = 5940;
        public static final int agree_btn = 5941;
        public static final int agreement_ll = 5942;
        public static final int agreement_tv = 5943;
        public static final int ai_explain_btn = 5944;
        public static final int ai_head_iv = 5945;
        public static final int ai_learning_banner_area = 5946;
        public static final int ai_prompt_ll = 5947;
        public static final int ai_prompt_tv = 5948;
        public static final int alertTitle = 5949;
        public static final int aligned = 5950;
        public static final int alipay_iv = 5951;
        public static final int alipay_rl = 5952;
        public static final int alipay_selected_iv = 5953;
        public static final int alipay_tv = 5954;
        public static final int all = 5955;
        public static final int all_audio_start = 5956;
        public static final int all_choose = 5957;
        public static final int all_class_text_view = 5958;
        public static final int all_course_area = 5959;
        public static final int all_course_icon_text_view = 5960;
        public static final int all_order_xrv = 5961;
        public static final int all_writing_average_score_tv = 5962;
        public static final int all_writing_word_count_tv = 5963;
        public static final int already_read_tv = 5964;
        public static final int already_selected_color_tv = 5965;
        public static final int already_selected_tv = 5966;
        public static final int always = 5967;
        public static final int amount_tv = 5968;
        public static final int analysis_image_layout = 5969;
        public static final int anim_back_view = 5970;
        public static final int anim_container = 5971;
        public static final int animateToEnd = 5972;
        public static final int animateToStart = 5973;
        /**
         * Several names below differ only in a suffix, such as the _cry, _normal and _smile
         * triples. Each keeps its own value, so a mistyped suffix still compiles but refers to a
         * different entry.
         */
        public static final int answer_container = 5974;
        public static final int answer_gist_tv = 5975;
        public static final int answer_key_point_cry = 5976;
        public static final int answer_key_point_normal = 5977;
        public static final int answer_key_point_smile = 5978;
        public static final int answer_key_point_title_cry = 5979;
        public static final int answer_key_point_title_normal = 5980;
        public static final int answer_key_point_title_smile = 5981;
        public static final int answer_ll = 5982;
        public static final int answer_point_tv = 5983;
        public static final int answer_relative = 5984;
        public static final int answers_show_rl = 5985;
        public static final int antonyms_details_tv = 5986;
        public static final int antonyms_ll = 5987;
        public static final int antonyms_title_tv = 5988;
        public static final int app_keep_on_record = 5989;
        public static final int apply_account_cancel_btn = 5990;
        public static final int apply_after_sales_btn = 5991;
        public static final int apply_again_btn = 5992;
        public static final int apply_content = 5993;
        public static final int apply_layout = 5994;
        public static final int apply_name = 5995;
        public static final int apply_name_tv_layout = 5996;
        public static final int apply_person_tv = 5997;
        public static final int apply_teacher_name = 5998;
        public static final int apply_tv = 5999;
        public static final int appraise_score_tv = 6000;
        public static final int appraise_teacher_layout = 6001;
        public static final int appraise_teacher_name_tv = 6002;
        public static final int appraise_tv = 6003;
        public static final int arc = 6004;
        public static final int arc_loading_view = 6005;
        public static final int arrow_down = 6006;
        public static final int arrow_up = 6007;
        public static final int art_player_video_view = 6008;
        public static final int asConfigured = 6009;
        public static final int async = 6010;
        public static final int attributes_bg_ll = 6011;
        public static final int attributes_name_tv = 6012;
        public static final int attributes_title_tv = 6013;
        public static final int audio_and_video_list_tabLayout = 6014;
        public static final int audio_and_video_list_view_pager = 6015;
        public static final int audio_background_iv = 6016;
        public static final int audio_container = 6017;
        public static final int audio_controller = 6018;
        public static final int audio_controller_all_container = 6019;
        public static final int audio_index_show = 6020;
        public static final int audio_iv = 6021;
        public static final int audio_next = 6022;
        public static final int audio_play_btn = 6023;
        public static final int audio_play_controller_ll = 6024;
        public static final int audio_play_ll = 6025;
        public static final int audio_play_lottie_view = 6026;
        public static final int audio_play_sentences_btn = 6027;
        public static final int audio_playerView = 6028;
        public static final int audio_prev = 6029;
        public static final int audio_recycler_view = 6030;
        public static final int audio_start = 6031;
        public static final int audio_start_and_stop_image = 6032;
        public static final int audio_subtitle_tv = 6033;
        public static final int audio_title_lottie_view = 6034;
        public static final int audio_top_fl = 6035;
        public static final int audio_view_ll = 6036;
        public static final int authV2 = 6037;
        public static final int auto = 6038;
        public static final int autoComplete = 6039;
        public static final int autoCompleteToEnd = 6040;
        public static final int autoCompleteToStart = 6041;
        public static final int auto_focus = 6042;
        public static final int auto_play_container = 6043;
        public static final int automatic = 6044;
        public static final int avatar_container = 6045;
        public static final int avi = 6046;
        public static final int b_choose_text_view = 6047;
        public static final int b_option_text = 6048;
        public static final int b_text = 6049;
        public static final int back_btn = 6050;
        public static final int back_button = 6051;
        public static final int back_home_button = 6052;
        public static final int back_iv = 6053;
        public static final int back_to_prev = 6054;
        public static final int back_up = 6055;
        public static final int background_blur = 6056;
        public static final int bad_student_container = 6057;
        public static final int banner = 6058;
        public static final int banner_content = 6059;
        public static final int barrier = 6060;
        public static final int baseline = 6061;
        public static final int bear = 6062;
        public static final int bear_area = 6063;
        public static final int bear_area_card = 6064;
        public static final int bear_iv = 6065;
        public static final int beginOnFirstDraw = 6066;
        public static final int begin_correcting_button = 6067;
        public static final int begin_writing_button = 6068;
        public static final int beginning = 6069;
        public static final int better_student_container = 6070;
        public static final int bezierBannerView = 6071;
        public static final int bg_view = 6072;
        public static final int big_picture_iv = 6073;
        public static final int bind_phone_hint = 6074;
        public static final int bivPic = 6075;
        public static final int blackboard_close_to_success = 6076;
        public static final int blackboard_fight_next_time = 6077;
        public static final int blackboard_good_job = 6078;
        public static final int blackboard_separator_line = 6079;
        public static final int blocking = 6080;
        /**
         * blurView (6081) and blur_view (6082) are two separate constants that differ only by an
         * underscore and case. Mixing them up compiles without error and silently uses the other
         * value.
         */
        public static final int blurView = 6081;
        public static final int blur_view = 6082;
        public static final int bold = 6083;
        public static final int book_and_controll_container = 6084;
        public static final int book_animation_view = 6085;
        public static final int book_card_view = 6086;
        public static final int book_function_guide_area_rl = 6087;
        public static final int book_function_guide_icon_iv = 6088;
        public static final int book_function_guide_lottie_view = 6089;
        public static final int book_function_guide_play_state_iv = 6090;
        public static final int book_icon = 6091;
        public static final int book_image = 6092;
        public static final int book_image_view = 6093;
        public static final int book_long_read_blackboard_view = 6094;
        public static final int book_long_read_block_recycler_view = 6095;
        public static final int book_long_read_block_textview = 6096;
        public static final int book_long_read_bottom_container = 6097;
        public static final int book_long_read_dot_recycler_view = 6098;
        public static final int book_long_read_dot_recycler_view_layout = 6099;
        public static final int book_long_read_encouragement = 6100;
        public static final int book_long_read_hint_part_one = 6101;
        public static final int book_long_read_hint_part_three = 6102;
        public static final int book_long_read_hint_text_view = 6103;
        public static final int book_long_read_num_dot_layout = 6104;
        public static final int book_long_read_playing_rectangle = 6105;
        public static final int book_long_read_qmuidemo_floatlayout = 6106;
        public static final int book_long_read_recording_btn = 6107;
        public static final int book_long_read_recording_btn_layout = 6108;
        public static final int book_long_read_recording_index = 6109;
        public static final int book_long_read_recording_layout = 6110;
        public static final int book_long_read_ripple = 6111;
        public static final int book_long_read_score_num = 6112;
        public static final int book_long_read_scroll_view = 6113;
        public static final int book_long_read_speaker_name = 6114;
        public static final int book_long_read_timer_text_view = 6115;
        public static final int book_long_read_voice_recycler_view = 6116;
        public static final int book_long_read_word_blackboard = 6117;
        public static final int book_name_tv = 6118;
        public static final int book_parent_title = 6119;
        public static final int book_read_chapterName = 6120;
        public static final int book_read_chapterTitle = 6121;
        public static final int book_read_chapter_info = 6122;
        public static final int book_read_enter_answer_question_btn = 6123;
        public static final int book_read_image_view = 6124;
        public static final int book_read_medal_count = 6125;
        public static final int book_read_medal_image_view = 6126;
        public static final int book_read_progress_bar = 6127;
        /**
         * The two fields ending in _one and _two sort by the text of their suffix, not by its
         * meaning. This field gets 6128 and the _two field gets 6129 only because "one" sorts
         * before "two".
         */
        public static final int book_read_right_san_jiao_one = 6128;
        public static final int book_read_right_san_jiao_two = 6129;
        public static final int book_read_separator_line = 6130;
        public static final int book_read_text_view = 6131;
        public static final int book_read_unit_list_main_content = 6132;
        public static final int book_read_unit_type_image_view = 6133;
        public static final int book_read_wrong_topic_summary_btn = 6134;
        public static final int book_title = 6135;
        public static final int book_vip_days = 6136;
        public static final int book_vip_name = 6137;
        public static final int books_layout = 6138;
        public static final int books_order_tv = 6139;
        public static final int both = 6140;
        public static final int bottom = 6141;
        public static final int bottom_album_cover_iv = 6142;
        public static final int bottom_area_sentence_record = 6143;
        public static final int bottom_black_line = 6144;
        public static final int bottom_blur_choose_book = 6145;
    }

    /**
     * Same rule again: consecutive values in name order, from 9804 to 9844. All 41 names start
     * with the same prefix, so their order, and therefore their values, is decided by the text
     * after that prefix.
     */
    public static final class layout {
        /**
         * This block starts at 9804, which leaves 9095–9803 between it and the end of integer.
         * Those numbers are used by none of the three classes, so none of them is a valid value
         * for any field here.
         */
        public static final int xui_adapter_default_flow_tag_item = 9804;
        public static final int xui_adapter_listview_simple_item = 9805;
        public static final int xui_adapter_simple_guide = 9806;
        public static final int xui_adapter_simple_image = 9807;
        public static final int xui_adapter_simple_text = 9808;
        public static final int xui_bottom_sheet_grid = 9809;
        public static final int xui_bottom_sheet_grid_item = 9810;
        public static final int xui_bottom_sheet_grid_item_subscript = 9811;
        public static final int xui_bottom_sheet_list = 9812;
        public static final int xui_bottom_sheet_list_item = 9813;
        public static final int xui_bottom_sheet_list_item_mark = 9814;
        public static final int xui_dialog_loading = 9815;
        public static final int xui_dialog_loading_mini = 9816;
        public static final int xui_include_picker_view_bottom = 9817;
        public static final int xui_include_picker_view_topbar = 9818;
        public static final int xui_include_titlebar = 9819;
        public static final int xui_layout_common_list_item = 9820;
        public static final int xui_layout_common_list_item_tip_new = 9821;
        public static final int xui_layout_cookie = 9822;
        public static final int xui_layout_crop_image_view = 9823;
        public static final int xui_layout_edit_spinner = 9824;
        public static final int xui_layout_expand_child_item = 9825;
        public static final int xui_layout_expand_group_item = 9826;
        public static final int xui_layout_group_list_section = 9827;
        public static final int xui_layout_loading_view = 9828;
        public static final int xui_layout_multiline_edittext = 9829;
        public static final int xui_layout_photo_editor_image = 9830;
        public static final int xui_layout_photo_editor_text = 9831;
        public static final int xui_layout_picker_view_base = 9832;
        public static final int xui_layout_picker_view_options = 9833;
        /**
         * A name that extends another, like _options_dialog after _options, sorts directly after
         * it. It therefore gets the next value: 9833, then 9834.
         */
        public static final int xui_layout_picker_view_options_dialog = 9834;
        public static final int xui_layout_picker_view_time = 9835;
        public static final int xui_layout_picker_view_time_dialog = 9836;
        public static final int xui_layout_popup = 9837;
        public static final int xui_layout_search_view = 9838;
        public static final int xui_layout_search_view_suggest_item = 9839;
        public static final int xui_layout_spinner_drop_down_item = 9840;
        public static final int xui_layout_spinner_selected_item = 9841;
        public static final int xui_layout_stateful_template = 9842;
        /**
         * The two fields named with "verify" and "xtoast" close the block at 9843 and 9844. Any
         * name sorting after the "xtoast" field would take 9845 and extend the block's upper end.
         */
        public static final int xui_layout_verify_code = 9843;
        public static final int xui_layout_xtoast = 9844;
    }

}
