/*
 * Fixed integer ids, one per data-binding variable name, with _all as 0.
 */
package com.norrovio.lib_base;

public class BR {
  public static final int _all = 0;

  public static final int image_path = 1;

  public static final int menu = 2;

  public static final int num = 3;

  public static final int value = 4;
}
