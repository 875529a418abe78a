/*
 * Holds PK settings: a status and a list of named options, each with an int type.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespPkSettingsInfo extends BaseBean {
	
	public PkSettings data;
	
	public static class PkSettings {
		
		public int status;
		public List<SettingsItem> list;
		
		public static class SettingsItem {
			
			public String name;
			public int type;
		}
	}
}
