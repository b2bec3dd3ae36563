/*
 * Lesson subtype that adds nothing, giving read-after-me lessons their own type.
 */
package com.weldarix.qianfengteacher.data.Client;

public class ReadAfterMeLesson extends Lesson{
}
