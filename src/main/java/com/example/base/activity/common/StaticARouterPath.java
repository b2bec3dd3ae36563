/*
 * Collects the route path strings that pages register under and that callers use to open them.
 * Each path is a slash, a group segment, a slash and a page segment. The earlier entries are plain
 * public static fields, so they are not compile-time constants, cannot be used as annotation
 * values, and can be reassigned at run time; the later block is final. Group segments do not
 * always follow the constant names: ACCOUNT_CANCEL_ACTIVITY sits under /personalcenter while
 * USER_CANCEL sits under /personal, so the string, not the name, decides where a page is found.
 */
package com.example.base.activity.common;

/**
 * Holds only static fields and no behavior. A path should be unique across the app unless two
 * names are meant to reach the same page, as WORD_PREVIEW_ACTIVITY does at the end.
 */
public class StaticARouterPath {
    //启动 账号注销页面
    public static String ACCOUNT_CANCEL_ACTIVITY = "/personalcenter/account_cancel_activity";

    //关于页面
    public static String ABOUT_ACTIVITY = "/setting/about_activity";

    //消息中心
    public static String MESSAGE_CENTER = "/personal/message_center";

    //登录页面
    public static String APP_LOGIN_ACTIVITY = "/app/login";

    //分享通用处理页面
    public static String APP_SHARE_COMMON_ACTIVITY = "/app/share_common_activity";

    //单词详情页面
    public static String WORD_EXPLAIN = "/ai_explain/word_explain";

    //新增选择书集页面
    public static String ALL_BOOKS_ACTIVITY = "/choose_book_module/all_books_activity";
    //新增选择课本页面
    public static String CHOOSE_BOOK_ACTIVITY = "/choose_book_module/choose_book_activity";
    //新增选择年级页面
    public static String CHOOSE_CLASS_ACTIVITY = "/choose_book_module/choose_class_activity";
    //新增选择/new_books_selection_activity
    public static String NEW_BOOKS_SELECTION_ACTIVITY = "/choose_book_module/new_books_selection_activity";

    //新增音视频模块
    public static String VIDEO_RESOURCE = "/avmodel/video_resource";

    //新增速记大纲内容页
    public static String QUIZ_FRAMEWORK_ACTIVITY = "/new_question_module/quiz_framework_activity";

    //学习建议列表页
    public static String STUDY_ADVICE_LIST_ACTIVITY = "/new_question_module/study_advice_list_activity";
    //新的题库列表页
    public static String NEW_QUESTION_CHAPTER_ACTIVITY = "/new_question_module/chapter_activity";
    //新的音视频列表选择课本页面
    public static String AUDIO_AND_VIDEO_CHAPTER_ACTIVITY = "/new_question_module/audio_and_video_chapter_activity";
    //新的音视频详情页
    public static String AUDIO_AND_VIDEO_DETAIL_ACTIVITY = "/new_question_module/audio_and_video_detail_activity";
    //新的错题本列表页
    public static String WRONG_BOOK_CHAPTER_ACTIVITY = "/new_question_module/wrong_book_chapter_activity";
    //题集二级选择页面
    public static String SECOND_LEVEL_SELECTOR_ACTIVITY = "/new_question_module/second_level_selector_activity";
    //新的单元总结列表页
    public static String UNIT_SUMMARY_ACTIVITY = "/new_question_module/unit_summary_activity";

    //用户注销页面
    public static String USER_CANCEL = "/personal/user_cancel";

    //智写评语页面
    public static String WRITING_COMMENTS = "/writing_world/writing_comments";

    //习作记录页
    public static String WRITING_RECORDS = "/writing_world/writing_records";

    //智写单元写作页面
    public static String WRITING_UNIT_WRITING = "/writing_world/unit_writing";

    //智写单元习作须知页面
    public static String WRITING_UNIT_INSTRUCTIONS = "/writing_world/writing_unit_instructions";

    //选择人机资源城市
    public static String SELECT_CITY_ACTIVITY = "/select_human_machine_resources/city_activity";
    //选择人机资源年级
    public static String SELECT_GRADE_ACTIVITY = "/select_human_machine_resources/grade_activity";
    //选择人机资源 特定题库或专题
    public static String SELECT_SETS_TOPIC_ACTIVITY = "/select_human_machine_resources/sets_topic_activity";
    // 英文写作页面
    public static String ENGLISH_WRITING = "/writing_world/english_writing";
    // 中文写作页面
    public static final String CHINESE_WRITING = "/writing_world/chinese_writing";

    //智写上传照片页面
    public static String WRITING_UPLOAD_PHOTO = "/writing_world/writing_upload_photo";

    //智能作文页面
    public static String SMART_WRITING_UPLOAD_PHOTO = "/smart_writing/writing_upload_photo";

