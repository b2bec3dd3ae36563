/*
 * ChallengeLesson subclasses Lesson and adds no fields or methods of its own.
 */
package DradaTix.Service.Client;

public class ChallengeLesson extends Lesson {
}
