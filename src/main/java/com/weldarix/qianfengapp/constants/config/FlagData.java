package com.weldarix.qianfengapp.constants.config;

import com.microsoft.baseframework.serviceapi.ServiceHost;

/**
 * Flags shared by the smart study partner and the audio/video pages: writing kinds, the page that
 * opened a voice socket, agent ids and message types, and the host of the media files.
 */
public class FlagData {

    /** Writing kinds of the smart writing chat. */
    public static final int ENGLISH_WRITING = 1;
    public static final int CHINESE_WRITING = 2;
    public static final int COMMON_WRITING = 3;
    /** Chat kind of the topic speaking practice. */
    public static final int LEARN_ENGLISH = 4;

    /** The page that opened WebSocketClient, so it knows which event to post. */
    public static final int SMART_MESSAGE_VOICE = 1;
    public static final int SMART_WRITING_VOICE = 2;
    public static final int SIMPLE_MODEL_VOICE = 3;
    public static final int TEXT_TO_VOICE = 4;

    /** Agent ids sent to the chat service; replies carry the agent id that wrote them. */
    public static final String LEARN_ENGLISH_AGENT = "SpeakingTopicAgent";
    public static final String LEARN_NEXT_GROUP_WORD = "SpeakingNextVocabularyAgent";
    public static final String WRITING_REWRITE = "RewriteEssayAgent";
    public static final String WRITING_REVIEW = "ReviewEssayAgent";

    /** Message type of the sent message that starts the topic speaking practice. */
    public static final String LEARN_ENGLISH_MESSAGE = "commonMessage";
    /** Voice name of the speaking practice's text-to-voice payloads. */
    public static final String LEARN_ENGLISH_SPEAKING = "en-US-JennyNeural";
    /** Which field of a chat message keeps a translation. */
    public static final String SAVE_MESSAGE_TRANSLATE = "saveMessageTranslate";

    /** Host of the audio, video and PDF resource files; resource paths are appended to it. */
    public static final String MEDIA_RESOURCE_URL = ServiceHost.of("https://media.example/");
}
