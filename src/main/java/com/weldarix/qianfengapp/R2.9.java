package com.weldarix.qianfengapp;

/**
 * Holds only static final int constants, grouped by kind in nested classes. Because each is
 * initialised with a literal, javac copies the value into every class that reads it, so changing a
 * number here has no effect on those classes until they are recompiled.
 */
public final class R2 {
    /**
     * Entries run from 9095 to 9398 in declaration order, each one more than the previous, which
     * gives 304 names. A new entry needs a value not already used here or in string, menu or
     * plurals.
     */
    public static final class layout {
      /**
       * First value of the layout range. Everything below is numbered upward from here with no
       * gaps, blank lines and comment lines included.
       */
      public static final int abc_action_bar_title_item=9095;
      public static final int abc_action_bar_up_container=9096;
      public static final int abc_action_menu_item_layout=9097;
      public static final int abc_action_menu_layout=9098;
      public static final int abc_action_mode_bar=9099;
      public static final int abc_action_mode_close_item_material=9100;
      public static final int abc_activity_chooser_view=9101;
      public static final int abc_activity_chooser_view_list_item=9102;
      public static final int abc_alert_dialog_button_bar_material=9103;
      public static final int abc_alert_dialog_material=9104;
      public static final int abc_alert_dialog_title_material=9105;
      public static final int abc_cascading_menu_item_layout=9106;
      public static final int abc_dialog_title_material=9107;
      public static final int abc_expanded_menu_layout=9108;
      public static final int abc_list_menu_item_checkbox=9109;
      public static final int abc_list_menu_item_icon=9110;
      public static final int abc_list_menu_item_layout=9111;
      public static final int abc_list_menu_item_radio=9112;
      public static final int abc_popup_menu_header_item_layout=9113;
      public static final int abc_popup_menu_item_layout=9114;
      public static final int abc_screen_content_include=9115;
      public static final int abc_screen_simple=9116;
      public static final int abc_screen_simple_overlay_action_mode=9117;
      public static final int abc_screen_toolbar=9118;
      public static final int abc_search_dropdown_item_icons_2line=9119;
      public static final int abc_search_view=9120;
      public static final int abc_select_dialog_material=9121;
      public static final int abc_tooltip=9122;
      public static final int account_apply_cancel_dialog_layout=9123;
      public static final int accuracy_analysis_item_layout=9124;
      public static final int actionbar_center_title_layout=9125;
      public static final int activate_common_dialog_layout=9126;//激活
      public static final int activate_success_dialog_layout=9127;//激活成功
      public static final int activity_about_xiao_ying=9128;//关于页面
      public static final int activity_account_cancel=9129;//账号注销
      public static final int activity_activation_code=9130;//激活码
      public static final int activity_ai_exercise_layout=9131;//AI 练习
      public static final int activity_audio_and_video_detail_layout=9132;
      public static final int activity_bind_phone_number=9133;//绑定电话
      public static final int activity_book_read_detail_layout=9134;
      public static final int activity_book_read_share_layout=9135;
      public static final int activity_book_read_summary_list_layout=9136;
      public static final int activity_book_read_wrong_sentence_layout_not_common=9137;
      public static final int activity_change_password=9138;//修改密码
      public static final int activity_change_user_info=9139;

      public static final int activity_change_user_phone_current_phone=9140;//修改当前电话
      public static final int activity_change_user_phone_new_phone=9141;//修改新电话
      public static final int activity_chat_with_ai_for_english_writing_layout=9142;
      public static final int activity_chat_with_ai_for_writing_layout=9143;
      public static final int activity_chat_with_ai_layout=9144;
      public static final int activity_choose_book=9145;
      
      public static final int activity_choose_identity_layout=9146;
      public static final int activity_class_message=9147;
      public static final int activity_class_not_join=9148;
      public static final int activity_class_result=9149;

      public static final int activity_course_chapter=9150;//课程
      public static final int activity_data=9151;//资料
      public static final int activity_edit_address_layout=9152;//编辑地址
      public static final int activity_english_writing_layout=9153;

      public static final int activity_expend_list_view_test=9154;
      public static final int activity_eyes_config=9155;//护眼
      public static final int activity_favorites=9156;//喜好
      public static final int activity_fullscreen=9157;
      public static final int activity_fullscreen_video=9158;//全屏视频

