/*
 * Lesson subtype that adds no fields or behaviour of its own.
 */
package DradaTix.Service.Client;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PracticeLesson extends Lesson {
}
