/*
 * View contract that adds nothing to the shared live-list callbacks.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

public interface NearByLiveContract$View extends LiveCommonContract$CommonView {
}
