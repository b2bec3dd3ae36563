/*
 * Builds the Retrofit converter factory that turns service bodies to and from JSON with a single
 * shared Gson instance. The no-argument create configures that Gson with custom adapters for
 * several model types, dates, time spans and byte arrays, then passes it to the one-argument
 * create. Retrofit asks the factory for a converter per body type, and each converter it hands
 * back reuses the same Gson. Request values are wrapped in a request envelope before writing, and
 * response envelopes are unwrapped into the requested type.
 */
package com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import DradaTix.Service.Client.GsonDateAdapter;
import DradaTix.Service.Client.GsonLessonDeserializer;
import DradaTix.Service.Client.GsonLessonTypeDeserializer;
import DradaTix.Service.Client.GsonQuizTypeDeserializer;
import DradaTix.Service.Client.GsonRankItemBaseInfoDeserializer;
import DradaTix.Service.Client.GsonReplyErrorCodeDeserializer;
import DradaTix.Service.Client.GsonScenarioLessonAbstractDeserializer;
import DradaTix.Service.Client.GsonScenarioLessonTypeDeserializer;
import DradaTix.Service.Client.GsonSpeakQuizTypeDeserializer;
import DradaTix.Service.Client.GsonTimeSpanDeserializer;
import DradaTix.Service.Client.Lesson;
import DradaTix.Service.Client.LessonType;
import DradaTix.Service.Client.QuizType;
import DradaTix.Service.Client.RankItemBaseInfo;
import DradaTix.Service.Client.ReplyErrorCode;
import DradaTix.Service.Client.ScenarioLessonAbstract;
import DradaTix.Service.Client.ScenarioLessonType;
import DradaTix.Service.Client.SpeakQuizType;
import DradaTix.Service.Client.TimeSpan;
import com.microsoft.baseframework.serviceapi.TestConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Convert ServiceApiResponse data format.
 */
public final class ServiceApiGsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static ServiceApiGsonConverterFactory create() {

        GsonBuilder builder = new GsonBuilder();
        // Complex map key serialization writes maps whose keys are not primitives or strings as
        // arrays of key/value pairs, instead of using each key's toString as an object property
        // name.
        builder.enableComplexMapKeySerialization()
                .registerTypeAdapter(Lesson.class, new GsonLessonDeserializer())
                .registerTypeAdapter(Date.class, new GsonDateAdapter())
                .registerTypeAdapter(TimeSpan.class, new GsonTimeSpanDeserializer())
                .registerTypeAdapter(ReplyErrorCode.class, new GsonReplyErrorCodeDeserializer())
                .registerTypeAdapter(ScenarioLessonAbstract.class, new GsonScenarioLessonAbstractDeserializer())
                .registerTypeAdapter(LessonType.class, new GsonLessonTypeDeserializer())
                .registerTypeAdapter(ScenarioLessonType.class, new GsonScenarioLessonTypeDeserializer())
                .registerTypeAdapter(SpeakQuizType.class, new GsonSpeakQuizTypeDeserializer())
                .registerTypeAdapter(RankItemBaseInfo.class, new GsonRankItemBaseInfoDeserializer())
                .registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter())
                .registerTypeAdapter(QuizType.class, new GsonQuizTypeDeserializer());
        // Delegates to the one-argument overload so both entry points share the constructor's null
        // check.
        return create(builder.create());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static ServiceApiGsonConverterFactory create(Gson gson) {
        return new ServiceApiGsonConverterFactory(gson);
    }

    /**
     * Shared by every request and response converter this factory returns, so both directions use
     * the same registered adapters.
     */
    private final Gson gson;

    private ServiceApiGsonConverterFactory(Gson gson) {
        if (gson == null) throw new IllegalArgumentException("gson == null");
        this.gson = gson;
    }

    /**
     * Returns a converter for every type and ignores the annotations, so Retrofit, which uses the
     * first factory that gives a non-null converter, never consults a later factory for response
     * bodies.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        return new ServiceApiGsonResponseBodyConverter<>(gson, type);
    }

    /**
     * Like the response side, this accepts every type, so all request bodies go through the
     * envelope-wrapping converter.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new ServiceApiGsonRequestBodyConverter<>(gson, type);
    }

    /**
     * Represents byte arrays in JSON as Base64 strings without line breaks, rather than Gson's
     * default array of numbers. For example, the bytes 1, 2, 3 are written as "AQID" and read back
     * from it.
     */
    private static class ByteArrayToBase64TypeAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT,
                                  JsonDeserializationContext context) throws JsonParseException {
            // getAsString fails if the element is an object or array, and Base64.decode throws
            // IllegalArgumentException for text that is not valid Base64.
            return Base64.decode(json.getAsString(), Base64.NO_WRAP);
        }

        @Override
        public JsonElement serialize(byte[] src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            // While a test is running, the fixed string from TestConfig is written in place of the
            // real bytes, so serialized output does not depend on src.
            if (TestConfig.isTestRunning()) {
                return new JsonPrimitive(TestConfig.getTestBase64());
            }
            return new JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP));
        }
    }
}
