package com.weldarix.qianfengapp.entity.avmodel;

import java.util.List;

/**
 * Gson model of the search suggestions for a typed keyword.
 */
public class SearchSuggestionsResponse extends MediaReply<SearchSuggestionsResponse.Data> {
    public static class Data {
        private List<String> suggestions;

        public List<String> getSuggestions() {
            return suggestions;
        }
    }
}
