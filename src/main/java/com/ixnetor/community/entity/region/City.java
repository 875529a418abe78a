package com.ixnetor.community.entity.region;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the region list (res/xml), with its districts.
 */
public class City {

    private String name;
    private List<District> districts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addDistrict(District district) {
        districts.add(district);
    }
}
