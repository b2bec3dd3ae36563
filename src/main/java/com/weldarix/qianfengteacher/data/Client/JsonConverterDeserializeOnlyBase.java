/*
 * A generic class over T that has no fields or methods.
 */
package com.weldarix.qianfengteacher.data.Client;

public class JsonConverterDeserializeOnlyBase<T> {
}
