/*
 * Builds the timer packets of command group 0x06: request (0x08), query (0x06), remove (0x09), add
 * (0x05) and update (0x07). The fixed-size ones set the bytes after the 8-byte header directly.
 * Add and update turn positional text fields into a body with joinFields and place it with
 * writeBody in a buffer 10 bytes longer than the body. Every builder draws a fresh number from
 * nextSequence.
 */
package com.lansalin.socket.packet;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;

public final class TimerCommandBuilder extends BasePacket {

	/**
	 * Header-only request of exactly 8 bytes, with no payload.
	 */
	public static byte[] buildTimerRequest() {
		byte[] packet = new byte[8];
		writeLength(packet, 8);
		writeHeader(packet, nextSequence(), (short) 0x06, (short) 0x08);
		printHex(packet);
		return packet;

	}

	public static byte[] buildTimerQuery(int room) {
		// The id is a single byte here but two bytes in buildTimerRemove, so ids above 255 only
		// fit the latter.
		byte[] packet = new byte[9];
		writeLength(packet, 9);
		writeHeader(packet, nextSequence(), (short) 0x06, (short) 0x06);
		packet[8] = (byte) room;
		printHex(packet);
		return packet;
	}

	public static byte[] buildTimerRemove(int room) {
		byte[] packet = new byte[10];
		writeLength(packet, 10);
		writeHeader(packet, nextSequence(), (short) 0x06, (short) 0x09);
		// Byte 8 takes element 1 of shortToBytes and byte 9 takes element 0, the reverse of the
		// order the helper returns them in.
		packet[8] = (byte) (shortToBytes(room)[1]);
		packet[9] = (byte) (shortToBytes(room)[0]);

		printHex(packet);
		return packet;
	}

	public final byte[] buildTimerUpdate(int addr, String floorName, String floorImg,
			int color, int floor, String specialData)
			throws UnsupportedEncodingException {

		// Fields are positional: address, name, image, color, floor, a constant 1, then
		// specialData. Numbers are sent as decimal text.
		StringList list = new StringList();
		list.addItem(addr + "");
		list.addItem(floorName);
		list.addItem(floorImg);
		list.addItem(color + "");
		list.addItem(floor + "");
		list.addItem(1 + "");
		list.addItem(specialData);

		// The total length written is the body plus 10. For example, 40 bytes of joined fields
		// give a 50-byte packet.
		byte[] buffer = joinFields(list);
		byte[] packet = new byte[buffer.length + 10];
		writeLength(packet, buffer.length + 10);
		writeHeader(packet, nextSequence(), (short) 0x06, (short) 0x07);

		writeBody(packet, buffer); // 消息体
		printHex(packet);
		return packet;
	}

	public final byte[] buildTimerAdd(String floorName, String floorImg, int color,
			int floor, String specialData) throws UnsupportedEncodingException {

		// Same field order as buildTimerUpdate without the leading address; no id is carried.
		StringList list = new StringList();

		list.addItem(floorName);
		list.addItem(floorImg);
		list.addItem(color + "");
		list.addItem(floor + "");
		list.addItem(1 + "");
		list.addItem(specialData);

		byte[] buffer = joinFields(list);
		byte[] packet = new byte[buffer.length + 10];
		writeLength(packet, buffer.length + 10);
		// Only the subcode (0x05 here, 0x07 for update) and the missing address field tell an add
		// apart from an update.
		writeHeader(packet, nextSequence(), (short) 0x06, (short) 0x05);

		writeBody(packet, buffer); // 消息体
		printHex(packet);
		return packet;
	}

}
