package com.weldarix.qianfengteacher;

/**
 * Every field in this class is a static final int set from a literal, so each one is a
 * compile-time constant. javac copies the number into any class that reads it. Changing a value
 * here only reaches those classes once they are recompiled too. Because they are constants, they
 * can also be used as annotation element values and as switch case labels.
 */
public final class R2 {

    /**
     * The color constants run from 3086 to 3272 in steps of one, 187 entries, in the alphabetical
     * order of their names. Inserting a name in the middle would shift every later value by one.
     * Any number saved or compared outside this class would then point at a different entry.
     */
    public static final class color {

        /**
         * This is the lowest color value, 3086. A name sorting before it would take this number
         * and push every later entry up by one.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 3086;

        public static final int abc_background_cache_hint_selector_material_light = 3087;

        public static final int abc_btn_colored_borderless_text_material = 3088;

        public static final int abc_btn_colored_text_material = 3089;

        public static final int abc_color_highlight_material = 3090;

        public static final int abc_decor_view_status_guard = 3091;

        public static final int abc_decor_view_status_guard_light = 3092;

        public static final int abc_hint_foreground_material_dark = 3093;

        public static final int abc_hint_foreground_material_light = 3094;

        public static final int abc_input_method_navigation_guard = 3095;

        public static final int abc_primary_text_disable_only_material_dark = 3096;

        public static final int abc_primary_text_disable_only_material_light = 3097;

        public static final int abc_primary_text_material_dark = 3098;

        public static final int abc_primary_text_material_light = 3099;

        public static final int abc_search_url_text = 3100;

        public static final int abc_search_url_text_normal = 3101;

        public static final int abc_search_url_text_pressed = 3102;

        public static final int abc_search_url_text_selected = 3103;

        public static final int abc_secondary_text_material_dark = 3104;

        public static final int abc_secondary_text_material_light = 3105;

        public static final int abc_tint_btn_checkable = 3106;

        public static final int abc_tint_default = 3107;

        public static final int abc_tint_edittext = 3108;

        public static final int abc_tint_seek_thumb = 3109;

        public static final int abc_tint_spinner = 3110;

        public static final int abc_tint_switch_thumb = 3111;

        public static final int abc_tint_switch_track = 3112;

        public static final int accent_material_dark = 3113;

        public static final int accent_material_light = 3114;

        public static final int activity_back = 3115;

        public static final int androidx_core_ripple_material_light = 3116;

        public static final int androidx_core_secondary_text_default_material_light = 3117;

        public static final int arc1 = 3118;

        public static final int arc_bg = 3119;

        public static final int arc_src = 3120;

        public static final int arc_text_color = 3121;

        public static final int background_floating_material_dark = 3122;

        public static final int background_floating_material_light = 3123;

        public static final int background_material_dark = 3124;

        public static final int background_material_light = 3125;

        public static final int base_card_view_shadow_bg_color = 3126;

        public static final int base_card_view_shadow_color = 3127;

        public static final int beige = 3128;

        public static final int better_score_text_color = 3129;

        public static final int bg_color = 3130;

        /**
         * Ordering is by name as a string, not by the number in the suffix. That is why black5
         * (3134) sits between black40 (3133) and black50 (3135) rather than before black30 (3132).
         */
        public static final int black = 3131;

        public static final int black30 = 3132;

        public static final int black40 = 3133;

        public static final int black5 = 3134;

        public static final int black50 = 3135;

        public static final int black60 = 3136;

        public static final int black70 = 3137;

        public static final int black80 = 3138;

        public static final int black85 = 3139;

        public static final int blue = 3140;

        public static final int bright_foreground_disabled_material_dark = 3141;

        public static final int bright_foreground_disabled_material_light = 3142;

        public static final int bright_foreground_inverse_material_dark = 3143;

        public static final int bright_foreground_inverse_material_light = 3144;

        public static final int bright_foreground_material_dark = 3145;

        public static final int bright_foreground_material_light = 3146;

        public static final int browser_actions_bg_grey = 3147;

        public static final int browser_actions_divider_color = 3148;

        public static final int browser_actions_text_color = 3149;

        public static final int browser_actions_title_color = 3150;

        public static final int btn_filled_blue_bg_disabled = 3151;

        public static final int btn_filled_blue_bg_normal = 3152;

        public static final int btn_filled_blue_bg_pressed = 3153;

