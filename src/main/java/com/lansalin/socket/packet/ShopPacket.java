/*
 * Builds packets whose first command byte is 0x03. The static builders have fixed lengths and
 * write keys two bytes at a time, low byte first. buildCreate and buildUpdate send comma-separated
 * text bodies through writeBody. buildEnter and buildLeave send the same four payload bytes and
 * differ only in the second command byte.
 */
package com.lansalin.socket.packet;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;

public final class ShopPacket extends BasePacket {

	/** 商店状态。 */
	public static byte[] buildStatus() {
		byte[] packet = new byte[8];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x03, (short) 0x0F);
		printHex(packet);
		return packet;
	}

	/** 查询商品记录。 */
	public static byte[] buildQuery(int key) {
		byte[] packet = new byte[10];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x03, (short) 0x07);
		packet[8] =  shortToBytes(key)[1];
		packet[9] =  shortToBytes(key)[0];
		printHex(packet);
		return packet;
	}

	/** 请求购买商品，buyCount 作为命令字写入。 */
	public static byte[] buildRequest(int key, short buyCount) {
		byte[] packet = new byte[10];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x03, buyCount);
		packet[8] =  shortToBytes(key)[1];
		packet[9] =  shortToBytes(key)[0];
		printHex(packet);
		return packet;
	}

	/** 刷新商品。 */
	public static byte[] buildRefresh() {
		byte[] packet = new byte[8];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x03, (short) 0x09);
		printHex(packet);
		return packet;
	}

	/** 结束购物。 */
	public static byte[] buildClose() {
		byte[] packet = new byte[8];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x03, (short) 0x14);
		printHex(packet);
		return packet;
	}

	/** 进入商店。 */
	public static byte[] buildEnter() {
		byte[] packet = new byte[12];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x03, (short) 0x0A);
		// shortToBytes(1) is {0x00, 0x01}, so bytes 8–9 become 0x01 and 0x00, and 0x01, 0x01
		// follow them.
		packet[8] =  shortToBytes(1)[1];
		packet[9] =  shortToBytes(1)[0];
		packet[10] = 0x01;
		packet[11] = 0x01;	
		// This prints the same as printHex would, with the loop written out here.
		for (int i = 0; i < packet.length; i++) 
		{
			
			System.out.print(Integer.toHexString(packet[i])+" ");	
		}
		System.out.println();
		return packet;
	}

	/** 退出商店。 */
	public static byte[] buildLeave() {
		byte[] packet = new byte[12];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x03, (short) 12);
		packet[8] =  shortToBytes(1)[1];
		packet[9] =  shortToBytes(1)[0];
		packet[10] = 0x01;
		packet[11] = 0x01;	
		printHex(packet);
		return packet;
	}

	/** 创建商品。 */
	public byte[] buildCreate(int key, String param1, String param2,
			int param3, int param4) throws UnsupportedEncodingException {
		StringList t = new StringList();
		// The fields are sent in the order key, param1, param2, param3, param4.
		t.addItem(String.valueOf(key));
		t.addItem(param1);
		t.addItem(param2);
		t.addItem(String.valueOf(param3));
		t.addItem(String.valueOf(param4));
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x03, (short) 0x08);
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

	/** 修改商品。 */
	public byte[] buildUpdate(String param1, String param2, int param3,
			int param4) throws UnsupportedEncodingException {
		// There is no key field here: only the four parameters are sent, under command 0x06.
		StringList t = new StringList();
		t.addItem(param1);
		t.addItem(param2);
		t.addItem(String.valueOf(param3));
		t.addItem(String.valueOf(param4));
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x03, (short) 0x06);
		writeBody(packet, body);
		// Prints byte 7, the second command byte, as a decimal number (6).
		System.out.println("打印"+packet[7]+"打印6");	
		printHex(packet);
		return packet;
	}

}
