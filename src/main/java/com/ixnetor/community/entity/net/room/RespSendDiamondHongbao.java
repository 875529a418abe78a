/*
 * Response for sending a diamond red packet: the packet's key and a cv record holding the diamond
 * amount.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;

public class RespSendDiamondHongbao extends BaseBean {

    /**
     * key : 红包口令
     */

    public String key;
    /**
     * cv : {"diamond":"13848"}
     */

    public CvBean cv;

    public String getKey () {
        return key;
    }

    public void setKey (String key) {
        this.key = key;
    }

    public CvBean getCv () {
        return cv;
    }

    public void setCv (CvBean cv) {
        this.cv = cv;
    }

    public static class CvBean {
        /**
         * diamond : 13848
         */

        public String diamond;

        public String getDiamond () {
            return diamond;
        }

        public void setDiamond (String diamond) {
            this.diamond = diamond;
        }
    }
}
