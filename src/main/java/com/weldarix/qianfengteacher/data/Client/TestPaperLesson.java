package com.weldarix.qianfengteacher.data.Client;

/**
 * 测试课程。
 */
public class TestPaperLesson extends Lesson {
}
