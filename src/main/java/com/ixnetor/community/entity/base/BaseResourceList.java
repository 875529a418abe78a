/*
 * Gives subclasses a keyed list of resource beans. findResourceBeanByKey scans the list in order
 * and returns the first bean whose id equals the key, ignoring case, or null when the list is null
 * or nothing matches.
 */
package com.ixnetor.community.entity.base;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public abstract class BaseResourceList<T extends BaseResourceBean> extends BaseBean {
    abstract public List<T> getResourceList();

    public abstract String resourceListKey();

    public T findResourceBeanByKey(String key) {
        List<T> list = getResourceList();
        if (list != null) {
            for (T bean : list) {
                if (bean.getResourceId().equalsIgnoreCase(key)) {
                    return bean;
                }
            }
        }
        return null;
    }
}
