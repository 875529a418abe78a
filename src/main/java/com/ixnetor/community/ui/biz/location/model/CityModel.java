/*
 * Location model with no state or behaviour of its own.
 */
package com.ixnetor.community.ui.biz.location.model;

import com.ixnetor.community.ui.biz.location.contract.LocationContract$Model;

public class CityModel implements LocationContract$Model {
	public CityModel() {
	}
}
