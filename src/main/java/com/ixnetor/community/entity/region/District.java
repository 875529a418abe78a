package com.ixnetor.community.entity.region;

/**
 * A district of a city, with its zip code.
 */
public class District {

    private String name;
    private String zipcode;

    public District(String name, String zipcode) {
        this.name = name;
        this.zipcode = zipcode;
    }
}
