/*
 * Builds packets whose first header code is 0x02, covering sync, query, set, delete, naming and
 * list transfers for addressed nodes. The static builders produce fixed 8- or 10-byte packets, and
 * any address they carry sits in bytes 8 and 9. The instance builders size the array from UTF-8
 * text or from records joined by joinRecords. They then lay those pieces out after the first 8
 * bytes, which writeLength and writeHeader fill.
 */
package com.lansalin.socket.packet;

import java.io.UnsupportedEncodingException;
import java.util.List;

public final class NodeCommandBuilder extends BasePacket {

	public static byte[] buildSyncRequest() {
		byte[] packet = new byte[8];
		writeLength(packet, 8);
		writeHeader(packet, nextSequence(), (short) 0x02, (short) 0x06);

		printHex(packet);
		return packet;
	}

	public static byte[] buildQueryNode(int address) {
		byte[] packet = new byte[10];
		writeLength(packet, 10);
		writeHeader(packet, nextSequence(), (short) 0x02, (short) 0x01);
		packet[8] = (byte) (shortToBytes(address)[1]);
		packet[9] = (byte) (shortToBytes(address)[0]);
		printHex(packet);
		return packet;
	}

	public static byte[] buildSetNode(int address) {
		byte[] packet = new byte[10];
		writeLength(packet, 10);
		writeHeader(packet, nextSequence(), (short) 0x02, (short) 0x03);

		packet[8] = (byte) (shortToBytes(address)[1]);
		packet[9] = (byte) (shortToBytes(address)[0]);

		printHex(packet);

		return packet;
	}

	public static byte[] buildDeleteNode(int address) {
		byte[] packet = new byte[10];
		writeLength(packet, 10);
		writeHeader(packet, nextSequence(), (short) 0x02, (short) 0x0A); // 结点删除
		packet[8] = (byte) (shortToBytes(address)[1]);
		packet[9] = (byte) (shortToBytes(address)[0]);

		printHex(packet);
		return packet;
	}

	public final byte[] buildNodeName(int addr, String name)
			throws UnsupportedEncodingException {
		// 结点名称
		byte[] buffer = name.getBytes("UTF-8");
		byte[] packet = new byte[buffer.length + 11];
		writeLength(packet, buffer.length + 11);
		writeHeader(packet, nextSequence(), (short) 0x02, (short) 0x05);
		packet[8] = (byte) (shortToBytes(addr)[1]);
		packet[9] = (byte) (shortToBytes(addr)[0]);
		packet[10] = (byte) buffer.length;
		copyBytes(11, buffer, packet);
		printHex(packet);
		return packet;
	}

	/* 功能结点列表 */
	public final byte[] buildNodeList(int room, List nodes)
			throws UnsupportedEncodingException {
		byte[] buffer = joinRecords(nodes);
		byte[] packet = new byte[buffer.length + 12];
		System.out.println("length---" + (buffer.length + 12));
		writeLength(packet, buffer.length + 12);
		writeHeader(packet, nextSequence(), (short) 0x02, (short) 0x07);

		// The room number takes bytes 8 and 9, and the joined node records start right after, at
		// offset 10.
		packet[8] = (byte) (shortToBytes(room)[1]);
		packet[9] = (byte) (shortToBytes(room)[0]);
		writeBodyAt(packet, buffer, 10);
		printHex(packet);

		return packet;
	}

	public final byte[] buildNamedNodeList(String moduleName, List nodes)
			throws UnsupportedEncodingException {
		byte[] nBuffer = moduleName.getBytes("UTF-8");
		byte[] nodeRecords = joinRecords(nodes);
		// Layout is address bytes 8-9 fixed at 0, the name length at 10, the UTF-8 name from 11,
		// and node records from 11 + name length; the array is sized as name + records + 13.
		byte[] packet = new byte[nBuffer.length + 13 + nodeRecords.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(), (short) 0x02, (short) 0x0002);
		packet[8] = (byte) (shortToBytes(0))[1];
		packet[9] = (byte) (shortToBytes(0))[0];
		packet[10] = (byte) nBuffer.length;
		copyBytes(11, nBuffer, packet);
		writeBodyAt(packet, nodeRecords, 11 + nBuffer.length); // 设备列表
		printHex(packet);
		return packet;
	}

	public final byte[] buildNodeListUpdate(int room, List nodes)
			throws UnsupportedEncodingException {
		byte[] buffer = joinRecords(nodes);
		byte[] packet = new byte[12 + buffer.length];
		writeLength(packet, packet.length);
		// Same layout as buildNodeList; only the second header code, 0x08 instead of 0x07, tells
		// the two apart.
		writeHeader(packet, nextSequence(), (short) 0x02, (short) 0x08);

		packet[8] = (byte) (shortToBytes(room)[1]);
		packet[9] = (byte) (shortToBytes(room)[0]);
		writeBodyAt(packet, buffer, 10);
		printHex(packet);

		return packet;
	}
}
