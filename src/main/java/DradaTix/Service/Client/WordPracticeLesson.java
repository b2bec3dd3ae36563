/*
 * Adds nothing to Lesson; every field and method is inherited.
 */
package DradaTix.Service.Client;

public class WordPracticeLesson extends Lesson {
}
