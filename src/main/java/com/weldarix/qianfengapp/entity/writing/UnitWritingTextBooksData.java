/*
 * Wraps the list of textbooks, each with an id and a volume. Both levels are Serializable, so the
 * whole list can be Java-serialized.
 */
package com.weldarix.qianfengapp.entity.writing;

import java.io.Serializable;
import java.util.List;

/**
 * The textbooks that have unit writings.
 */
public class UnitWritingTextBooksData implements Serializable {
    private List<TextBookData> entries;

    public List<TextBookData> getEntries() {
        return entries;
    }

    public static class TextBookData implements Serializable {
        private String textbookId;
        private String volume;

        public String getTextbookId() {
            return textbookId;
        }

        public String getVolume() {
            return volume;
        }
    }
}
