/*
 * Adds big-eye and slim-face values to the skin presets; both start at -1, and only level 0 sets
 * them, to 0.
 */
package com.ixnetor.community.helper.live.filter;

public class PgFilterConfigWithBigEyesSlimFace extends PgFilterConfig {
	public int bigEyes=-1;//大眼
	public int slimFace=-1;//瘦脸
	//默认瘦脸数值
	private static final int DEFAULT_SLIMFACE=0;
	//默认大眼数值
	private static final int DEFAULT_BIG_EYE=0;
	@Override
	public void loadPresetLevel(int level) {
		super.loadPresetLevel(level);
		// Levels 1 to 4 leave bigEyes and slimFace as they were.
		switch (level) {
			case 0:
				bigEyes=DEFAULT_BIG_EYE;
				slimFace=DEFAULT_SLIMFACE;
				break;
		}
	}

	@Override
	public String toString() {
		return "PgFilterConfig{" + "pink=" + pink + ", red=" + red + ", white=" + white
				+ ", softLength=" + softLength + '}';
	}
}
