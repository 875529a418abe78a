package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

/**
 * The Zhima credit verification started: its business id and the page to open.
 */
public class RespZhimaVerify extends BaseBean {

    public ResultEntity result;

    public static class ResultEntity {
        public String buzzId;
        public String url;
    }
}
