/*
 * Applies a rename once the rename dialog is confirmed: the name from addBlowView's
 * R.id.act_addbtn field is checked, set on the captured area, then the adapter is refreshed and
 * deviceList saved.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Area;

final class TvRenameConfirmListener implements DialogInterface.OnClickListener {
    final TvRenameDialogListener parent;
    private final int position;
    private final Area area;

    TvRenameConfirmListener(TvRenameDialogListener tvRenameDialogListener, final int position, final Area area) {
        this.parent = tvRenameDialogListener;
        this.position = position;
        this.area = area;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        // The dialog closes first, so each outcome below happens with it already gone.
        dialog.dismiss();
        EditText et = (EditText) parent.parent.activity.addBlowView.findViewById(R.id.act_addbtn);
        String newName = et.getText().toString();
        if (newName.equals("")) {
            parent.parent.activity.showToast("房间名称不能为空");
        } else {

            Area mArea = (Area) parent.parent.activity.deviceList.get(position);
            // The duplicate-name check runs before the protected-name check, so a taken name gets
            // this toast even on "添加" or "返回主界面".
            if (parent.parent.activity.hasEntryNamed(newName)) {
                parent.parent.activity.showToast("这个房间的名字已经有了,请输入别的名字");
            } else if ((!mArea.getName().equals("添加")) && (!mArea.getName().equals("返回主界面"))) {
                area.setName(newName + "");
                parent.parent.activity.adapter.notifyDataSetChanged();
                parent.parent.activity.configStore.saveDevices(parent.parent.activity.deviceList);
            } else {
                parent.parent.activity.showToast("这个按钮不能重命名");
            }

        }
    }
}
