/*
 * Describes server settings returned as a bean. These are a list of ServersEntity host sets, an
 * image CDN, a multi url, a withdraw value and an account entry. The account entry falls back to a
 * string resource when its name is empty. Both toString overrides print the fields so they can be
 * inspected.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;

import java.util.List;

public class AvailableServerBean extends BaseBean {

    public String multiurl;
    public String withdraw;
    public Wechat wechat;
    public String imgcdn;
    public List<ServersEntity> servers;

    public static class Wechat {
        /**
         * name : 个人号
         * account : 个人号
         */
        public String account;
        /**
         * Private, so reads go through getName and its fallback, while account stays a plain
         * public field.
         */
        private String name;

        /**
         * Returns the stored name, or the R.string.yabo_wechat resource text when
         * StringUtils.isEmpty reports it empty. Callers therefore get a display string without
         * checking for empty themselves.
         */
        public String getName() {
            return StringUtils.isEmpty(name) ? ResourceUtils.getString
                    (R.string.yabo_wechat) : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ServersEntity {
        public String h5;
        public String api;
        public String cdn;
        public String openapi;
        public String lvdou;
        public String pay;
        public String web;

        /**
         * The parameter order (api, cdn, pay, web, openapi, lvdou, h5) differs from the field
         * order, so callers must follow this signature and not the declaration order.
         */
        public ServersEntity(String api, String cdn, String pay, String web, String
                openapi, String lvdou, String h5) {
            this.api = api;
            this.cdn = cdn;
            this.pay = pay;
            this.web = web;
            this.h5 = h5;
            this.openapi = openapi;
            this.lvdou = lvdou;
        }

        @Override
        public String toString() {
            // openapi is printed under the label redpacket.
            return "ServersEntity{" +
                    "api='" + api + '\'' +
                    ", cdn='" + cdn + '\'' +
                    ", pay='" + pay + '\'' +
                    ", web='" + web + '\'' +
                    ", redpacket='" + openapi + '\'' +
                    ", lvdou='" + lvdou + '\'' +
                    ", h5='" + h5 + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AvailableServerBean{" +
                "servers=" + servers +
                ", imgcdn='" + imgcdn + '\'' +
                ", multiurl='" + multiurl + '\'' +
                ", withdraw='" + withdraw + '\'' +
                ", wechat=" + wechat +
                '}';
    }
}
