/*
 * An empty class with no fields or methods of its own.
 */
package com.weldarix.qianfengteacher.data.Client;

public class JobStateExtensions {
}
