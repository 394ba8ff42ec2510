package com.bigkoo.pickerview.interfaces;

/**
 * Stand-in for the Android-PickerView library: an item that gives the text an options wheel shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
