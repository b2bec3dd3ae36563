/*
 * Lesson subtype that adds no fields or behaviour of its own.
 */
package com.weldarix.qianfengteacher.data.Client;

public class PracticeLesson extends Lesson {
}
