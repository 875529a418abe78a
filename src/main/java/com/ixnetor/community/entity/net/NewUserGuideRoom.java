package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * Rooms a new user is guided into; each room is named by its anchor uid.
 */
public class NewUserGuideRoom extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int uid;

        public int getUid() {
            return uid;
        }
    }
}
