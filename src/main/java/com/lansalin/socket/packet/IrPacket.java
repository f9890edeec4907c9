/*
 * Builds the infrared-device packets, all with the same first header short 0x07 and a second short
 * per operation. The list and type-list requests are bare 8-byte headers. Delete, learn and send
 * add a 16-bit device value and sometimes one more byte, while add and update carry decimal-text
 * fields joined into a body.
 */
package com.lansalin.socket.packet;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;

public final class IrPacket extends BasePacket {

	/** 获取红外设备列表。 */
	public static byte[] buildList() {
		// A header-only request: the array holds just the 8 header bytes.
		byte[] packet = new byte[8];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x07, (short) 0x04);
		printHex(packet);
		return packet;
	}

	/** 删除红外设备。 */
	public static byte[] buildDelete(int key) {
		byte[] packet = new byte[10];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x07, (short) 0x02);
		// Index 1 of the shortToBytes result goes to offset 8 and index 0 to offset 9, so the pair
		// lands in the reverse of the order shortToBytes returns it.
		packet[8] = BasePacket.shortToBytes(key)[1];
		packet[9] = BasePacket.shortToBytes(key)[0];
		printHex(packet);
		return packet;
	}

	/** 学习红外码。 */
	public static byte[] buildLearnCode(int key, int level) {
		byte[] packet = new byte[11];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x07, (short) 0x05);
		packet[8] = BasePacket.shortToBytes(key)[1];
		packet[9] = BasePacket.shortToBytes(key)[0];
		// Only the low 8 bits of level are kept, so 260 arrives as 4.
		packet[10] = (byte) level;
		printHex(packet);
		return packet;
	}

	/** 获取红外遥控类型列表。 */
	public static byte[] buildTypeList() {
		byte[] packet = new byte[8];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x07, (short) 0x13);
		printHex(packet);
		return packet;
	}

	/** 发送红外码。 */
	public static byte[] buildSendCode(int state, int param1) {
		byte[] packet = new byte[11];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x07, (short) 0x06);
		packet[8] = BasePacket.shortToBytes(state)[1];
		packet[9] = BasePacket.shortToBytes(state)[0];
		packet[10] = (byte) param1;
		printHex(packet);
		return packet;
	}

	/** 添加红外设备。 */
	public byte[] buildAdd(int param1, int param2, int param3, String param4) throws UnsupportedEncodingException {
		StringList t = new StringList();
		// Ints are sent as decimal text, so 12 becomes "12", and joinFields joins all four fields
		// into the body.
		t.addItem(String.valueOf(param1));
		t.addItem(String.valueOf(param2));
		t.addItem(String.valueOf(param3));
		t.addItem(param4);
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x07, (short) 0x01);
		
		writeBody(packet, body);
		// Prints byte 7 to standard output before the hex dump, and the returned packet is
		// unaffected.
		System.out.println("打印"+packet[7]+"打印7");	
		printHex(packet);
		return packet;
	}

	/** 修改红外设备。 */
	public byte[] buildUpdate(int param1, int param2, int param3, int param4, String param5) throws UnsupportedEncodingException {
		StringList t = new StringList();
		t.addItem(String.valueOf(param1));
		t.addItem(String.valueOf(param2));
		t.addItem(String.valueOf(param3));
		t.addItem(String.valueOf(param4));
		t.addItem(param5);
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x07, (short) 0x03);
		
		writeBody(packet, body);
		
		printHex(packet);
		return packet;
	}

}
