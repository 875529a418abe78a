/*
 * View type for the Care video list; it adds nothing to SingleLiveContract$View.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.contract;

import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$View;

public interface CareVideoLiveContract$View extends SingleLiveContract$View {
}
