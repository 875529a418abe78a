/*
 * Pool that creates the HongbaoObject instances handed out to the generator.
 */
package com.ixnetor.community.ui.biz.live.widget.hongbao;

import android.graphics.Bitmap;

import com.ixnetor.community.surface_animation.base.ObjectPool;

import java.util.ArrayList;
import java.util.List;

public class HongbaoPool extends ObjectPool<HongbaoObject>{

	@Override
	protected HongbaoObject create() {
		// An empty list leaves useNet false, so pooled particles draw the asset images.
		HongbaoObject obj = new HongbaoObject();
		List<Bitmap> netList = new ArrayList<Bitmap>();
		obj.setNetBitmap(netList);
		return obj;
	}

}
