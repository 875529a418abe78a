package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.community.entity.im.BaseSingleMsg;

/**
 * 口令红包
 *
 */
public class ReceiveCommandHongbao extends BaseSingleMsg {

    /**
     * content (string,optional) : 红包祝福语 ,
     * bid (string,optional) : 红包ID ,
     * num (int,optional) : 总红包个数 ,
     * curcoin (string,optional) : 单个红包金额 单位:颜币 ,
     * pwd (string,optional) : 口令
     * type (int,optional) : 口令类型 0:数字 1:文字 2:字母
     */


    public String bid;
    public String content;
    public int num;
    /**
     * curcoin is a string, not a number, so parse it before using it as an amount.
     */
    public String curcoin;
    public String pwd;
    public int type;
}
