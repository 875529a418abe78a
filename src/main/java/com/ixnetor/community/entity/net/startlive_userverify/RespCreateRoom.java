/*
 * Response for creating a live room: stream url, ip and port, the vdoid room id, a living type,
 * and a PkProfile for a second anchor's stream. The CODE_VERIFY constants are negative result
 * codes for verification failures, such as needing a bound phone or a larger picture.
 */
package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

import java.io.Serializable;

public class RespCreateRoom extends BaseBean implements Serializable {


    public static final int CODE_VERIFY_NEED_BIND_PHONE           = -60;
    public static final int CODE_VERIFY_NEED_VERIFY_USER_VIP      = -61;
    public static final int CODE_VERIFY_NEED_VERIFYING            = -62;
    public static final int CODE_VERIFY_NEED_VERIFY_USER          = -65;
    public static final int CODE_VERIFY_NEED_PICTURE_TOO_SMALL    = -11013;
    public        String    url;
    public        String    ip;
    public        String    vdoid;           // 直播间标识，用于文档中所有接口的房间标识，也叫创建直播间成功后返回参数Vdoid
    public        int       port;
    public  PkProfile pkProfile;  //pk专用

    public int livingtype;//0-隐身模式；1-关注用户；2-关注主播；3-粉丝团；4-陪伴团。


    /**
     * Prints url, ip, vdoid, port and livingtype; pkProfile is left out.
     */
    @Override
    public String toString() {
        return "RespCreateRoom{" +
                "url='" + url + '\'' +
                ", ip='" + ip + '\'' +
                ", vdoid='" + vdoid + '\'' +
                ", port=" + port +
                ", livingtype=" + livingtype +
                '}';
    }

    /**
     * Its only constructor takes every field, so code that builds one must supply all six values
     * at once.
     */
    public static  class PkProfile{
        //第二主播
        public String publishUrl; //第二主播推流地址，目前用于连麦
        public int frame;  //视频帧率
        public int finalWidth,finalHeight;//视频宽度,视频高度
        public int agoraUid;
        public String chanelId;
        public PkProfile( String publishUrl, int frame, int finalWidth, int finalHeight, int agoraUid, String chanelId){
            this.publishUrl = publishUrl;
            this.chanelId = chanelId;
            this.frame = frame;
            this.finalWidth = finalWidth;
            this.finalHeight = finalHeight;
            this.agoraUid = agoraUid;
        }
    }
}
