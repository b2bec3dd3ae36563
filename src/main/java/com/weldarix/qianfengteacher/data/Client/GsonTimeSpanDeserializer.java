/*
 * Parses a JSON string into a TimeSpan with TimeSpan.parse, turning its checked ParseException
 * into Gson's unchecked JsonParseException so the failure surfaces from the Gson call itself.
 */
package com.weldarix.qianfengteacher.data.Client;

import DradaTix.Service.Client.TimeSpan;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;

public class GsonTimeSpanDeserializer implements JsonDeserializer<TimeSpan> {

    @Override
    public TimeSpan deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try
        {
            String jsonString = json.getAsString();
            return TimeSpan.parse(jsonString);
        }
        catch (ParseException e)
        {
            // Only the message is carried over; the original ParseException is not attached as the
            // cause.
            throw new JsonParseException(e.getMessage());
        }
    }
}
