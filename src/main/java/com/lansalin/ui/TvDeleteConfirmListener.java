/*
 * Deletes the long-pressed entry once removal is confirmed, then refreshes the list view and saves
 * the whole list through configStore.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

final class TvDeleteConfirmListener implements DialogInterface.OnClickListener {
    final TvDeleteConfirmDialogListener parent;
    private final Area area;
    private final int position;

    TvDeleteConfirmListener(TvDeleteConfirmDialogListener tvDeleteConfirmDialogListener, Area area, final int position) {
        this.parent = tvDeleteConfirmDialogListener;
        this.area = area;
        this.position = position;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        // The check uses the captured area's name: "返回主界面" and "添加" are never removed and show a
        // toast instead.
        if ((!area.getName().equals("返回主界面")) && (!area.getName().equals("添加"))) {
            // Removal is by the position captured at long-press time.
            parent.parent.activity.deviceList.remove(position);
            parent.parent.activity.adapter.notifyDataSetChanged();
            parent.parent.activity.configStore.saveDevices(parent.parent.activity.deviceList);
        } else {
            parent.parent.activity.showToast("很抱歉!这个按钮不能被删除...");
        }
    }
}
