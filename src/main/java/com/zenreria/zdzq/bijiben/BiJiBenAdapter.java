/*
 * Shows a list of Note objects in a RecyclerView, one recy_item_bijiben row per note with its
 * title, content and time, and turns a tap on a row into a delete prompt. The adapter keeps the
 * very list the caller passed in. DeleteClickListener and ConfirmDeleteListener reach into its
 * context, notes and database fields to confirm the delete, remove the row from tb_bijiben and
 * take it out of that list.
 */
package com.zenreria.zdzq.bijiben;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.baipwhotvj.sbai.wmbhwzjttdh.R;

import java.util.List;

public class BiJiBenAdapter extends RecyclerView.Adapter<BiJiBenAdapter.ViewHolder>  {
    Context context ;
    /**
     * ConfirmDeleteListener removes entries from this list in place, so the list the caller passed
     * in shrinks as well.
     */
    List<Note> notes ;

    /**
     * These stay unset until a delete is confirmed, when ConfirmDeleteListener opens the database;
     * it closes the helper again after the delete.
     */
    NoteDbHelper dbHelper ;//数据库帮助类
    SQLiteDatabase database ;//数据库

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView ;
        TextView contentView ;
        TextView timeView ;

        LinearLayout layoutItem ;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title) ;
            contentView = itemView.findViewById(R.id.item_content) ;
            timeView = itemView.findViewById(R.id.item_time) ;

            layoutItem = itemView.findViewById(R.id.item_layout);
        }
    }

    public BiJiBenAdapter(Context context, List<Note> notes) {
        this.context = context;
        this.notes = notes ;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Note note = notes.get(position) ;
        holder.titleView.setText(note.getTitle());
        holder.contentView.setText(note.getContent());
        holder.timeView.setText(note.getMtime());

        // The listener keeps the position it had at bind time. After a delete,
        // ConfirmDeleteListener calls notifyItemRangeChanged on the rows that follow, which
        // rebinds them so each stored position matches its row again. For example, deleting row 1
        // of 4 rebinds positions 1 and 2, which held the old rows 2 and 3.
        holder.layoutItem.setOnClickListener(new DeleteClickListener(this, position)) ;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row to its own layout.
        View view = LayoutInflater.from(context).inflate(R.layout.recy_item_bijiben, parent, false) ;
        return new ViewHolder(view) ;
    }
}
