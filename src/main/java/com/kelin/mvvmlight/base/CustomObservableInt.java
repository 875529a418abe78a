package com.kelin.mvvmlight.base;

import android.databinding.ObservableInt;

/**
 * An ObservableInt of the view models.
 */
public class CustomObservableInt extends ObservableInt {

    public CustomObservableInt() {
    }

    public CustomObservableInt(int value) {
        super(value);
    }
}
