/*
 * Save handler for the camera edit screen. It checks the typed name and IP against the other
 * cameras in cameraList. If every check passes, it sends hostManager.updateCamera and returns to
 * CameraEditActivity. The camera being edited is cameraList at itemIndex - 1, so itemIndex is
 * 1-based and must be at least 1. Each failed check shows a dialog or a toast and returns, leaving
 * the screen open. The dialog buttons only dismiss.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

final class CameraSubSaveClickListener implements View.OnClickListener {
	final CameraSubEditActivity activity;

	CameraSubSaveClickListener(CameraSubEditActivity paramCameraSubEditActivity) {
		activity = paramCameraSubEditActivity;
	}

	public final void onClick(View paramView) {
		boolean bool1 = true;
		String str1 = activity.nameEdit.getText().toString().trim();
		String str2 = activity.ipEdit.getText().toString().trim();
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
		int i = activity.cameraList.get(activity.itemIndex - 1)
				.getSceneId();
		int j = 0;

		// the name must not be used by another camera
		boolean bool2;
		for (;;) {
			if (j >= activity.cameraList.size()) {
				bool2 = true;
				break;
			}
			if ((str1.equals(activity.cameraList.get(j).getNickname()))
					&& (i != activity.cameraList.get(j).getSceneId())) {
				bool2 = false;
				break;
			}
			j++;
		}
		// the IP must not be used by another camera unless it is left unchanged
		int k = 0;
		for (;;) {
			if (k >= activity.cameraList.size()) {
			  bool1 = true;
			  break;
			}
			// The address cut out of the icon URL must equal the typed one. Entering the unchanged
			// hostAddress always passes this check.
			if ((CameraSubEditActivity.hostAddressOf(activity.cameraList.get(k).getIconUrl()).equals(str2))
					&& (!(activity.hostAddress.equals(str2)))) {
				bool1 = false;
				break;
			}
			k++;
		}

		System.out.println(bool2 + "@@@@@@@@@@@@@@@@");

		 // The checks run in a fixed order and only the first failure is reported. For example, a
		 // duplicate name is shown before an invalid IP.
		 if (!bool2){
				localBuilder.setTitle("该名称已存在,请重新输入！");
				localBuilder.setNegativeButton("确定",
						new CameraSubNameExistsDismissListener(this));
				localBuilder.show();
				return;
			} else {
				 if (!activity.isIpAddress(str2)) {
					activity.showToast("该IP地址不合法");
					return;
				} else if (!bool1) {
					localBuilder.setTitle("该IP地址已存在,请重新输入！");
					localBuilder.setNegativeButton("确定",
							new CameraSubIpExistsDismissListener(this));
					localBuilder.show();
					return;
				} else if (str1.equals("")) {
					localBuilder.setTitle("设备名称不能为空！");
					localBuilder.setNegativeButton("确定",
							new DeviceNameEmptyDismissListener(this));
					localBuilder.show();
					return;
				} else if (!activity.isPlainText(str1)) {
					activity.showToast("设备名称含有非法字符");
					return;
				} else if (!CameraSubEditActivity.isShortText(str1)) {
					activity.showToast("设备名称长度错误");
					return;
				} else if (str2.equals("")) {
					localBuilder.setTitle("IP地址不能为空！");
					localBuilder.setNegativeButton("确定", new IpEmptyDismissListener(
							this));
					localBuilder.show();
					return;
				}
			}

			// Both flags are true here, because every false case returned above. If updateCamera
			// throws, the exception is printed and the screen stays open without navigating.
			if ((bool2) && (bool1)) {
				try {
					activity.hostManager.updateCamera(
							activity.cameraList.get(activity.itemIndex - 1)
									.getSceneId(), str1, str2, activity.typeId,
							activity.areaId);
					Intent localIntent = new Intent(activity,
							CameraEditActivity.class);
					// With CLEAR_TOP an existing
					// CameraEditActivity comes forward and the activities above it are cleared.
					localIntent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(localIntent);
					activity
							.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
					activity.finishWithAnimation();
					return;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	
}