        public static final int btn_ghost_blue_border_disabled = 3154;

        public static final int btn_ghost_blue_border_normal = 3155;

        public static final int btn_ghost_blue_border_pressed = 3156;

        public static final int btn_ghost_blue_text_disabled = 3157;

        public static final int btn_ghost_blue_text_normal = 3158;

        public static final int btn_ghost_blue_text_pressed = 3159;

        public static final int btn_roundbutton_blue_border_disabled = 3160;

        public static final int btn_roundbutton_blue_border_normal = 3161;

        public static final int btn_roundbutton_blue_border_pressed = 3162;

        public static final int btn_roundbutton_blue_text_disabled = 3163;

        public static final int btn_roundbutton_blue_text_normal = 3164;

        public static final int btn_roundbutton_blue_text_pressed = 3165;

        public static final int button_material_dark = 3166;

        public static final int button_material_light = 3167;

        public static final int cardview_dark_background = 3168;

        public static final int cardview_light_background = 3169;

        public static final int cardview_shadow_end_color = 3170;

        public static final int cardview_shadow_start_color = 3171;

        public static final int cc = 3172;

        public static final int chartreuse = 3173;

        public static final int checkbox_themeable_attribute_color = 3174;

        public static final int colorAccent = 3175;

        public static final int colorMainGreen = 3176;

        public static final int colorPrimary = 3177;

        public static final int colorPrimaryDark = 3178;

        public static final int colorRed = 3179;

        /**
         * Names of the form color_XXXXXX hold a running integer, here 3180, not the hex color
         * written in the name. This field must not be used where a packed color value is expected.
         */
        public static final int color_0FB371 = 3180;

        public static final int color_384837 = 3181;

        public static final int color_39404C = 3182;

        public static final int color_4B4B4B = 3183;

        public static final int color_4B5953 = 3184;

        public static final int color_5D2901 = 3185;

        public static final int color_6B4916 = 3186;

        public static final int color_727272 = 3187;

        public static final int color_72847d = 3188;

        public static final int color_77866E = 3189;

        public static final int color_838383 = 3190;

        public static final int color_8A5113 = 3191;

        public static final int color_979797 = 3192;

        public static final int color_9B8658 = 3193;

        public static final int color_9e9e9e = 3194;

        public static final int color_A1A1A1 = 3195;

        public static final int color_A2A2A2 = 3196;

        public static final int color_ADADAD = 3197;

        public static final int color_BFBEC2 = 3198;

        public static final int color_BFBFBF = 3199;

        public static final int color_D8D8D8 = 3200;

        public static final int color_E2E4F0 = 3201;

        public static final int color_E7EBF4 = 3202;

        public static final int color_EDEDED = 3203;

        public static final int color_F1F1F1 = 3204;

        public static final int color_F1F2F9 = 3205;

        public static final int color_F2F2F2 = 3206;

        public static final int color_F9FAFB = 3207;

        public static final int color_F9FAFC = 3208;

        /**
         * color_FF838383 (3209) and color_838383 (3190) are also two independent constants, even
         * though their names share the same trailing digits.
         */
        public static final int color_FF838383 = 3209;

        public static final int color_book_summary_click = 3210;

        /**
         * color_f2f2f2 (3211) and color_F2F2F2 (3206) differ only in letter case. Java names are
         * case-sensitive, so these are two separate constants with separate values, and choosing
         * the wrong case silently selects the other entry.
         */
        public static final int color_f2f2f2 = 3211;

        public static final int color_f3f3f3 = 3212;

        public static final int color_fff5f5f5 = 3213;

        public static final int color_for_know = 3214;

        public static final int color_for_login_text = 3215;

        public static final int color_for_unknow = 3216;

        public static final int common_accent_color = 3217;

        public static final int common_button_disable_color = 3218;

        public static final int common_button_pressed_color = 3219;

        public static final int common_cancel_text_color = 3220;

        public static final int common_confirm_text_color = 3221;

        public static final int common_icon_color = 3222;

        public static final int common_line_color = 3223;

        public static final int compatibility_focus_color = 3224;

        public static final int compatibility_pressed_color = 3225;

        public static final int completion = 3226;

        public static final int content_bg = 3227;

        public static final int contents_text = 3228;

        public static final int cookie_bar_default_bg_color = 3229;

        public static final int correct_analyze = 3230;

