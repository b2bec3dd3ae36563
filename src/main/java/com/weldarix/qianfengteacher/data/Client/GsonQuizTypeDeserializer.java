/*
 * Converts a JSON value read as an int into a QuizType through QuizType.fromId; anything getAsInt
 * cannot read as an int throws before the lookup happens.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonQuizTypeDeserializer implements JsonDeserializer<QuizType> {
    @Override
    public QuizType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return QuizType.fromId(json.getAsInt());
    }
}
