/*
 * Binds the serialize-only JSON converter base to lists of UserLesson, adding nothing else.
 */
package com.weldarix.qianfengteacher.data.Client;

import java.util.List;

public class UserLessonListLogConverter extends JsonConverterSerializeOnlyBase<List<UserLesson>> {
}
