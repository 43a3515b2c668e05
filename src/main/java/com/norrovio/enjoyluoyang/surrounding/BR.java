/*
 * Integer ids, 0 to 4, for the bindable variable names that this module's layouts use.
 */
package com.norrovio.enjoyluoyang.surrounding;

public class BR {
  public static final int _all = 0;

  public static final int image_path = 1;

  public static final int menu = 2;

  public static final int num = 3;

  public static final int value = 4;
}