        public static final int correct_btn_color = 3231;

        public static final int cry_face_color = 3232;

        public static final int default_ddm_mask_color = 3233;

        public static final int default_guide_case_view_background_color = 3234;

        public static final int default_image_banner_placeholder_color = 3235;

        public static final int default_pv_track_color = 3236;

        public static final int default_ruler_view_bg_color = 3237;

        public static final int default_ruler_view_large_scale_color = 3238;

        public static final int default_ruler_view_mid_scale_color = 3239;

        public static final int default_ruler_view_result_num_color = 3240;

        public static final int default_ruler_view_scale_num_color = 3241;

        public static final int default_ruler_view_small_scale_color = 3242;

        public static final int default_ruler_view_unit_color = 3243;

        public static final int default_sb_normal_color = 3244;

        public static final int default_search_view_layover_bg_color = 3245;

        public static final int default_search_view_text_color = 3246;

        public static final int default_search_view_text_color_hint = 3247;

        public static final int default_shadow_button_color_pressed = 3248;

        public static final int default_shadow_button_ripple_color = 3249;

        public static final int default_shadow_color = 3250;

        public static final int default_tcv_selected_color = 3251;

        public static final int default_tcv_unselected_color = 3252;

        public static final int default_xrs_outside_line_color = 3253;

        public static final int design_bottom_navigation_shadow_color = 3254;

        public static final int design_box_stroke_color = 3255;

        public static final int design_dark_default_color_background = 3256;

        public static final int design_dark_default_color_error = 3257;

        public static final int design_dark_default_color_on_background = 3258;

        public static final int design_dark_default_color_on_error = 3259;

        public static final int design_dark_default_color_on_primary = 3260;

        public static final int design_dark_default_color_on_secondary = 3261;

        public static final int design_dark_default_color_on_surface = 3262;

        public static final int design_dark_default_color_primary = 3263;

        public static final int design_dark_default_color_primary_dark = 3264;

        public static final int design_dark_default_color_primary_variant = 3265;

        public static final int design_dark_default_color_secondary = 3266;

        public static final int design_dark_default_color_secondary_variant = 3267;

        public static final int design_dark_default_color_surface = 3268;

        public static final int design_default_color_background = 3269;

        public static final int design_default_color_error = 3270;

        public static final int design_default_color_on_background = 3271;

        /**
         * This is the highest color value, 3272. Nothing in this file uses the values between 3273
         * and 4428.
         */
        public static final int design_default_color_on_error = 3272;
    }

    /**
     * The dimen constants run from 4429 to 4634 in steps of one, 206 entries, again in name order.
     * This range does not overlap the color range, so no value appears in both nested classes of
     * this file.
     */
    public static final class dimen {

        public static final int recycler_view_item_horizontal_margin = 4429;

        public static final int register_text_size = 4430;

        public static final int scanner_view_corner_thick = 4431;

        public static final int scanner_view_corner_width = 4432;

        public static final int scanner_view_focus_line_thick = 4433;

        public static final int scanner_view_tip_size = 4434;

        public static final int scanner_view_tip_top = 4435;

        public static final int school_type_height = 4436;

        public static final int school_type_top = 4437;

        public static final int sign_in_rank_size = 4438;

        public static final int small_text_size = 4439;

        public static final int smallest_margin_size = 4440;

        /**
         * The number inside sp_12, sp_14 and sp_16 has no relation to the stored value. sp_12
         * holds 4441 and sp_16 holds 4443.
         */
        public static final int sp_12 = 4441;

        public static final int sp_14 = 4442;

        public static final int sp_16 = 4443;

        public static final int speak_icon_size = 4444;

        public static final int specific_class_info_iv = 4445;

        public static final int spinner_height = 4446;

        public static final int star_item_distance = 4447;

        public static final int star_item_small_distance = 4448;

        public static final int star_width_in_summary = 4449;

        public static final int subtitle_corner_radius = 4450;

        public static final int subtitle_outline_width = 4451;

        public static final int subtitle_shadow_offset = 4452;

        public static final int subtitle_shadow_radius = 4453;

        public static final int summary_bottom_width_size = 4454;

        public static final int swb_md_thumb_ripple_size = 4455;

        public static final int swb_md_thumb_shadow_inset = 4456;

        public static final int swb_md_thumb_shadow_inset_bottom = 4457;

