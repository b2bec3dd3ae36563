/*
 * Declares an empty public class with no fields or methods.
 */
package com.weldarix.qianfengteacher.data.Client;

public class BinarySettingBase {
}
