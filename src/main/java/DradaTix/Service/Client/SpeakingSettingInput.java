/*
 * Request type with exactly the SpeakingSetting fields and nothing added.
 */
package DradaTix.Service.Client;

public class SpeakingSettingInput extends SpeakingSetting {
}
