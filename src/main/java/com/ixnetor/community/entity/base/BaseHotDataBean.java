/*
 * Adds a single public version number, hotDataVersion, to BaseBean for subclasses.
 */
package com.ixnetor.community.entity.base;

import com.ixnetor.common.base.BaseBean;

public class BaseHotDataBean  extends BaseBean{

    public int hotDataVersion;

}
