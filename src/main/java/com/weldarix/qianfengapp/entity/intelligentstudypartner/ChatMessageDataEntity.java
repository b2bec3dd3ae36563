/*
 * Wraps one chat reply as a success flag and a data bean. The bean holds the ids, the text
 * content, a whiteboard payload, suggestion strings and voice links.
 */
package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.util.List;

/**
 * One reply of the smart chat service, streamed or whole.
 */
public class ChatMessageDataEntity {
    private boolean isSuccess;
    private ChatMessageDataBean data;

    /**
     * Named isIsSuccess after the boolean field isSuccess. A missing flag reads as false.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ChatMessageDataBean getData() {
        return data;
    }

    /**
     * Any of these fields may be null, and both lists are null rather than empty when missing.
     */
    public static class ChatMessageDataBean {
        private String agentId;
        private String content;
        private String conversationId;
        private String sessionId;
        private String solutionId;
        private String whiteboard;
        private List<String> suggestions;
        private List<String> voiceUrls;

        public String getAgentId() {
            return agentId;
        }

        public String getContent() {
            return content;
        }

        public String getConversationId() {
            return conversationId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getSolutionId() {
            return solutionId;
        }

        public String getWhiteboard() {
            return whiteboard;
        }

        public List<String> getSuggestions() {
            return suggestions;
        }

        public List<String> getVoiceUrls() {
            return voiceUrls;
        }
    }
}
