package com.kelin.mvvmlight.base;

import android.databinding.ObservableBoolean;

/**
 * An ObservableBoolean of the view models.
 */
public class CustomObservableBoolean extends ObservableBoolean {

    public CustomObservableBoolean(boolean value) {
        super(value);
    }
}
