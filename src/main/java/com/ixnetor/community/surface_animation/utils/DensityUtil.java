package com.ixnetor.community.surface_animation.utils;

import android.content.Context;

public class DensityUtil {
	/**
	 * dp to px, rounded: 11dp at density 3 gives 33.
	 */
	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
