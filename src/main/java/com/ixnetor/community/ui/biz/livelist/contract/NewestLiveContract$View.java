/*
 * View contract relying only on the shared live-list callbacks.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

public interface NewestLiveContract$View extends LiveCommonContract$CommonView {
}
