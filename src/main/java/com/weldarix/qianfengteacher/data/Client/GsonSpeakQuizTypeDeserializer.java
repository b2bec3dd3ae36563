/*
 * Converts a JSON value read as an int into a SpeakQuizType through SpeakQuizType.fromId; anything
 * getAsInt cannot read as an int throws before the lookup runs.
 */
package com.weldarix.qianfengteacher.data.Client;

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
