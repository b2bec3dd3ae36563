package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import com.weldarix.qianfengapp.entity.studyAdvice.ChatGptQuizData;

/**
 * One message of the smart study partner chats. The message data lives in ChatGptQuizData;
 * this is the name the chat screens and their list adapter use.
 */
public class ChatMessage extends ChatGptQuizData {

    public ChatMessage(String text, String type, boolean isSentByUser) {
        super(text, type, isSentByUser);
    }

    public ChatMessage(String text, String type, String whiteboard, boolean isSentByUser) {
        super(text, type, whiteboard, isSentByUser);
    }

    public ChatMessage(String text, String type, String whiteboard, String imagePath, boolean isSentByUser) {
        super(text, type, whiteboard, imagePath, isSentByUser);
    }
}
