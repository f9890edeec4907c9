/*
 * Confirm handler for the rename-scene dialog that reads the name from the view's act_addbtn
 * EditText. It refuses the name if it is empty, not plain text, or equal to the scene's current
 * name, or if the scene's current name is empty. Otherwise it asks hostManager to rename the scene
 * by id.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Scene;

import java.io.UnsupportedEncodingException;

final class SceneModeEditListener implements
    DialogInterface.OnClickListener {

  SceneModeEditListener(SceneModeActivity activity,View view, Scene scene) {
    this.activity = activity;
    this.view = view;
    this.scene = scene;
  }
  final SceneModeActivity activity;
  private final View view;
  private final Scene scene;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    EditText edit = (EditText) this.view.findViewById(R.id.act_addbtn);
    String sceneName = edit.getText().toString();
    // Only exactly "" counts as empty. The plain-text check uses the trimmed name, but the
    // untrimmed name is compared and sent.
    if ("".equals(sceneName)) {
      this.activity.showToast("情景模式名称不能为空");
      return;
    }
    if (!this.activity.isPlainText(sceneName.trim())) {
    	this.activity.showToast("名称内含有非法字符");
    	return;
    }
    if (this.scene.getSceneName().equals(sceneName)) {
      this.activity.showToast("该名称已存在，请重新输入");
      return;
    }
    // For a scene named "", any non-empty input passes the equality check above and is refused
    // here.
    if (this.scene.getSceneName().equals("")) {
      this.activity.showToast("这个不能编辑..");
      return;
    }
    try {
      this.activity.hostManager.renameScene(this.scene
          .getSceneId(), sceneName);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
}
