/*
 * Ids for the data-binding variables of this module, with the same numbers as the app's own BR.
 */
package com.norrovio.enjoy_luoyang.my;

public class BR {
  public static final int _all = 0;

  public static final int image_path = 1;

  public static final int menu = 2;

  public static final int num = 3;

  public static final int value = 4;
}
