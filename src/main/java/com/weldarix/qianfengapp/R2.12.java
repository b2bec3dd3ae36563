package com.weldarix.qianfengapp;

/**
 * Every value here is a static final int set from a literal, so Java copies it into each class
 * that reads it when that class is compiled. Changing a number here has no effect on code compiled
 * against the old one until that code is recompiled too. Because the values are constant
 * expressions, they can also serve as switch case labels and as annotation arguments.
 */
public final class R2 {
    /**
     * Values run from 1 to 131 in declaration order, one per field, so each name maps to exactly
     * one number and no two names share one.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;

        public static final int abc_fade_out = 2;

        public static final int abc_grow_fade_in_from_bottom = 3;

        public static final int abc_popup_enter = 4;

        public static final int abc_popup_exit = 5;

        public static final int abc_shrink_fade_out_from_bottom = 6;

        public static final int abc_slide_in_bottom = 7;

        public static final int abc_slide_in_top = 8;

        public static final int abc_slide_out_bottom = 9;

        public static final int abc_slide_out_top = 10;

        public static final int abc_tooltip_enter = 11;

        public static final int abc_tooltip_exit = 12;

        /**
         * A field may share the name of its enclosing nested class. It is reached as R2.anim.anim,
         * and the field still yields only the int 13.
         */
        public static final int anim = 13;

        public static final int bottom_in_window = 14;

        public static final int bottom_out_window = 15;

        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 16;

        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 17;

        public static final int btn_checkbox_to_checked_icon_null_animation = 18;

        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 19;

        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 20;

        public static final int btn_checkbox_to_unchecked_icon_null_animation = 21;

        public static final int btn_radio_to_off_mtrl_dot_group_animation = 22;

        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 23;

        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 24;

        public static final int btn_radio_to_on_mtrl_dot_group_animation = 25;

        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 26;

        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 27;

        public static final int cookiebar_interpolator_slight_anticipate = 28;

        public static final int cookiebar_interpolator_slight_overshoot = 29;

        public static final int cookiebar_slide_in_from_bottom = 30;

        public static final int cookiebar_slide_in_from_top = 31;

        public static final int cookiebar_slide_out_to_bottom = 32;

        public static final int cookiebar_slide_out_to_top = 33;

        public static final int ddm_mask_in = 34;

        public static final int ddm_mask_out = 35;

        public static final int ddm_menu_in = 36;

        public static final int ddm_menu_out = 37;

        public static final int decelerate_factor_interpolator = 38;

        public static final int decelerate_low_factor_interpolator = 39;

        public static final int design_bottom_sheet_slide_in = 40;

        public static final int design_bottom_sheet_slide_out = 41;

        public static final int design_snackbar_in = 42;

        public static final int design_snackbar_out = 43;

        public static final int fall_down_item = 44;

        public static final int fall_down_layout = 45;

        public static final int floating_action_button_hide = 46;

        public static final int floating_action_button_show = 47;

        public static final int fragment_fast_out_extra_slow_in = 48;

        public static final int from_bottom_item = 49;

        public static final int from_bottom_layout = 50;

        public static final int gcv_fade_in = 51;

        public static final int gcv_fade_out = 52;

        public static final int grow_from_bottom = 53;

        public static final int grow_from_bottomleft_to_topright = 54;

        public static final int grow_from_bottomright_to_topleft = 55;

        public static final int grow_from_top = 56;

        public static final int grow_from_topleft_to_bottomright = 57;

        public static final int grow_from_topright_to_bottomleft = 58;

        public static final int ios_in_window = 59;

        public static final int ios_out_window = 60;

        public static final int item_animation_fall_down = 61;

        public static final int layout_animation_fall_down = 62;

        public static final int left_in_activity = 63;

        public static final int left_in_window = 64;

        public static final int left_out_activity = 65;

        public static final int left_out_window = 66;

        public static final int marquee_bottom_in = 67;

        public static final int marquee_bottom_out = 68;

        public static final int marquee_left_in = 69;

        public static final int marquee_left_out = 70;

        public static final int marquee_right_in = 71;

        public static final int marquee_right_out = 72;

        public static final int marquee_top_in = 73;

        public static final int marquee_top_out = 74;

        public static final int md_decelerate_cubic = 75;

        public static final int md_popup_enter = 76;

        public static final int md_popup_exit = 77;

