package DradaTix.Service.Client;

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

public class GsonDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";
    private ConcurrentDateFormat serializeDateFormat = new ConcurrentDateFormat(DATE_PATTERN, Locale.ENGLISH);
    // toDate below always ends the text in "+00:00", which XXX reads on every platform (Z does not on the JVM)
    private ConcurrentDateFormat deserializeDateFormat = new ConcurrentDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return src == null ? null : new JsonPrimitive(serializeDateFormat.format(src));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return json == null ? null : toDate(json.getAsString());
    }

    /**
     * Normalizes by length before parsing. Under 10 chars returns the current time instead of
     * failing. Exactly 10 (date only) becomes midnight UTC. Exactly 19 gets a UTC offset, and 11 to
     * 18 first have their missing time characters filled with zeros before that offset. Anything
     * longer is cut to its first 19 chars, so fractional seconds and any sent offset are dropped
     * and the value is read as UTC.
     */
    private Date toDate(String date) {
        try {
            String dateStr = date;
            if (date.length() < 10) {
                return Calendar.getInstance().getTime();
            } else if (date.length() == 10) {
                dateStr += "T00:00:00+00:00";
            } else if (date.length() <= 19) {
                dateStr += "0000-00-00T00:00:00".substring(date.length()) + "+00:00";
            }else{
                dateStr = date.substring(0, 19) + "+00:00";
            }
            return deserializeDateFormat.parse(dateStr);
        } catch (ParseException e) {
            // The ParseException is kept as the cause so the failing text stays traceable.
            throw new JsonParseException(e.getMessage(), e);
        }
    }
}
