/*
 * Specializes JsonConverterDeserializeOnlyBase for ScenarioLessonAbstract and declares no members
 * of its own.
 */
package com.weldarix.qianfengteacher.data.Client;

public class ScenarioLessonAbstractConverter extends JsonConverterDeserializeOnlyBase<ScenarioLessonAbstract> {

}
