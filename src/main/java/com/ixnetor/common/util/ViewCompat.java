/*
 * Applies view changes across Android versions: it sets backgrounds through whichever API the
 * running SDK supports, and marks the enabled state by also changing drawable alpha.
 */
package com.ixnetor.common.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

public class ViewCompat
{
	public static void setBackground(View v, Drawable drawable)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			v.setBackground(drawable);
		}
		else
		{
			v.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Enabled views get alpha 255 (opaque) and disabled ones 127 (about half). mutate() keeps the
	 * alpha change from spreading to other views that share the same drawable state.
	 */
	public static void setEnable(View v, boolean enable)
	{
		v.setEnabled(enable);
		if (enable)
		{
			if (v.getBackground() != null)
			{
				v.getBackground().mutate().setAlpha(255);
			}
			if (v instanceof ImageView && ((ImageView) v).getDrawable() != null)
			{
				((ImageView) v).getDrawable().mutate().setAlpha(255);
			}
		}
		else
		{
			if (v.getBackground() != null)
			{
				v.getBackground().mutate().setAlpha(127);
			}
			if (v instanceof ImageView && ((ImageView) v).getDrawable() != null)
			{
				((ImageView) v).getDrawable().mutate().setAlpha(127);
			}
		}
	}
}
