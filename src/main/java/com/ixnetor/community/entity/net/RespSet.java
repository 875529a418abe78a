package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * The friend groups of the user, each with the uids in it.
 */
public class RespSet extends BaseBean {

    public List<SetInfo> result;

    public static class SetInfo {
        public String setId;
        public String setName;
        public List<String> friends;
    }
}
