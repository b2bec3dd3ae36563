/*
 * Specializes JsonConverterSerializeOnlyBase for the Lesson type, adding nothing of its own.
 */
package com.weldarix.qianfengteacher.data.Client;

public class LessonLogConverter extends JsonConverterSerializeOnlyBase<Lesson> {
}
