package com.ixnetor.community.ui.biz.live.widget.hongbao;

import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.base.IParticalesGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Drives a falling-particle effect. Each generateParticales call moves every live HongbaoObject
 * down by its own speed and returns those past the canvas bottom to a HongbaoPool. Every third
 * call spawns a batch above the top edge, until stopGenerator is called. The returned list is the
 * generator's own live list, not a copy.
 */
public class HongbaoGenerator implements IParticalesGenerator {
	private int canvasWidth;
	private int canvasHeight;
	
	/**
	 * Number of calls between spawn batches; generateRateIdx counts up to it.
	 */
	private int generateRate;
	private int generateRateIdx;
	private float factorAlpha = 1;
	private boolean startChangeAlpha;
	private boolean isStopGenerator = false;
	
	private Random random = new Random();
	
	private List<DObject> particales = new ArrayList<DObject>();
	private HongbaoPool heartPool = new HongbaoPool();
	
	public HongbaoGenerator(int canvasWidth, int canvasHeight) {
		super();
		this.canvasWidth = canvasWidth;
		this.canvasHeight = canvasHeight;
		
		generateRate = 3;
	}

	@Override
	public List<DObject> generateParticales() {
		
		// Batch size from 0 to 7, drawn on every call but used only on spawn calls.
		int newGeneratNum = random.nextInt(8);
		int size = particales.size();
		if(startChangeAlpha){
            if(factorAlpha>=0.05f){
                factorAlpha -= 0.05f;
            }
        }
		for(int i = 0;i<size;i++){
			HongbaoObject heart = (HongbaoObject) particales.get(i);
			heart.increaseOffsetY(heart.getSpeed());

			if(heart.getY()>=canvasHeight){
				// Removing shifts later items left, so i and size step back to visit the item that
				// moved into this slot.
				HongbaoObject obj = (HongbaoObject) particales.remove(i);
				heartPool.release(obj);
				i--;
				size --;
			}else{
				if(startChangeAlpha){
                    heart.setAlpha(Math.max(0,(int)(heart.getAlpha()*factorAlpha)));
                }
			}
		}
		
		generateRateIdx ++;
		if(generateRateIdx == generateRate&&!isStopGenerator){
			for(int i=0;i<newGeneratNum;i++){
				HongbaoObject heart = heartPool.alloc();
				// Speed from 15 to 29, added to the vertical offset on each call.
				heart.setSpeed(random.nextInt(15)+15);

				int heartWidth = heart.getWidth();
				int heartHeight = heart.getHeight();
				
				// canvasWidth must exceed the particle width, because nextInt needs a positive
				// bound; x falls in [0, canvasWidth - width).
				heart.setStartX(random.nextInt(canvasWidth-heartWidth));
				// Starting at minus its height places the particle just above the visible area.
				heart.setStartY(-heartHeight);
				particales.add(heart);
			}
			generateRateIdx = 0;
		}
		return particales;
	}

    public void stopGenerator(){
        isStopGenerator = true;
    }
	
}
