/*
 * Holds one public int constant per property name, fifty-six in all, used as numeric keys
 * elsewhere in the program. The values run from 0 to 55 and each is used exactly once. The
 * constants are ordered by name, not by value. Because they are static final compile-time
 * constants, any class that reads one keeps its own copy of the number, so changing a value here
 * means those classes must be rebuilt too.
 */
package com.ixnetor.common;

public class BR {
  /**
   * Value 0 belongs to _all; every other name maps to one of 1 through 55.
   */
  public static final int _all = 0;

  public static final int account = 55;

  public static final int adapter = 16;

  public static final int albumAdapter = 35;

  public static final int baseView = 50;

  public static final int bean = 14;

  public static final int bitmap = 10;

  public static final int bmpAd = 6;

  public static final int cityBean = 4;

  public static final int clickListener = 41;

  public static final int connectTipsIconVisibility = 15;

  public static final int connectTipsVisibility = 43;

  public static final int countdownTime = 29;

  public static final int data = 3;

  public static final int devotePoints = 52;

  public static final int dialog = 34;

  public static final int displayTime = 2;

  public static final int extendPunishButtonVisibility = 37;

  public static final int fragment = 51;

  public static final int friend = 11;

  public static final int inviteText = 28;

  public static final int isOwnZuojia = 23;

  public static final int item_name = 45;

  public static final int leftPkResultRes = 48;

  public static final int leftPoints = 13;

  public static final int listAdapter = 36;

  public static final int listEntity = 21;

  public static final int message = 47;

  /**
   * onClickListener (22) and clickListener (41) are separate keys, so using one where the other is
   * expected targets a different property.
   */
  public static final int onClickListener = 22;

  public static final int password = 9;

  public static final int photosAdapter = 44;

  /**
   * photosAdapters (19) differs from photosAdapter (44) only by its trailing s, yet the two are
   * separate keys.
   */
  public static final int photosAdapters = 19;

  public static final int pkProgressVisibility = 25;

  public static final int pkResultCenterIconVisible = 31;

  public static final int pkResultLeftIconVisible = 32;

  public static final int pkResultRightIconVisible = 42;

  public static final int position = 27;

  public static final int presenter = 17;

  public static final int progressVisible = 30;

  public static final int punishBackgroundResource = 7;

  public static final int punishContent = 46;

  public static final int punishTextResource = 20;

  public static final int refuseBtnStr = 53;

  public static final int result = 33;

  public static final int rightAvatarUrl = 5;

  public static final int rightConnectTips = 8;

  public static final int rightName = 24;

  public static final int rightPkResultRes = 39;

  public static final int rightPoints = 1;

  public static final int room = 49;

  public static final int state = 12;

  public static final int user = 54;

  public static final int video_face_url = 18;

  public static final int viewModel = 26;

  public static final int zuojiaBean = 40;

  public static final int zuojiaWarehousePresenter = 38;
}
