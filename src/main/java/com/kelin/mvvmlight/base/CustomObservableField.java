package com.kelin.mvvmlight.base;

import android.databinding.ObservableField;

/**
 * An ObservableField of the view models.
 */
public class CustomObservableField<T> extends ObservableField<T> {

    public CustomObservableField() {
    }

    public CustomObservableField(T value) {
        super(value);
    }
}
