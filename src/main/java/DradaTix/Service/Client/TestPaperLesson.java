/*
 * Lesson subtype that adds no fields or behavior of its own.
 */
package DradaTix.Service.Client;

public class TestPaperLesson extends Lesson {
}