      public static final int activity_goods_details_layout=9159;//商品详情
      public static final int activity_home_page=9160;//主页
      public static final int activity_image_preview=9161;//图片预览
      public static final int activity_jet_pack=9162;
      public static final int activity_login=9163;//登录界面
      //消息中心
      public static final int activity_message_center=9164;//消息中心
      public static final int activity_my_voucher_layout=9165;//我的优惠券
      public static final int activity_new_accuracy_analysis=9166;//新的精度分析
      public static final int activity_new_all_books=9167;
      public static final int activity_new_book_completion=9168;//新书完成
      public static final int activity_new_books_selection=9169;//新书选择
      public static final int activity_nianji=9170;//年级
      public static final int activity_pdf_download=9171;//pdf下载
      public static final int activity_pdf_download_list=9172;//pdf一览
      public static final int activity_photo_correct_check=9173;
      public static final int activity_playlist=9174;//播放列表

      public static final int activity_policy=9175;//政策
      public static final int activity_policy_without_time_fource=9176;//政策no时间
      public static final int activity_quiz_framework=9177;//测验框架
      public static final int activity_register_layout=9178;//注册页面
      public static final int activity_renew_layout_new=9179;
      public static final int activity_search_teacher_for_add_class=9180;
      public static final int activity_second_level_selector=9181;//二级选择器
      public static final int activity_select_man_machine_resources=9182;//选择人机源
      public static final int activity_select_sets_topic_resources=9183;
      public static final int activity_setting=9184;//设置
      public static final int activity_short_conversation_course_chapter=9185;
      public static final int activity_situational_dialogues_summary_list_layout=9186;
      
      public static final int activity_smart_take_photo_upload=9187;//智能拍照
      public static final int activity_splash=9188;//启动页
      public static final int activity_study_advice_list_layout=9189;//学习建议布局
      public static final int activity_system_message=9190;//系统消息
      public static final int activity_take_photo_upload=9191;
      public static final int activity_teacher_message=9192;//老师消息
      public static final int activity_teacher_top_message=9193;//老师消息
      public static final int activity_text_ai_explain_layout=9194;//文本解析人工智能
      public static final int activity_unit_summary_layout=9195;
      public static final int activity_unit_writing_instructions_layout=9196;
      public static final int activity_usage_call_back=9197;
      public static final int activity_user_cancel_layout=9198;//用户注销
      public static final int activity_video_resource=9199;//视频源
      public static final int activity_video_resource_search=9200;//视频搜索
      public static final int activity_video_resource_topic=9201;//主题
      public static final int activity_vip_details_layout=9202;
      public static final int activity_vip_introduction=9203;
      public static final int activity_visitor_main=9204;//游客主要
      public static final int activity_welcome_page_layout=9205;//欢迎页面布局
      public static final int activity_welcome_without_login=9206;

      public static final int activity_word_ai_explain_layout=9207;
      public static final int activity_writing_book_unit_layout=9208;
      public static final int activity_writing_comments_teacher_layout=9209;
      public static final int activity_writing_records_layout=9210;//WRITEING record
      public static final int activity_writing_world=9211;//写作世界
      public static final int activity_wrong_book_chapter=9212;
      public static final int activity_wrong_topic_wrong_detail=9213;//错误的话题细节
      public static final int activity_wrong_topic_wrong_detail_for_word=9214;//单词
      public static final int activity_wx_entry_layout=9215;//微信条目布局

      public static final int activity_xiaoying_mall_add_new_address_layout=9216;
      public static final int activity_xiaoying_mall_after_sales_details_layout=9217;
      public static final int activity_xiaoying_mall_confirm_order_layout=9218;
      public static final int activity_xiaoying_mall_goods_spu_list_layout=9219;
      public static final int activity_xiaoying_mall_order_apply_after_sales_layout=9220;
      public static final int activity_xiaoying_mall_order_details_layout=9221;
      public static final int activity_xiaoying_mall_order_progress_layout=9222;
      public static final int activity_xiaoying_mall_point_details_layout=9223;
      public static final int activity_xiaoying_mall_select_address_layout=9224;
      public static final int ad_dialog_content_layout=9225;
      public static final int after_sales_details_dialog_layout=9226;
      public static final int ai_exercise_item_layout=9227;
      public static final int ai_quiz_option_item_layout=9228;
      public static final int ai_wait_dialog_layout=9229;
      public static final int alert_message_dialog_layout=9230;

      
      public static final int anim_dialog_layout=9231;
      public static final int apply_after_sales_dialog_layout=9232;
      public static final int audio_player=9233;
      public static final int audio_player_animation_view=9234;

     

