package com.ixnetor.community.entity.net.zone;

import com.ixnetor.common.base.BaseBean;

public class RespVideoAudioEntity extends BaseBean {

    public static class VideosBean {
    }

    public static class VoicesBean {
    }
}
