/*
 * Model that fetches the youth-mode room list by returning HttpUtils' ObservableWrapper directly,
 * with no transformation of the response.
 */
package com.ixnetor.community.ui.biz.youthmodel.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespYouthModelRoom;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.youthmodel.contract.OpenYouthModelHomePageContract$Model;

public class OpenYouthModelHomePageModel implements OpenYouthModelHomePageContract$Model {

    @Override
    public ObservableWrapper<RespYouthModelRoom> requestYouthModelHomePage() {
        return HttpUtils.requestYouthModelHomePage();
    }

}
