/*
 * Integer ids of bindable names; DataBinderMapperImpl maps them back to strings.
 */
package it.daltalor.app.axa.com.daltalor;

public class BR {
  public static final int _all = 0;

  public static final int docListener = 1;

  public static final int model = 2;

  public static final int viewModel = 3;
}
