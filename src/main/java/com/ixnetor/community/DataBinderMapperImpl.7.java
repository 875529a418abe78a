package com.ixnetor.community;

import android.databinding.DataBinderMapper;
import android.util.SparseArray;

/**
 * Supplies data binding lookups for this package; the nested table resolves numeric binding ids to
 * property names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** Lookup table that maps binding ids to their string keys. */
  private static class InnerBrLookup {
    /**
     * 57 is only an initial capacity hint; the 56 entries below fit without the array growing, and
     * more would still fit.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(57);

    static {
      // Id 0 is "_all", which data binding uses to mean every property changed at once.
      sKeys.put(0, "_all");
      // Each id must be unique, because a repeated put replaces the earlier name. Any id not
      // listed reads back as null.
      sKeys.put(1, "rightPoints");
      sKeys.put(2, "displayTime");
      sKeys.put(3, "data");
      sKeys.put(4, "cityBean");
      sKeys.put(5, "rightAvatarUrl");
      sKeys.put(6, "bmpAd");
      sKeys.put(7, "punishBackgroundResource");
      sKeys.put(8, "rightConnectTips");
      sKeys.put(9, "password");
      sKeys.put(10, "bitmap");
      sKeys.put(11, "friend");
      sKeys.put(12, "state");
      sKeys.put(13, "leftPoints");
      sKeys.put(14, "bean");
      sKeys.put(15, "connectTipsIconVisibility");
      sKeys.put(16, "adapter");
      sKeys.put(17, "presenter");
      sKeys.put(18, "video_face_url");
      sKeys.put(19, "photosAdapters");
      sKeys.put(20, "punishTextResource");
      sKeys.put(21, "listEntity");
      sKeys.put(22, "onClickListener");
      sKeys.put(23, "isOwnZuojia");
      sKeys.put(24, "rightName");
      sKeys.put(25, "pkProgressVisibility");
      sKeys.put(26, "viewModel");
      sKeys.put(27, "position");
      sKeys.put(28, "inviteText");
      sKeys.put(29, "countdownTime");
      sKeys.put(30, "progressVisible");
      sKeys.put(31, "pkResultCenterIconVisible");
      sKeys.put(32, "pkResultLeftIconVisible");
      sKeys.put(33, "result");
      sKeys.put(34, "dialog");
      sKeys.put(35, "albumAdapter");
      sKeys.put(36, "listAdapter");
      sKeys.put(37, "extendPunishButtonVisibility");
      sKeys.put(38, "zuojiaWarehousePresenter");
      sKeys.put(39, "rightPkResultRes");
      sKeys.put(40, "zuojiaBean");
      sKeys.put(41, "clickListener");
      sKeys.put(42, "pkResultRightIconVisible");
      sKeys.put(43, "connectTipsVisibility");
      sKeys.put(44, "photosAdapter");
      sKeys.put(45, "item_name");
      sKeys.put(46, "punishContent");
      sKeys.put(47, "message");
      sKeys.put(48, "leftPkResultRes");
      sKeys.put(49, "room");
      sKeys.put(50, "baseView");
      sKeys.put(51, "fragment");
      sKeys.put(52, "devotePoints");
      sKeys.put(53, "refuseBtnStr");
      sKeys.put(54, "user");
      sKeys.put(55, "account");
    }
  }
}
