package com.ixnetor.community.ui.widget.dialog.listener;

/**
 * Told the text chosen in a wheel dialog (salary, bank, live mode, date).
 */
public interface OnChoosedCompleteLisenter3 {
    void onChoosedCompleteWithValue(String value);
}
