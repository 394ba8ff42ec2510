/*
 * Shows a promoted image and downloads the file at the download_url extra, reporting progress as a
 * bar and a percent label. The outcome replaces the label with a finished or failed text.
 */
package com.tellerel.szywj.kdj_activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;
import com.yy.editinformation.listener.FileListener;
import com.yy.editinformation.utils.DownloadUtil;

/**
 * Route /app/download: shows the promoted image and downloads the file behind it, with progress.
 * Extras: tailId, image_url, download_url.
 */
public class DownloadActivity extends KDJBaseActivity {

    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.img_content)
    ImageView img_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        Glide.with(this).load(getIntent().getStringExtra("image_url")).into(img_content);
        // Sets the label to 0% before the first progress report arrives.
        tv_progress.setText("0%");
        DownloadUtil.download(this, getIntent().getStringExtra("download_url"), new FileListener() {
            @Override
            public void onSuccess(String filePath) {
                // The bar is set to full on success, even when the size was unknown and no
                // progress was ever shown.
                progress.setProgress(100);
                tv_progress.setText("下载完成");
            }

            @Override
            public void onFail() {
                // Only the label changes, and the bar keeps its last value.
                tv_progress.setText("下载失败");
            }

            @Override
            public void onProgress(long current, long total) {
                // A total of 0 or less means the size is unknown; the bar then waits for the end.
                if (total > 0) {
                    // Multiplied as a long before dividing, which gives a whole percent: 512 of
                    // 2048 bytes is 51200 / 2048 = 25.
                    int percent = (int) (current * 100 / total);
                    progress.setProgress(percent);
                    tv_progress.setText(percent + "%");
                }
            }
        });
    }
}
