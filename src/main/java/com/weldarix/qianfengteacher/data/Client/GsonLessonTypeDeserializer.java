/*
 * Reads a lesson type sent as a bare JSON value and maps it to a LessonType through
 * LessonType.fromId; a value that cannot be read as an int makes getAsInt throw first.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonLessonTypeDeserializer implements JsonDeserializer<LessonType> {

    @Override
    public LessonType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return LessonType.fromId(json.getAsInt());
    }
}
