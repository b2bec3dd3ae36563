/*
 * A Lesson subtype that declares no fields or methods of its own.
 */
package DradaTix.Service.Client;

public class ReadAfterMeLesson extends Lesson {

}
