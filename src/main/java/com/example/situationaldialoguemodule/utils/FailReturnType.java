/*
 * Holds three string constants labelling failure categories.
 */
package com.example.situationaldialoguemodule.utils;

public class FailReturnType {
  public static final String VIP = "VIP";
  public static final String AVATAR = "头像";
  public static final String CLASS = "班级";
}
