package com.ixnetor.community.constant;

import com.ixnetor.community.R;

/**
 * 类的介绍：私聊常量
 */
public class SingleChatConstants {


    /**
     * These three arrays are parallel: index i of itemStrings, itemdrawables and itemIds describes
     * one menu entry. They must keep the same length (8) and the same order.
     */
    public static final int[] itemStrings = {R.string.lahei_, R.string.report, R.string.yao_qing_xiao_yaohao, R.string.yao_qing_xiao_caomei,
            R.string.pop_fake_post, R.string.takephoto, R.string.selectphoto, R.string.yabo_hongbao};

    public static final int[] itemdrawables = {R.mipmap.icon_pop_lahei, R.mipmap.icon_chat_jubao, R.mipmap.icon_yao_xiao_yaohao, R.mipmap.icon_yao_xiao_caomei,
            R.mipmap.ic_chat_gift, R.mipmap.icon_pop_takephoto, R.mipmap.icon_pop_selectphoto, R.mipmap.icon_hongbao_message_to};

    //添加好友/删除好友 为12
    public static final int[] itemIds = {12, 11, 14, 15,
            13, 16, 17, 18};


    /**
     * This is the same parallel layout without the two yao_qing entries (ids 14 and 15), giving 6
     * entries.
     */
    public static final int[] itemStrings_close = {R.string.lahei_, R.string.report,
            R.string.pop_fake_post, R.string.takephoto, R.string.selectphoto, R.string.yabo_hongbao};


    public static final int[] itemdrawables_close = {R.mipmap.icon_pop_lahei, R.mipmap.icon_chat_jubao,
            R.mipmap.ic_chat_gift, R.mipmap.icon_pop_takephoto, R.mipmap.icon_pop_selectphoto, R.mipmap.icon_hongbao_message_to};


    //添加好友/删除好友 为12
    public static final int[] itemIds_close = {12, 11,
            13, 16, 17, 18};


}