        public static final int mtrl_bottom_sheet_slide_in = 78;

        public static final int mtrl_bottom_sheet_slide_out = 79;

        public static final int mtrl_card_lowers_interpolator = 80;

        public static final int nav_default_enter_anim = 81;

        public static final int nav_default_exit_anim = 82;

        public static final int nav_default_pop_enter_anim = 83;

        public static final int nav_default_pop_exit_anim = 84;

        public static final int picker_view_dialog_scale_in = 85;

        public static final int picker_view_dialog_scale_out = 86;

        public static final int picker_view_slide_in_bottom = 87;

        public static final int picker_view_slide_out_bottom = 88;

        public static final int pop_grow_from_bottom = 89;

        public static final int pop_grow_from_bottomleft_to_topright = 90;

        public static final int pop_grow_from_bottomright_to_topleft = 91;

        public static final int pop_grow_from_top = 92;

        public static final int pop_grow_from_topleft_to_bottomright = 93;

        public static final int pop_grow_from_topright_to_bottomleft = 94;

        public static final int pop_shrink_from_bottom = 95;

        public static final int pop_shrink_from_bottomleft_to_topright = 96;

        public static final int pop_shrink_from_bottomright_to_topleft = 97;

        public static final int pop_shrink_from_top = 98;

        public static final int pop_shrink_from_topleft_to_bottomright = 99;

        public static final int pop_shrink_from_topright_to_bottomleft = 100;

        public static final int popup_gone = 101;

        public static final int popup_show = 102;

        public static final int right_in_activity = 103;

        public static final int right_in_window = 104;

        public static final int right_out_activity = 105;

        public static final int right_out_window = 106;

        public static final int scale_in_center = 107;

        public static final int scale_in_window = 108;

        public static final int scale_out_center = 109;

        public static final int scale_out_window = 110;

        public static final int shrink_from_bottom = 111;

        public static final int shrink_from_bottomleft_to_topright = 112;

        public static final int shrink_from_bottomright_to_topleft = 113;

        public static final int shrink_from_top = 114;

        public static final int shrink_from_topleft_to_bottomright = 115;

        public static final int shrink_from_topright_to_bottomleft = 116;

        public static final int slide_in_bottom = 117;

        public static final int slide_in_down = 118;

        public static final int slide_in_up = 119;

        public static final int slide_out_bottom = 120;

        public static final int slide_out_down = 121;

        public static final int slide_out_up = 122;

        public static final int srb_rotation = 123;

        public static final int srb_scale_down = 124;

        public static final int srb_scale_up = 125;

        public static final int sv_slide_in = 126;

        public static final int sv_slide_out = 127;

        public static final int top_in = 128;

        public static final int top_in_window = 129;

        public static final int top_out = 130;