      public static final int base_activity_x5_web_view=9235;
      public static final int base_bottom_navigation_layout=9236;

      public static final int base_video_loading_progress=9237;
    
      public static final int big_picture_item_layout=9238;

      
      public static final int book_long_read_block_item=9239;
      public static final int book_long_read_num_dot_item=9240;
      public static final int book_read_module_chapter_list_item_layout=9241;//章节列表

      public static final int book_vip_item=9242;

      public static final int bottom_confirm_dialog_layout=9243;
      public static final int browser_actions_context_menu_page=9244;
      public static final int browser_actions_context_menu_row=9245;

      public static final int camera=9246;//相机
     

      public static final int cancel_order_dialog_layout=9247;


      public static final int change_phone_pupwimdow=9248;//更改电话窗口
 
      public static final int charity_layout=9249;//慈善布局
      public static final int chat_header_layout=9250;
      public static final int chatgpt_area_layout=9251;//聊天区域布局

      public static final int choose_book_parent=9252;

    
      public static final int choose_book_parent_parent=9253;
    
      public static final int choose_image_design=9254;


      public static final int class_message_item=9255;
      public static final int class_message_show_study_advice_hint=9256;
     
      public static final int class_student_list_tip=9257;

      public static final int combine_root_layout=9258;
      public static final int common_dialog_layout=9259;
      public static final int complaint_handling_dialog_layout=9260;

      public static final int completed_student_layout=9261;
      public static final int course_content_item=9262;
      public static final int custom_day=9263;

      public static final int custom_day_focus=9264;
      public static final int custom_dialog=9265;
      public static final int custom_dialog_layout=9266;

      public static final int customer_service_dialog_layout=9267;
      public static final int customer_service_qr_code_dialog_layout=9268;

      public static final int day_view_container=9269;
      public static final int define_audio_player=9270;
      public static final int delete_address_dialog_layout=9271;
      public static final int design_bottom_navigation_item=9272;
      public static final int design_bottom_sheet_dialog=9273;
      public static final int design_layout_snackbar=9274;
      public static final int design_layout_snackbar_include=9275;
      public static final int design_layout_tab_icon=9276;
      public static final int design_layout_tab_text=9277;
      public static final int design_menu_item_action_area=9278;
      public static final int design_navigation_item=9279;
      public static final int design_navigation_item_header=9280;
      public static final int design_navigation_item_separator=9281;
      public static final int design_navigation_item_subheader=9282;
      public static final int design_navigation_menu=9283;
      public static final int design_navigation_menu_item=9284;
      public static final int design_text_input_end_icon=9285;
      public static final int design_text_input_start_icon=9286;

      public static final int developing=9287;//开发
      public static final int dialog=9288;//对话
      public static final int dialog_book_preview=9289;
      public static final int dialog_pdf_download_progress=9290;//下载进度条
      //微信分享
      public static final int dialog_share_wechat=9291;
      public static final int dialog_tip=9292;
      public static final int dialog_vip_success=9293;
      public static final int dot_layout=9294;//点布局
      public static final int dot_view=9295;//点视图
      public static final int dot_view_page=9296;//点视图页
      public static final int drop_up_down_radiobutton=9297;

      public static final int ef_activity_image_picker=9298;
      public static final int ef_fragment_image_picker=9299;
      public static final int ef_imagepicker_item_folder=9300;
      public static final int ef_imagepicker_item_image=9301;
      public static final int ef_imagepicker_toolbar=9302;//工具栏
      public static final int ef_imagepikcer_snackbar=9303;
      public static final int english_writing_white_board_layout=9304;

      public static final int exo_list_divider=9305;
      public static final int exo_playback_control_view=9306;//播放控制视图
      public static final int exo_player_control_view=9307;//播放器控制视图
      public static final int exo_player_view=9308;//播放器视图
      public static final int exo_simple_player_view=9309;//简单播放视图
      public static final int exo_track_selection_dialog=9310;
      public static final int expand_button=9311;
     
      public static final int fragement_text_read_layout=9312;//文本读取
      public static final int fragment_add_homework=9313;//添加作业
     
