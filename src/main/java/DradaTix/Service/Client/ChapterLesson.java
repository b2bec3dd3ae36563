/*
 * ChapterLesson subclasses ScenarioLesson and adds no fields or methods of its own.
 */
package DradaTix.Service.Client;

public class ChapterLesson extends ScenarioLesson {
}
