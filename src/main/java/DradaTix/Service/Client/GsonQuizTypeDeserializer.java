/*
 * Maps a JSON integer to a QuizType through QuizType.fromId, so the JSON carries the numeric id
 * rather than a constant name.
 */
package DradaTix.Service.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonQuizTypeDeserializer implements JsonDeserializer<QuizType> {
    @Override
    public QuizType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return QuizType.fromId(json.getAsInt());
    }
}
