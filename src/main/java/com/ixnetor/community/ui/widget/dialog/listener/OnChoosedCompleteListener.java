package com.ixnetor.community.ui.widget.dialog.listener;

/**
 * Told the region chosen in a region dialog.
 */
public interface OnChoosedCompleteListener {
    void onRegionChoosedComplete(String region);
}
