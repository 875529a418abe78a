/*
 * Strategy that turns the anchor's on-screen position into the popup's x and y.
 */
package com.ixnetor.community.ui.biz.chat.location;

import android.view.View;

/**
 * 由 anchor 在屏幕上的位置算出提示框的位置
 */
public interface ICalculateLocation {
    int[] calculate(int[] location, View contentView, View anchor);
}
