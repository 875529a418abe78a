/*
 * Motoring resource list. motringMd5 serves as the list key and data as the entries, both handed
 * to BaseResourceList through its overrides.
 */
package com.ixnetor.community.entity.hotdata;

import com.ixnetor.community.entity.base.BaseResourceList;

import java.util.List;

/**
 * 座驾资源列表
 */
public class RespMotoringList extends BaseResourceList<ResourceMotoringBean> {

    public String motringMd5;
    public List<ResourceMotoringBean> data;


    @Override
    public String resourceListKey() {
        return motringMd5;
    }

    @Override
    public List<ResourceMotoringBean> getResourceList() {
        return data;
    }
}
