/*
 * Defines a closed set of seven stream rate constants, each pairing a name with a numeric value
 * one above its table slot. The constants are looked up by value or by name through a shared table
 * that fills as each constant is built.
 */
package com.duowan.topplayer;

public final class StreamRate
{
  /**
   * Must be declared before the constants. Static initializers run in source order, and each
   * constructor stores itself here, so the array has to exist first.
   */
  private static StreamRate[] rateTable = new StreamRate[7];
  private String name = new String();
  private int value;
  public static final StreamRate NORMAL = new StreamRate(0, 1, "NORMAL");
  public static final int _NORMAL = 1;
  public static final StreamRate HIGHT = new StreamRate(1, 2, "HIGHT");
  public static final int _HIGHT = 2;
  public static final StreamRate SUPER = new StreamRate(2, 3, "SUPER");
  public static final int _SUPER = 3;
  public static final StreamRate BLUE4M = new StreamRate(3, 4, "BLUE4M");
  public static final int _BLUE4M = 4;
  public static final StreamRate BLUE6M = new StreamRate(4, 5, "BLUE6M");
  public static final int _BLUE6M = 5;
  public static final StreamRate BLUE8M = new StreamRate(5, 6, "BLUE8M");
  public static final int _BLUE8M = 6;
  public static final StreamRate BLUE10M = new StreamRate(6, 7, "BLUE10M");
  public static final int _BLUE10M = 7;
  
  /**
   * Matches on the value, not the slot. For example, convert(3) returns SUPER, and any value
   * outside 1 to 7 returns null.
   */
  public static StreamRate convert(int paramInt)
  {
    for (int i = 0; i < rateTable.length; i++) {
      if (rateTable[i].value() == paramInt) {
        return rateTable[i];
      }
    }
    return null;
  }
  
  /**
   * Matches the exact, case-sensitive name: convert("SUPER") finds SUPER, while "super" returns
   * null.
   */
  public static StreamRate convert(String paramString)
  {
    for (int i = 0; i < rateTable.length; i++) {
      if (rateTable[i].toString().equals(paramString)) {
        return rateTable[i];
      }
    }
    return null;
  }
  
  public int value()
  {
    return this.value;
  }
  
  public String toString()
  {
    return this.name;
  }
  
  /**
   * The first argument is the slot in rateTable; the second is what value() returns.
   */
  private StreamRate(int paramInt1, int paramInt2, String paramString)
  {
    this.name = paramString;
    this.value = paramInt2;
    rateTable[paramInt1] = this;
  }
}
