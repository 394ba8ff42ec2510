package com.zaaach.citypicker.model;

/**
 * Stand-in for the CityPicker library: the city the picker shows as the current location.
 */
public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
