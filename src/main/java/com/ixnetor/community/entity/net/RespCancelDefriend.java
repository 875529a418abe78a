/*
 * Reply holding one public field, setid, which is read and written directly without accessors.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 拉黑/取消拉黑的结果：取消后好友回到的分组
 */
public class RespCancelDefriend extends BaseBean {
    public String setid;

}
