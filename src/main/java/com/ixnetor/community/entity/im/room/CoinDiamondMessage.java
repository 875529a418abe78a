/*
 * Room packet that carries an updated coin and diamond account in cv.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.community.entity.biz.CoinDiamondAccount;

public class CoinDiamondMessage extends RoomPacket {
    public CoinDiamondAccount cv;

    @Override
    public String toString() {
        // The log text shows only code and msg; cv is not included.
        return "CoinDiamondMessage{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
