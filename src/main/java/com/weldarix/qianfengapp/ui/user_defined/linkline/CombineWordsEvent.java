/*
 * Plain event object holding one public position int, set at construction.
 */
package com.weldarix.qianfengapp.ui.user_defined.linkline;

public class CombineWordsEvent {

    public int position;

    public CombineWordsEvent(int position) {
        this.position = position;
    }
}