      public static final int fragment_all_writing_record_layout=9314;//所有记录书写
      public static final int fragment_audio_detail_layout=9315;

      public static final int fragment_capture=9316;

      public static final int fragment_combine_words_layout=9317;//合并字布局
      public static final int fragment_course_content=9318;//课程内容
      public static final int fragment_defined_wheel_picker=9319;//定义轮子选择器
      public static final int fragment_detail=9320;
      public static final int fragment_enter_smart_chat=9321;
      public static final int fragment_home=9322;//首页
      public static final int fragment_homework_class_detail=9323;//作业班级详情
      public static final int fragment_homework_detail=9324;

      public static final int fragment_homework_student_detail=9325;
      public static final int fragment_human_machine=9326;
      public static final int fragment_inner_homework=9327;
      public static final int fragment_input_logistics_info_layout=9328;//输入物流信息
      public static final int fragment_intelligent_study_partner_layout=9329;//智能学习
      public static final int fragment_link_line_layout=9330;//连线
      public static final int fragment_listening_module=9331;//听力模块
      public static final int fragment_long_conversation_detail=9332;
      public static final int fragment_message_center=9333;//消息
      public static final int fragment_my_course=9334;
      public static final int fragment_my_voucher_layout=9335;//我的优惠券
      public static final int fragment_new_all_books=9336;
      public static final int fragment_personal_center=9337;
      public static final int fragment_personal_center_edit_address_layout=9338;
      public static final int fragment_review_writing_layout=9339;
      public static final int fragment_rewrite_writing_layout=9340;
      public static final int fragment_select_quiz_unit=9341;//选择单元
      public static final int fragment_select_quiz_unit_set=9342;//选择单元组
      public static final int fragment_sentence_read_layout=9343;
      public static final int fragment_simple_model_chat=9344;
      public static final int fragment_situational_answer_detail=9345;//情境答案
      public static final int fragment_situational_dialog_detail=9346;//情境对话
      public static final int fragment_situational_dialog_point_voice=9347;//情境对话
      public static final int fragment_sort_quiz_layout=9348;
      public static final int fragment_test_xiaoying_mall_layout=9349;
      public static final int fragment_text_ai_explain_layout=9350;//文本解析人工智能
      public static final int fragment_text_playing_layout=9351;
     
      public static final int fragment_upload_writing_text_layout=9352;//上传文本

      public static final int fragment_video_detail_layout=9353;//视频详情
      public static final int fragment_video_play=9354;//视频播放
      public static final int fragment_vip_pay=9355;//vip付款
      public static final int fragment_wheel_picker=9356;
      public static final int fragment_wheel_picker_day_hour=9357;
      public static final int fragment_white_outline_layout=9358;
      public static final int fragment_word_consolidate_detail_layout=9359;
      public static final int fragment_word_playing_layout=9360;
      public static final int fragment_word_preview_detail_layout=9361;
      public static final int fragment_word_sentence_paragraph_layout=9362;
      public static final int fragment_writing_appraise_layout=9363;
      public static final int fragment_writing_direction_layout=9364;
      public static final int fragment_writing_material_layout=9365;
      public static final int fragment_writing_record_layout=9366;
      public static final int fragment_writing_world=9367;
      public static final int fragment_wrong_topic_student_answer=9368;
      public static final int fragment_xiaoying_mall=9369;
      public static final int fragment_xiaoying_mall_add_new_address_layout=9370;
      public static final int fragment_xiaoying_mall_buy_now_layout=9371;
      public static final int fragment_xiaoying_mall_edit_address_layout=9372;
      public static final int fragment_xiaoying_mall_layout=9373;
      public static final int fragment_xiaoying_mall_pay_now_layout=9374;
      public static final int fragment_xiaoying_mall_personal_layout=9375;
      public static final int fragment_xiaoying_mall_select_address_layout=9376;
      public static final int fragment_xiaoying_mall_select_city_layout=9377;
      public static final int fragment_xiaoying_mall_select_districts_layout=9378;
      public static final int fragment_xiaoying_mall_select_province_layout=9379;
      public static final int fragment_xiaoying_malll_all_order_layout=9380;
      public static final int fragment_xiaoying_malll_home_page_layout=9381;
      public static final int fragment_xiaoying_malll_my_order_layout=9382;
      public static final int gcv_layout_image=9383;
      public static final int gcv_layout_title=9384;
      public static final int group_adapter_default_empty_view=9385;
      public static final int hint_dialog=9386;
     
