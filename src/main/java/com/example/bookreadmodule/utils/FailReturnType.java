/*
 * Three fixed string labels for kinds of failed return, read as constants.
 */
package com.example.bookreadmodule.utils;

public class FailReturnType {
    public final static String VIP = "VIP";
    public final static String AVATAR = "头像";
    public final static String CLASS = "班级";
}
