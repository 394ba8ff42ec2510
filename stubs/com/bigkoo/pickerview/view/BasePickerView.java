package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * Stand-in for the Android-PickerView library: a bottom dialog holding the app's custom layout
 * with the picker's wheels below it.
 */
public abstract class BasePickerView {
    /** The custom layout, then the wheels the subclass adds. */
    protected final LinearLayout root;
    private final Dialog dialog;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View customView = LayoutInflater.from(context).inflate(layoutRes, root, false);
        root.addView(customView);
        if (customListener != null) {
            customListener.customLayout(customView);
        }
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the wheels' current choice to the select listener. */
    public abstract void returnData();
}
