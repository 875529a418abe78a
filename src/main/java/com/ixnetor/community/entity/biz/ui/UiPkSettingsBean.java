/*
 * Builds the PK settings choice list from a response, holding the currently chosen type once on
 * the parent. Each item keeps a reference back to its parent and checks its own type against the
 * parent's `selectType`. Changing `selectType` on the parent therefore moves the selected icon
 * across all items without touching them.
 */
package com.ixnetor.community.entity.biz.ui;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.base.BaseUiBean;
import com.ixnetor.community.entity.net.pk.RespPkSettingsInfo;

import java.util.ArrayList;
import java.util.List;

public class UiPkSettingsBean extends BaseUiBean {

    public List<UiPkSettingsItemBean> settingsItemBeans;
    public int selectType;

    public static UiPkSettingsBean build(RespPkSettingsInfo info) {
        UiPkSettingsBean bean = new UiPkSettingsBean();
        // The response's status is the type value that counts as currently selected; items are
        // matched against it.
        bean.selectType = info.data.status;
        bean.settingsItemBeans = new ArrayList<>();
        for (RespPkSettingsInfo.PkSettings.SettingsItem item : info.data.list) {
            // Passing the parent in lets every item read the same shared selection.
            UiPkSettingsItemBean itemBean = new UiPkSettingsItemBean(bean);
            itemBean.content = item.name;
            itemBean.type = item.type;
            bean.settingsItemBeans.add(itemBean);
        }
        return bean;
    }

    public static class UiPkSettingsItemBean extends BaseUiBean {

        public UiPkSettingsBean settingsBean;
        public int type;
        public String content;

        public UiPkSettingsItemBean(UiPkSettingsBean settingsBean){
            super();
            this.settingsBean = settingsBean;
        }

        /**
         * True for every item whose type equals the parent's `selectType`, so duplicate types
         * would all show as selected.
         */
        private boolean getSelected() {
            return settingsBean.selectType == type;
        }

        public int getToggleResource() {
            if (getSelected()) {
                return R.mipmap.icon_pk_settings_selected;
            }
            return R.mipmap.icon_pk_settings_non_selected;
        }
    }

}
