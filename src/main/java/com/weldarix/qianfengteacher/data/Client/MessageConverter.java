/*
 * Specializes JsonConverterDeserializeOnlyBase for Message, adding nothing of its own.
 */
package com.weldarix.qianfengteacher.data.Client;

public class MessageConverter extends JsonConverterDeserializeOnlyBase<Message> {
}
