/*
 * Each constant pairs a placement with one ICalculateLocation. That instance is created once with
 * the enum and shared by every popup that uses the constant.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import com.ixnetor.community.ui.biz.chat.location.BottomCenterLocation;
import com.ixnetor.community.ui.biz.chat.location.ICalculateLocation;
import com.ixnetor.community.ui.biz.chat.location.TopCenterLocation;
import com.ixnetor.community.ui.biz.chat.location.TopLeftLocation;
import com.ixnetor.community.ui.biz.chat.location.TopRightLocation;

/**
 * 长按提示框相对 anchor 的位置
 */
public enum Location {
    TOP_LEFT(new TopLeftLocation()),
    TOP_CENTER(new TopCenterLocation()),
    TOP_RIGHT(new TopRightLocation()),
    BOTTOM_CENTER(new BottomCenterLocation());

    /**
     * PromptViewHelper calls this with the anchor's screen position to get the popup's x and y.
     */
    public final ICalculateLocation calculateLocation;

    Location(ICalculateLocation calculateLocation) {
        this.calculateLocation = calculateLocation;
    }
}
