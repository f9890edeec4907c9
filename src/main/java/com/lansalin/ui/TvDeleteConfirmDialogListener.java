/*
 * Second step of deleting an entry from the long-press menu: clicking "删除" there opens a
 * confirmation dialog whose "确定" hands the same area and position to TvDeleteConfirmListener and
 * whose "取消" just dismisses.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lansalin.entity.Area;

final class TvDeleteConfirmDialogListener implements DialogInterface.OnClickListener {
    final TvItemLongClickListener parent;
    private final Area area;
    private final int position;

    TvDeleteConfirmDialogListener(TvItemLongClickListener tvItemLongClickListener, Area area, final int position) {
        parent = tvItemLongClickListener;
        this.area = area;
        this.position = position;
    }

    @Override
	public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(parent.activity);
        dialog.setTitle("确定删除这个房间吗?");
        dialog.setPositiveButton("确定", 
        	new TvDeleteConfirmListener(this, area, position));
        dialog.setNegativeButton("取消", 
        	new TvDeleteCancelListener(this));
        dialog.create().show();
    }
}
