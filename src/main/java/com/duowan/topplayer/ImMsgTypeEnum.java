/*
 * A hand-written enumeration of 23 message kinds. Each constant pairs a fixed integer with its
 * label and registers itself in a static table at a given index, and the two convert methods scan
 * that table to map an integer or label back to the constant. The integers are not contiguous:
 * indices 0 to 22 hold values 0 to 7, then 16, then 21 to 33, then 100. Each constant also has an
 * underscore-prefixed int twin that can serve as a switch case label.
 */
package com.duowan.topplayer;

public final class ImMsgTypeEnum {
  
  /**
   * Linear scan comparing integer values. For example, convert(16) finds GAME_CHANGE_OWNER in slot
   * 8, while convert(8) or any other unlisted value returns null, which callers must handle.
   */
  public static ImMsgTypeEnum convert(int value) {
    for (int i = 0; i < values.length; i++)
      if (values[i].value() == value) return values[i];
    return null;
  }
  
  /**
   * Matches the label exactly and case-sensitively. A null or unknown string returns null, since
   * equals never matches it.
   */
  public static ImMsgTypeEnum convert(String str) {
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
   * Declared before the constants so the array exists when their constructors run during static
   * initialization; moving it below them would make the first constructor fail. Its length must
   * equal the number of constants, because convert dereferences every slot and an empty one would
   * throw.
   */
  private static ImMsgTypeEnum[] values = new ImMsgTypeEnum[23];
  
  /**
   * _index picks the table slot and is independent of _intValue. Two constants given the same
   * index would overwrite each other and leave another slot null.
   */
  private ImMsgTypeEnum(int _index, int _intValue, String _label) {
    label = _label;
    intValue = _intValue;
    values[_index] = this;
  }
  
  public static final int _TEXT_MSG = 0;
  
  public static final ImMsgTypeEnum TEXT_MSG = 
      new ImMsgTypeEnum(0, 0, "TEXT_MSG");
  
  public static final int _EMOJI_MSG = 1;
  
  public static final ImMsgTypeEnum EMOJI_MSG = 
      new ImMsgTypeEnum(1, 1, "EMOJI_MSG");
  
  public static final int _IMG_MSG = 2;
  
  public static final ImMsgTypeEnum IMG_MSG = 
      new ImMsgTypeEnum(2, 2, "IMG_MSG");
  
  public static final int _VIDEO_MSG = 3;
  
  public static final ImMsgTypeEnum VIDEO_MSG = 
      new ImMsgTypeEnum(3, 3, "VIDEO_MSG");
  
  public static final int _VOICE_MSG = 4;
  
  public static final ImMsgTypeEnum VOICE_MSG = 
      new ImMsgTypeEnum(4, 4, "VOICE_MSG");
  
  public static final int _BATTLE_MSG = 5;
  
  public static final ImMsgTypeEnum BATTLE_MSG = 
      new ImMsgTypeEnum(5, 5, "BATTLE_MSG");
  
  public static final int _LIKE_MSG = 6;
  
  public static final ImMsgTypeEnum LIKE_MSG = 
      new ImMsgTypeEnum(6, 6, "LIKE_MSG");
  
  public static final int _TEMPLATE_MSG = 7;
  
  public static final ImMsgTypeEnum TEMPLATE_MSG = 
      new ImMsgTypeEnum(7, 7, "TEMPLATE_MSG");
  
  public static final int _GAME_CHANGE_OWNER = 16;
  
  public static final ImMsgTypeEnum GAME_CHANGE_OWNER = 
      new ImMsgTypeEnum(8, 16, "GAME_CHANGE_OWNER");
  
  public static final int _GROUP_UPGRADE_MANAGER = 21;
  
  public static final ImMsgTypeEnum GROUP_UPGRADE_MANAGER = 
      new ImMsgTypeEnum(9, 21, "GROUP_UPGRADE_MANAGER");
  
  public static final int _GROUP_MEMBER_JOIN = 22;
  
  public static final ImMsgTypeEnum GROUP_MEMBER_JOIN = 
      new ImMsgTypeEnum(10, 22, "GROUP_MEMBER_JOIN");
  
  public static final int _GROUP_MEMBER_LEAVE = 23;
  
  public static final ImMsgTypeEnum GROUP_MEMBER_LEAVE = 
      new ImMsgTypeEnum(11, 23, "GROUP_MEMBER_LEAVE");
  
  public static final int _GROUP_FORBIDDEN_WORDS = 24;
  
  public static final ImMsgTypeEnum GROUP_FORBIDDEN_WORDS = 
      new ImMsgTypeEnum(12, 24, "GROUP_FORBIDDEN_WORDS");
  
  public static final int _GROUP_DRIVEOUT_MEMBER = 25;
  
  public static final ImMsgTypeEnum GROUP_DRIVEOUT_MEMBER = 
      new ImMsgTypeEnum(13, 25, "GROUP_DRIVEOUT_MEMBER");
  
  public static final int _GROUP_PUT_BLACKLIST = 26;
  
  public static final ImMsgTypeEnum GROUP_PUT_BLACKLIST = 
      new ImMsgTypeEnum(14, 26, "GROUP_PUT_BLACKLIST");
  
  public static final int _GROUP_CHANGE_OWNER = 27;
  
  public static final ImMsgTypeEnum GROUP_CHANGE_OWNER = 
      new ImMsgTypeEnum(15, 27, "GROUP_CHANGE_OWNER");
  
  public static final int _GROUP_USER_ONLINE = 28;
  
  public static final ImMsgTypeEnum GROUP_USER_ONLINE = 
      new ImMsgTypeEnum(16, 28, "GROUP_USER_ONLINE");
  
  public static final int _GROUP_USER_OFFLINE = 29;
  
  public static final ImMsgTypeEnum GROUP_USER_OFFLINE = 
      new ImMsgTypeEnum(17, 29, "GROUP_USER_OFFLINE");
  
  public static final int _GROUP_NAME_MODIFY = 30;
  
  public static final ImMsgTypeEnum GROUP_NAME_MODIFY = 
      new ImMsgTypeEnum(18, 30, "GROUP_NAME_MODIFY");
  
  public static final int _GROUP_INFO_MODIFY = 31;
  
  public static final ImMsgTypeEnum GROUP_INFO_MODIFY = 
      new ImMsgTypeEnum(19, 31, "GROUP_INFO_MODIFY");
  
  public static final int _GROUP_DOWNGRADE_NORMAL = 32;
  
  public static final ImMsgTypeEnum GROUP_DOWNGRADE_NORMAL = 
      new ImMsgTypeEnum(20, 32, "GROUP_DOWNGRADE_NORMAL");
  
  public static final int _GROUP_MSG_RECALL = 33;
  
  public static final ImMsgTypeEnum GROUP_MSG_RECALL = 
      new ImMsgTypeEnum(21, 33, "GROUP_MSG_RECALL");
  
  public static final int _OFFICIAL_MSG = 100;
  
  public static final ImMsgTypeEnum OFFICIAL_MSG = 
      new ImMsgTypeEnum(22, 100, "OFFICIAL_MSG");
  
}
