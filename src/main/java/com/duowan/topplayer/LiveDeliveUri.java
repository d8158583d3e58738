/*
 * A fixed set of five constants with integer values 1000 to 1004, stored at table indices 0 to 4.
 * convert looks a constant up by value or by exact label and returns null when nothing matches.
 */
package com.duowan.topplayer;

public final class LiveDeliveUri {
  
  public static LiveDeliveUri convert(int value) {
    for (int i = 0; i < values.length; i++)
      if (values[i].value() == value) return values[i];
    return null;
  }
  
  public static LiveDeliveUri convert(String str) {
    for (int i = 0; i < values.length; i++)
      if (values[i].toString().equals(str)) return values[i];
    return null;
  }
  
  private String label = new String();
  
  private int intValue = 0;
  
  public int value() {
    return intValue;
  }
  
  public String toString() {
    return label;
  }
  
  /**
   * Sized to the five constants and declared before them so the constructors can fill it during
   * static initialization. For example, convert(1002) scans to slot 2 and returns APP_PUSH, while
   * convert(0) returns null.
   */
  private static LiveDeliveUri[] values = new LiveDeliveUri[5];
  
  private LiveDeliveUri(int _index, int _intValue, String _label) {
    label = _label;
    intValue = _intValue;
    values[_index] = this;
  }
  
  public static final int _NEW_CHAT_NOTICS = 1000;
  
  public static final LiveDeliveUri NEW_CHAT_NOTICS = 
      new LiveDeliveUri(0, 1000, "NEW_CHAT_NOTICS");
  
  public static final int _GROUP_CHAT = 1001;
  
  public static final LiveDeliveUri GROUP_CHAT = 
      new LiveDeliveUri(1, 1001, "GROUP_CHAT");
  
  public static final int _APP_PUSH = 1002;
  
  public static final LiveDeliveUri APP_PUSH = 
      new LiveDeliveUri(2, 1002, "APP_PUSH");
  
  public static final int _P2P_CHAT_PUSH = 1003;
  
  public static final LiveDeliveUri P2P_CHAT_PUSH = 
      new LiveDeliveUri(3, 1003, "P2P_CHAT_PUSH");
  
  public static final int _GROUP_NOTICE = 1004;
  
  public static final LiveDeliveUri GROUP_NOTICE = 
      new LiveDeliveUri(4, 1004, "GROUP_NOTICE");
  
}
