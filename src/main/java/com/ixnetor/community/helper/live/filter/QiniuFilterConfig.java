/*
 * Preset levels for red, white and soften values: the same numbers as the pink-based presets,
 * without pink.
 */
package com.ixnetor.community.helper.live.filter;

public class QiniuFilterConfig extends AbsFilterConfig{
	public int red;//红润
	public int white;//美白
	public int softLength;//磨皮

	@Override public void setDefault() {
		loadPresetLevel(beautyFilterLevel);
	}

	@Override
	public void loadPresetLevel(int level) {
		this.beautyFilterLevel = level;
		switch (level) {
			case 1:
				red=30;
				white=30;
				softLength=30;
				break;
			case 2:

				red=50;
				softLength=50;
				white=40;
				break;
			case 3:
				white=60;
				softLength=70;
				red=70;
				break;
			case 4:
				red=100;
				softLength=100;
				white=80;
				break;
			// Level 0 sets no values, so the previous level's values remain; for example,
			// switching from 2 to 0 keeps red at 50.
			case 0:
				break;
		}


	}

	@Override
	public String toString() {
		return "QiniuFilterConfig{" + "red=" + red + ", white=" + white + ", softLength="
				+ softLength + '}';
	}
}
