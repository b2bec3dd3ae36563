/*
 * Converts scenario lessons between JSON and their concrete classes in both directions. Reading
 * picks a class from the "type" code, except that any object carrying a non-null "score" becomes a
 * UserScenarioLessonAbstract first; writing makes the same choice from the Java object, testing
 * for a UserScenarioLessonAbstract before looking at its lesson type. Chat, test and multi-chat
 * lessons all share the ScenarioLesson class, so those three codes map to one class.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public class GsonScenarioLessonAbstractAdapter implements JsonSerializer<ScenarioLessonAbstract>,
        JsonDeserializer<ScenarioLessonAbstract> {

    @Override
    public ScenarioLessonAbstract deserialize(JsonElement json, Type type,
                                              JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // an unknown "type" value is rejected below
        Type lessonClass;

        // The type is read before the score check, so an object with a score but no "type" member
        // still fails here.
        int typeValue = jsonObject.get("type").getAsInt();
        // Score takes precedence over type: an object with the chapter type code and "score":80
        // still becomes a UserScenarioLessonAbstract.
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
            throw new JsonParseException("Unknown scenario lesson type: " + typeValue);
        }

        return context.deserialize(json, lessonClass);
    }

    @Override
    public JsonElement serialize(ScenarioLessonAbstract lesson, Type type, JsonSerializationContext
            context) {
        // A separate Gson with only the Date adapter is built on each call instead of using the
        // context, so nested values are written by that instance alone and not by other adapters
        // on the caller's Gson.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new GsonDateAdapter())
                .create();
        if(lesson instanceof UserScenarioLessonAbstract) {
            // Every branch writes a JSON object tree, which deserialize reads back.
            return gson.toJsonTree((UserScenarioLessonAbstract) lesson);
        } else if(ScenarioLessonType.ChapterLesson == lesson.getLessonType()) {
            return gson.toJsonTree((ChapterLesson) lesson);
        } else if (ScenarioLessonType.PartLesson == lesson.getLessonType()) {
            return gson.toJsonTree((PartLesson) lesson);
        } else if(ScenarioLessonType.PracticeLesson == lesson.getLessonType()) {
            return gson.toJsonTree((PracticeScenarioLesson) lesson);
        } else if(ScenarioLessonType.LearningLesson == lesson.getLessonType()) {
            return gson.toJsonTree((LearningScenarioLesson) lesson);
        } else if(ScenarioLessonType.ChatLesson == lesson.getLessonType()
                || ScenarioLessonType.TestLesson == lesson.getLessonType()
                || ScenarioLessonType.MultiChatLesson == lesson.getLessonType()) {
            return gson.toJsonTree((ScenarioLesson) lesson);
        }

        // Reached when the lesson type matches none of the branches, for example when
        // getLessonType returns null; the caller then receives null instead of a JSON tree.
        return null;
    }
}
