/*
 * Chooses the concrete scenario lesson class for a JSON object and lets Gson build it from the
 * same object; a non-null "score" member wins over the integer "type" member, which decides
 * otherwise.
 */
package DradaTix.Service.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonScenarioLessonAbstractDeserializer implements JsonDeserializer<ScenarioLessonAbstract> {
    @Override
    public ScenarioLessonAbstract deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jobject = json.getAsJsonObject();
        // Type is read before the score test, so every object, scored or not, needs a numeric
        // "type" member.
        int type = jobject.get("type").getAsInt();
        // Unmatched type codes are rejected below.
        Type t;
        // An object with a non-null score becomes UserScenarioLessonAbstract even if its type
        // matches no code, while "score": null falls to the type checks.
        if(!(jobject.get("score") == null || jobject.get("score").isJsonNull())){
            t = UserScenarioLessonAbstract.class;
        }
        else {
            // Chat, test and multi-chat codes share the ScenarioLesson class.
            if (ScenarioLessonType.ChapterLesson.getValue() == type)
                t = ChapterLesson.class;
            else if (ScenarioLessonType.PartLesson.getValue() == type)
                t = PartLesson.class;
            else if (ScenarioLessonType.PracticeLesson.getValue() == type)
                t = PracticeScenarioLesson.class;
            else if (ScenarioLessonType.LearningLesson.getValue() == type)
                t = LearningScenarioLesson.class;
            else if(ScenarioLessonType.ChatLesson.getValue() == type
                    || ScenarioLessonType.TestLesson.getValue() == type
                    || ScenarioLessonType.MultiChatLesson.getValue() == type
                    )
                t = ScenarioLesson.class;
            else
                throw new JsonParseException("Unknown lesson type: " + type);
        }
        return context.deserialize(json, t);
    }
}
