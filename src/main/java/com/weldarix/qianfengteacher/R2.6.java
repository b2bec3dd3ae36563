package com.weldarix.qianfengteacher;

/**
 * Generated resource index class R2.
 */
public final class R2 {
    /**
     * Holds one int constant per owner and attribute pair, named Owner_attribute. Every field is
     * static final with a literal value, so each is a compile-time constant. Classes that use one
     * get the number copied in when they compile, and a changed value here reaches them only after
     * they are rebuilt. The values rise in name order, mostly by one. After 11642 the next value
     * is 11645, so code should look up each constant by name and never work one out from a
     * neighbour by adding an offset.
     */
    public static final class styleable {
        /**
         * Like every field in this class, this is a constant expression. It can be a switch case
         * label or an annotation element value. Two fields with the same value in one switch would
         * be rejected as duplicate case labels.
         */
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 11623;
        /**
         * Whether to enable pull-to-refresh preview in edit mode
         */
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 11624;
        /**
         * Whether to enable pure scroll mode
         */
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 11625;
        /**
         * Whether to enable pull-down to refresh
         */
        public static final int SmartRefreshLayout_srlEnableRefresh = 11626;
        /**
         * Whether to enable content to scroll when loading is finished
         */
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 11627;
        /**
         * Whether to enable content to scroll when the refresh is finished
         */
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 11628;
        /**
         * The fixed footer view ID that does not move with the finger
         */
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 11629;
        /**
         * Fixed header view ID that does not move with the finger
         */
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 11630;
        /**
         * Default height of the footer
         */
        public static final int SmartRefreshLayout_srlFooterHeight = 11631;
        /**
         * The starting inset of the SmartRefreshLayout footer
         */
        public static final int SmartRefreshLayout_srlFooterInsetStart = 11632;
        /**
         * Max drag rate of footer.
         */
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 11633;
        /**
         * The ID of the view that follows the footer view as it moves
         */
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 11634;
        /**
         * Pull-up trigger rate of footer
         */
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 11635;
        /**
         * Default height of the Header
         */
        public static final int SmartRefreshLayout_srlHeaderHeight = 11636;
        /**
         * The starting inset of the SmartRefreshLayout header
         */
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 11637;
        /**
         * The Max drag rate of header
         */
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 11638;
        /**
         * The ID of the view that follows the header view as it moves
         */
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 11639;
        /**
         * The pull-down trigger rate of header
         */
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 11640;
        /**
         * Primary theme color
         */
        public static final int SmartRefreshLayout_srlPrimaryColor = 11641;
        /**
         * The rebound (release) duration after pulling
         */
        public static final int SmartRefreshLayout_srlReboundDuration = 11642;
        /**
         * The color when it is checked.
         */
        public static final int SmoothCheckBox_scb_color_checked = 11645;
        /**
         * The color of the tick.
         */
        public static final int SmoothCheckBox_scb_color_tick = 11646;
        /**
         * The color of the background when it is unchecked.
         */
        public static final int SmoothCheckBox_scb_color_unchecked = 11647;
        /**
         * The color of the stroke when it is unchecked.
         */
        public static final int SmoothCheckBox_scb_color_unchecked_stroke = 11648;
        /**
         * Duration of the animation.
         */
        public static final int SmoothCheckBox_scb_duration = 11649;
        /**
         * The width of the stroke.
         */
        public static final int SmoothCheckBox_scb_stroke_width = 11650;
        /**
         * Specifies the style of the action button.
         */
        public static final int Snackbar_snackbarButtonStyle = 11651;
        /**
         * Specifies the style of the Snackbar.
         */
        public static final int Snackbar_snackbarStyle = 11652;
        /**
         * Specifies the style of the Snackbar text.
         */
        public static final int Snackbar_snackbarTextViewStyle = 11653;
        /**
         * The alpha of the action text color.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 11654;
        /**
         * The android_ prefix is part of the name, and the constant sorts by the full string. That
         * places it at 11655, between actionTextColorAlpha at 11654 and animationMode at 11656.
         */
        public static final int SnackbarLayout_android_maxWidth = 11655;
        /**
         * Determines the animation type used to enter and exit the Snackbar.
         */
        public static final int SnackbarLayout_animationMode = 11656;
        /**
         * The alpha of the background overlay color.
         */
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 11657;
        /**
         * The background tint color.
         */
        public static final int SnackbarLayout_backgroundTint = 11658;
        /**
         * The background tint color blending mode.
         */
        public static final int SnackbarLayout_backgroundTintMode = 11659;
        /**
         * The elevation for shadows.
         */
        public static final int SnackbarLayout_elevation = 11660;
        /**
         * The maximum width of the message container for the action view to be displayed inline.
         */
        public static final int SnackbarLayout_maxActionInlineWidth = 11661;
        /**
         * The Spinner constants follow straight on from SnackbarLayout_maxActionInlineWidth at
         * 11661. Owner groups are packed end to end, so no owner has spare values set aside.
         */
        public static final int Spinner_android_dropDownWidth = 11662;
        /**
         * The four android_ Spinner names take 11662 to 11665, and the one unprefixed name,
         * popupTheme, comes after them at 11666.
         */
        public static final int Spinner_android_entries = 11663;
        public static final int Spinner_android_popupBackground = 11664;
        public static final int Spinner_android_prompt = 11665;
        /**
         * The theme to use for the Spinner's popup window.
         */
        public static final int Spinner_popupTheme = 11666;
        /**
         * The id of the state.
         */
        public static final int State_android_id = 11667;
        /**
         * The constraints of the state.
         */
        public static final int State_constraints = 11668;
        /**
         * The duration of the animation.
         */
        public static final int StateButton_animationDuration = 11669;
        /**
         * The button background of the normal state.
         */
        public static final int StateButton_normalBackgroundColor = 11670;
        /**
         * The stroke color of the normal state.
         */
        public static final int StateButton_normalStrokeColor = 11671;
        /**
         * The stroke width of the normal state.
         */
        public static final int StateButton_normalStrokeWidth = 11672;
        /**
         * The text color of the normal state.
         */
        public static final int StateButton_normalTextColor = 11673;
        /**
         * The button background of the pressed state.
         */
        public static final int StateButton_pressedBackgroundColor = 11674;
        /**
         * The stroke color of the pressed state.
         */
        public static final int StateButton_pressedStrokeColor = 11675;
        /**
         * The stroke width of the pressed state.
         */
        public static final int StateButton_pressedStrokeWidth = 11676;
        /**
         * The text color of the pressed state.
         */
        public static final int StateButton_pressedTextColor = 11677;
        /**
         * The radius of corners.
         */
        public static final int StateButton_radius = 11678;
        /**
         * Whether it has a round shape.
         */
        public static final int StateButton_state_round = 11679;
        /**
         * The gap distance of the dashed stroke.
         */
        public static final int StateButton_strokeDashGap = 11680;
        /**
         * The dash width of the dashed stroke.
         */
        public static final int StateButton_strokeDashWidth = 11681;
        /**
         * The button background of the unable state.
         */
        public static final int StateButton_unableBackgroundColor = 11682;
        /**
         * The stroke color of the unable state.
         */
        public static final int StateButton_unableStrokeColor = 11683;
        /**
         * The stroke width of the unable state.
         */
        public static final int StateButton_unableStrokeWidth = 11684;
        /**
         * The text color of the unable state.
         */
        public static final int StateButton_unableTextColor = 11685;
        /**
         * Whether the drawable's size stays constant across state changes.
         */
        public static final int StateListDrawable_android_constantSize = 11686;
        /**
         * Provides the initial dither value for the Drawable.
         */
        public static final int StateListDrawable_android_dither = 11687;
        /**
         * The duration of the fade-in on a state change.
         */
        public static final int StateListDrawable_android_enterFadeDuration = 11688;
        /**
         * The duration of the fade-out on a state change.
         */
        public static final int StateListDrawable_android_exitFadeDuration = 11689;
        /**
         * Whether the drawable's padding varies with the current state.
         */
        public static final int StateListDrawable_android_variablePadding = 11690;
        /**
         * Whether this drawable is visible.
         */
        public static final int StateListDrawable_android_visible = 11691;
        /**
         * This is the only StateListDrawableItem constant here. Its value 11692 falls between
         * StateListDrawable_android_visible at 11691 and StateSet_defaultState at 11693.
         */
        public static final int StateListDrawableItem_android_drawable = 11692;
        /**
         * The default state.
         */
        public static final int StateSet_defaultState = 11693;
        /**
         * Whether to animate the view swaps or not
         */
        public static final int StatefulLayout_stf_animationEnabled = 11694;
        /**
         * Animation used for the new view when swapped.
         */
        public static final int StatefulLayout_stf_inAnimation = 11695;
        /**
         * Animation used for the previous view when swapped.
         */
        public static final int StatefulLayout_stf_outAnimation = 11696;
        /**
         * The layout you wish to be displayed when the animation completes.
         */
        public static final int StatusView_sv_complete = 11697;
        /**
         * The layout you wish to be displayed when the custom state is active.
         */
        public static final int StatusView_sv_custom = 11698;
        /**
         * Whether you wish the view to dismiss when the animation is finished or stay fixed.
         */
        public static final int StatusView_sv_dismissOnComplete = 11699;
        /**
         * The layout you wish to be displayed when the error state is active.
         */
        public static final int StatusView_sv_error = 11700;
        /**
         * The layout you wish to be displayed when the loading state is active.
         */
        public static final int StatusView_sv_loading = 11701;
        /**
         * Change the error color of the button
         */
        public static final int SubmitButton_errorColor = 11702;
        /**
         * Change the progress color of the button
         */
        public static final int SubmitButton_progressColor = 11703;
        /**
         * Change the loading animation style of the button
         */
        public static final int SubmitButton_progressStyle = 11704;
        /**
         * Change the succeed color of the button
         */
        public static final int SubmitButton_succeedColor = 11705;
        /**
         * bottomLeft圆角大小
         */
        public static final int SuperButton_sCornersBottomLeftRadius = 11706;
        /**
         * bottomRight圆角大小
         */
        public static final int SuperButton_sCornersBottomRightRadius = 11707;
        /**
         * 按钮的四个角都为圆角
         */
        public static final int SuperButton_sCornersRadius = 11708;
        /**
         * topLeft圆角大小
         */
        public static final int SuperButton_sCornersTopLeftRadius = 11709;
        /**
         * topRight圆角大小
         */
        public static final int SuperButton_sCornersTopRightRadius = 11710;
        /**
         * 渐变角度
         */
        public static final int SuperButton_sGradientAngle = 11711;
        /**
         * 渐变的中间颜色
         */
        public static final int SuperButton_sGradientCenterColor = 11712;
        /**
         * X轴的位置
         */
        public static final int SuperButton_sGradientCenterX = 11713;
        /**
         * Y轴的位置
         */
        public static final int SuperButton_sGradientCenterY = 11714;
        /**
         * 渐变的结束颜色
         */
        public static final int SuperButton_sGradientEndColor = 11715;
        /**
         * 渐变的半径
         */
        public static final int SuperButton_sGradientGradientRadius = 11716;
        /**
         * 渐变的方向
         */
        public static final int SuperButton_sGradientOrientation = 11717;
        /**
         * 渐变的开始颜色
         */
        public static final int SuperButton_sGradientStartColor = 11718;
        /**
         * 渐变的类型
         */
        public static final int SuperButton_sGradientType = 11719;
        /**
         * 是否使用水平渐变
         */
        public static final int SuperButton_sGradientUseLevel = 11720;
        /**
         * 文字的对齐方式
         */
        public static final int SuperButton_sGravity = 11721;
        /**
         * selector disable 状态颜色
         */
        public static final int SuperButton_sSelectorDisableColor = 11722;
        /**
         * selector normal 状态颜色
         */
        public static final int SuperButton_sSelectorNormalColor = 11723;
        /**
         * selector press 状态颜色
         */
        public static final int SuperButton_sSelectorPressedColor = 11724;
        /**
         * 形状的类型
         */
        public static final int SuperButton_sShapeType = 11725;
        /**
         * 高度
         */
        public static final int SuperButton_sSizeHeight = 11726;
        /**
         * 宽度
         */
        public static final int SuperButton_sSizeWidth = 11727;
        /**
         * 填充颜色
         */
        public static final int SuperButton_sSolidColor = 11728;
        /**
         * stroke颜色
         */
        public static final int SuperButton_sStrokeColor = 11729;
        /**
         * stroke间距(虚线时有用)
         */
        public static final int SuperButton_sStrokeDashGap = 11730;
        /**
         * stroke实线宽度(虚线时有用)
         */
        public static final int SuperButton_sStrokeDashWidth = 11731;
        /**
         * stroke宽度
         */
        public static final int SuperButton_sStrokeWidth = 11732;
        /**
         * 是否使用selector
         */
        public static final int SuperButton_sUseSelector = 11733;
        /**
         * The input type of the edit text.
         */
        public static final int SuperTextView_android_inputType = 11734;
        /**
         * 设置SuperTextView的背景Drawable
         */
        public static final int SuperTextView_sBackgroundDrawableRes = 11735;
        /**
         * 底部分割线的左右边距
         */
        public static final int SuperTextView_sBottomDividerLineMarginLR = 11736;
        /**
         * 底部分割线的左边距
         */
        public static final int SuperTextView_sBottomDividerLineMarginLeft = 11737;
        /**
         * 底部分割线的右边距
         */
        public static final int SuperTextView_sBottomDividerLineMarginRight = 11738;
        /**
         * 中间的CenterBottom的TextView行数
         */
        public static final int SuperTextView_sCenterBottomLines = 11739;
        /**
         * 中间的CenterBottom的TextView最大宽度
         */
        public static final int SuperTextView_sCenterBottomMaxEms = 11740;
        /**
         * 中间的CenterBottom的TextView文字颜色
         */
        public static final int SuperTextView_sCenterBottomTextColor = 11741;
        /**
         * 中间的CenterBottom的TextView是否加粗
         */
        public static final int SuperTextView_sCenterBottomTextIsBold = 11742;
        /**
         * 中间的CenterBottom的TextView文字大小
         */
        public static final int SuperTextView_sCenterBottomTextSize = 11743;
        /**
         * 中间的CenterBottom的TextView文字内容
         */
        public static final int SuperTextView_sCenterBottomTextString = 11744;
        /**
         * 中间的TextView行数
         */
        public static final int SuperTextView_sCenterLines = 11745;
        /**
         * 中间的TextView最大宽度
         */
        public static final int SuperTextView_sCenterMaxEms = 11746;
        /**
         * 中间的空白区域（用来调整上下两部分文字的距离）
         */
        public static final int SuperTextView_sCenterSpaceHeight = 11747;
        /**
         * 中间的TextView背景
         */
        public static final int SuperTextView_sCenterTextBackground = 11748;
        /**
         * 中间的TextView文字颜色
         */
        public static final int SuperTextView_sCenterTextColor = 11749;
        /**
         * 中间的TextView是否加粗
         */
        public static final int SuperTextView_sCenterTextIsBold = 11750;
        /**
         * 中间的TextView文字大小
         */
        public static final int SuperTextView_sCenterTextSize = 11751;
        /**
         * 中间的TextView文字内容
         */
        public static final int SuperTextView_sCenterTextString = 11752;
        /**
         * 中间的CenterTop的TextView行数
         */
        public static final int SuperTextView_sCenterTopLines = 11753;
        /**
         * 中间的CenterTop的TextView最大宽度
         */
        public static final int SuperTextView_sCenterTopMaxEms = 11754;
        /**
         * 中间的CenterTop的TextView文字颜色
         */
        public static final int SuperTextView_sCenterTopTextColor = 11755;
        /**
         * 中间的CenterTop的TextView是否加粗
         */
        public static final int SuperTextView_sCenterTopTextIsBold = 11756;
        /**
         * 中间的CenterTop的TextView文字大小
         */
        public static final int SuperTextView_sCenterTopTextSize = 11757;
        /**
         * 中间的CenterTop的TextView文字内容
         */
        public static final int SuperTextView_sCenterTopTextString = 11758;
        /**
         * 中间的TextView Drawable高度
         */
        public static final int SuperTextView_sCenterTvDrawableHeight = 11759;
        /**
         * 中间的TextView Drawable left
         */
        public static final int SuperTextView_sCenterTvDrawableLeft = 11760;
        /**
         * 中间的TextView Drawable right
         */
        public static final int SuperTextView_sCenterTvDrawableRight = 11761;
        /**
         * 中间的TextView Drawable宽度
         */
        public static final int SuperTextView_sCenterTvDrawableWidth = 11762;
        /**
         * 中间区域控件的对齐方式
         */
        public static final int SuperTextView_sCenterViewGravity = 11763;
        /**
         * CenterView距离左边的边距
         */
        public static final int SuperTextView_sCenterViewMarginLeft = 11764;
        /**
         * CenterView距离右边的边距
         */
        public static final int SuperTextView_sCenterViewMarginRight = 11765;
        /**
         * 分割线颜色
         */
        public static final int SuperTextView_sDividerLineColor = 11766;
        /**
         * 分割线高度
         */
        public static final int SuperTextView_sDividerLineHeight = 11767;
        /**
         * 分隔线样式
         */
        public static final int SuperTextView_sDividerLineType = 11768;
        /**
         * 编辑框的背景
         */
        public static final int SuperTextView_sEditBackGround = 11769;
        /**
         * 编辑框所使用按钮的类型
         */
        public static final int SuperTextView_sEditTextButtonType = 11770;
        /**
         * 编辑框的提示信息
         */
        public static final int SuperTextView_sEditTextHint = 11771;
        /**
         * 编辑框是否使用星号样式
         */
        public static final int SuperTextView_sEditTextIsAsteriskStyle = 11772;
        /**
         * 编辑框默认显示字符串
         */
        public static final int SuperTextView_sEditTextString = 11773;
        /**
         * 编辑框的宽度
         */
        public static final int SuperTextView_sEditTextWidth = 11774;
        /**
         * 是否开启editText编辑
         */
        public static final int SuperTextView_sEnableEdit = 11775;
        /**
         * 是否选中
         */
        public static final int SuperTextView_sIsChecked = 11776;
        /**
         * LeftBottom的TextView行数
         */
        public static final int SuperTextView_sLeftBottomLines = 11777;
        /**
         * LeftBottom的TextView最大宽度
         */
        public static final int SuperTextView_sLeftBottomMaxEms = 11778;
        /**
         * LeftBottom的TextView文字颜色
         */
        public static final int SuperTextView_sLeftBottomTextColor = 11779;
        /**
         * LeftBottom的TextView是否加粗
         */
        public static final int SuperTextView_sLeftBottomTextIsBold = 11780;
        /**
         * LeftBottom的TextView文字大小
         */
        public static final int SuperTextView_sLeftBottomTextSize = 11781;
        /**
         * LeftBottom的TextView文字内容
         */
        public static final int SuperTextView_sLeftBottomTextString = 11782;
        /**
         * 左侧图片高度
         */
        public static final int SuperTextView_sLeftIconHeight = 11783;
        /**
         * 左侧图标左边距
         */
        public static final int SuperTextView_sLeftIconMarginLeft = 11784;
        /**
         * 左侧ImageView的内边距
         */
        public static final int SuperTextView_sLeftIconPadding = 11785;
        /**
         * 左侧图片资源
         */
        public static final int SuperTextView_sLeftIconRes = 11786;
        /**
         * 左侧图片的ImageView 的tint颜色
         */
        public static final int SuperTextView_sLeftIconTint = 11787;
        /**
         * 左侧图片宽度
         */
        public static final int SuperTextView_sLeftIconWidth = 11788;
        /**
         * 左侧的TextView行数
         */
        public static final int SuperTextView_sLeftLines = 11789;
        /**
         * 左侧的TextView最大宽度
         */
        public static final int SuperTextView_sLeftMaxEms = 11790;
        /**
         * 左侧的TextView背景
         */
        public static final int SuperTextView_sLeftTextBackground = 11791;
        /**
         * 左侧的TextView文字颜色
         */
        public static final int SuperTextView_sLeftTextColor = 11792;
        /**
         * 左侧的TextView是否加粗
         */
        public static final int SuperTextView_sLeftTextIsBold = 11793;
        /**
         * 左侧的TextView文字大小
         */
        public static final int SuperTextView_sLeftTextSize = 11794;
        /**
         * 左侧的TextView文字内容
         */
        public static final int SuperTextView_sLeftTextString = 11795;
        /**
         * 左侧的LeftTop的TextView行数
         */
        public static final int SuperTextView_sLeftTopLines = 11796;
        /**
         * 左侧的LeftTop的TextView最大宽度
         */
        public static final int SuperTextView_sLeftTopMaxEms = 11797;
        /**
         * 左侧的LeftTop的TextView文字颜色
         */
        public static final int SuperTextView_sLeftTopTextColor = 11798;
        /**
         * 左侧的LeftTop的TextView是否加粗
         */
        public static final int SuperTextView_sLeftTopTextIsBold = 11799;
        /**
         * 左侧的LeftTop的TextView文字大小
         */
        public static final int SuperTextView_sLeftTopTextSize = 11800;
        /**
         * 左侧的LeftTop的TextView文字内容
         */
        public static final int SuperTextView_sLeftTopTextString = 11801;
        /**
         * 左侧的TextView Drawable高度
         */
        public static final int SuperTextView_sLeftTvDrawableHeight = 11802;
        /**
         * 左侧的TextView Drawable left
         */
        public static final int SuperTextView_sLeftTvDrawableLeft = 11803;
        /**
         * 左侧的TextView Drawable right
         */
        public static final int SuperTextView_sLeftTvDrawableRight = 11804;
        /**
         * 左侧的TextView Drawable宽度
         */
        public static final int SuperTextView_sLeftTvDrawableWidth = 11805;
        /**
         * 左侧区域控件对齐方式
         */
        public static final int SuperTextView_sLeftViewGravity = 11806;
        /**
         * LeftView距离左边的边距
         */
        public static final int SuperTextView_sLeftViewMarginLeft = 11807;
        /**
         * LeftView距离右边的边距
         */
        public static final int SuperTextView_sLeftViewMarginRight = 11808;
        /**
         * 左侧view的宽度
         */
        public static final int SuperTextView_sLeftViewWidth = 11809;
        /**
         * 右侧的RightBottom的TextView行数
         */
        public static final int SuperTextView_sRightBottomLines = 11810;
        /**
         * 右侧的RightBottom的TextView最大宽度
         */
        public static final int SuperTextView_sRightBottomMaxEms = 11811;
        /**
         * 右侧的RightBottom的TextView文字颜色
         */
        public static final int SuperTextView_sRightBottomTextColor = 11812;
        /**
         * 右侧的RightBottom的TextView是否加粗
         */
        public static final int SuperTextView_sRightBottomTextIsBold = 11813;
        /**
         * 右侧的RightBottom的TextView文字大小
         */
        public static final int SuperTextView_sRightBottomTextSize = 11814;
        /**
         * 右侧的RightBottom的TextView文字内容
         */
        public static final int SuperTextView_sRightBottomTextString = 11815;
        /**
         * 右侧CheckBox的marginRight
         */
        public static final int SuperTextView_sRightCheckBoxMarginRight = 11816;
        /**
         * 右侧checkbox图片资源
         */
        public static final int SuperTextView_sRightCheckBoxRes = 11817;
        /**
         * 右侧图标高度
         */
        public static final int SuperTextView_sRightIconHeight = 11818;
        /**
         * 右侧图标右边距
         */
        public static final int SuperTextView_sRightIconMarginRight = 11819;
        /**
         * 右侧图标的内边距
         */
        public static final int SuperTextView_sRightIconPadding = 11820;
        /**
         * 右侧图片资源
         */
        public static final int SuperTextView_sRightIconRes = 11821;
        /**
         * 右侧图片的ImageView 的tint颜色
         */
        public static final int SuperTextView_sRightIconTint = 11822;
        /**
         * 右侧图标宽度
         */
        public static final int SuperTextView_sRightIconWidth = 11823;
        /**
         * 右侧TextView行数
         */
        public static final int SuperTextView_sRightLines = 11824;
        /**
         * 右侧TextView最大宽度
         */
        public static final int SuperTextView_sRightMaxEms = 11825;
        /**
         * 右侧Switch的marginRight
         */
        public static final int SuperTextView_sRightSwitchMarginRight = 11826;
        /**
         * 右侧TextView背景
         */
        public static final int SuperTextView_sRightTextBackground = 11827;
        /**
         * 右侧TextView文字颜色
         */
        public static final int SuperTextView_sRightTextColor = 11828;
        /**
         * 右侧TextView是否加粗
         */
        public static final int SuperTextView_sRightTextIsBold = 11829;
        /**
         * 右侧TextView文字大小
         */
        public static final int SuperTextView_sRightTextSize = 11830;
        /**
         * 右侧TextView文字内容
         */
        public static final int SuperTextView_sRightTextString = 11831;
        /**
         * 右侧的RightTop的TextView行数
         */
        public static final int SuperTextView_sRightTopLines = 11832;
        /**
         * 右侧的RightTop的TextView最大宽度
         */
        public static final int SuperTextView_sRightTopMaxEms = 11833;
        /**
         * 右侧的RightTop的TextView文字颜色
         */
        public static final int SuperTextView_sRightTopTextColor = 11834;
        /**
         * 右侧的RightTop的TextView是否加粗
         */
        public static final int SuperTextView_sRightTopTextIsBold = 11835;
        /**
         * 右侧的RightTop的TextView文字大小
         */
        public static final int SuperTextView_sRightTopTextSize = 11836;
        /**
         * 右侧的RightTop的TextView文字内容
         */
        public static final int SuperTextView_sRightTopTextString = 11837;
        /**
         * 右侧的TextView Drawable高度
         */
        public static final int SuperTextView_sRightTvDrawableHeight = 11838;
        /**
         * 右侧的TextView Drawable left
         */
        public static final int SuperTextView_sRightTvDrawableLeft = 11839;
        /**
         * 右侧的TextView Drawable right
         */
        public static final int SuperTextView_sRightTvDrawableRight = 11840;
        /**
         * 右侧的TextView Drawable宽度
         */
        public static final int SuperTextView_sRightTvDrawableWidth = 11841;
        /**
         * 右侧视图控件对齐方式
         */
        public static final int SuperTextView_sRightViewGravity = 11842;
        /**
         * 右侧view的左边距
         */
        public static final int SuperTextView_sRightViewMarginLeft = 11843;
        /**
         * 右侧view的右边距
         */
        public static final int SuperTextView_sRightViewMarginRight = 11844;
        /**
         * 右侧的view类型
         */
        public static final int SuperTextView_sRightViewType = 11845;
        /**
         * bottomLeft圆角大小
         */
        public static final int SuperTextView_sShapeCornersBottomLeftRadius = 11846;
        /**
         * bottomRight圆角大小
         */
        public static final int SuperTextView_sShapeCornersBottomRightRadius = 11847;
        /**
         * 4个角的圆角大小
         */
        public static final int SuperTextView_sShapeCornersRadius = 11848;
        /**
         * topLeft圆角大小
         */
        public static final int SuperTextView_sShapeCornersTopLeftRadius = 11849;
        /**
         * topRight圆角大小
         */
        public static final int SuperTextView_sShapeCornersTopRightRadius = 11850;
        /**
         * selector normal 状态颜色
         */
        public static final int SuperTextView_sShapeSelectorNormalColor = 11851;
        /**
         * selector press 状态颜色
         */
        public static final int SuperTextView_sShapeSelectorPressedColor = 11852;
        /**
         * 填充颜色
         */
        public static final int SuperTextView_sShapeSolidColor = 11853;
        /**
         * stroke颜色
         */
        public static final int SuperTextView_sShapeStrokeColor = 11854;
        /**
         * stroke间距
         */
        public static final int SuperTextView_sShapeStrokeDashGap = 11855;
        /**
         * stroke实线宽度
         */
        public static final int SuperTextView_sShapeStrokeDashWidth = 11856;
        /**
         * stroke宽度
         */
        public static final int SuperTextView_sShapeStrokeWidth = 11857;
        /**
         * 开关是否选中
         */
        public static final int SuperTextView_sSwitchIsChecked = 11858;
        /**
         * 开关的最小宽度
         */
        public static final int SuperTextView_sSwitchMinWidth = 11859;
        /**
         * 开关的内边距
         */
        public static final int SuperTextView_sSwitchPadding = 11860;
        /**
         * 未打开时的提示文字
         */
        public static final int SuperTextView_sTextOff = 11861;
        /**
         * 被打开时的提示文字
         */
        public static final int SuperTextView_sTextOn = 11862;
        /**
         * TextView的Drawable内边距
         */
        public static final int SuperTextView_sTextViewDrawablePadding = 11863;
        /**
         * 滑块的背景
         */
        public static final int SuperTextView_sThumbResource = 11864;
        /**
         * 文字和滑块间的内边距
         */
        public static final int SuperTextView_sThumbTextPadding = 11865;
        /**
         * 顶部分割线的左右边距
         */
        public static final int SuperTextView_sTopDividerLineMarginLR = 11866;
        /**
         * 顶部分割线的左边距
         */
        public static final int SuperTextView_sTopDividerLineMarginLeft = 11867;
        /**
         * 顶部分割线的右边距
         */
        public static final int SuperTextView_sTopDividerLineMarginRight = 11868;
        /**
         * 开关轨道的背景
         */
        public static final int SuperTextView_sTrackResource = 11869;
        /**
         * 是否开启水波纹效果
         */
        public static final int SuperTextView_sUseRipple = 11870;
        /**
         * 是否使用shape
         */
        public static final int SuperTextView_sUseShape = 11871;
        /**
         * The initial checked state of this button.
         */
        public static final int SwitchButton_android_checked = 11872;
        /**
         * Whether interactions are possible with the view.
         */
        public static final int SwitchButton_android_enabled = 11873;
        /**
         * Animation duration when changing between states
         */
        public static final int SwitchButton_swb_animationDuration = 11874;
        /**
         * The background color of the back view, which is the bottom part of the switch.
         */
        public static final int SwitchButton_swb_backColor = 11875;
        /**
         * The drawable of the back view, which is the bottom part of the switch.
         */
        public static final int SwitchButton_swb_backDrawable = 11876;
        /**
         * Radius of the back view, which is the bottom part of the switch.
         */
        public static final int SwitchButton_swb_backRadius = 11877;
        /**
         * Whether using background fade when transiting between states or not
         */
        public static final int SwitchButton_swb_fadeBack = 11878;
        /**
         * The text adjust with respect to the thumb
         */
        public static final int SwitchButton_swb_textAdjust = 11879;
        /**
         * Extra space for the text on each side.
         */
        public static final int SwitchButton_swb_textExtra = 11880;
        /**
         * Text showed when the switch is not checked
         */
        public static final int SwitchButton_swb_textOff = 11881;
        /**
         * Text showed when the switch is checked
         */
        public static final int SwitchButton_swb_textOn = 11882;
        /**
         * The inset between the thumb and the text.
         */
        public static final int SwitchButton_swb_textThumbInset = 11883;
        /**
         * The color of the thumb
         */
        public static final int SwitchButton_swb_thumbColor = 11884;
        /**
         * Set the drawable of the thumb.
         */
        public static final int SwitchButton_swb_thumbDrawable = 11885;
        /**
         * The height of the thumb
         */
        public static final int SwitchButton_swb_thumbHeight = 11886;
        /**
         * The gap between the borders of the switch and the thumb.
         */
        public static final int SwitchButton_swb_thumbMargin = 11887;
        /**
         * The gap between the bottom border of the switch and the thumb
         */
        public static final int SwitchButton_swb_thumbMarginBottom = 11888;
        /**
         * The gap between the left border of the switch and the thumb
         */
        public static final int SwitchButton_swb_thumbMarginLeft = 11889;
        /**
         * The gap between the right border of the switch and the thumb
         */
        public static final int SwitchButton_swb_thumbMarginRight = 11890;
        /**
         * The gap between the top border of the switch and the thumb
         */
        public static final int SwitchButton_swb_thumbMarginTop = 11891;
        /**
         * The radius of the thumb.
         */
        public static final int SwitchButton_swb_thumbRadius = 11892;
        /**
         * The range ratio of the thumb relative to back
         */
        public static final int SwitchButton_swb_thumbRangeRatio = 11893;
        /**
         * The width of the thumb.
         */
        public static final int SwitchButton_swb_thumbWidth = 11894;
        /**
         * The common tint color for drawables related to the switch.
         */
        public static final int SwitchButton_swb_tintColor = 11895;
        /**
         * Text displayed for the off state.
         */
        public static final int SwitchCompat_android_textOff = 11896;
        /**
         * Text displayed for the on state.
         */
        public static final int SwitchCompat_android_textOn = 11897;
        /**
         * Drawable to use as the "thumb" that switches back and forth.
         */
        public static final int SwitchCompat_android_thumb = 11898;
        /**
         * Whether to draw on/off text.
         */
        public static final int SwitchCompat_showText = 11899;
        /**
         * Whether to split the track and leave a gap for the thumb drawable.
         */
        public static final int SwitchCompat_splitTrack = 11900;
        /**
         * Minimum width for the switch component
         */
        public static final int SwitchCompat_switchMinWidth = 11901;
        /**
         * Minimum space between the switch and caption text
         */
        public static final int SwitchCompat_switchPadding = 11902;
        /**
         * TextAppearance style for text displayed on the switch thumb.
         */
        public static final int SwitchCompat_switchTextAppearance = 11903;
        /**
         * Text horizontal padding on the switch thumb.
         */
        public static final int SwitchCompat_thumbTextPadding = 11904;
        /**
         * Tint to apply to the thumb drawable.
         */
        public static final int SwitchCompat_thumbTint = 11905;
        /**
         * Blending mode used to apply the thumb tint.
         */
        public static final int SwitchCompat_thumbTintMode = 11906;
        /**
         * Drawable to use as the "track" that the switch thumb slides within.
         */
        public static final int SwitchCompat_track = 11907;
        /**
         * Tint to apply to the track.
         */
        public static final int SwitchCompat_trackTint = 11908;
        /**
         * Blending mode used to apply the track tint.
         */
        public static final int SwitchCompat_trackTintMode = 11909;
        /**
         * The duration of this view&#x27;s transition between enabled states.
         */
        public static final int SwitchIconView_siv_animation_duration = 11910;
        /**
         * The opacity used when this view is not enabled.
         */
        public static final int SwitchIconView_siv_disabled_alpha = 11911;
        /**
         * The color used when this view is not enabled.
         */
        public static final int SwitchIconView_siv_disabled_color = 11912;
        /**
         * Whether or not this view is in the &quot;enabled&quot; state.
         */
        public static final int SwitchIconView_siv_enabled = 11913;
        /**
         * This is the only SwitchIconView constant without a doc comment. Its value 11914 falls
         * between siv_enabled at 11913 and siv_tint_color at 11915.
         */
        public static final int SwitchIconView_siv_no_dash = 11914;
        /**
         * The color used to tint this view&#x27;s drawable.
         */
        public static final int SwitchIconView_siv_tint_color = 11915;
        /**
         * Whether to use the Material theme colors.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 11916;
        /**
         * In this group a name with the android_ prefix and the plain name with the same ending
         * are separate constants with different values. For example, android_summaryOff is 11918
         * and summaryOff is 11923, so a reader must use the exact name it needs, because one does
         * not stand in for the other.
         */
        public static final int SwitchPreference_android_disableDependentsState = 11917;
        public static final int SwitchPreference_android_summaryOff = 11918;
        public static final int SwitchPreference_android_summaryOn = 11919;
        public static final int SwitchPreference_android_switchTextOff = 11920;
        public static final int SwitchPreference_android_switchTextOn = 11921;
        /**
         * At 11922 this is five above android_disableDependentsState at 11917, one step for each
         * android_ name that sorts between them.
         */
        public static final int SwitchPreference_disableDependentsState = 11922;
        /**
         * The summary for the Preference when the switch is toggled off.
         */
        public static final int SwitchPreference_summaryOff = 11923;
        /**
         * The doc comment above belongs only to summaryOff at 11923. This name, 11924, has no doc
         * of its own.
         */
        public static final int SwitchPreference_summaryOn = 11924;
        public static final int SwitchPreference_switchTextOff = 11925;
        public static final int SwitchPreference_switchTextOn = 11926;
        /**
         * SwitchPreferenceCompat repeats the same ten endings as SwitchPreference, each ten
         * higher. For example, android_disableDependentsState is 11917 there and 11927 here. Only
         * the naming links the two groups, and each keeps its own values.
         */
        public static final int SwitchPreferenceCompat_android_disableDependentsState = 11927;
        public static final int SwitchPreferenceCompat_android_summaryOff = 11928;
        public static final int SwitchPreferenceCompat_android_summaryOn = 11929;
        public static final int SwitchPreferenceCompat_android_switchTextOff = 11930;
        public static final int SwitchPreferenceCompat_android_switchTextOn = 11931;
        /**
         * At 11932 this is the first unprefixed name in the SwitchPreferenceCompat group and sorts
         * after all five android_ names.
         */
        public static final int SwitchPreferenceCompat_disableDependentsState = 11932;
        /**
         * The summary for the Preference when the switch is toggled off.
         */
        public static final int SwitchPreferenceCompat_summaryOff = 11933;
        /**
         * The doc comment above belongs only to summaryOff at 11933. This name, 11934, has no doc
         * of its own.
         */
        public static final int SwitchPreferenceCompat_summaryOn = 11934;
        public static final int SwitchPreferenceCompat_switchTextOff = 11935;
        public static final int SwitchPreferenceCompat_switchTextOn = 11936;
        /**
         * Sets the default item index selected.
         */
        public static final int TabControlView_tcv_defaultSelection = 11937;
        /**
         * Sets the width of the items equal width.
         */
        public static final int TabControlView_tcv_equalWidth = 11938;
        /**
         * Sets the value to place the text vertical and horizontal padding.
         */
        public static final int TabControlView_tcv_item_padding = 11939;
        /**
         * Sets the value to place the text correctly horizontally with given insets.
         */
        public static final int TabControlView_tcv_item_padding_horizontal = 11940;
        /**
         * Sets the value to place the text correctly vertically with given insets.
         */
        public static final int TabControlView_tcv_item_padding_vertical = 11941;
        /**
         * Sets the data for items.
         */
        public static final int TabControlView_tcv_items = 11942;
        /**
         * Sets the selected background color.
         */
        public static final int TabControlView_tcv_selectedColor = 11943;
        /**
         * Sets the selected text color.
         */
        public static final int TabControlView_tcv_selectedTextColor = 11944;
        /**
         * Sets the value to indicate if the view fills its container.
         */
        public static final int TabControlView_tcv_stretch = 11945;
        /**
         * Sets the value to represent the stroke width of the view.
         */
        public static final int TabControlView_tcv_strokeWidth = 11946;
        /**
         * Sets the value to represent the text size of the items.
         */
        public static final int TabControlView_tcv_textSize = 11947;
        /**
         * Sets the unselected background color.
         */
        public static final int TabControlView_tcv_unselectedColor = 11948;
        /**
         * Sets the unselected text color.
         */
        public static final int TabControlView_tcv_unselectedTextColor = 11949;
        /**
         * Sets the value of the items.
         */
        public static final int TabControlView_tcv_values = 11950;
        /**
         * The TabItem constants start at 11951, directly after TabControlView_tcv_values at 11950.
         */
        public static final int TabItem_android_icon = 11951;
        /**
         * At 11952 this sits between android_icon and android_text, which is the only TabItem name
         * with a doc comment.
         */
        public static final int TabItem_android_layout = 11952;
        /**
         * The text to display on the tab.
         */
        public static final int TabItem_android_text = 11953;
        /**
         * Sets a drawable background on the tab layout
         */
        public static final int TabLayout_tabBackground = 11954;
        /**
         * The start inset used to control where the tab content is placed.
         */
        public static final int TabLayout_tabContentStart = 11955;
        /**
         * The gravity to apply to the tab items.
         */
        public static final int TabLayout_tabGravity = 11956;
        /**
         * The color to apply to tab icons.
         */
        public static final int TabLayout_tabIconTint = 11957;
        /**
         * The blending mode used for the tab icon tint.
         */
        public static final int TabLayout_tabIconTintMode = 11958;
        /**
         * The Drawable (or color using a selector) to use as the selection indicator.
         */
        public static final int TabLayout_tabIndicator = 11959;
        /**
         * The animation duration to apply to the selection indicator.
         */
        public static final int TabLayout_tabIndicatorAnimationDuration = 11960;
        /**
         * Controls how the selection indicator is animated as tabs are selected.
         */
        public static final int TabLayout_tabIndicatorAnimationMode = 11961;
        /**
         * The color (or selector) to apply to the selection indicator.
         */
        public static final int TabLayout_tabIndicatorColor = 11962;
        /**
         * Whether the selection indicator should stretch to fill the width of the tab item.
         */
        public static final int TabLayout_tabIndicatorFullWidth = 11963;
    }
}
