/*
 * Carries one result string; BottomConfirmDialog posts it on EventBus, and ComplaintHandlingDialog
 * dismisses itself when it arrives.
 */
package com.weldarix.qianfengteacher.event;

public class SaveResultEvent {
    public String result;
    public SaveResultEvent(String result) {
        this.result = result;
    }
}
