/*
 * View type for the Newest video list; it adds nothing to SingleLiveContract$View.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.contract;

import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$View;

public interface NewestVideoLiveContract$View extends SingleLiveContract$View {
}
