/*
 * Binds the generic deserialize-only JSON converter base to SpeakQuizBase and adds nothing.
 */
package DradaTix.Service.Client;

public class SpeakQuizBaseConverter extends JsonConverterDeserializeOnlyBase<SpeakQuizBase> {
}
