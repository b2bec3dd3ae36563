/*
 * Reuses every SpeakingSetting field unchanged under a separate type name.
 */
package com.weldarix.qianfengteacher.data.Client;

public class SpeakingSettingInput extends SpeakingSetting {
}
