/*
 * The title is set once in the constructor and afterwards only read through getTitle.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 关注页标题变化
 */
public class ChangeTitleEvent {
    private String title;

    public ChangeTitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
