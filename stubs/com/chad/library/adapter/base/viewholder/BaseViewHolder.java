// Stand-in for BaseRecyclerViewAdapterHelper's view holder.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int id) {
        // Gives null for a missing id, where the library throws.
        return itemView.findViewById(id);
    }
}
