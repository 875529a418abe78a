/*
 * Binds the hongbao notice presenter base to its model and view contracts; being abstract, it is
 * used through subclasses.
 */
package com.ixnetor.community.ui.biz.yzmsg.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class YbHongbaoNoticeContract$Presenter extends BasePresenter<YbHongbaoNoticeContract$Model,YbHongbaoNoticeContract$View> {
}
