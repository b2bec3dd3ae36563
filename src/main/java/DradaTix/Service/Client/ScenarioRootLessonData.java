package DradaTix.Service.Client;

/**
 * The "rootLesson" part of a LightWeightListScenarioInfo reply.
 */
public class ScenarioRootLessonData extends ResultContract {
}
