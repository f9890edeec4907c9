/*
 * Builds the room packets: lookup, add, rename and remove. Each fills an 8-byte header through
 * writeLength and writeHeader with command group 0x08 and its own subcode. After the header comes
 * at most an id byte, a length byte and a UTF-8 name. nextSequence is called from static builders,
 * so it is static and shared rather than kept per object.
 */
package com.lansalin.socket.packet;

import java.io.UnsupportedEncodingException;

public final class RoomPacket extends BasePacket {

	/** 获取房间列表。 */
	public static byte[] buildLookup() {
		// Header only, with no payload.
		byte[] packet = new byte[8];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x08, (short) 0x01);
		printHex(packet);
		return packet;
	}

	/** 删除房间。 */
	public static byte[] buildRemove(int key) {
		byte[] packet = new byte[9];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x08, (short) 0x03);
		// Only the low 8 bits of key are kept, so a key of 300 is sent as 44.
		packet[8] = (byte) key;
		printHex(packet);
		return packet;
	}

	/** 重命名房间。 */
	public byte[] buildRename(int key, String name) throws UnsupportedEncodingException {
		byte[] arr = name.getBytes("UTF-8");
		byte[] packet = new byte[10 + arr.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x08, (short) 0x04);
		
		packet[8] = (byte) key;
		// One-byte length. A 2-byte name "ab" gives a 12-byte packet with 2 here and the name at
		// bytes 10 and 11. Names longer than 255 bytes wrap this count.
		packet[9] = (byte) arr.length;
		copyBytes(10, arr, packet);
		
		printHex(packet);
		return packet;
	}

	/** 添加房间。 */
	public byte[] buildAdd(String param1) throws UnsupportedEncodingException {
		byte[] arr1 = param1.getBytes("UTF-8");
		
		byte[] packet = new byte[10 + arr1.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x08, (short) 0x02);
		// Same layout as buildRename, with the id byte fixed at 0.
		packet[8] = (byte) 0;
		packet[9] = (byte) arr1.length;
		copyBytes(10, arr1, packet);
		
		printHex(packet);
		return packet;
	}

}
