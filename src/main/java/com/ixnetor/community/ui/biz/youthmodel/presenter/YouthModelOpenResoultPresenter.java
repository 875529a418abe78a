/*
 * Keeps whether the result screen treats youth mode as opened or not opened. The value starts as
 * NOT_OPENED_STATE and changes only through the setter or the public field.
 */
package com.ixnetor.community.ui.biz.youthmodel.presenter;

import com.ixnetor.community.ui.biz.youthmodel.contract.YouthModelResoultContract$Presenter;

public class YouthModelOpenResoultPresenter extends YouthModelResoultContract$Presenter {

    public enum OpenResoultState{
        NOT_OPENED_STATE,//标记青少年模型未开启
        ALREADY_OPENED_STATE//标记青少年模型已经开启
    }

    public YouthModelOpenResoultPresenter() {
    }

    /**
     * Public, so callers can change it without going through setCurrentOpenState.
     */
    public OpenResoultState openState = OpenResoultState.NOT_OPENED_STATE;


    public OpenResoultState getCurrentOpenState() {
        return openState;
    }

    public void setCurrentOpenState(OpenResoultState openState) {
        this.openState = openState;
    }
}
