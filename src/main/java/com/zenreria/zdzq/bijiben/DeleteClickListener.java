/*
 * Handles a tap on a note row by asking for confirmation in a dialog that cannot be cancelled by
 * tapping outside it. The confirm button passes this listener, with its adapter and bound
 * position, to ConfirmDeleteListener, while the cancel button only closes the dialog.
 */
package com.zenreria.zdzq.bijiben;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DeleteClickListener implements View.OnClickListener {
    final BiJiBenAdapter adapter;
    final int position;

    DeleteClickListener(BiJiBenAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // 点击时弹出对话框

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context) ;
        builder.setMessage("确定删除吗？") ;
        builder.setPositiveButton("确定", new ConfirmDeleteListener(this));//点击确定，删除
        builder.setNegativeButton("取消", null) ;
        builder.setCancelable(false);// 不能点击其它区域取消对话框
        builder.create() ;
        builder.show();
    }
}
