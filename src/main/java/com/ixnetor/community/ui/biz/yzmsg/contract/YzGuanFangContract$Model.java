/*
 * Declares the single fetch for the YzGuanFang screen, returning YzGfMessage lists for a message
 * type, page number and page size.
 */
package com.ixnetor.community.ui.biz.yzmsg.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;

import java.util.List;

public interface YzGuanFangContract$Model extends BaseModel {
    ObservableWrapper<List<YzGfMessage>> getData(int type, int page, int size);
}