    /**
     * Mall pages share the /xiao_ying_mall group, and the page segment is the rest of the constant
     * name in lower case; for example, XIAO_YING_MALL_HOME_PAGE gives home_page.
     */
    public static String XIAO_YING_MALL_HOME_PAGE = "/xiao_ying_mall/home_page";
    /**
     * These mall paths are not final, so a route annotation cannot refer to them; an annotation
     * would need a literal with the same text, and that literal must be kept equal to these
     * strings by hand.
     */
    public static String XIAO_YING_MALL_GOODS_SPU_LIST = "/xiao_ying_mall/goods_spu_list";
    public static String XIAO_YING_MALL_GOODS_DETAILS = "/xiao_ying_mall/goods_details";
    /**
     * Changing one of these strings means changing the path the page is registered under to match;
     * otherwise the two no longer refer to the same page.
     */
    public static String XIAO_YING_MALL_CONFIRM_ORDER = "/xiao_ying_mall/confirm_order";
    public static String XIAO_YING_MALL_APPLY_AFTER_SALES = "/xiao_ying_mall/apply_after_sales";
    public static String XIAO_YING_MALL_AFTER_SALES_DETAILS = "/xiao_ying_mall/after_sales_details";
    public static String XIAO_YING_MALL_ORDER_PROGRESS = "/xiao_ying_mall/order_progress";
    public static String XIAO_YING_MALL_POINT_DETAILS = "/xiao_ying_mall/point_details";
    /**
     * Order details and order progress are separate pages with separate paths in the same group.
     */
    public static String XIAO_YING_MALL_ORDER_DETAILS = "/xiao_ying_mall/order_details";

