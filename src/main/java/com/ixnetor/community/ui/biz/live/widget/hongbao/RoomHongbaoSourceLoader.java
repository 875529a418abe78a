/*
 * Lazily created, shared LruCache of bitmaps decoded from the app's assets. Entries are keyed by
 * file name, and the cache is bounded in bytes to a quarter of the maximum heap.
 */
package com.ixnetor.community.ui.biz.live.widget.hongbao;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.surface_animation.utils.LogUtils;

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class RoomHongbaoSourceLoader extends LruCache<String, Bitmap> {
	public RoomHongbaoSourceLoader(){
		// Example: a 256 MB heap limit gives a 64 MB budget, counted by sizeOf.
		super((int) (Runtime.getRuntime().maxMemory()/4));
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// Counts pixel-row bytes; for example, 400 row bytes times 120 rows counts 48,000 toward
		// the budget.
		return value.getRowBytes()*value.getHeight();
	}

	@Override
	public void trimToSize(int maxSize) {
		super.trimToSize(maxSize);
		LogUtils.i("resize=================================>");
	}
	
	private static RoomHongbaoSourceLoader loaderInstance;
	
	public static RoomHongbaoSourceLoader getInstance(){
		if(loaderInstance == null){
			loaderInstance = new RoomHongbaoSourceLoader();
		}
		return loaderInstance;
	}

	public Bitmap getHongbaoBitmap(int index) {
		// Index 2 looks up hongbao2.png. On a miss, the file is decoded from
		// gift_effect/room_hong_bao/ and cached for later calls.
		String fileName = "hongbao"+index+".png";
		Bitmap bitmap = get(fileName);
		if(bitmap==null){
			bitmap = getBitmap(fileName);
			put(fileName, bitmap);
		}
		return bitmap;
	}

	private  Bitmap getBitmap(String fileName) {
		return getBitmap(fileName, Bitmap.Config.ARGB_8888);
	}


    private  Bitmap getBitmap(String fileName, Bitmap.Config preferredConfig) {
        try {
            return ImageUtil.decodeBitmapFromStream(YzApplication.context.getResources(), YzApplication.context.getAssets().open("gift_effect/room_hong_bao/" + fileName), 320);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
	}
}
