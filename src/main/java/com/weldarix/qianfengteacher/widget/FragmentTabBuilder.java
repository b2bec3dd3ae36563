/*
 * Declares an empty public class in the widget package, with no members.
 */
package com.weldarix.qianfengteacher.widget;

public class FragmentTabBuilder {
}
