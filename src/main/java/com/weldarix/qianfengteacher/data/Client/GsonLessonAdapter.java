/*
 * Lets Gson read and write the abstract Lesson type by choosing a concrete subclass. Reading looks
 * at the integer "type" member of the JSON object and hands the whole element back to the context
 * with the matching subclass as its target. Writing checks getLessonType() and turns the object
 * into a tree with a separate Gson instance with default settings. Both directions handle the same
 * eight lesson types.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonLessonAdapter implements JsonSerializer<Lesson>, JsonDeserializer<Lesson> {
    @Override
    public Lesson deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The element must be a JSON object with a numeric "type" member. For example, a type
        // equal to LessonType.PhonemeLesson.getValue() yields a PhonemeLesson.
        JsonObject jsonObject = json.getAsJsonObject();
        int lessonType = jsonObject.get("type").getAsInt();

        if (LessonType.ParentLesson.getValue() == lessonType) {
            // Deserializing with the concrete class as target lets Gson fill that subclass's own
            // fields as well as the inherited ones.
            return context.deserialize(json, ParentLesson.class);
        } else if (LessonType.PhonemeLesson.getValue() == lessonType) {
            return context.deserialize(json, PhonemeLesson.class);
        } else if (LessonType.PracticeLesson.getValue() == lessonType) {
            return context.deserialize(json, PracticeLesson.class);
        } else if (LessonType.ChallengeLesson.getValue() == lessonType) {
            return context.deserialize(json, ChallengeLesson.class);
        } else if (LessonType.WordPracticeLesson.getValue() == lessonType) {
            return context.deserialize(json, WordPracticeLesson.class);
        } else if (LessonType.MinimalPairLesson.getValue() == lessonType) {
            return context.deserialize(json, MinimalPairLesson.class);
        } else if (LessonType.ReadAfterMeLesson.getValue() == lessonType) {
            return context.deserialize(json, ReadAfterMeLesson.class);
        } else if (LessonType.TestLesson.getValue() == lessonType) {
            // The TestLesson type value maps to TestPaperLesson, so class and enum names differ
            // here; serialize uses the same pairing.
            return context.deserialize(json, TestPaperLesson.class);
        } else {
            // Lesson types without a branch are a parse error.
            throw new JsonParseException("Unknown lesson type: " + lessonType);
        }
    }

    @Override
    public JsonElement serialize(Lesson src, Type typeOfSrc, JsonSerializationContext context) {
        // A new Gson with default settings builds the tree, so type adapters registered on the
        // Gson that called this serializer are not used for the output.
        Gson gson = new Gson();
        if (LessonType.ParentLesson == src.getLessonType()) {
            // toJsonTree(Object) works from the runtime class of src, so each branch writes the
            // fields of the concrete subclass.
            return gson.toJsonTree((ParentLesson) src);
        } else if (LessonType.PhonemeLesson == src.getLessonType()) {
            return gson.toJsonTree((PhonemeLesson) src);
        } else if (LessonType.PracticeLesson == src.getLessonType()) {
            return gson.toJsonTree((PracticeLesson) src);
        } else if (LessonType.ChallengeLesson == src.getLessonType()) {
            return gson.toJsonTree((ChallengeLesson) src);
        } else if (LessonType.WordPracticeLesson == src.getLessonType()) {
            return gson.toJsonTree((WordPracticeLesson) src);
        } else if (LessonType.MinimalPairLesson == src.getLessonType()) {
            return gson.toJsonTree((MinimalPairLesson) src);
        } else if (LessonType.ReadAfterMeLesson == src.getLessonType()) {
            return gson.toJsonTree((ReadAfterMeLesson) src);
        } else if (LessonType.TestLesson == src.getLessonType()) {
            return gson.toJsonTree((TestPaperLesson) src);
        } else {
            // Any lesson type without a branch gives a null tree instead of an exception.
            return null;
        }
    }
}
