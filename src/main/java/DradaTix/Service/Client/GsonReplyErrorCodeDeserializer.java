/*
 * Converts the integer error code in a reply into a ReplyErrorCode via ReplyErrorCode.fromId; the
 * JSON element must be readable as an int.
 */
package DradaTix.Service.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonReplyErrorCodeDeserializer implements JsonDeserializer<ReplyErrorCode> {
    @Override
    public ReplyErrorCode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return ReplyErrorCode.fromId(json.getAsInt());
    }
}
