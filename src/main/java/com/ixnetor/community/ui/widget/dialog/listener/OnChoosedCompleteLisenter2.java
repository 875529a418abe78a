package com.ixnetor.community.ui.widget.dialog.listener;

/**
 * Told the number chosen in a wheel dialog (height, weight, price).
 */
public interface OnChoosedCompleteLisenter2 {
    void onChoosedCompleteWithValue(int value);
}
