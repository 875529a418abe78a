/*
 * View type for the Newest voice list; it adds nothing to SingleLiveContract$View.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.contract;

import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$View;

public interface NewestVoiceLiveContract$View extends SingleLiveContract$View {
}
