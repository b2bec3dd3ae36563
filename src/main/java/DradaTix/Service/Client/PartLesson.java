/*
 * Declares no members of its own, so all its fields and behavior come from ScenarioLesson.
 */
package DradaTix.Service.Client;

public class PartLesson extends ScenarioLesson
{
}
