package com.zaaach.citypicker.model;

/**
 * Stand-in for the CityPicker library: a city the picker lists.
 */
public class City {
    private final String name;

    /** province and code are not kept: nothing reads them. */
    public City(String name, String province, String code) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
