/*
 * Opens a three-button menu on a long press in the TV entry list: "重新命名" leads to
 * TvRenameDialogListener, "删除" to TvDeleteConfirmDialogListener, and "取消" closes the menu.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.lansalin.entity.Area;

final class TvItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final TvActivity activity;

    TvItemLongClickListener(TvActivity activity) {
        this.activity = activity;
    }

    @Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // The area and position read here are captured by the rename and delete listeners and
        // carried through their later dialogs.
        final Area area = (Area) activity.deviceList.get(position);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("温馨提示:");
        dialog.setPositiveButton("重新命名", 
        	new TvRenameDialogListener(this, position, area));
        dialog.setNegativeButton("取消", 
        	new TvItemMenuCancelListener(this));
        dialog.setNeutralButton("删除", 
        	new TvDeleteConfirmDialogListener(this, area, position));
        dialog.create().show();
        // The long press is consumed, so the item's click does not fire as well.
        return true;
    }
}
