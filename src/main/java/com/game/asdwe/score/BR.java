package com.game.asdwe.score;

/**
 *
 * BR class as entry point of data binding
 *
 * the data variable for data binding  will add in this class , it works like R class,
 * if you add data variable named variableName,then you can find it in BR class ,like BR.variableName
 *
 *
 */
public class BR {
  /**
   * Index 0 is reserved for the "all variables" change notification, so declared variables get
   * nonzero ids.
   */
  public static final int _all = 0;
}
