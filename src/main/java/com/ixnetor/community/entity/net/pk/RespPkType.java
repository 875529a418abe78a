/*
 * Holds the selectable PK kinds, each with id, name, show flag, start and end time strings, a URL
 * and a type; the TYPE constants name five int kinds, 1 to 5.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespPkType extends BaseBean {

	public List<PkTypeBean> data;

	public static class PkTypeBean {
		public String endTime;
		public  int id;
		public String name;
		public int showFlag;
		public String startTime;
		public  int type;
		public String url;
		
		public static final int TYPE_FRIEND =1;
		public static final int TYPE_HOT=2;
		public static final int TYPE_ALL_RANDOWM=3;
		public static final int TYPE_ACTIVITY=4;
		
		/**无屏蔽规则随机*/
		public static final int TYPE_NO_SCREEN=5;
		

	}
}
