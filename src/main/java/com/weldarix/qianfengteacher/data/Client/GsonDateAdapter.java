package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.weldarix.qianfengteacher.utils.other_related.ConcurrentDateFormat;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Gson adapter that writes dates with one fixed pattern and reads date text as UTC.
 */
public class GsonDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";
    private ConcurrentDateFormat serializeDateFormat = new ConcurrentDateFormat(DATE_PATTERN, Locale.ENGLISH);   // thread safe
    private ConcurrentDateFormat deserializeDateFormat = new ConcurrentDateFormat(DATE_PATTERN); // thread safe

    @Override
    public JsonElement serialize(final Date date, final Type type, final JsonSerializationContext jsonSerializationContext) {
        // A null date serializes to a null element.
        return date == null ? null
                : new JsonPrimitive(serializeDateFormat.format(date));
    }

    @Override
    public Date deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return jsonElement == null ? null
                : toDate(jsonElement.getAsString());
    }

    /**
     * Convert input date text to GMT timezone date
     * @param dateText Original date to parse
     * @return Return GMT timezone date
     */
    private Date toDate(final String dateText) {
        try {
            // Text shorter than 10 characters gives the current time instead of an error.
            if (dateText.length() < 10) {
                return Calendar.getInstance().getTime();
            }
            // Only the first 19 characters count, and "+00:00" is always appended. For example, 10
            // characters get "T00:00:00+00:00", 11 to 18 get their missing time characters as zeros
            // and 19 get "+00:00". Longer text is cut to 19 first, so any fraction or offset is
            // dropped.
            final String dateString = dateText.length() == 10
                    ? dateText + "T00:00:00+00:00"
                    : (dateText.length() <= 19
                        ? dateText + "0000-00-00T00:00:00".substring(dateText.length()) + "+00:00"
                        : dateText.substring(0, 19) + "+00:00");
            return deserializeDateFormat.parse(dateString);
        } catch (final ParseException e) {
            // Parse failures surface as JsonParseException so that Gson reports them as JSON
            // errors.
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
