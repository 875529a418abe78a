/*
 * Groups server response codes; the IM class holds the -25 authentication-failure code.
 */
package com.ixnetor.community.constant;

public class NetRespConstants {

    /**
     * 类的介绍：IM相关的返回码
     */
    public static class IM {


        public static int CODE_AUTH_FAIL = -25;

    }
}
