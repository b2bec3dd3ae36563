/*
 * Maps a scenario lesson type sent as a JSON value read as an int to a ScenarioLessonType via
 * ScenarioLessonType.fromId; a value getAsInt cannot read as an int throws first.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonScenarioLessonTypeDeserializer implements JsonDeserializer<ScenarioLessonType> {

    @Override
    public ScenarioLessonType deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        return ScenarioLessonType.fromId(json.getAsInt());
    }
}
