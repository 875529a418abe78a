/*
 * Holds a face, a level and a count of people for one share dialog, with no logic.
 */
package com.ixnetor.community.entity.ranklist;

import com.ixnetor.common.base.BaseBean;

public class ShareSpreadDialogBean extends BaseBean {
    public String face;// 头像
    public int level;// 等级
    public int num;// 人数
}
