package com.zenreria.zdzq.bijiben;

import android.content.DialogInterface;

/**
 * Deletes the note from tb_bijiben by its _id, then from the in-memory list, and tells the adapter
 * about the removal.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener deleteListener;

    ConfirmDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 打开数据库并删除对应的笔记
        deleteListener.adapter.dbHelper = new NoteDbHelper(deleteListener.adapter.context) ;
        deleteListener.adapter.database = deleteListener.adapter.dbHelper.getWritableDatabase() ;
        try {
            // Only this row is deleted; other notes with the same title stay.
            deleteListener.adapter.database.delete("tb_bijiben", "_id=?",
                    new String[]{String.valueOf(deleteListener.adapter.notes.get(deleteListener.position).getId())}) ;
        } catch (Exception e) {

        }
        deleteListener.adapter.dbHelper.close();
        // 从集合中删除
        deleteListener.adapter.notes.remove(deleteListener.position) ;
        // 通知adapter数据改变
        deleteListener.adapter.notifyItemRemoved(deleteListener.position);
        // 重新绑定后续条目，使其点击位置保持正确
        deleteListener.adapter.notifyItemRangeChanged(deleteListener.position,
                deleteListener.adapter.notes.size() - deleteListener.position);
        // 关闭dialog
        dialog.dismiss();
    }
}