        public static final int swb_md_thumb_shadow_inset_top = 4458;

        public static final int swb_md_thumb_shadow_offset = 4459;

        public static final int swb_md_thumb_shadow_size = 4460;

        public static final int swb_md_thumb_solid_inset = 4461;

        public static final int swb_md_thumb_solid_size = 4462;

        /**
         * ten_dp_size holds 4463, thirty_dp_size holds 4484 and twelve_padding_size holds 4497.
         * The word in the name is not the value.
         */
        public static final int ten_dp_size = 4463;

        /**
         * The test_ entries are ordinary members and take part in the numbering like any other.
         * Removing them would renumber everything from text_10sp (4476) to the end.
         */
        public static final int test_mtrl_calendar_day_cornerSize = 4464;

        public static final int test_navigation_bar_active_item_max_width = 4465;

        public static final int test_navigation_bar_active_item_min_width = 4466;

        public static final int test_navigation_bar_active_text_size = 4467;

        public static final int test_navigation_bar_elevation = 4468;

        public static final int test_navigation_bar_height = 4469;

        public static final int test_navigation_bar_icon_size = 4470;

        public static final int test_navigation_bar_item_max_width = 4471;

        public static final int test_navigation_bar_item_min_width = 4472;

        public static final int test_navigation_bar_label_padding = 4473;

        public static final int test_navigation_bar_shadow_height = 4474;

        public static final int test_navigation_bar_text_size = 4475;

        public static final int text_10sp = 4476;

        /**
         * text_16sp (4477) and sp_16 (4443) are separate entries with separate values, despite the
         * similar names.
         */
        public static final int text_16sp = 4477;

        public static final int text_17sp = 4478;

        public static final int text_18sp = 4479;

        public static final int text_for_word_remember = 4480;

        public static final int text_margin_iv = 4481;

        public static final int text_margin_top_card = 4482;

        public static final int textview_default_padding = 4483;

        public static final int thirty_dp_size = 4484;

        public static final int three_padding_size = 4485;

        public static final int title_text_size = 4486;

        public static final int tooltip_corner_radius = 4487;

        public static final int tooltip_horizontal_padding = 4488;

        public static final int tooltip_margin = 4489;

        public static final int tooltip_precise_anchor_extra_offset = 4490;

        public static final int tooltip_precise_anchor_threshold = 4491;

        public static final int tooltip_vertical_padding = 4492;

        public static final int tooltip_y_offset_non_touch = 4493;

        public static final int tooltip_y_offset_touch = 4494;

        public static final int transfer_apply_title_size = 4495;

        public static final int transfer_margin = 4496;

        public static final int twelve_padding_size = 4497;

        public static final int twenty_padding_size = 4498;

        public static final int view_page_inner_margin = 4499;

        /**
         * Most xui_ entries come as consecutive phone, tablet_big and tablet_small triples, for
         * example 4500, 4501 and 4502 here. The three members of a triple always differ by exactly
         * one.
         */
        public static final int xui_actionbar_action_padding_phone = 4500;

        public static final int xui_actionbar_action_padding_tablet_big = 4501;

        public static final int xui_actionbar_action_padding_tablet_small = 4502;

        public static final int xui_actionbar_action_text_size_phone = 4503;

        public static final int xui_actionbar_action_text_size_tablet_big = 4504;

        public static final int xui_actionbar_action_text_size_tablet_small = 4505;

        public static final int xui_actionbar_height_phone = 4506;

        public static final int xui_actionbar_height_tablet_big = 4507;

        public static final int xui_actionbar_height_tablet_small = 4508;

        public static final int xui_actionbar_side_text_padding_phone = 4509;

        public static final int xui_actionbar_side_text_padding_tablet_big = 4510;

        public static final int xui_actionbar_side_text_padding_tablet_small = 4511;

        public static final int xui_actionbar_sub_text_size_phone = 4512;

        public static final int xui_actionbar_sub_text_size_tablet_big = 4513;

        public static final int xui_actionbar_sub_text_size_tablet_small = 4514;

        public static final int xui_actionbar_title_text_size_phone = 4515;

        public static final int xui_actionbar_title_text_size_tablet_big = 4516;

        public static final int xui_actionbar_title_text_size_tablet_small = 4517;

