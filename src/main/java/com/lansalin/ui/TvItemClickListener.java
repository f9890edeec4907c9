/*
 * Handles plain taps on the TV screen's entry list: "返回主界面" starts HomeActivity and finishes this
 * screen, "添加" opens a dialog asking for a room name, and any other entry does nothing on a plain
 * tap.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.lansalin.entity.Area;

final class TvItemClickListener implements AdapterView.OnItemClickListener {
    final TvActivity activity;

    TvItemClickListener(TvActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Area area = (Area) activity.deviceList.get(position);

        if (area.getName().equals("返回主界面")) {// 返回上一级
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
            activity.finish();

        } else if (area.getName().equals("添加")) {
            AlertDialog.Builder addDialog = new AlertDialog.Builder(activity);
            addDialog.setTitle("请输入房间名字:");
            final EditText et = new EditText(activity);
            // inflateAddBlowView is called before addBlowView is passed to setView, and
            // TvAddRoomConfirmListener later reads the name from R.id.act_addbtn inside that same
            // view.
            activity.inflateAddBlowView();

            addDialog.setView(activity.addBlowView);
            // Passes this so the confirm listener reaches the activity through its parent field.
            addDialog.setPositiveButton("确定", 
            	new TvAddRoomConfirmListener(this, area));
            addDialog.setNegativeButton("取消", 
            	new TvAddRoomCancelListener(this));
            addDialog.create().show();

        }
    }
}
