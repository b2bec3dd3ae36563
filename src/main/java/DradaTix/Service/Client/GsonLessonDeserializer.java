/*
 * Chooses the concrete lesson class for a JSON object from its integer "type" member, then has
 * Gson build that class from the same object, so a field declared as Lesson receives the matching
 * subclass. The object must hold a numeric "type" member.
 */
package DradaTix.Service.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonLessonDeserializer implements JsonDeserializer<Lesson> {
    @Override
    public Lesson deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jobject = json.getAsJsonObject();
        int type = jobject.get("type").getAsInt();
        // Unmatched type codes are rejected below.
        Type t;
        // Codes are tested one by one; PracticeLesson and NewLesson codes both give
        // PracticeLesson, and TestLesson gives TestPaperLesson.
        if(LessonType.ParentLesson.getValue() == type)
            t = ParentLesson.class;
        else if (LessonType.PhonemeLesson.getValue() == type)
            t = PhonemeLesson.class;
        else if (LessonType.PracticeLesson.getValue() == type || LessonType.NewLesson.getValue() == type)
            t = PracticeLesson.class;
        else if (LessonType.ChallengeLesson.getValue() == type)
            t = ChallengeLesson.class;
        else if (LessonType.WordPracticeLesson.getValue() == type)
            t = WordPracticeLesson.class;
        else if (LessonType.MinimalPairLesson.getValue() == type)
            t = MinimalPairLesson.class;
        else if (LessonType.ReadAfterMeLesson.getValue() == type)
            t = ReadAfterMeLesson.class;
        else if(LessonType.TestLesson.getValue() == type)
            t = TestPaperLesson.class;
        else
            throw new JsonParseException("Unknown lesson type: " + type);
        // Handing over the concrete class lets Gson fill that subclass's own fields.
        return context.deserialize(json, t);
    }
}