      public static final int human_machine_selected_sets_topic=9387;
      public static final int human_machine_sets_topic=9388;
      public static final int human_machine_test_select_dialog_layout=9389;
      public static final int image_option_layout=9390;
      public static final int image_options_item_layout=9391;
      public static final int input_dialog=9392;
      public static final int item_book_grid=9393;
      public static final int item_bubble_score_layout=9394;
      public static final int item_category_horizontal=9395;
      public static final int item_edition_vertical=9396;
      public static final int item_history_search=9397;//搜索历史记录

      /**
       * Last layout value, 9398. The next number in use anywhere in this class is menu's 9845, so
       * anything from 9399 to 9844 is free.
       */
      public static final int item_lyrics_line=9398;
      

    }
    /**
     * Entries run from 10573 to 10703 in declaration order, each one more than the previous, which
     * gives 131 names. The range starts above menu and plurals and overlaps none of the other
     * blocks.
     */
    public static final class string {

    

        /**
         * First value of the string range. Entries that would sort before this name have no
         * constant in this class.
         */
        public static final int string_teacher_xiaoying=10573;
        public static final int string_telephone_number=10574;
        public static final int string_temporarily_cancel=10575;
        public static final int string_tense=10576;

        public static final int string_translation=10577;
        public static final int string_update_next_time=10578;//升级提示:下次更新来了

        public static final int string_update_now=10579;//现在更新
        public static final int string_upload=10580;//上传
        public static final int string_upload_math_quiz=10581;

        public static final int string_upload_picture=10582;
        public static final int string_upload_writing=10583;
        public static final int string_usage_note=10584;
        public static final int string_user_cancel_line_eighth=10585;//第八线用户取消
        public static final int string_user_cancel_line_fifth=10586;//第五个用户取消

        public static final int string_user_cancel_line_first=10587;//第一个用户取消
        public static final int string_user_cancel_line_forth=10588;//第四个用户取消

        public static final int string_user_cancel_line_second=10589;//第二个用户取消
        public static final int string_user_cancel_line_seventh=10590;//第七个用户取消
        public static final int string_user_cancel_line_sixth=10591;//第六个用户取消

        public static final int string_user_cancel_line_third=10592;//第三个用户取消
        public static final int string_user_protocol=10593;//用户协议
        public static final int string_virtual_goods_recharge_failed_dialog=10594;
        
        public static final int string_virtual_goods_refund_succeed_dialog=10595;
        public static final int string_wait_correcting=10596;
        public static final int string_wait_new_function=10597;
        public static final int string_wait_receiving_apply_after_sales=10598;
        public static final int string_wechat_pay=10599;
        
          /**
           * The wider indentation from here on does not matter in Java. These entries continue the
           * same consecutive numbering, so string_writing_direction_play is 10600, one past
           * string_wechat_pay.
           */
          public static final int string_writing_direction_play=10600;
          public static final int string_writing_word_less_prompt=10601;//写词少提示
          public static final int string_xiaoying_mall_businesses=10602;
          public static final int string_xiaoying_teacher=10603;
        

    
          public static final int student_message=10604;
          public static final int student_numder=10605;
          public static final int study_record=10606;
          public static final int success_add_homework=10607;
          public static final int summary=10608;
        
          public static final int summary_collapsed_preference_list=10609;

          public static final int sure=10610;
          public static final int swipe_left_to_view_all_statistics=10611;
          public static final int system_message=10612;

          /**
           * 作业模块
           */
          public static final int teacher_create_homework=10613;
          /**
           * The Javadoc above covers only teacher_create_homework. This entry simply continues the
           * sequence at 10614.
           */
          public static final int teacher_load_wrong_topic_summary_classification=10614;
          public static final int teacher_load_wrong_topic_summary_failed=10615;
          public static final int teacher_name=10616;

          public static final int teacher_top_message=10617;

          public static final int temporarily_not=10618;
          public static final int text_day_ago=10619;
          public static final int text_for_protect_config=10620;
          public static final int text_hour_ago=10621;
          public static final int text_just=10622;
          public static final int text_minute_ago=10623;
      
          public static final int text_month_ago=10624;
          public static final int text_seconds_ago=10625;
          public static final int text_year_ago=10626;

          public static final int time_title=10627;
          public static final int title_activity_fullscreen=10628;
          public static final int title_activity_login=10629;
          public static final int title_activity_main=10630;

