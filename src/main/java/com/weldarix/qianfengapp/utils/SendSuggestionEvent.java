package com.weldarix.qianfengapp.utils;

/**
 * Posted when a suggested reply in the chat list is tapped.
 */
public class SendSuggestionEvent {
    private String suggestionText;

    public SendSuggestionEvent(String suggestionText) {
        this.suggestionText = suggestionText;
    }

    public String getSuggestionText() {
        return suggestionText;
    }
}
