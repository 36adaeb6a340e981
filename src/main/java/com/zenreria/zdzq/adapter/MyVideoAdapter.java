/*
 * Binds a MediaItem to a grid cell: its name goes in the label, and the thumbnail's source is
 * chosen by the item's type code.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.toolbox.app.main.R;
import com.zenreria.pickmedialib.MediaItem;

import java.util.List;

/**
 * A grid cell a video or picture: its thumbnail and name.
 */
public class MyVideoAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    public MyVideoAdapter(List<MediaItem> data) {
        super(R.layout.item_my_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaItem item) {
        ((TextView) holder.getView(R.id.name)).setText(item.getName());
        ImageView thumb = holder.getView(R.id.thumb);
        // Type 0 is decoded as an image from the file at full size. Every other type is treated as
        // a video and gets a small frame from ThumbnailUtils.
        if (item.getType() == 0) {
            thumb.setImageBitmap(BitmapFactory.decodeFile(item.getPath()));
        } else {
            thumb.setImageBitmap(ThumbnailUtils.createVideoThumbnail(item.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
        }
    }
}
