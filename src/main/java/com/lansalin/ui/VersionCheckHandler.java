/*
 * Handles the server's version-check reply on the handler's thread. Message 2 carries a JSON
 * string whose code field decides success, and on success its ver and url fields are stored on the
 * activity. The stored server version is then compared with the app's versionCode. The handler
 * either shows an update dialog, whose buttons are UpdateDownloadListener and UpdateSkipListener,
 * or goes straight to HomeActivity. Other message codes are ignored.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lansalin.R;

import org.json.JSONException;
import org.json.JSONObject;

final class VersionCheckHandler extends Handler {
    final BaseActivity activity;

    VersionCheckHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // A null obj does nothing at all, so no dialog or navigation follows.
            case 2:
                String result = (String) msg.obj;
                if (result != null) {
                    System.out.println(result + "<<<<<<<<");
                    try {
                        //json数据转化和解析
                        JSONObject resultObj = new JSONObject(result);
                        // getString throws JSONException if code is missing. That jumps to the
                        // catch block and skips the version check and navigation.
                        String code = resultObj.getString("code").trim();
                        //通过状态码判断是否登陆成功
                        if (code.equals("100")) { // 成功
                            Toast.makeText(activity.getApplicationContext(),
                                    "登陆成功", Toast.LENGTH_LONG).show();
                            // 服务器数据提取
                            activity.serverVersion = resultObj.optInt("ver");
                            activity.downloadUrl = resultObj.optString("url");
                            System.out.println(activity.serverVersion
                                    + "<<****************>>"
                                    + activity.downloadUrl);
                        } else {//失败
                            Toast.makeText(activity.getApplicationContext(),
                                    "登陆失败", Toast.LENGTH_LONG).show();
                        }
                        resultObj.optString("msg");
                        System.out.println(resultObj.get("code").toString()
                                + "《《《《后台返回数据》》》》"
                                + resultObj.optString("msg"));
                        // 比较版本
                        int newVersion = activity.serverVersion;//服务器版本
                        int currentVersion = activity.versionCode;//当前版本

                        boolean needsUpdate = false;

                        // An update is offered only when the server version is strictly higher.
                        // For example, server 5 and current 5 go straight to HomeActivity.
                        needsUpdate = newVersion > currentVersion;

                        if (needsUpdate) {
                            System.out
                                    .println(">>>>>>>>>>>>>>>>>>>>>>>>>>执行成功<<<<<<<<<<<<<<<<<<<<<<<<");
                            // A new builder replaces the activity's previous one on every update
                            // reply.
                            activity.builder = new AlertDialog.Builder(activity);
                            activity.builder.setTitle("提示");
                            activity.builder
                                    .setIcon(android.R.drawable.ic_dialog_alert);
                            activity.builder.setMessage("有新的版本，是否要下载更新？");
                            activity.builder.setPositiveButton("确定",
                                    new UpdateDownloadListener(this));
                            activity.builder.setNegativeButton("取消",
                                    new UpdateSkipListener(this));
                            activity.builder.create().show();
                        } else {
                            Intent it = new Intent(activity,
                                    HomeActivity.class);
                            activity.startActivity(it);
                            activity.overridePendingTransition(
                                    R.anim.zoom_enter, R.anim.zoom_exit);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }
}
