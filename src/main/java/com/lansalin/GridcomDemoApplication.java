/*
 * Sets up app-wide host state when the process starts: one HostManager becomes both
 * ServiceHolder's active service and the only entry of its service list. The public static fields
 * are values shared across the whole process.
 */
package com.lansalin;

import android.app.Application;

import com.lansalin.entity.HostManager;
import com.lansalin.entity.ServiceHolder;
import com.lansalin.socket.ConnectionManager;

import java.util.ArrayList;

public class GridcomDemoApplication extends Application {
	public static int channelMode;
	public static String loginName;
	public static ConnectionManager connection;

	@Override
	public void onCreate() {
		super.onCreate();
		// 唯一的主机对象，所有界面通过 ServiceHolder 取得
		HostManager hostManager = new HostManager();
		ServiceHolder.activeService = hostManager;
		ServiceHolder.services = new ArrayList();
		ServiceHolder.services.add(hostManager);
	}
}
