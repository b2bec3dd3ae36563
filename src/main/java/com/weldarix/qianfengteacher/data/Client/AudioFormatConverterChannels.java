/*
 * An empty class that adds no fields, constructors or methods.
 */
package com.weldarix.qianfengteacher.data.Client;

public class AudioFormatConverterChannels {
}
