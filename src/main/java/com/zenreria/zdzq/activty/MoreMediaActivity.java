/*
 * Lists the device's audio files in a RecyclerView and plays one file at a time through a single
 * MediaPlayer created with the activity. The adapter's play callback drives the player and tells
 * the adapter which row is playing, with -1 meaning none. The playing row is cleared on
 * completion, on a failed start, when the callback's two positions match while playing, and in
 * onPause. The list arrives later from MediaPicker.loadAudios, and the player is released in
 * onDestroy.
 */
package com.zenreria.zdzq.activty;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.toolbox.app.main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenreria.pickmedialib.MediaItem;
import com.zenreria.pickmedialib.MediaPicker;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.LocalAudioAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class MoreMediaActivity extends AdActivity {
    private List<MediaItem> list=new ArrayList<>();
    @BindView(R.id.list1)
    RecyclerView list1;
    private LocalAudioAdapter adapter;
    /**
     * Created in the constructor and shared by every play request until onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    public MoreMediaActivity() {
        mediaPlayer = new MediaPlayer();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_media;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(view1 -> onBackClick(view1));
        list1.setLayoutManager(new LinearLayoutManager(mContext));
        topBar.setTitle("我的音频");
        // Starts with no data; setList fills it once the audio loading finishes.
        adapter = new LocalAudioAdapter(null);
        adapter.setOnPlayListener(new LocalAudioAdapter.OnPlayListener() {
            @Override
            public void onPlay(MediaItem item, int position1, int currentPosition) {
                try {
                    // A playing track is paused first. If the two positions match, this acts as a
                    // stop toggle: the highlight is cleared and no new track is loaded.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        if (position1 == currentPosition) {
                            adapter.setPlayingPosition(-1);
                            return;
                        }
                    }
                    // reset returns the player to the idle state, which setDataSource needs
                    // whether or not a track was playing.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(item.getPath());
                    mediaPlayer.isLooping();
                    // prepare runs synchronously on the main thread, and an unreadable file throws
                    // here and reaches the catch block.
                    mediaPlayer.prepare();
                    // The listener is set again on each play, replacing the previous one.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayers) {
                            adapter.setPlayingPosition(-1);
                        }
                    });
                    mediaPlayer.start();
                    // The row is marked as playing only after start has succeeded.
                    adapter.setPlayingPosition(currentPosition);

                } catch (Exception e) {
                    // The previous track was stopped above, so its row is no longer playing.
                    adapter.setPlayingPosition(-1);
                    Toast.makeText(mActivity,"播放失败！",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });

        MediaPicker.loadAudios(mActivity, new MediaPicker.Callback() {
            @Override
            public void onLoaded(ArrayList<MediaItem> dateList) {
                adapter.setList(dateList);
                // The empty layout is set after the list, so it shows when the loaded list is
                // empty.
                adapter.setEmptyView(R.layout.empty_view_aud);
            }
        });
    }

    @Override
    public void onPause() {
        // Only a playing player is stopped. After reset, the next tap must load the file again.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.reset();
            adapter.setPlayingPosition(-1);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // After release the player cannot be used again, so this happens only as the activity
        // ends.
        mediaPlayer.release();
        super.onDestroy();
    }
}
