package com.ixnetor.community;

/**
 * Int ids of the data-binding variables of the app's layouts. The app's layouts use the same variables, with the
 * same ids, as the base library's BR, so this takes them from there.
 */
public class BR extends com.ixnetor.common.BR {
}
