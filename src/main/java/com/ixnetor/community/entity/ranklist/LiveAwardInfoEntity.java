/*
 * One reward of a limited-time task, as display text and an icon address, both read-only.
 */
package com.ixnetor.community.entity.ranklist;

/**
 * 限时任务的一项奖励
 */
public class LiveAwardInfoEntity {

    private String content;
    private String icon;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }
}
