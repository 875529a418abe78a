package com.ixnetor.community.entity.ranklist;

/**
 * 限时任务的一项奖励：说明和图标
 */
public class LiveAwardInfoEntity {
    private String icon;
    private String content;

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }
}
