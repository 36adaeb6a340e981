/*
 * Binds each MediaItem to a row and leaves playback to the listener. Tapping a row's control
 * reports the item, the highlighted position and the tapped position. The highlight changes only
 * through setPlayingPosition.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.toolbox.app.main.R;
import com.zenreria.pickmedialib.MediaItem;

import java.util.List;

/**
 * A row an audio file: its name and a play control. The playing row is highlighted.
 */
public class LocalAudioAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row starts highlighted.
     */
    private int playingPosition = -1;
    private OnPlayListener onPlayListener;

    public interface OnPlayListener {
        void onPlay(MediaItem item, int playingPosition, int tappedPosition);
    }

    public LocalAudioAdapter(List<MediaItem> data) {
        super(R.layout.item_local_audio, data);
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /** Highlights that row; -1 highlights none. */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        // Rebinding every row clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaItem item) {
        boolean playing = holder.getAdapterPosition() == playingPosition;
        ((TextView) holder.getView(R.id.name)).setText(item.getName());
        holder.itemView.setBackgroundColor(playing ? Color.parseColor("#C8E6C9") : Color.TRANSPARENT);
        TextView play = holder.getView(R.id.play);
        play.setText(playing ? "暂停" : "播放");
        play.setOnClickListener(v -> {
            if (onPlayListener != null) {
                // Both positions are read at tap time, not bind time, so they reflect rows moved
                // since binding and the latest setPlayingPosition. Equal values mean the
                // highlighted row itself was tapped.
                onPlayListener.onPlay(item, playingPosition, holder.getAdapterPosition());
            }
        });
    }
}
