/*
 * Resolves the integer read from the JSON element to a SpeakQuizType via SpeakQuizType.fromId;
 * elements not readable as an int make getAsInt throw.
 */
package DradaTix.Service.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonSpeakQuizTypeDeserializer implements JsonDeserializer<SpeakQuizType> {
    @Override
    public SpeakQuizType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return SpeakQuizType.fromId(json.getAsInt());
    }
}
