/*
 * Maps a scenario lesson JSON object to a concrete class by the same rules as the read side of
 * GsonScenarioLessonAbstractAdapter: a non-null "score" selects UserScenarioLessonAbstract
 * regardless of "type", otherwise the type code picks chapter, part, practice or learning lessons,
 * and the chat, test and multi-chat codes share ScenarioLesson. The context then fills the chosen
 * class, and only the error message text differs from the adapter.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonScenarioLessonAbstractDeserializer implements JsonDeserializer<ScenarioLessonAbstract> {

    @Override
    public ScenarioLessonAbstract deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // an unknown "type" value is rejected below
        Type lessonClass;

        // A missing "type" member throws here even when a score is present, because the code is
        // read before the score check.
        int typeValue = jsonObject.get("type").getAsInt();
        if(jsonObject.get("score")!=null && !jsonObject.get("score").isJsonNull()) {
            lessonClass = UserScenarioLessonAbstract.class;
        } else if(ScenarioLessonType.ChapterLesson.getValue()==typeValue) {
            lessonClass = ChapterLesson.class;
        } else if (ScenarioLessonType.PartLesson.getValue() == typeValue) {
            lessonClass = PartLesson.class;
        } else if (ScenarioLessonType.PracticeLesson.getValue() == typeValue) {
            lessonClass = PracticeScenarioLesson.class;
        } else if(ScenarioLessonType.LearningLesson.getValue()==typeValue) {
            lessonClass = LearningScenarioLesson.class;
        } else if(ScenarioLessonType.ChatLesson.getValue()==typeValue
                || ScenarioLessonType.TestLesson.getValue()==typeValue
                || ScenarioLessonType.MultiChatLesson.getValue() == typeValue) {
            lessonClass = ScenarioLesson.class;
        } else {
            throw new JsonParseException("Unknown lesson type: " + typeValue);
        }

        return context.deserialize(json, lessonClass);
    }
}
