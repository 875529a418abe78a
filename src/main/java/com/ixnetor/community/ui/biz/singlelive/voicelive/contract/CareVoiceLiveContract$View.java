/*
 * View type for the Care voice list; it adds nothing to SingleLiveContract$View.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.contract;

import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$View;

public interface CareVoiceLiveContract$View extends SingleLiveContract$View {
}
