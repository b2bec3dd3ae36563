/*
 * Wraps a single DialogueSummaryData so a speaking summary can be passed as one Serializable
 * object; the field stays null until it is set.
 */
package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.io.Serializable;

public class SpeakingSummaryData implements Serializable {
    private DialogueSummaryData dialogueSummary;

    public DialogueSummaryData getDialogueSummary() {
        return dialogueSummary;
    }

    public void setDialogueSummary(DialogueSummaryData dialogueSummary) {
        this.dialogueSummary = dialogueSummary;
    }
}
