/*
 * Binds the deserialize-only converter base to ScenarioLessonAbstract, adding no members.
 */
package DradaTix.Service.Client;

public class ScenarioLessonAbstractConverter extends JsonConverterDeserializeOnlyBase<ScenarioLessonAbstract> {
}
