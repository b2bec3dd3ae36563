/*
 * A tree node with a title, four public float fields and children in subsections; the constructor
 * sets only the title.
 */
package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.util.List;

public class SpeechToTextData {
    public String title;
    public float x;
    public float y;
    public float width;
    public float height;
    public List<SpeechToTextData> subsections;

    public SpeechToTextData(String title) {
        this.title = title;
    }
}
