/*
 * Builds packets whose first header code is 0x09, one per command: reset, set mode, query mode,
 * set level and a named value. Each builder sizes its array, takes a sequence number from
 * nextSequence, and has BasePacket helpers write the length and header.
 */
package com.lansalin.socket.packet;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;

public final class ModeCommandBuilder extends BasePacket {

	public static byte[] buildResetCommand() {
		byte[] packet = new byte[8];
		writeLength(packet, 8);
		writeHeader(packet, nextSequence(), (short) 0x09, (short) 0x06);
		return packet;
	}

	public static byte[] buildSetMode(int mode) {
		byte[] packet = new byte[9];
		writeLength(packet, 9);
		writeHeader(packet, nextSequence(), (short) 0x9, (short) 0x05);
		// Only the low 8 bits of mode are kept, so 258 becomes 2.
		packet[8] = (byte) mode;
		return packet;
	}

	public static byte[] buildQueryMode() {
		byte[] packet = new byte[8];
		writeLength(packet, 8);
		writeHeader(packet, nextSequence(), (short) 0x9, (short) 0x01);
		printHex(packet);
		return packet;
	}

	public static byte[] buildSetLevel(int level) {
		byte[] packet = new byte[10];
		writeLength(packet, 10);
		writeHeader(packet, nextSequence(), (short) 0x9, (short) 0x03);
		// The level fills bytes 8 and 9 from shortToBytes, element 1 first, which is the same
		// two-byte layout the node builders use for addresses.
		packet[8] = (byte) (shortToBytes(level)[1]);
		packet[9] = (byte) (shortToBytes(level)[0]);
		printHex(packet);
		return packet;
	}

	public final byte[] buildNamedValue(String key, int mode)
			throws UnsupportedEncodingException {
		StringList list = new StringList();
		list.addItem(key);
		// The mode is sent as decimal text, a second field after the key, so 12 becomes the
		// characters '1' and '2'.
		list.addItem(mode + "");
		byte[] buffer = joinFields(list);
		byte[] packet = new byte[buffer.length + 10];
		writeLength(packet, buffer.length + 10);
		writeHeader(packet, nextSequence(), (short) 0x9, (short) 0x02);
		writeBody(packet, buffer);
		printHex(packet);
		return packet;
	}
}
