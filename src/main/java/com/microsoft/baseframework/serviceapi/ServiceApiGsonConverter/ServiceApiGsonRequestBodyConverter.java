/*
 * Converts any request value into a JSON request body by wrapping it in a ServiceApiRequest
 * envelope, together with a version string and the current time. The envelope is written through
 * the shared Gson into an in-memory buffer, and that buffer becomes the UTF-8 JSON body.
 */
package com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.weldarix.qianfengteacher.data.base.ServiceApiRequest;
import com.weldarix.qianfengteacher.utils.other_related.ConcurrentDateFormat;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * For any request, convert data to ServiceApi request format
 */
final class ServiceApiGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final Type type;

    ServiceApiGsonRequestBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    /**
     * Timestamps take the form yyyy-MM-dd'T'HH:mm:ss.SSS followed by a numeric zone offset such as
     * +0800; Locale.ENGLISH keeps the digits and symbols independent of the device locale.
     */
    private static ConcurrentDateFormat DATE_FORMAT = new ConcurrentDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);

    @Override
    public RequestBody convert(T value) throws IOException {
        TypeAdapter<ServiceApiRequest> serviceApiRequestTypeAdapter = gson.getAdapter(ServiceApiRequest.class);
        // The timestamp is taken on each call, so every request carries the time it was converted,
        // not the time the converter was created.
        ServiceApiRequest<T> serviceApiRequest = new ServiceApiRequest<>("1.16.408.0", DATE_FORMAT.format(Calendar.getInstance().getTime()), value);
        Buffer buffer = new Buffer();
        // The writer encodes characters as UTF-8 so that the bytes match the charset declared in
        // MEDIA_TYPE.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        serviceApiRequestTypeAdapter.write(jsonWriter, serviceApiRequest);
        // Closing the JsonWriter flushes the OutputStreamWriter's buffered characters into the
        // buffer; reading the bytes before this could yield a truncated body.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
