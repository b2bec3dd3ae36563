package DradaTix.Service.Client;

/**
 * The "lessonInfo" part of a LightWeightListScenarioInfo reply.
 */
public class ScenarioLessonInfoData extends ResultContract {
}
