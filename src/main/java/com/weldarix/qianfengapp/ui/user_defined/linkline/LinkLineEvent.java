/*
 * Event holding a result string; UpdateLinkLineView posts one with an empty string once every
 * required link exists.
 */
package com.weldarix.qianfengapp.ui.user_defined.linkline;

public class LinkLineEvent {

    public String result;

    public LinkLineEvent(String result) {
        this.result = result;
    }
}
