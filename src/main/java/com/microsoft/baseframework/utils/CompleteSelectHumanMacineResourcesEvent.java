package com.microsoft.baseframework.utils;

/**
 * EventBus event: the user has chosen the human-machine dialogue resources (name, lesson id and
 * background image).
 */
public class CompleteSelectHumanMacineResourcesEvent {
    private final String name;
    private final String id;
    private final String backgroundImage;

    public CompleteSelectHumanMacineResourcesEvent(String name, String id, String backgroundImage) {
        this.name = name;
        this.id = id;
        this.backgroundImage = backgroundImage;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }
}
