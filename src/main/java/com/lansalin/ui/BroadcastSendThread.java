/*
 * Creates the shared UDP socket, starts the listener thread, then sends a fixed 4-byte discovery
 * packet to the configured broadcast address. It sends once per second from 3 s to 4 s after the
 * owner was built. If no reply has set connected by then, it posts message 2 to the handler. The
 * tag and context fields are stored but not read here.
 */
package com.lansalin.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * @description 广播发送线程
 * 
 *
 */
public final class BroadcastSendThread extends Thread {
	private String tag;
	final UdpBroadcaster owner;
	private Context context = null;

	public BroadcastSendThread(UdpBroadcaster owner, String tag) {
		this.owner = owner;
		this.tag = tag;
	}


	public final void run() {
		DatagramPacket dp = null;
		try {
			//获得后端网关的局域网地址
			owner.socket = new DatagramSocket();
			dp = new DatagramPacket(owner.receiveBuffer, 40);
			byte[] vs = new byte[] { 0x01, 0x01, 0x06, 0x00 };
			dp.setData(vs);
			dp.setLength(vs.length);
			// 广播地址和端口可在 endpoints 设置中修改
			SharedPreferences endpoints = owner.context.getSharedPreferences("endpoints", Context.MODE_PRIVATE);
			dp.setPort(endpoints.getInt("discovery_port", 6168));
			dp.setAddress(InetAddress.getByName(endpoints.getString("discovery_host", "255.255.255.255")));
			owner.listenThread = new BroadcastListenThread(owner);
			owner.listenThread.start();//启动接受广播线程
		} catch (Exception e){
			System.out.println("e----------->" + e.toString());
		}
		// elapsed is whole seconds, so sends happen at elapsed 3 and 4, and the loop exits at 5.
		// Before 3 s the loop only updates the shared timing fields.
		while (owner.elapsed <= 4) {  //超过2s后每隔1s广播一次，直到超过4s
			owner.nowSeconds = System.currentTimeMillis() / 1000L;
			owner.elapsed = owner.nowSeconds - owner.startTime;

			if (owner.elapsed > 2) {
				try {
					owner.socket.send(dp);
					System.out.println("发广播-------------");
					this.sleep(1000L);
				} catch (Exception e) {
					System.out.println("e----------->" + e.toString());
				}
			}
		}
		System.out.println("停止广播-------------");
		// With no connected reply, a timeout message is posted even if the listener has already
		// posted one.
		if(owner.connected){
			System.out.println("局域网连接。。。");
		} else {
			Message message = new Message();
			message.what = 2;
			owner.handler.sendMessage(message);
		}
	}
}
