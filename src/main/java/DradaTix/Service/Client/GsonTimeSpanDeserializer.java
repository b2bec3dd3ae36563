/*
 * Builds a TimeSpan from a JSON string by handing it to TimeSpan.parse.
 */
package DradaTix.Service.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;

/**
 * Gson JsonDeserializer for the TimeSpan type
 */
public class GsonTimeSpanDeserializer implements JsonDeserializer<TimeSpan> {
    @Override
    public TimeSpan deserialize(JsonElement json, Type typeOfT,
                               JsonDeserializationContext context)
            throws JsonParseException {
        try {
            return TimeSpan.parse(json.getAsString());
        } catch (ParseException e) {
            // Rewrapping the checked ParseException lets it pass through the deserialize
            // signature; only its message is carried over, not the cause.
            throw new JsonParseException(e.getMessage());
        }
    }
}
