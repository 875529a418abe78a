/*
 * Marker interface with no methods, implemented by YzShareManager.
 */
package com.ixnetor.community.share;

public interface IShareManager {
}
