/*
 * Maps preset beauty levels to the four skin values, from 0 (all zero) up to 4 (pink, red and
 * soften at 100, white at 80); setDefault reloads whichever level is stored in beautyFilterLevel.
 */
package com.ixnetor.community.helper.live.filter;

public class PgFilterConfig extends AbsFilterConfig{
	public int pink;//嫩度
	public int red;//红润
	public int white;//美白
	public int softLength;//磨皮

	@Override public void setDefault() {
		loadPresetLevel(beautyFilterLevel);
	}

	@Override
	public void loadPresetLevel(int level) {
		this.beautyFilterLevel = level;
		// A level outside 0 to 4 only records the level and keeps the previous values.
		switch (level) {
			case 1:
				pink=30;
				red=30;
				white=30;
				softLength=30;
				break;
			case 2:
				pink=50;
				red=50;
				white=40;
				softLength=50;
				break;
			case 3:
				pink=70;
				red=70;
				white=60;
				softLength=70;
				break;
			case 4:
				pink=100;
				red=100;
				white=80;
				softLength=100;
				break;
			case 0:
				pink=0;
				red=0;
				white=0;
				softLength=0;
				break;
		}
	}

	@Override
	public String toString() {
		return "PgFilterConfig{" + "pink=" + pink + ", red=" + red + ", white=" + white
				+ ", softLength=" + softLength + '}';
	}
}
