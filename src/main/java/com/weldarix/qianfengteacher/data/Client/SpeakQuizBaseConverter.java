/*
 * Specializes JsonConverterDeserializeOnlyBase for SpeakQuizBase, with no members of its own.
 */
package com.weldarix.qianfengteacher.data.Client;

public class SpeakQuizBaseConverter extends JsonConverterDeserializeOnlyBase<SpeakQuizBase> {}
