package com.ixnetor.community.ui.biz.chat.proxy;

/**
 * Marker interface with no methods, so implementing it adds no obligations.
 */
public interface SingleChatHelperListener {
}
