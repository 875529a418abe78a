/*
 * Empty marker interface, typed by its result, that the gift resource downloaders implement.
 */
package com.ixnetor.community.helper.wep;

public interface WebpResourceDownload<T> {
}
