/*
 * Plays one video under its title, with a cover image over the player that is hidden once the
 * player is ready. The back control closes the screen.
 */
package com.tellerel.szywj.kdj_activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tellerel.szywj.R;
import com.tellerel.szywj.kdj_base.KDJBaseActivity;

/**
 * Plays one video from the video tab. Extras: videoTitle, videoUrl and imgUrl, the cover shown
 * until the video is ready.
 */
public class BB_PlayVideoActivity extends KDJBaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.coverIv)
    ImageView coverIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        titleTv.setText(getIntent().getStringExtra("videoTitle"));
        // The cover loads from imgUrl and stays visible over the video until preparation finishes.
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into(coverIv);
        // Gives the player its own play, pause and seek controls.
        videoView.setMediaController(new MediaController(this));
        // Preparation ends asynchronously and only then is the cover hidden, so a video that never
        // prepares keeps the cover on screen.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                coverIv.setVisibility(View.GONE);
            }
        });
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoUrl")));
        // Called right after the address is set and before preparation, so the view holds the
        // request and starts playing once ready.
        videoView.start();
    }

    @OnClick(R.id.backTv)
    public void onViewClicked(View view) {
        finish();
    }
}