        /**
         * This is the highest anim value, 131. The array block resumes at 132, so within this
         * class the two blocks share no number.
         */
        public static final int top_out_window = 131;
    }

    /**
     * These run without gaps from 2819 to 3086, which is 268 values. Declaration order does not
     * match numeric order, so code that scans this block must not assume the values are sorted or
     * that neighbours differ by one. Numeric order follows the case-sensitive character order of
     * the names: wv_ comes before xrs_, which comes before xsb_, which comes before xui_, and
     * capital letters sort ahead of the underscore.
     */
    public static final class attr {
        /**
         * This is declared first but sits in the middle of the range. Its value of 2893 falls
         * between xui_actionbar_ic_navigation_back at 2892 and xui_actionbar_side_text_padding at
         * 2894.
         */
        public static final int xui_actionbar_immersive = 2893;

        public static final int xui_accessory_type = 2886;

        public static final int xui_actionbar_action_padding = 2887;

        public static final int xui_actionbar_action_text_size = 2888;

        public static final int xui_actionbar_background = 2889;

        public static final int xui_actionbar_color = 2890;

        public static final int xui_actionbar_height = 2891;

        public static final int xui_actionbar_ic_navigation_back = 2892;

        public static final int xui_actionbar_side_text_padding = 2894;

        public static final int xui_actionbar_sub_text_size = 2895;

        public static final int xui_actionbar_text_color = 2896;

        public static final int xui_actionbar_title_text_size = 2897;

        public static final int xui_alpha_disabled = 2898;

        public static final int xui_alpha_pressed = 2899;

        /**
         * These two follow xui_config_separator_height at 2972 because se sorts before si, and the
         * rest of the xui_config_ entries continue through 2986. The xui_dialog_ entries then
         * begin at 2987.
         */
        public static final int xui_config_simple_list_icon_size = 2973;

        public static final int xui_config_simple_list_item_height = 2974;

        public static final int xui_config_size_content_text = 2975;

        public static final int xui_config_size_edittext_components_spacing = 2976;

        public static final int xui_config_size_edittext_height = 2977;

        public static final int xui_config_size_edittext_helper_text = 2978;

        public static final int xui_config_size_edittext_input_text = 2979;

        public static final int xui_config_size_edittext_left_padding = 2980;

        public static final int xui_config_size_edittext_radius = 2981;

        public static final int xui_config_size_explain_text = 2982;

        public static final int xui_config_size_spinner_text = 2983;

        public static final int xui_config_size_title_text = 2984;

        public static final int xui_config_splash_app_logo = 2985;

        public static final int xui_config_splash_company_logo = 2986;

        /**
         * This single entry, 2998, lies between xui_guide_btn_padding_vertical at 2997 and
         * xui_icon_check_mark at 2999.
         */
        public static final int xui_hideRadiusSide = 2998;

        public static final int xui_leftDividerColor = 3001;

        public static final int xui_leftDividerInsetBottom = 3002;

        public static final int xui_leftDividerInsetTop = 3003;

        public static final int xui_leftDividerWidth = 3004;

        public static final int xui_list_item_bg_with_border_bottom = 3005;

        public static final int xui_list_item_bg_with_border_bottom_pressed = 3006;

        public static final int xui_list_item_bg_with_border_bottom_selector = 3007;

        public static final int xui_list_item_bg_with_border_double = 3008;

        public static final int xui_list_item_bg_with_border_double_pressed = 3009;

        public static final int xui_list_item_bg_with_border_double_selector = 3010;

        public static final int xui_list_item_bg_with_border_none_selector = 3011;

        public static final int xui_list_item_bg_with_border_top = 3012;

        public static final int xui_list_item_bg_with_border_top_pressed = 3013;

        public static final int xui_list_item_bg_with_border_top_selector = 3014;

        public static final int xui_list_item_height = 3015;

        public static final int xui_list_item_height_higher = 3016;

        public static final int xui_loading_margin_size = 3017;

        public static final int xui_loading_text_size = 3018;

        public static final int xui_loading_view_size = 3019;

        public static final int xui_loading_view_width = 3020;

        public static final int xui_mini_loading_margin_size = 3021;

        public static final int xui_mini_loading_view_size = 3022;

        public static final int xui_orientation = 3023;

        public static final int xui_outerNormalColor = 3024;

        public static final int xui_outlineExcludePadding = 3025;

        public static final int xui_outlineInsetBottom = 3026;

        public static final int xui_outlineInsetLeft = 3027;

        public static final int xui_outlineInsetRight = 3028;

        public static final int xui_outlineInsetTop = 3029;

        public static final int xui_popup_arrow_down = 3030;

        public static final int xui_popup_arrow_down_margin_bottom = 3031;

        public static final int xui_popup_arrow_up = 3032;

        public static final int xui_popup_arrow_up_margin_top = 3033;

        public static final int xui_popup_bg = 3034;

        public static final int xui_popup_width = 3035;

        public static final int xui_radius = 3036;

        public static final int xui_rightDividerColor = 3037;

        public static final int xui_rightDividerInsetBottom = 3038;

        public static final int xui_rightDividerInsetTop = 3039;

        public static final int xui_rightDividerWidth = 3040;

        public static final int xui_round_btn_bg_color = 3041;

        public static final int xui_round_btn_border_color = 3042;

        public static final int xui_round_btn_text_color = 3043;

        public static final int xui_separatorStyle = 3044;

        public static final int xui_shadowAlpha = 3045;

        public static final int xui_shadowElevation = 3046;

        public static final int xui_showBorderOnlyBeforeL = 3047;

        public static final int xui_switch_alpha_disabled = 3048;

        public static final int xui_switch_alpha_pressed = 3049;

        public static final int xui_tab_sign_count_view = 3050;

        public static final int xui_tab_sign_count_view_bg = 3051;

        public static final int xui_tab_sign_count_view_minSize = 3052;

        public static final int xui_tab_sign_count_view_minSize_with_text = 3053;

        public static final int xui_tab_sign_count_view_padding_horizontal = 3054;

        public static final int xui_tip_popup_padding_left = 3055;

        public static final int xui_tip_popup_padding_top = 3056;

        public static final int xui_topDividerColor = 3057;

        public static final int xui_topDividerHeight = 3058;

        public static final int xui_topDividerInsetLeft = 3059;

        public static final int xui_topDividerInsetRight = 3060;

        /**
         * This is the lowest attr value. The attr numbers pick up here, well above array's top
         * value of 142.
         */
        public static final int wheel_visible_item_count = 2819;

        public static final int widgetLayout = 2820;

        public static final int windowActionBar = 2821;

        public static final int windowActionBarOverlay = 2822;

        public static final int windowActionModeOverlay = 2823;

        public static final int windowFixedHeightMajor = 2824;

        public static final int windowFixedHeightMinor = 2825;

        public static final int windowFixedWidthMajor = 2826;

        public static final int windowFixedWidthMinor = 2827;

        public static final int windowMinWidthMajor = 2828;

        public static final int windowMinWidthMinor = 2829;

        public static final int windowNoTitle = 2830;

        public static final int wv_dividerColor = 2831;

        public static final int wv_gravity = 2832;

        public static final int wv_lineSpacingMultiplier = 2833;

        public static final int wv_textColorCenter = 2834;

        public static final int wv_textColorOut = 2835;

        public static final int wv_textSize = 2836;

        public static final int xrs_bubbleResource = 2837;

        public static final int xrs_insideRangeLineColor = 2838;

        public static final int xrs_insideRangeLineStrokeWidth = 2839;

        public static final int xrs_isFitColor = 2840;

        public static final int xrs_isLineRound = 2841;

        public static final int xrs_isShowBubble = 2842;

        public static final int xrs_isShowRuler = 2843;

        public static final int xrs_max = 2844;

        public static final int xrs_min = 2845;

        public static final int xrs_numberMarginBottom = 2846;

        public static final int xrs_numberTextColor = 2847;

        public static final int xrs_numberTextSize = 2848;

        public static final int xrs_outsideRangeLineColor = 2849;

        public static final int xrs_outsideRangeLineStrokeWidth = 2850;

        public static final int xrs_rulerColor = 2851;

        public static final int xrs_rulerDividerHeight = 2852;

        public static final int xrs_rulerInterval = 2853;

        public static final int xrs_rulerMarginTop = 2854;

        public static final int xrs_rulerTextColor = 2855;

        public static final int xrs_rulerTextMarginTop = 2856;

        public static final int xrs_rulerTextSize = 2857;

        public static final int xrs_sliderIcon = 2858;

        public static final int xrs_sliderIconFocus = 2859;

        public static final int xrs_verticalPadding = 2860;

        public static final int xsb_bubbleResource = 2861;

        public static final int xsb_insideRangeLineColor = 2862;

        public static final int xsb_insideRangeLineStrokeWidth = 2863;

        public static final int xsb_isFitColor = 2864;

        public static final int xsb_isLineRound = 2865;

        public static final int xsb_isShowBubble = 2866;

        public static final int xsb_isShowNumber = 2867;

        public static final int xsb_isShowRuler = 2868;

        public static final int xsb_max = 2869;

        public static final int xsb_min = 2870;

        public static final int xsb_numberMarginBottom = 2871;

        public static final int xsb_numberTextColor = 2872;

        public static final int xsb_numberTextSize = 2873;

        public static final int xsb_outsideRangeLineColor = 2874;

        public static final int xsb_outsideRangeLineStrokeWidth = 2875;

        public static final int xsb_rulerColor = 2876;

        public static final int xsb_rulerDividerHeight = 2877;

        public static final int xsb_rulerInterval = 2878;

        public static final int xsb_rulerMarginTop = 2879;

        public static final int xsb_rulerTextColor = 2880;

        public static final int xsb_rulerTextMarginTop = 2881;

        public static final int xsb_rulerTextSize = 2882;

        public static final int xsb_sliderIcon = 2883;

        public static final int xsb_sliderIconFocus = 2884;

        public static final int xsb_verticalPadding = 2885;

        /**
         * The bottom-sheet entries start at 2906, right after xui_bottomDividerInsetRight at 2905,
         * and run to 2932.
         */
        public static final int xui_bottom_sheet_button_background = 2906;

        public static final int xui_bottom_sheet_button_height = 2907;

        public static final int xui_bottom_sheet_button_text_color = 2908;

        public static final int xui_bottom_sheet_button_text_size = 2909;

        public static final int xui_bottom_sheet_grid_item_icon_marginBottom = 2910;

        public static final int xui_bottom_sheet_grid_item_icon_marginTop = 2911;

        public static final int xui_bottom_sheet_grid_item_icon_size = 2912;

        public static final int xui_bottom_sheet_grid_item_mini_width = 2913;

        public static final int xui_bottom_sheet_grid_item_paddingBottom = 2914;

        public static final int xui_bottom_sheet_grid_item_paddingTop = 2915;

        public static final int xui_bottom_sheet_grid_item_text_appearance = 2916;

        public static final int xui_bottom_sheet_grid_line_padding_horizontal = 2917;

        public static final int xui_bottom_sheet_grid_line_vertical_space = 2918;

        public static final int xui_bottom_sheet_grid_padding_vertical = 2919;

        public static final int xui_bottom_sheet_list_item_bg = 2920;

        public static final int xui_bottom_sheet_list_item_height = 2921;

        public static final int xui_bottom_sheet_list_item_icon_margin_right = 2922;

        public static final int xui_bottom_sheet_list_item_icon_size = 2923;

        public static final int xui_bottom_sheet_list_item_mark_margin_left = 2924;

        public static final int xui_bottom_sheet_list_item_padding_horizontal = 2925;

        public static final int xui_bottom_sheet_list_item_text_appearance = 2926;

        public static final int xui_bottom_sheet_list_item_text_style = 2927;

        public static final int xui_bottom_sheet_list_item_tip_point_margin_left = 2928;

        public static final int xui_bottom_sheet_title_appearance = 2929;

        public static final int xui_bottom_sheet_title_bg = 2930;

        public static final int xui_bottom_sheet_title_height = 2931;

        public static final int xui_bottom_sheet_title_style = 2932;

        /**
         * xui_btn_view_ sorts after xui_bottom_sheet_ because t comes before u, which gives these
         * 2933 to 2940.
         */
        public static final int xui_btn_view_border_width = 2933;

        public static final int xui_btn_view_disable_color = 2934;

        public static final int xui_btn_view_height = 2935;

        public static final int xui_btn_view_normal_color = 2936;

        public static final int xui_btn_view_radius = 2937;

        public static final int xui_btn_view_text_size = 2938;

        public static final int xui_btn_view_touch_color = 2939;

        public static final int xui_btn_view_width = 2940;

        public static final int xui_commonList_detailColor = 2941;

        public static final int xui_commonList_titleColor = 2942;

        public static final int xui_common_list_item_accessory_margin_left = 2943;

        public static final int xui_common_list_item_chevron = 2944;

        public static final int xui_common_list_item_detail_h_text_size = 2945;

        public static final int xui_common_list_item_detail_line_space = 2946;

        public static final int xui_common_list_item_detail_v_text_size = 2947;

        public static final int xui_common_list_item_h_space_min_width = 2948;

        public static final int xui_common_list_item_icon_margin_right = 2949;

        public static final int xui_common_list_item_switch = 2950;

        public static final int xui_common_list_item_title_h_text_size = 2951;

        public static final int xui_common_list_item_title_v_text_size = 2952;

        public static final int xui_config_app_logo_bottom = 2953;

        public static final int xui_config_color_background = 2954;

        public static final int xui_config_color_content_text = 2955;

        public static final int xui_config_color_disable = 2956;

        public static final int xui_config_color_error_text = 2957;

        public static final int xui_config_color_explain_text = 2958;

        public static final int xui_config_color_hint_text = 2959;

        public static final int xui_config_color_input_text = 2960;

        public static final int xui_config_color_pressed = 2961;

        public static final int xui_config_color_separator_dark = 2962;

        public static final int xui_config_color_separator_light = 2963;

        public static final int xui_config_color_splash_bg = 2964;

        public static final int xui_config_color_stroke = 2965;

        public static final int xui_config_color_title_text = 2966;

        public static final int xui_config_company_logo_bottom = 2967;

        public static final int xui_config_content_spacing_horizontal = 2968;

        public static final int xui_config_content_spacing_vertical = 2969;

        public static final int xui_config_divider_height = 2970;

        public static final int xui_config_icon_drawable_padding = 2971;

        public static final int xui_config_separator_height = 2972;

        public static final int xui_dialog_background_dim_amount = 2987;

        public static final int xui_dialog_loading_min_size = 2988;

        public static final int xui_dialog_loading_padding_size = 2989;

        public static final int xui_dialog_mini_loading_min_size = 2990;

        public static final int xui_dialog_mini_loading_padding_size = 2991;

        public static final int xui_dialog_radius_size = 2992;

        public static final int xui_general_shadow_alpha = 2993;

        public static final int xui_general_shadow_elevation = 2994;

        public static final int xui_guide_btn_margin_bottom = 2995;

        public static final int xui_guide_btn_padding_horizontal = 2996;

        public static final int xui_guide_btn_padding_vertical = 2997;

        public static final int xui_icon_check_mark = 2999;

        public static final int xui_icon_checkbox = 3000;

        /**
         * These four fill 2902 to 2905 even though they are declared near the end of the block.
         * bottomDivider sorts before bottom_sheet because a capital D comes before the underscore.
         */
        public static final int xui_bottomDividerColor = 2902;

        public static final int xui_bottomDividerHeight = 2903;

        public static final int xui_bottomDividerInsetLeft = 2904;

        public static final int xui_bottomDividerInsetRight = 2905;

        /**
         * This is 3061, one past xui_topDividerInsetRight at 3060 and one below
         * ycCardBackgroundColor at 3062.
         */
        public static final int xui_useThemeGeneralShadowElevation = 3061;

        /**
         * These fill 2900 and 2901, the slot just before xui_bottomDividerColor at 2902. They keep
         * the attr range free of gaps even though they are declared last among the xui_ entries.
         */
        public static final int xui_borderColor = 2900;

        public static final int xui_borderWidth = 2901;

        /**
         * The yc-prefixed entries with a capital C, at 3062 to 3073, sort before yc_ with an
         * underscore, at 3074 to 3082, because capital letters come before the underscore.
         */
        public static final int ycCardBackgroundColor = 3062;

        public static final int ycCardCornerRadius = 3063;

        public static final int ycCardElevation = 3064;

        public static final int ycCardMaxElevation = 3065;

        public static final int ycCardPreventCornerOverlap = 3066;

        public static final int ycCardUseCompatPadding = 3067;

        public static final int ycContentPadding = 3068;

        public static final int ycContentPaddingLeft = 3069;

        public static final int ycContentPaddingRight = 3070;

        public static final int ycContentPaddingTop = 3071;

        public static final int ycEndShadowColor = 3072;

        public static final int ycStartShadowColor = 3073;

        public static final int yc_bottomShow = 3074;

        public static final int yc_cornerRadius = 3075;

        public static final int yc_dx = 3076;

        public static final int yc_dy = 3077;

        public static final int yc_leftShow = 3078;

        public static final int yc_rightShow = 3079;

        public static final int yc_shadowColor = 3080;

        public static final int yc_shadowLimit = 3081;

        public static final int yc_topShow = 3082;

        public static final int yearSelectedStyle = 3083;

        public static final int yearStyle = 3084;

        public static final int yearTodayStyle = 3085;

        /**
         * This is the highest attr value, 3086, and ends the contiguous run that starts at 2819.
         */
        public static final int yesNoPreferenceStyle = 3086;
    }

    /**
     * These take 132 to 142, directly after anim's 1 to 131. Keep them clear of anim's values and
     * of attr's range starting at 2819, so an id can be matched without knowing which block it
     * came from.
     */
    public static final class array {
        /**
         * Names keep their exact case. WheelArrayDefault and WheelArrayWeek sort ahead of the
         * lowercase names, which is why they hold 132 and 133.
         */
        public static final int WheelArrayDefault = 132;

        public static final int WheelArrayWeek = 133;

        public static final int four_module = 134;

        public static final int items = 135;

        public static final int permission_icon = 136;

        public static final int permission_info = 137;

        public static final int permission_title = 138;

        public static final int photo_editor_emoji = 139;

        public static final int teacher_homework_duration_type_arr = 140;

        public static final int titles = 141;

        public static final int unit_module = 142;
    }

}
