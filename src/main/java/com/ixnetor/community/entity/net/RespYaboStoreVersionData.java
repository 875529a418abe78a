/*
 * Response carrying only periods, besides the inherited fields.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespYaboStoreVersionData extends BaseBean {

    public int periods;//广播版本id，用户请求广播列表数据时传给服务器。
}
