/*
 * Receives replies to the LAN discovery broadcast and reports the result to the owner's handler.
 * Message 1 carries the server IP in obj and the port in arg1, and message 2 means time ran out.
 * It shares the socket, the 40-byte receive buffer, the timing fields and the connected flag with
 * UdpBroadcaster and BroadcastSendThread. It must start only after the send thread has created
 * owner.socket. The loop ends after the first reply from another host, on a socket error, or once
 * the start of a wait lies more than 3 s after the owner's start time.
 */
package com.lansalin.ui;

import android.os.Message;

import com.lansalin.dialog.PacketCodec;

import java.io.IOException;
import java.net.DatagramPacket;

/**
 * @description 接受广播线程
 * 
 *
 */
public final class BroadcastListenThread extends Thread {

	final UdpBroadcaster owner;
	public BroadcastListenThread(UdpBroadcaster owner) {
		this.owner = owner;
	}

	public final void run() {
		DatagramPacket data = null;
		// 准备接受返回消息的UDPpacket
		try {
			// Packets are read into the owner's shared buffer, and each one is cut at 40 bytes.
			data = new DatagramPacket(owner.receiveBuffer, 40);
		} catch (Exception e) {
			System.out.println("udppacket----------->" + e.toString());
		}

		while (owner.stopped == false) {
			owner.nowSeconds = System.currentTimeMillis() / 1000L;
			owner.elapsed = owner.nowSeconds - owner.startTime;

			try {
				// No timeout is set on the socket here, so receive blocks until a packet arrives.
				// The stopped flag and the timeout are only checked between packets.
				owner.socket.receive(data);//接受数据
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}
			System.out.println("listenThread=====>停止接收-------------");
			//如果接收时已超过3s则通知handler
			if (owner.elapsed > 3) {
				Message message = new Message();
				message.what = 2;
				owner.handler.sendMessage(message);
				break;
			}

			System.out.println("接受线程开启-------------" + owner.elapsed);
			if (data.getLength() > 0) {
				// Packets from this device's own address, which includes its own broadcast, are
				// skipped so they are not taken as a server reply.
				if (owner.localIp == null || !data.getAddress().getHostAddress().equals(owner.localIp)) {
					System.out.println("length--------" + data.getLength());
					System.out.println("offset--------" + data.getOffset());
					System.out.println("from----------" + data.getAddress().getHostAddress());
					System.out.println("from----------" + data.getSocketAddress().toString());
					byte[] rdata = new byte[data.getLength()];
					System.out.println("接收到广播：");
					for (int i = 0; i < rdata.length; i++) {
						rdata[i] = data.getData()[i];
						System.out.print(Integer.toHexString((short) (rdata[i] & 0xff)) + " ");
					}
					// Packets shorter than 14 bytes lack the port bytes at offsets 12 and 13 and
					// are ignored. The loop then waits for another packet.
					if (rdata.length < 14) {
						continue;
					}
					String ip = PacketCodec.decode(rdata);
					// The port is little-endian, with byte 13 high and byte 12 low. For example,
					// 0x18 at 13 and 0x20 at 12 give 6144 + 32 = 6176.
					int port = Integer.parseInt(((rdata[13] & 0xFF) << 8) + "", 10) + Integer.parseInt((rdata[12] & 0xFF) + "", 10);
					System.out.println(Integer.parseInt((rdata[13] << 8) + "", 10));
					System.out.println(Integer.parseInt(rdata[12] + 1 + "", 10));
					System.out.println("server port------" + port);
					System.out.print(ip + "::" + port);
					if (ip != null
							&& !"".equals(ip)) {

						// Setting connected stops the send thread from posting its own message 2
						// when its loop ends.
						owner.connected = true;
						Message message = new Message();
						message.what = 1;
						message.obj = ip;
						message.arg1 = port;
						owner.handler.sendMessage(message);
						break;
					} else {
						System.out.println("请查看wifi是否开启");
						// An empty IP ends listening with no message. Because connected stays
						// false, the send thread later posts message 2.
						break;
					}
				} else {
					System.out.println("mport--------" + data.getPort());
					System.out.println("局域网内，收到了自己的");
				}
			} else {
				System.out.println("执行到这......没有收到包" + owner.elapsed);
			}

		}
		System.out.println("listenThread=====>线程退出-------------");
	}
}
