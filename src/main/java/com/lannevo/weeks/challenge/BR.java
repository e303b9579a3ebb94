/*
 * Integer ids for data-binding variables; InnerBrLookup in DataBinderMapperImpl maps the same
 * numbers back to these names.
 */
package com.lannevo.weeks.challenge;

public class BR {
  public static final int _all = 0;

  public static final int rowModel = 1;

  public static final int viewType = 2;

  public static final int selected = 3;
}
