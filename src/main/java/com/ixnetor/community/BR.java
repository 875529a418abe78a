package com.ixnetor.community;

/**
 * Ids of the bindable properties of the data-binding classes. 0 stands for all of them.
 */
public class BR {
    public static final int _all = 0;
}
