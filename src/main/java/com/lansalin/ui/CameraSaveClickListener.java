/*
 * Save button handler for CameraSubEditActivity. It checks the trimmed name and IP address against
 * cameraList and the activity's validators, then adds the camera through hostManager and returns
 * to CameraEditActivity. The checks run in a fixed order, and only the first one that fails is
 * reported, either as a dialog whose button only dismisses it or as a toast.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

final class CameraSaveClickListener implements View.OnClickListener {
    CameraSaveClickListener(final CameraSubEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        // k and i act as flags: 1 means the IP or name is free, and 0 means a listed camera
        // already uses it.
        int k = 1;
        int i = 1;
        final String sName = this.activity.nameEdit.getText().toString().trim();
        final String ipAddr = this.activity.ipEdit.getText().toString().trim();
        final AlertDialog.Builder ad = new AlertDialog.Builder(this.activity);
        int j = 0;
        while (true) {
            if (j < this.activity.cameraList.size()) {
                // The name match is exact and case-sensitive on the trimmed input, and the first
                // match ends the scan.
                if (sName.equals(this.activity.cameraList.get(j).getNickname())) {
                    i = 0;
                    break;
                }
                j++;
            } else {
                break;
            }
        }
        int n = 0;
        while (n < this.activity.cameraList.size()) {
            // hostAddressOf reduces each stored camera's iconUrl to a host address, which is
            // compared with the typed IP.
            if (CameraSubEditActivity.hostAddressOf(this.activity.cameraList.get(n).getIconUrl()).equals(ipAddr)) {
                k = 0;
                break;
            }
            n++;
        }
        System.out.println(new StringBuilder(String.valueOf(i != 0)).append("@@@@@@@@@@@@@@@@").toString());
        // The duplicate and IP-validity checks come before the empty-field checks, so an empty IP
        // reaches isIpAddress before the empty-IP branch is tried.
        if (i == 0) {
            ad.setTitle("该名称已存在,请重新输入！");
            ad.setNegativeButton("确定", new NameExistsDismissListener(this));
            ad.show();
        } else if (!this.activity.isIpAddress(ipAddr)) {
            this.activity.showToast("该IP地址不合法");
        } else if (k == 0) {
            ad.setTitle("该IP地址已存在,请重新输入！");
            ad.setNegativeButton("确定", new IpExistsDismissListener(this));
            ad.show();
        } else if (sName.equals("")) {
            ad.setTitle("设备名称不能为空！");
            ad.setNegativeButton("确定", new EmptyNameDismissListener(this));
            ad.show();
        } else if (!this.activity.isPlainText(sName)) {
            this.activity.showToast("设备名称含有非法字符");
        } else if (!CameraSubEditActivity.isShortText(sName)) {
            this.activity.showToast("设备名称长度错误");
        } else if (ipAddr.equals("")) {
            ad.setTitle("IP地址不能为空！");
            ad.setNegativeButton("确定", new EmptyIpDismissListener(this));
            ad.show();
        } else {
            i = 1;
            if (i != 0 && k != 0) {
                try {
                    // typeId and areaId hold whatever the type and room spinner listeners last
                    // set.
                    this.activity.hostManager.addCamera(sName, ipAddr, this.activity.typeId, this.activity.areaId);
                    final Intent intent = new Intent(this.activity,
                            com.lansalin.ui.CameraEditActivity.class);
                    // If CameraEditActivity is already in the task, CLEAR_TOP reuses it instead of
                    // stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                } catch (final UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final CameraSubEditActivity activity;
}
