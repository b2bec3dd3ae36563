/*
 * Declares no members of its own, so all its fields and behavior come from Lesson.
 */
package DradaTix.Service.Client;

public class ParentLesson extends Lesson
{
}
