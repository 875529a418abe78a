/*
 * Groups a list of RoomEntity items with an int named change.
 */
package com.ixnetor.community.entity.net;

import java.util.List;

public  class NetstartBean {

        public List<RoomEntity> list;

        public int change;


}
