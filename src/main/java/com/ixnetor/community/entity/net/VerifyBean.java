/*
 * Reply listing verification items as key and state pairs. A caller finds one item by comparing
 * key strings through the list.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 认证中心的各项认证状态
 */
public class VerifyBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一项认证：key 如 phoneState、identityState，state 0 未认证 1 已认证
     */
    public static class ResultBean {
        private String key;
        private int state;

        public String getKey() {
            return key;
        }

        public int getState() {
            return state;
        }
    }
}
