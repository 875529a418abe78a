package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * One flag per hot data category. They are primitive booleans, so a key the response leaves out
 * reads as false.
 */
public class HotDataChecking extends BaseBean {

    public boolean mood;    //心情接口
    public boolean action;  //动作接口
    public boolean motoring;
    public boolean gift;    //gift 送礼物
    public boolean chatgift; //送礼物馈赠
    public boolean emoticon; //表情
    public boolean expression; //表情-界面
    public boolean giftcount; //礼物等级数据
    public boolean level;   //级别界面
    public boolean recharge;//充值界面
    public boolean banner;  //房间底部滚动条

}
