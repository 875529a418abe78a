/*
 * Maps a gift key and level to an effect code: 0 for the listed keys, 1 for key 1314 at levels 4
 * to 6, and -1 for every other pair.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

public class GiftPopEffectUtils {
  /**
   * @param listKey 礼物ID
   * @param level   礼物等级
   */
  public static int getEffectType(int listKey, int level) {
    switch (level) {
      case 4:
        switch (listKey) {
          case 10:
          case 68:
          case 168:
          case 520:
            return 0;
          case 1314:
            return 1;
        }
        break;
      case 5:
        switch (listKey) {
          case 10:
          case 66:
          case 88:
          case 520:
            return 0;
          case 1314:
            return 1;
        }
        break;
      case 6:
        switch (listKey) {
          case 520:
            return 0;
          case 1314:
            return 1;
        }
      // Level-6 keys other than 520 and 1314 fall through to here and also get -1.
      default:
        return -1;

    }
    return -1;
  }
}
