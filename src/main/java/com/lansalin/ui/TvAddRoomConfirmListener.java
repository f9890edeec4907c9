/*
 * Adds a room when the add-room dialog is confirmed: the name typed in addBlowView's
 * R.id.act_addbtn field is checked, then a new Area goes into deviceList, the adapter is refreshed
 * and the list saved through configStore.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Area;

final class TvAddRoomConfirmListener implements DialogInterface.OnClickListener {
	final TvItemClickListener parent;
    private final Area area;

    TvAddRoomConfirmListener(TvItemClickListener tvItemClickListener, Area area) {
        this.parent = tvItemClickListener;
        this.area = area;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        EditText et = (EditText) parent.activity.addBlowView.findViewById(R.id.act_addbtn);
        String newAreaName = et.getText().toString();
        // Empty names and names hasEntryNamed reports as taken are refused with a toast; nothing
        // is added.
        if ("".equals(newAreaName)) {
            parent.activity.showToast("房间名称不能为空");
        } else if (parent.activity.hasEntryNamed(newAreaName)) {
            parent.activity.showToast("这个房间的名字已经有了,请输入别的名字");
        } else {
            Area newArea = new Area();
            newArea.setName(newAreaName + "");

            // Inserted before the last entry: with 4 entries the new room takes index 3 and the
            // old last one moves to 4.
            parent.activity.deviceList.add(parent.activity.deviceList.size() - 1, newArea);
            parent.activity.adapter.notifyDataSetChanged();
            parent.activity.configStore.saveDevices(parent.activity.deviceList);

        }
    }        
}
