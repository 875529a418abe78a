/*
 * Holds the title, clickTab string and int titleColor of one item. There is no no-argument
 * constructor, so every instance is built through one of the two constructors.
 */
package com.ixnetor.community.entity.zone;

public class RoundCornerItemBean {
    private String title;
    private String clickTab;
    private int titleColor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClickTab() {
        return clickTab;
    }

    public void setClickTab(String clickTab) {
        this.clickTab = clickTab;
    }

    /**
     * Leaves titleColor at 0. Use the three-argument form to give it a color.
     */
    public RoundCornerItemBean(String title,String clickTab) {
        this.title = title;
        this.clickTab = clickTab;
    }

    public RoundCornerItemBean(String title, String clickTab, int titleColor) {
        this.title = title;
        this.clickTab = clickTab;
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
