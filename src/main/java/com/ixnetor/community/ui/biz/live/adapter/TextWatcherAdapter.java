/*
 * Base class for text listeners: extending it instead of implementing TextWatcher saves writing
 * empty bodies, and any callback that is not overridden ignores the change.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher的空实现，子类只覆写需要的回调
 */
public class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
