/*
 * Turns a JSON lesson object into the concrete Lesson subclass named by its integer "type" member,
 * so a caller asking Gson for the base type gets, for example, a PhonemeLesson. The code is
 * compared with each LessonType value in turn and the first match picks the class; the
 * field-by-field mapping is then left to the deserialization context.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonLessonDeserializer implements JsonDeserializer<Lesson> {

    @Override
    public Lesson deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // an unknown "type" value is rejected below
        Type lessonClass;

        // JsonObject.get returns null when "type" is absent, so such input fails here with a
        // NullPointerException before any class is chosen.
        int typeValue = jsonObject.get("type").getAsInt();
        if(LessonType.ParentLesson.getValue()==typeValue)
            lessonClass = ParentLesson.class;
        else if(LessonType.PhonemeLesson.getValue()==typeValue)
            lessonClass = PhonemeLesson.class;
        else if(LessonType.PracticeLesson.getValue()==typeValue)
            lessonClass = PracticeLesson.class;
        else if(LessonType.ChallengeLesson.getValue()==typeValue)
            lessonClass = ChallengeLesson.class;
        else if(LessonType.WordPracticeLesson.getValue()==typeValue)
            lessonClass = WordPracticeLesson.class;
        else if(LessonType.MinimalPairLesson.getValue()==typeValue)
            lessonClass = MinimalPairLesson.class;
        else if(LessonType.ReadAfterMeLesson.getValue()==typeValue)
            lessonClass = ReadAfterMeLesson.class;
        else if(LessonType.TestLesson.getValue()==typeValue)
            lessonClass = TestPaperLesson.class;
        else
            throw new JsonParseException("Unknown lesson type: " + typeValue);

        // Passing the concrete class rather than Lesson is what lets the context build the
        // subclass with its own fields.
        return context.deserialize(json, lessonClass);
    }

}
