/*
 * Tells whether a package with exactly the given name is installed, by gathering every installed
 * package name and testing membership.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class CheckExistUtils {
	public static boolean isAvilible(Context context, String packageName) {
		final PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();
		// A null package list leaves the name list empty, so the answer is false.
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(packageName);
	}
	
	public static String WECHAT_PAGENMAE = "com.tencent.mm";
}
