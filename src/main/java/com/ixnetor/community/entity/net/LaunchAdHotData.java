/*
 * Hot-data payload with an md5 and a list of DataEntity, which declares no fields.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.community.entity.base.BaseHotDataBean;

import java.util.List;

public class LaunchAdHotData extends BaseHotDataBean {

    public String md5;
    public List<DataEntity> data;
    
    public static class DataEntity {
    }
}
