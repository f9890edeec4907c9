/*
 * Opens the rename dialog when "重新命名" is picked in the long-press menu, reusing the activity's
 * addBlowView for input; "确定" passes position and area to TvRenameConfirmListener and "取消"
 * dismisses.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.entity.Area;

final class TvRenameDialogListener implements DialogInterface.OnClickListener {
	final TvItemLongClickListener parent;
    private final int position;
    private final Area area;
    TvRenameDialogListener(TvItemLongClickListener parent2, final int position, final Area area) {
        this.parent = parent2;
        this.position = position;
        this.area = area;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        AlertDialog.Builder addDialog = new AlertDialog.Builder(parent.activity);
        addDialog.setTitle("重命名房间");
        final EditText et = new EditText(parent.activity);
        // Called before addBlowView goes to setView; TvRenameConfirmListener later reads the new
        // name from R.id.act_addbtn inside that same view.
        parent.activity.inflateAddBlowView();
        addDialog.setView(parent.activity.addBlowView);

        addDialog.setPositiveButton("确定", 
        	new TvRenameConfirmListener(this, position, area));
        addDialog.setNegativeButton("取消", 
        	new TvRenameCancelListener(this));
        addDialog.create().show();
    }
}
