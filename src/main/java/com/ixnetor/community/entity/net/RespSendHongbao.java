/*
 * Red-packet send response holding the bonus id and a nested cv.changed block. The changed block
 * reports diamond as an int and coin as a String.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespSendHongbao extends BaseBean {

    public String bonusid;
    public CvEntity cv;

    public static class CvEntity {
        /**
         * changed : {"diamond":10}
         */

        public ChangedEntity changed;

        public static class ChangedEntity {
            /**
             * diamond : 10
             */

            public int diamond;
            public String coin;
        }
    }
}