          public static final int title_activity_tea_homework_list=10631;
          public static final int to_homework=10632;
          public static final int trial_member_acquisition_content=10633;
          public static final int trial_member_duration_content=10634;
          public static final int trial_member_permissions_content=10635;
          public static final int trial_member_title=10636;
          /**
           * Identifiers are case-sensitive. unPracticedstudent and wrongStudent must be referenced
           * with exactly this casing, even though most names here are all lower case.
           */
          public static final int unPracticedstudent=10637;
          public static final int uncompleted_students=10638;
          public static final int unit_total_score=10639;

          public static final int update_content=10640;
          public static final int update_no=10641;
          /**
           * Despite "id" and "name" in these two identifiers, both hold plain ints, 10642 and
           * 10643, like every other constant here.
           */
          public static final int update_notification_channel_id=10642;
          public static final int update_notification_channel_name=10643;
          public static final int update_status_failed=10644;
          public static final int update_status_running=10645;
          public static final int update_status_start=10646;
          public static final int update_status_successful=10647;
          public static final int update_title=10648;
          public static final int update_yes=10649;
          public static final int user_id=10650;

          public static final int user_info=10651;
          public static final int v7_preference_off=10652;
          public static final int v7_preference_on=10653;
          public static final int vip_info_text_five=10654;
          public static final int vip_info_text_four=10655;

          public static final int vip_info_text_one=10656;
          public static final int vip_info_text_three=10657;
          public static final int vip_info_text_two=10658;

          public static final int vip_style=10659;
          public static final int web_to_native=10660;
          public static final int welcome=10661;
          public static final int word_info=10662;

      
          public static final int word_list=10663;
          public static final int writing_world=10664;

          public static final int wrongStudent=10665;
          public static final int wrong_student_count=10666;
          public static final int wrong_topic_summary_no_record=10667;
          public static final int xiao_ying_mall=10668;
          public static final int xui_bottom_behavior=10669;
          public static final int xui_count_down_finish=10670;



          public static final int xui_float_behavior=10671;
          public static final int xui_jump=10672;
          public static final int xui_lab_button_cancel=10673;
          public static final int xui_lab_button_reset=10674;
          public static final int xui_lab_button_submit=10675;


          public static final int xui_met_input_error=10676;
          public static final int xui_met_not_allow_empty=10677;
          public static final int xui_picker_view_cancel=10678;
          public static final int xui_picker_view_day=10679;

          public static final int xui_picker_view_hours=10680;
          public static final int xui_picker_view_minutes=10681;
          public static final int xui_picker_view_month=10682;
          public static final int xui_picker_view_seconds=10683;
          public static final int xui_picker_view_submit=10684;

          public static final int xui_picker_view_year=10685;
          public static final int xui_preview_count_string=10686;
          public static final int xui_preview_play_failed=10687;
          public static final int xui_preview_video_path_error=10688;
          public static final int xui_search_hint=10689;
 

          public static final int xui_tip_empty_message=10690;
          public static final int xui_tip_error_message=10691;
          public static final int xui_tip_expand=10692;
          public static final int xui_tip_loading_message=10693;

          public static final int xui_tip_no_network=10694;
          public static final int xui_tip_no_recognize_speech=10695;
          public static final int xui_tip_retry=10696;
          public static final int xui_tip_shrink=10697;
          public static final int xui_title_behavior=10698;

          public static final int xui_try_immediately=10699;
          public static final int year=10700;
          /**
           * Java allows non-ASCII letters in identifiers, so these three names compile as they
           * stand. The file must be compiled with a source encoding that matches how it was saved,
           * such as UTF-8. Otherwise these characters do not parse and the class fails to build.
           */
          public static final int 初中=10701;
          public static final int 小学=10702;
          public static final int 高中=10703;

      }

    /**
     * Its single value, 9845, sits between the end of layout at 9398 and the start of string at
     * 10573. That keeps it distinct from every other constant in this class.
     */
    public static final class menu {
        /**
         * Sole menu entry, 9845. A second menu constant cannot take 9846, which plurals already
         * holds.
         */
        public static final int ef_image_picker_menu_main=9845;
    }

    /**
     * Its single value, 9846, is one past menu's 9845 and still below the string range. The gap
     * from 9847 to 10572 holds no constants.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description=9846;
    }

}
