package com.ixnetor.community.entity.base;

/**
 * A call of the web page to the app; cid says which, the subclasses carry its data.
 */
public class BaseWebViewBean {
    public int cid;
}
