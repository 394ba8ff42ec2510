package com.yy.editinformation.model;

import com.bigkoo.pickerview.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the location file with its cities; the picker shows its name.
 */
public class ProvinceModel implements IPickerViewData {
    private String name;
    private int code;
    private List<CityModel> cityList;

    public int getCode() {
        return code;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
