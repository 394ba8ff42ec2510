/*
 * Gives the app's screens three shared helpers: a transparent status bar that the layout draws
 * under, short toasts, and a single progress dialog that cannot be cancelled. The dialog is
 * created on the first show and reused after that.
 */
package com.dasc.base_self_innovate.base_;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: a see-through status bar, short toasts and one progress dialog.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showProgressDlg call and kept for the activity's life, so repeated
     * calls show the same dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Lets the layout draw under a transparent status bar.
     */
    public void setTransparent() {
        // The translucent flag is cleared because setStatusBarColor has no effect while it is set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // This flag must be on for the window to paint the status bar with the colour set next.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void showCustomToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDlg() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // The back key cannot close it, so only dissmissProgressDlg hides it.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dissmissProgressDlg() {
        // The isShowing check makes an unmatched or repeated call do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
