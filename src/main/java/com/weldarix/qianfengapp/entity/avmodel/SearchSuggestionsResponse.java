package com.weldarix.qianfengapp.entity.avmodel;

import java.util.List;

/**
 * Gson model of the search suggestions for a typed keyword.
 */
public class SearchSuggestionsResponse {
    private int errcode;
    private String message;
    private Data data;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> suggestions;

        public List<String> getSuggestions() {
            return suggestions;
        }
    }
}
