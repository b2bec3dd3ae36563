/*
 * Holds integer ids for data binding variables, numbered from zero upward.
 */
package com.weldarix.qianfengapp;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int date = 2;
}
