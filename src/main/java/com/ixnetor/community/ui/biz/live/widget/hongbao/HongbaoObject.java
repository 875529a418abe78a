package com.ixnetor.community.ui.biz.live.widget.hongbao;

import android.graphics.Bitmap;

import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.utils.LogUtils;

import java.util.List;
import java.util.Random;

/**
 * One falling particle with its own speed. Its image comes either from a supplied bitmap list or
 * from asset bitmaps looked up by index.
 */
public class HongbaoObject extends DObject {
	private Random random = new Random();
	private int speed;
	private boolean useNet;
	private List<Bitmap> netBitmap;

	/**
	 * Default pick among three asset images, 0 to 2.
	 */
	private int index = random.nextInt(3);

	public void setNetBitmap(List<Bitmap> netBitmap) {
		this.netBitmap = netBitmap;
		if (null != netBitmap && !netBitmap.isEmpty()) {
			useNet = true;
			// A non-empty list switches to list images and redraws index within its size. An empty
			// or null list keeps the asset index.
			index = random.nextInt(netBitmap.size());
		}
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	@Override
	public Bitmap getBitmap() {
		if (useNet && null != netBitmap) {
			LogUtils.i("netBitmap大小：" + netBitmap.get(index).getHeight());
			return netBitmap.get(index);
		} else {
			return RoomHongbaoSourceLoader.getInstance().getHongbaoBitmap(index);
		}
	}
	
}
