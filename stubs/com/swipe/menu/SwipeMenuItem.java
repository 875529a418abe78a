// Stand-in for the repackaged SwipeMenuListView library (com.swipe.menu), not served on Maven Central:
// one button of a row's swipe menu.
package com.swipe.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

    private final Context context;
    private Drawable background;
    private String title;
    private int titleColor;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
        // Width starts at 90 dp here; the library's item starts at 0 until setWidth is called.
        this.width = (int) (90 * context.getResources().getDisplayMetrics().density);
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
