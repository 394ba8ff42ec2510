package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.interfaces.IPickerViewData;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for the Android-PickerView library: two linked wheels (framework NumberPickers) in a
 * dialog, the second listing the items under the first's choice.
 */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker options1Picker;
    private final NumberPicker options2Picker;
    private List<? extends List<?>> options2Items;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.listener = listener;
        LinearLayout wheels = new LinearLayout(context);
        root.addView(wheels);
        options1Picker = new NumberPicker(context);
        options2Picker = new NumberPicker(context);
        wheels.addView(options1Picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(options2Picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        options1Picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setItems(options2Picker, OptionsPickerView.this.options2Items.get(newVal));
            }
        });
    }

    /** options2Items.get(i) lists the second wheel's items under options1Items.get(i). */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options2Items = options2Items;
        setItems(options1Picker, options1Items);
        // A null options2Items throws here, while the library then hides the second wheel and
        // shows the first alone.
        setItems(options2Picker, options2Items.get(0));
    }

    @Override
    public void returnData() {
        // Always passes 0 for the third option and a null view, while the library passes its third
        // wheel's position and the clicked view and skips a null listener.
        listener.onOptionsSelect(options1Picker.getValue(), options2Picker.getValue(), 0, null);
    }

    /** An empty list shows one blank entry. */
    private static void setItems(NumberPicker picker, List<?> items) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }
}
