/*
 * Turns a JSON integer into a LessonType by passing it to LessonType.fromId; an element that
 * cannot be read as an int makes getAsInt throw.
 */
package DradaTix.Service.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonLessonTypeDeserializer implements JsonDeserializer<LessonType> {
    @Override
    public LessonType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return LessonType.fromId(json.getAsInt());
    }
}
