/*
 * Shared entry point for location lookups; startLocation does no lookup and at once reports
 * failure with a LocationBean whose fields are all null.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.base.BaseView;

/**
 * 百度定位相关辅助类
 */

public class BDLocationManager {
    private static BDLocationManager instance;

    private BDLocationManager() {
    }

    /**
     * Creation happens inside a lock on the class, so concurrent first calls end up with the same
     * instance.
     */
    public static BDLocationManager getInstance() {
        synchronized (BDLocationManager.class) {
            if (instance == null) {
                instance = new BDLocationManager();
            }
        }
        return instance;
    }

    /**
     * 开始定位
     *
     * @param callBack 定位结果回调
     * @param baseView 调用定位的页面
     */
    public void startLocation(BDLocationCallBack callBack, BaseView baseView) {
        // The callback runs synchronously on the caller's thread with isLocated false, so callers
        // must handle a null city code and name.
        callBack.onLocationCallBack(false, new LocationBean(null, null, null));
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public void removewBDLocationListener() {

    }

    /**
     * 回调接口
     */
    public interface BDLocationCallBack {
        /**
         * @param isLocated    是否定位成功
         * @param locationBean 定位成功结果
         */

        void onLocationCallBack(boolean isLocated, LocationBean locationBean);
    }


    /**
     * A non-static inner class, so every instance needs an enclosing BDLocationManager; the
     * constructor takes code before name and ignores its third argument.
     */
    public class LocationBean {
        private String locatedCityName;
        private String locatedCityCode;

        public LocationBean(String locatedCityCode, String locatedCityName, String extra) {
            this.locatedCityCode = locatedCityCode;
            this.locatedCityName = locatedCityName;
        }

        public String getLocatedCityCode() {
            return locatedCityCode;
        }

        public String getLocatedCityName() {
            return locatedCityName;
        }

    }
}
