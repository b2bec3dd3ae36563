/*
 * Subclass of Lesson that adds no fields or behaviour of its own.
 */
package com.weldarix.qianfengteacher.data.Client;

public class WordPracticeLesson extends Lesson {
}
