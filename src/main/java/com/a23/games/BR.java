/*
 * Integer ids for bindable properties, with _all reserved as zero.
 */
package com.a23.games;

public class BR {
  public static final int _all = 0;

  public static final int responsibleGameModel = 1;
}