        /**
         * xui_alpha_disabled (4518) and xui_alpha_pressed (4519) are plain ints like every other
         * entry here. The stored number is not an alpha fraction.
         */
        public static final int xui_alpha_disabled = 4518;

        public static final int xui_alpha_pressed = 4519;

        public static final int xui_config_app_logo_bottom = 4520;

        public static final int xui_config_company_logo_bottom = 4521;

        public static final int xui_config_content_spacing_horizontal_phone = 4522;

        public static final int xui_config_content_spacing_horizontal_tablet_big = 4523;

        public static final int xui_config_content_spacing_horizontal_tablet_small = 4524;

        public static final int xui_config_content_spacing_vertical_phone = 4525;

        public static final int xui_config_content_spacing_vertical_tablet_big = 4526;

        public static final int xui_config_content_spacing_vertical_tablet_small = 4527;

        public static final int xui_config_icon_drawable_padding_phone = 4528;

        public static final int xui_config_icon_drawable_padding_tablet_big = 4529;

        public static final int xui_config_icon_drawable_padding_tablet_small = 4530;

        public static final int xui_config_separator_height_phone = 4531;

        public static final int xui_config_separator_height_tablet_big = 4532;

        public static final int xui_config_separator_height_tablet_small = 4533;

        public static final int xui_config_simple_list_icon_size_phone = 4534;

        public static final int xui_config_simple_list_icon_size_tablet_big = 4535;

        public static final int xui_config_simple_list_icon_size_tablet_small = 4536;

        public static final int xui_config_simple_list_item_height_phone = 4537;

        public static final int xui_config_simple_list_item_height_tablet_big = 4538;

        public static final int xui_config_simple_list_item_height_tablet_small = 4539;

        public static final int xui_config_size_content_text_phone = 4540;

        public static final int xui_config_size_content_text_tablet_big = 4541;

        public static final int xui_config_size_content_text_tablet_small = 4542;

        public static final int xui_config_size_edittext_components_spacing_phone = 4543;

        public static final int xui_config_size_edittext_components_spacing_tablet_big = 4544;

        public static final int xui_config_size_edittext_components_spacing_tablet_small = 4545;

        public static final int xui_config_size_edittext_height_phone = 4546;

        public static final int xui_config_size_edittext_height_tablet_big = 4547;

        public static final int xui_config_size_edittext_height_tablet_small = 4548;

        public static final int xui_config_size_edittext_helper_text_phone = 4549;

        public static final int xui_config_size_edittext_helper_text_tablet_big = 4550;

        public static final int xui_config_size_edittext_helper_text_tablet_small = 4551;

        public static final int xui_config_size_edittext_input_text_phone = 4552;

        public static final int xui_config_size_edittext_input_text_tablet_big = 4553;

        public static final int xui_config_size_edittext_input_text_tablet_small = 4554;

        public static final int xui_config_size_edittext_left_padding_phone = 4555;

        public static final int xui_config_size_edittext_left_padding_tablet_big = 4556;

        public static final int xui_config_size_edittext_left_padding_tablet_small = 4557;

        public static final int xui_config_size_edittext_radius_phone = 4558;

        public static final int xui_config_size_edittext_radius_tablet_big = 4559;

        public static final int xui_config_size_edittext_radius_tablet_small = 4560;

        public static final int xui_config_size_explain_text_phone = 4561;

        public static final int xui_config_size_explain_text_tablet_big = 4562;

        public static final int xui_config_size_explain_text_tablet_small = 4563;

        public static final int xui_config_size_spinner_text_phone = 4564;

        public static final int xui_config_size_spinner_text_tablet_big = 4565;

        public static final int xui_config_size_spinner_text_tablet_small = 4566;

        public static final int xui_config_size_title_text_phone = 4567;

        public static final int xui_config_size_title_text_tablet_big = 4568;

        public static final int xui_config_size_title_text_tablet_small = 4569;

        public static final int xui_dialog_loading_min_size_phone = 4570;

        public static final int xui_dialog_loading_min_size_tablet_big = 4571;

        public static final int xui_dialog_loading_min_size_tablet_small = 4572;

        public static final int xui_dialog_loading_padding_size_phone = 4573;

        public static final int xui_dialog_loading_padding_size_tablet_big = 4574;

        public static final int xui_dialog_loading_padding_size_tablet_small = 4575;

        public static final int xui_dialog_mini_loading_min_size_phone = 4576;

