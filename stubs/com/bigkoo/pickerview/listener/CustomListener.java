package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library: wires the views of a picker's custom layout.
 */
public interface CustomListener {
    void customLayout(View v);
}
