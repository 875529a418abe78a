/*
 * Base beauty-filter settings holding a filter type and a level, with preset and default hooks
 * that do nothing here.
 */
package com.ixnetor.community.helper.live.filter;

public class AbsFilterConfig {

	public int beautyFilterLevel;
	public int filterType;

	public int getFilterType() {
		return filterType;
	}

	public void loadPresetLevel(int filterLevel) {

	}

	public void setDefault() {

	}

}
