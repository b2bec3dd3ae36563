package com.weldarix.qianfengapp.entity.avmodel;

import com.weldarix.qianfengapp.entity.base.ServiceReply;

import java.util.List;

/**
 * Gson model of the search suggestions for a typed keyword.
 */
public class SearchSuggestionsResponse extends ServiceReply<SearchSuggestionsResponse.Data> {
    public static class Data {
        private List<String> suggestions;

        public List<String> getSuggestions() {
            return suggestions;
        }
    }
}
