package com.example.listeningpracticemodule.utils;

/**
 * String constants naming the kinds of failed fetch: VIP, avatar and class.
 */
public class FailReturnType {
    public static final String VIP = "VIP";
    public static final String AVATAR = "头像";
    public static final String CLASS = "班级";
}