        public static final int xui_dialog_mini_loading_min_size_tablet_big = 4577;

        public static final int xui_dialog_mini_loading_min_size_tablet_small = 4578;

        public static final int xui_dialog_mini_loading_padding_size_phone = 4579;

        public static final int xui_dialog_mini_loading_padding_size_tablet_big = 4580;

        public static final int xui_dialog_mini_loading_padding_size_tablet_small = 4581;

        public static final int xui_dialog_radius_size_phone = 4582;

        public static final int xui_dialog_radius_size_tablet_big = 4583;

        public static final int xui_dialog_radius_size_tablet_small = 4584;

        public static final int xui_group_list_section_header_footer_padding_vertical = 4585;

        public static final int xui_group_list_section_header_footer_text_size = 4586;

        /**
         * This triple spells its suffixes table_big and table_small, not tablet_big and
         * tablet_small like the other triples. Names must be used exactly as spelled here.
         */
        public static final int xui_guide_btn_margin_bottom_phone = 4587;

        public static final int xui_guide_btn_margin_bottom_table_big = 4588;

        public static final int xui_guide_btn_margin_bottom_table_small = 4589;

        public static final int xui_guide_btn_padding_horizontal_phone = 4590;

        public static final int xui_guide_btn_padding_horizontal_table_big = 4591;

        public static final int xui_guide_btn_padding_horizontal_table_small = 4592;

        public static final int xui_guide_btn_padding_vertical_phone = 4593;

        public static final int xui_guide_btn_padding_vertical_table_big = 4594;

        public static final int xui_guide_btn_padding_vertical_table_small = 4595;

        /**
         * This group has only two members, phone (4596) and table (4597), with no big or small
         * variant.
         */
        public static final int xui_list_divider_height_phone = 4596;

        public static final int xui_list_divider_height_table = 4597;

        public static final int xui_list_item_height = 4598;

        public static final int xui_list_item_height_higher = 4599;

        public static final int xui_loading_margin_size_phone = 4600;

        public static final int xui_loading_margin_size_tablet_big = 4601;

        public static final int xui_loading_margin_size_tablet_small = 4602;

        public static final int xui_loading_text_size_phone = 4603;

        public static final int xui_loading_text_size_tablet_big = 4604;

        public static final int xui_loading_text_size_tablet_small = 4605;

        public static final int xui_loading_view_size_phone = 4606;

        public static final int xui_loading_view_size_tablet_big = 4607;

        public static final int xui_loading_view_size_tablet_small = 4608;

        public static final int xui_loading_view_width_phone = 4609;

        public static final int xui_loading_view_width_tablet_big = 4610;

        public static final int xui_loading_view_width_tablet_small = 4611;

        public static final int xui_mini_loading_margin_size_phone = 4612;

        public static final int xui_mini_loading_margin_size_tablet_big = 4613;

        public static final int xui_mini_loading_margin_size_tablet_small = 4614;

        public static final int xui_mini_loading_view_size_phone = 4615;

        public static final int xui_mini_loading_view_size_tablet_big = 4616;

        public static final int xui_mini_loading_view_size_tablet_small = 4617;

        public static final int xui_popup_width_phone = 4618;

        public static final int xui_popup_width_tablet_big = 4619;

        public static final int xui_popup_width_tablet_small = 4620;

        public static final int xui_tab_segment_indicator_height = 4621;

        public static final int xui_tab_segment_text_size = 4622;

        public static final int xui_tab_sign_count_view_minSize = 4623;

        public static final int xui_tab_sign_count_view_minSize_with_text = 4624;

        public static final int xui_tip_popup_padding_left_phone = 4625;

        public static final int xui_tip_popup_padding_left_tablet_big = 4626;

        public static final int xui_tip_popup_padding_left_tablet_small = 4627;

        public static final int xui_tip_popup_padding_top_phone = 4628;

        public static final int xui_tip_popup_padding_top_tablet_big = 4629;

        public static final int xui_tip_popup_padding_top_tablet_small = 4630;

        public static final int xui_tips_point_size = 4631;

        public static final int yc_cardview_compat_inset_shadow = 4632;

        public static final int yc_cardview_default_elevation = 4633;

        /**
         * This is the highest dimen value, 4634. A name sorting after it would take 4635 and leave
         * every earlier value unchanged.
         */
        public static final int yc_cardview_default_radius = 4634;
    }
}
