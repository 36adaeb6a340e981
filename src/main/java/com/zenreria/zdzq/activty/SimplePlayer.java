/*
 * play passes the video's name and file path as intent extras. initView reads them back to title
 * the top bar and to point a VideoView, fitted with a standard MediaController, at the file;
 * playback starts immediately.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.toolbox.app.main.R;
import com.zenreria.zdzq.ad.AdActivity;

/**
 * Plays one video with playback controls, its name as the title.
 */
public class SimplePlayer extends AdActivity {

    public static void play(Context context, String name, String path) {
        context.startActivity(new Intent(context, SimplePlayer.class).putExtra("name", name).putExtra("path", path));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getIntent().getStringExtra("name"));
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }
}
