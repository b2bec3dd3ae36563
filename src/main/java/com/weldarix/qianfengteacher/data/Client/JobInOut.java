/*
 * Declares a type parameter TIn but has no fields or methods.
 */
package com.weldarix.qianfengteacher.data.Client;

public class JobInOut<TIn> {
}
