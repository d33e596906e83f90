/*
 * The whole screen is one VideoView built in code with no layout file. It starts playing from the
 * intent's extras as soon as the activity is created.
 */
package com.meldeto.tvindo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

/**
 * Player screen. It takes judul1 as its title and plays the tvLink stream in a VideoView.
 */
public class Play extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        setTitle(getIntent().getStringExtra("judul1"));
        video.setVideoPath(getIntent().getStringExtra("tvLink"));
        video.start();
    }
}
