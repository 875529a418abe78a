/*
 * Response for a user's worn title. usertitle is a MyNameListBean.ListEntity and usertitlestate is
 * an int state. Both have plain getters and setters.
 */
package com.ixnetor.community.entity.zone;

import com.ixnetor.common.base.BaseBean;

/**
 * 成就：佩戴的称号
 */
public class AchievementListBean extends BaseBean {
    private int usertitlestate;
    private MyNameListBean.ListEntity usertitle;

    public int getUsertitlestate() {
        return usertitlestate;
    }

    public void setUsertitlestate(int usertitlestate) {
        this.usertitlestate = usertitlestate;
    }

    public MyNameListBean.ListEntity getUsertitle() {
        return usertitle;
    }

    public void setUsertitle(MyNameListBean.ListEntity usertitle) {
        this.usertitle = usertitle;
    }
}
