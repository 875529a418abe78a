/*
 * Marker interface with no methods, implemented by PkPlayerManager.
 */
package com.ixnetor.community.helper.pk;

public interface PkPlayer {

}
