/*
 * Reorders verification items into a new list and leaves the input list unchanged.
 */
package com.ixnetor.community.util;

import com.ixnetor.community.entity.net.VerifyBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 认证项按固定顺序排列：手机、身份、支付宝、微信、微博、芝麻信用、视频；其他的排在后面
 */
public class VerifyUtils {

    private static final List<String> ORDER = Arrays.asList("phoneState", "identityState", "alipayState",
            "weChatState", "sinaState", "creditState", "videoState");

    /**
     * Each ORDER key in turn pulls its matching items in input order, keeping duplicates;
     * unmatched items, including those with null keys, follow in input order. For example,
     * [videoState, x, phoneState] becomes [phoneState, videoState, x].
     */
    public static List<VerifyBean.ResultBean> formatData(List<VerifyBean.ResultBean> list) {
        List<VerifyBean.ResultBean> result = new ArrayList<>();
        for (String key : ORDER) {
            for (VerifyBean.ResultBean bean : list) {
                if (key.equals(bean.getKey())) {
                    result.add(bean);
                }
            }
        }
        for (VerifyBean.ResultBean bean : list) {
            if (!ORDER.contains(bean.getKey())) {
                result.add(bean);
            }
        }
        return result;
    }
}
