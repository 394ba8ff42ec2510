/*
 * Shows the given strings as a scrolling column of centred rows in a full-width dialog pinned to
 * the bottom of the window. Builder.show packs the strings and the dismiss flag into the
 * fragment's arguments, sets the listener field directly, then shows the fragment. onCreateDialog
 * reads the arguments back and builds one TextView per string. Only the arguments live in the
 * Bundle, so the list and the flag come back when the framework rebuilds the fragment, but the
 * listener does not.
 */
package com.tellerel.szywj.kdj_utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dasc.base_self_innovate.util.ScreenUtil;

/**
 * A list of choices at the bottom of the screen. A tap hands the item's text to the listener and,
 * with callBackDismiss, closes the dialog. Build it with {@link Builder}.
 */
public class BottomPopUpDialog extends DialogFragment {
    private static final String DATA = "data";
    private static final String CALL_BACK_DISMISS = "callBackDismiss";

    private BottomPopDialogOnClickListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read once and captured by every row's click handler; false, the Builder's default,
        // leaves the dialog open after a pick.
        final boolean callBackDismiss = requireArguments().getBoolean(CALL_BACK_DISMISS);
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtil.dip2px(getActivity(), 14);
        // The array must be non-null. Builder.show stores whatever setDialogData received, so
        // setDialogData has to be called before show.
        for (final String item : requireArguments().getStringArray(DATA)) {
            TextView itemTv = new TextView(requireContext());
            itemTv.setText(item);
            itemTv.setTextSize(16);
            itemTv.setTextColor(Color.parseColor("#333333"));
            itemTv.setGravity(Gravity.CENTER);
            itemTv.setPadding(padding, padding, padding, padding);
            itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A dialog re-created by the framework has lost its caller's listener.
                    if (listener != null) {
                        listener.onDialogClick(item);
                    }
                    if (callBackDismiss) {
                        dismiss();
                    }
                }
            });
            list.addView(itemTv);
        }
        // Wrapping the column in a ScrollView lets a long list scroll instead of running past the
        // screen.
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(list);

        Dialog dialog = new Dialog(requireContext());
        // Android only accepts window features before content is set, so this has to come ahead of
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(scrollView);
        Window window = dialog.getWindow();
        // The white background, bottom gravity and full width replace the default centred dialog
        // frame, so the rows span the screen from edge to edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public interface BottomPopDialogOnClickListener {
        void onDialogClick(String s);
    }

    public static class Builder {
        private String[] dialogData;
        private boolean callBackDismiss;
        private BottomPopDialogOnClickListener listener;

        public Builder setDialogData(String[] dialogData) {
            this.dialogData = dialogData;
            return this;
        }

        public Builder setCallBackDismiss(boolean callBackDismiss) {
            this.callBackDismiss = callBackDismiss;
            return this;
        }

        public Builder setItemOnListener(BottomPopDialogOnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public void show(FragmentManager manager, String tag) {
            Bundle args = new Bundle();
            args.putStringArray(DATA, dialogData);
            args.putBoolean(CALL_BACK_DISMISS, callBackDismiss);
            BottomPopUpDialog dialog = new BottomPopUpDialog();
            dialog.setArguments(args);
            dialog.listener = listener;
            dialog.show(manager, tag);
        }
    }
}
