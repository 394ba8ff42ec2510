package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CityPicker library: a list dialog of the located city and a few fixed cities;
 * a tap on one picks it and closes the dialog.
 */
public class CityPicker {
    private final FragmentActivity activity;
    private LocatedCity locatedCity;
    private OnPickListener onPickListener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /** The list dialog has no animation of its own to turn on. */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
        return this;
    }

    public void show() {
        final List<City> cities = new ArrayList<>();
        if (locatedCity != null) {
            cities.add(locatedCity);
        }
        // The library lists its full city database with search and hot cities; this stub offers
        // only these six after the located one and never calls onLocate.
        cities.add(new City("北京", "北京", "110100"));
        cities.add(new City("上海", "上海", "310100"));
        cities.add(new City("广州", "广东", "440100"));
        cities.add(new City("深圳", "广东", "440300"));
        cities.add(new City("杭州", "浙江", "330100"));
        cities.add(new City("成都", "四川", "510100"));
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onPickListener != null) {
                            onPickListener.onPick(which, cities.get(which));
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (onPickListener != null) {
                            onPickListener.onCancel();
                        }
                    }
                })
                .show();
    }
}
