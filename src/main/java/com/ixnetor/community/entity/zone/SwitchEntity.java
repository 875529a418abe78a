/*
 * Holds a map from feature name to a switch value string, as in the sample. getSwitchmap returns
 * that map itself, which is null if never set.
 */
package com.ixnetor.community.entity.zone;

import com.ixnetor.common.base.BaseBean;

import java.util.Map;

public class SwitchEntity extends BaseBean {


    /**
     * switchmap : {"acclaim":"1","attention":"0","spotlight":"1","swipe":"1","gradcard":"0"}
     */

    private Map<String, String> switchmap;

    public Map<String, String> getSwitchmap() {
        return switchmap;
    }

    public void setSwitchmap(Map<String, String> switchmap) {
        this.switchmap = switchmap;
    }




}
