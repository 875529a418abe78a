/*
 * Recommendation group holding a type, its rooms, and an icon URL with that icon's md5; type is an
 * Integer, so it may be null.
 */
package com.ixnetor.community.entity.net;

import java.util.List;

public class  RmdListBean {
    public Integer type;
    public List<RoomEntity> rooms;//主播列表
    public String icon;//推荐icon地址
    public String iconmd5;//icon的md5值


}
