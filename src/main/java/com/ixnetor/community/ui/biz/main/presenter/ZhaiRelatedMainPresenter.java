package com.ixnetor.community.ui.biz.main.presenter;

import com.ixnetor.community.ui.biz.main.contract.ZhaiRelatedMainContract$Presenter;

/**
 * The message/friend pager keeps its state in the fragment; the presenter only joins it to the
 * model.
 */
public class ZhaiRelatedMainPresenter extends ZhaiRelatedMainContract$Presenter {
}
