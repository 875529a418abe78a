package com.ixnetor.community.ui.biz.ranklist.contract;

/**
 * 榜单头部时间标签的点击监听
 */
public interface OnListTabClickListener {
}
