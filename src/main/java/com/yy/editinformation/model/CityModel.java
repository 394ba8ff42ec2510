package com.yy.editinformation.model;

import com.bigkoo.pickerview.interfaces.IPickerViewData;

/**
 * A city of the location file; the picker shows its name.
 */
public class CityModel implements IPickerViewData {
    private String name;
    private int code;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
