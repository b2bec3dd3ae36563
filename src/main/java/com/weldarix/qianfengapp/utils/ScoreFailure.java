package com.weldarix.qianfengapp.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

/**
 * Reads the failures that the voice-score models report: the server's JSON error body, or the
 * message of a network error or timeout.
 */
public class ScoreFailure {

    /**
     * The errcode of the server's JSON body. A text that is not that JSON (a network error or
     * timeout message, empty or null) has none and counts as the server's 408 (timeout) reply.
     * Gson reads JSON numbers into a raw Map as Double; a non-numeric errcode throws
     * ClassCastException.
     */
    public static double errcode(String failure) {
        Map<?, ?> map;
        try {
            map = new Gson().fromJson(failure, Map.class);
        } catch (JsonSyntaxException notJson) {
            map = null;
        }
        return map != null && map.containsKey("errcode") ? (Double) map.get("errcode") : 408;
    }
}
