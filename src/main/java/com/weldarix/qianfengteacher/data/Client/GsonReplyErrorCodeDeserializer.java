/*
 * Maps an error code sent as a JSON value read as an int to a ReplyErrorCode via
 * ReplyErrorCode.fromId; a value getAsInt cannot read as an int throws before fromId runs.
 */
package com.weldarix.qianfengteacher.data.Client;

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
