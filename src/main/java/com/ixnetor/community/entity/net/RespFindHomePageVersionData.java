package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Only the update level is carried here, as one int in data.
 */
public class RespFindHomePageVersionData extends BaseBean {

	/**
	 * 更新程度  0：不更新，  1：建议更新，  2：强制更新
	 */
	public int data;
}
