/*
 * Three shared string constants, exposed as public static final fields for use as type labels.
 */
package com.example.lexicalplanetmodule.utils;

public class FailReturnType {
    public static final String CLASS="班级";
    public static final String VIP="VIP";
    public static final String AVATAR="头像";
}
