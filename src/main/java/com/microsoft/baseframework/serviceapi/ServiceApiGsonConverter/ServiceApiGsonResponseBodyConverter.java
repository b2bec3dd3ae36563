/*
 * Turns a JSON response body into the requested type by first reading it as a ServiceApiResponse
 * envelope. The envelope's data object is merged with its error code and message, and the merged
 * object is deserialized into the target type.
 */
package com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.weldarix.qianfengteacher.data.base.ServiceApiResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * For any response, convert data to ServiceApi response format
 * And change error information to json object, which could return required object as deserialize
 */

final class ServiceApiGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    ServiceApiGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        TypeAdapter<ServiceApiResponse> serviceApiResponseTypeAdapter = gson.getAdapter(ServiceApiResponse.class);
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        // The finally block closes the response body whether parsing succeeds or throws.
        try {
            ServiceApiResponse serviceApiResponse = serviceApiResponseTypeAdapter.read(jsonReader);
            JsonObject data = new JsonObject();
            // When data is missing or JSON null, an empty object is used instead, so the result
            // holds only the error fields, and the target type's other fields keep their defaults.
            if (serviceApiResponse.getData() != null && !serviceApiResponse.getData().isJsonNull()) {
                // getAsJsonObject throws IllegalStateException when data is an array or primitive,
                // so only object-shaped payloads can be converted.
                data = gson.toJsonTree(serviceApiResponse.getData()).getAsJsonObject();
            }
            // The error fields go into the same object as the payload. For example, data {"id":1}
            // with an error message "x" becomes {"id":1,"errmsg":"x"}, and an existing errcode or
            // errmsg key in data is overwritten.
            if (serviceApiResponse.getErrorCode() != null) {
                data.addProperty("errcode", serviceApiResponse.getErrorCode());
            }
            if (serviceApiResponse.getErrorMsg() != null) {
                data.addProperty("errmsg", serviceApiResponse.getErrorMsg());
            }
            // The merged tree is printed to a string and parsed again with the target type, which
            // applies any adapters registered for that type.
            return this.gson.fromJson(data.toString(), this.type);
        } finally {
            value.close();
        }
    }
}
