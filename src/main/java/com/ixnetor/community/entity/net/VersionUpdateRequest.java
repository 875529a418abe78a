package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * The newest app version, when there is one newer than this.
 */
public class VersionUpdateRequest extends BaseBean {

    public ResultEntity result;

    public static class ResultEntity {
        public String title;
        public String text;
        public String downurl;
        public int enforce;//1 强制更新
    }
}
