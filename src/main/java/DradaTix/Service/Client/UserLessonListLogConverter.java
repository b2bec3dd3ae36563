/*
 * Specializes JsonConverterSerializeOnlyBase for List<UserLesson>, adding no members of its own.
 */
package DradaTix.Service.Client;

import java.util.List;

public class UserLessonListLogConverter extends JsonConverterSerializeOnlyBase<List<UserLesson>> {
}
