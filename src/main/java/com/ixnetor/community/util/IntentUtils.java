package com.ixnetor.community.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.ixnetor.common.util.CollectionsUtils;

import java.util.List;

public class IntentUtils {
	
	/**
	 * 得到跳转到应用市场的Intent
	 */
	private static Intent getIntent(Context activity) {
		// The link uses the running app's own package name, so the page shown is always for this
		// app.
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		return intent;
	}
	
	/**
	 * 判断用户是否安装有应用市场
	 * @param activity
	 * @param mIntent
	 * @return boolean
	 */
	private static boolean userHasMarket(Context activity, Intent mIntent) {
		// Checking first means startActivity is called only when some activity resolves the
		// intent, which avoids an ActivityNotFoundException.
		List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(mIntent, PackageManager.GET_INTENT_FILTERS);
		return !CollectionsUtils.isEmpty(list);
	}
	
	/**
	 * 跳转到应用市场
	 *
	 * @param context
	 */
	public static void gotoMark(Context context) {
		Intent mIntent = getIntent(context);
		if (userHasMarket(context, mIntent)) {
			context.startActivity(mIntent);
		} else {
			Toast.makeText(context, "对不起，您没有安装市场应用！", Toast.LENGTH_SHORT).show();
		}
	}
}
