package com.ixnetor.common.base;

/**
 * The page an image load belongs to, so that the load follows its lifecycle.
 */
public interface IImageHost {
    /**
     * 1: the host is an Activity, 2: it is a support Fragment.
     */
    int getHostType();

    boolean hasDestroy();
}
