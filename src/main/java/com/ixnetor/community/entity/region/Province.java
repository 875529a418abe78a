/*
 * A province node of the region tree, holding its name and its cities in the order they were
 * added.
 */
package com.ixnetor.community.entity.region;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the region list, with its cities.
 */
public class Province {

    private String name;
    /**
     * Starts empty and is never reassigned. getCities returns this same list, so changes a caller
     * makes to the result show up here as well.
     */
    private List<City> cities = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCities() {
        return cities;
    }

    public void addCity(City city) {
        cities.add(city);
    }
}
