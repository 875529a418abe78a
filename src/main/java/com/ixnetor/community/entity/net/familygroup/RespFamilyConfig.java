/*
 * Six boolean switches for family actions, each false unless set; Serializable so it can travel in
 * a Bundle.
 */
package com.ixnetor.community.entity.net.familygroup;

import com.ixnetor.common.base.BaseBean;

import java.io.Serializable;

public class RespFamilyConfig extends BaseBean implements Serializable{
	public boolean add;// 族长添加
	public boolean cancelexit;//族员取消退出
	public boolean create;//创建家族
	public boolean diss;//解散
	public boolean exit;//退出
	public boolean trans;//转让
}
