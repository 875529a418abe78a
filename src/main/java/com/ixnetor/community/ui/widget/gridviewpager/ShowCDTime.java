package com.ixnetor.community.ui.widget.gridviewpager;

/**
 * An adapter that can show a cool-down on one of its cells.
 */
public interface ShowCDTime {
    void setCDtime(int focusedId, long currentTime, long totalTime);
}
