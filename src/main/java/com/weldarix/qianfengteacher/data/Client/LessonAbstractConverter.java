/*
 * Specializes JsonConverterDeserializeOnlyBase for LessonAbstract, adding nothing of its own.
 */
package com.weldarix.qianfengteacher.data.Client;

public class LessonAbstractConverter extends JsonConverterDeserializeOnlyBase<LessonAbstract> {
}
