/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.weldarix.qianfengapp;

public class DataBindingTriggerClass {
}
