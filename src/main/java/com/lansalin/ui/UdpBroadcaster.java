/*
 * Holds the state shared by the two discovery threads and starts them. The constructor records the
 * start time in seconds, reads the device's Wi-Fi IPv4 address and MAC, and launches
 * BroadcastSendThread, which in turn starts BroadcastListenThread. Results reach the caller only
 * through the given Handler, as messages 1 and 2.
 */
package com.lansalin.ui;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.net.DatagramSocket;
import java.util.Random;

/**
 * 通过UDP广播在局域网内查找服务端地址
 */
public final class UdpBroadcaster {
	Context context;
	Handler handler;
	long startTime;
	byte[] receiveBuffer = new byte[40];
	String localIp;
	private String macAddress;
	private String randomTag;
	private int counter = 0;
	long nowSeconds;
	long elapsed = 0;
	boolean connected = false;
	// 是否停止接受广播
	volatile boolean stopped = false;
	DatagramSocket socket;
	Thread listenThread;

	UdpBroadcaster(Context context, Handler handler) {
		this.randomTag = String.format("%x", Integer.valueOf(new Random().nextInt(65536)));
		this.context = context;
		this.handler = handler;

		// Both threads measure elapsed against this value, so their timeouts count from
		// construction.
		this.startTime = System.currentTimeMillis() / 1000L;

		int ip = ((WifiManager) this.context
				.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
				.getIpAddress();

		this.localIp = (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "."
				+ ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);

		System.out.println("IP地址为------------" + localIp);

		WifiInfo wifiinfo = ((WifiManager) this.context
				.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
		this.macAddress = wifiinfo.getMacAddress();
		System.out.println("mac地址为---------" + macAddress);

		new BroadcastSendThread(this, this.randomTag).start();
	}



}