    /**
     * Pages of the com.example modules, one group per module. These are final, because the
     * modules' @Route annotations need constants.
     */
    public static final String BOOK_LONG_READ_MODULE_COURSE_CHAPTER_ACTIVITY = "/book_read_module/book_long_read_module_course_chapter_activity";
    /**
     * Final String constants are inlined at compile time into every class that uses them, so a
     * changed value reaches a caller only after that caller is rebuilt.
     */
    public static final String BOOK_LONG_READ_MODULE_COURSE_DETAIL_ACTIVITY = "/book_read_module/book_long_read_module_course_detail_activity";
    public static final String BOOK_LONG_READ_MODULE_SUMMARY_ACTIVITY = "/book_read_module/book_long_read_module_summary_activity";
    /**
     * In this final block the page segment is always the constant name in lower case; for example,
     * BOOK_READ_MODULE_COURSE_CHAPTER_ACTIVITY gives book_read_module_course_chapter_activity.
     * Keeping that pattern keeps new paths unique within their group.
     */
    public static final String BOOK_READ_MODULE_COURSE_CHAPTER_ACTIVITY = "/book_read_module/book_read_module_course_chapter_activity";
    public static final String BOOK_READ_MODULE_COURSE_CHAPTER_DETAIL_ACTIVITY = "/book_read_module/book_read_module_course_chapter_detail_activity";
    public static final String BOOK_READ_MODULE_COURSE_CHAPTER_UNIT_SUMMARY_ACTIVITY = "/book_read_module/book_read_module_course_chapter_unit_summary_activity";
    /**
     * Selector page of the book_read_module group; long-read and regular-read pages share this one
     * group.
     */
    public static final String BOOK_READ_MODULE_SELECTOR_ACTIVITY = "/book_read_module/book_read_module_selector_activity";
    /**
     * Wrong-answer variants of the chapter pages sit in the same group as the regular ones and
     * differ only in their page segment.
     */
    public static final String BOOK_READ_WRONG_MODULE_COURSE_CHAPTER_ACTIVITY = "/book_read_module/book_read_wrong_module_course_chapter_activity";
    public static final String BOOK_READ_WRONG_MODULE_COURSE_CHAPTER_DETAIL_ACTIVITY = "/book_read_module/book_read_wrong_module_course_chapter_detail_activity";
    /**
     * Listening pages use the /listening_practice_module group, whose segment differs from the
     * LISTENING_ constant prefix.
     */
    public static final String LISTENING_MODULE_COURSE_CHAPTER_ACTIVITY = "/listening_practice_module/listening_module_course_chapter_activity";
    public static final String LISTENING_MODULE_COURSE_CHAPTER_DETAIL_ACTIVITY = "/listening_practice_module/listening_module_course_chapter_detail_activity";
    /**
     * Long-course pages and their wrong-answer pages share the listening group with the regular
     * course pages.
     */
    public static final String LISTENING_MODULE_LONG_COURSE_CHAPTER_ACTIVITY = "/listening_practice_module/listening_module_long_course_chapter_activity";
    public static final String LISTENING_MODULE_LONG_COURSE_CHAPTER_DETAIL_ACTIVITY = "/listening_practice_module/listening_module_long_course_chapter_detail_activity";
    public static final String LISTENING_MODULE_LONG_COURSE_CHAPTER_WRONG_ACTIVITY = "/listening_practice_module/listening_module_long_course_chapter_wrong_activity";
    public static final String LISTENING_MODULE_LONG_COURSE_CHAPTER_WRONG_DETAIL_ACTIVITY = "/listening_practice_module/listening_module_long_course_chapter_wrong_detail_activity";
    public static final String LISTENING_MODULE_LONG_SUMMARY_LIST_ACTIVITY = "/listening_practice_module/listening_module_long_summary_list_activity";
    /**
     * The regular summary list differs from the long one above only by the long part of the page
     * segment.
     */
    public static final String LISTENING_MODULE_SUMMARY_LIST_ACTIVITY = "/listening_practice_module/listening_module_summary_list_activity";
    public static final String LISTENING_MODULE_WRONG_COURSE_CHAPTER_ACTIVITY = "/listening_practice_module/listening_module_wrong_course_chapter_activity";
    public static final String LISTENING_MODULE_WRONG_EMPTY_ACTIVITY = "/listening_practice_module/listening_module_wrong_empty_activity";
    /**
     * Situation pages use the /situational_dialogue_module group rather than a segment taken from
     * the SITUATION_ prefix.
     */
    public static final String SITUATION_MODULE_ACTIVITY = "/situational_dialogue_module/situation_module_activity";
    public static final String SITUATION_MODULE_SITUATION_ANSWER_CHAPTER_ACTIVITY = "/situational_dialogue_module/situation_module_situation_answer_chapter_activity";
    public static final String SITUATION_MODULE_SITUATION_ANSWER_WRONG_CHAPTER_ACTIVITY = "/situational_dialogue_module/situation_module_situation_answer_wrong_chapter_activity";
    public static final String SITUATION_MODULE_SITUATION_DIALOGUE_CHAPTER_ACTIVITY = "/situational_dialogue_module/situation_module_situation_dialogue_chapter_activity";
    public static final String SITUATION_MODULE_SITUATION_DIALOGUE_CHAPTER_DETAIL_ACTIVITY = "/situational_dialogue_module/situation_module_situation_dialogue_chapter_detail_activity";
    public static final String SITUATION_MODULE_SITUATION_DIALOGUE_WRONG_CHAPTER_ACTIVITY = "/situational_dialogue_module/situation_module_situation_dialogue_wrong_chapter_activity";
    public static final String SITUATION_MODULE_SITUATION_DIALOGUE_WRONG_CHAPTER_DETAIL_ACTIVITY = "/situational_dialogue_module/situation_module_situation_dialogue_wrong_chapter_detail_activity";
    public static final String SITUATION_MODULE_SITUATION_QUESTIONING_CHAPTER_ACTIVITY = "/situational_dialogue_module/situation_module_situation_questioning_chapter_activity";
    public static final String SITUATION_MODULE_SITUATION_QUESTIONING_WRONG_CHAPTER_ACTIVITY = "/situational_dialogue_module/situation_module_situation_questioning_wrong_chapter_activity";
    /**
     * Each group has its own summary path, so a summary path from one group never matches a page
     * in another group.
     */
    public static final String SITUATION_MODULE_SITUATION_SUMMARY_ACTIVITY = "/situational_dialogue_module/situation_module_situation_summary_activity";
    /**
     * WORD_ constants all map to the /lexical_planet_module group.
     */
    public static final String WORD_CONSOLIDATE_MODULE_CHAPTER_ACTIVITY = "/lexical_planet_module/word_consolidate_module_chapter_activity";
    public static final String WORD_CONSOLIDATE_MODULE_DETAIL_ACTIVITY = "/lexical_planet_module/word_consolidate_module_detail_activity";
    public static final String WORD_CONSOLIDATE_SUMMARY_ACTIVITY = "/lexical_planet_module/word_consolidate_summary_activity";
    /**
     * The error, list, preview and consolidate pages of the lexical group are told apart only by
     * their page segment.
     */
    public static final String WORD_ERROR_MODULE_CHAPTER_ACTIVITY = "/lexical_planet_module/word_error_module_chapter_activity";
    public static final String WORD_LIST_MODULE_CHAPTER_ACTIVITY = "/lexical_planet_module/word_list_module_chapter_activity";
    public static final String WORD_LIST_MODULE_WORD_LIST_ACTIVITY = "/lexical_planet_module/word_list_module_word_list_activity";
    /**
     * Selector page of the lexical group.
     */
    public static final String WORD_MODULE_SELECTOR_ACTIVITY = "/lexical_planet_module/word_module_selector_activity";
    public static final String WORD_PREVIEW_MODULE_WORD_DETAIL_ACTIVITY = "/lexical_planet_module/word_preview_module_word_detail_activity";
    /**
     * WORD_PREVIEW_ACTIVITY below is defined as this constant, so both names always hold the same
     * path, and changing this string changes both.
     */
    public static final String WORD_PREVIEW_MODULE_WORD_PREVIEW_ACTIVITY = "/lexical_planet_module/word_preview_module_word_preview_activity";
    // The word selector opens the word preview page under this name.
    public static final String WORD_PREVIEW_ACTIVITY = WORD_PREVIEW_MODULE_WORD_PREVIEW_ACTIVITY;
}
