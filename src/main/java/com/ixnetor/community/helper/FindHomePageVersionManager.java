/*
 * Decides whether the discovery page should show an unread mark. It compares the version number
 * the server returns with an int saved under "shareFindHomePageVersionKey". Each response
 * overwrites both fields and reports the result to the optional callback. isHasUnread repeats the
 * same comparison on the last values stored. The class only reads the saved key.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.entity.net.RespFindHomePageVersionData;
import com.ixnetor.community.net.HttpUtils;

/**
 * Describe :发现界面管理类
 */

public class FindHomePageVersionManager {

    /**
     * A starting value of -1 is below the stored default of 0, so isHasUnread is false until a
     * response arrives.
     */
    private int currentVersion = -1;
    private int localStorageVersion = 0;

    private static FindHomePageVersionManager manager;

    public static FindHomePageVersionManager getInstance() {
        if (manager == null) {
            manager = new FindHomePageVersionManager();
        }
        return manager;
    }

    private FindHomePageVersionManager() {
    }

    //外部调用方法
    //请求版本信息
    public void getFindHomePageVersion(final RequestCallBackListener requestCallBack) {
        HttpUtils.getFindHomePageVersionData().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespFindHomePageVersionData>() {

            @Override
            public void onSuccess(RespFindHomePageVersionData respFindHomePageVersionData) {
                //保存传来版本
                currentVersion = respFindHomePageVersionData.data;
                //读取存储版本
                localStorageVersion = SharedPrefUtils.readInt("shareFindHomePageVersionKey", 0);
                // 查看红点... 当前版本大于本地版本

                if (requestCallBack != null) {
                    // Unread means strictly greater. For example, server 5 and stored 3 give true,
                    // while server 5 and stored 5 give false.
                    requestCallBack.isHasUnread((currentVersion > localStorageVersion));
                }
            }
        });
    }

    /**
     * Reflects only the last response, so the value can be stale until getFindHomePageVersion is
     * called again.
     */
    public boolean isHasUnread() {
        return (currentVersion > localStorageVersion);
    }


    public interface RequestCallBackListener {
        void isHasUnread(boolean isHasUnread);
    }


}
