/*
 * Builds packets whose first command byte is 0x01. The static builders have fixed sizes: they put
 * keys as two bytes, low byte first, after the 8-byte header. The instance builders turn their
 * arguments into one comma-separated text line and append it with writeBody, so they need an
 * instance and can throw UnsupportedEncodingException. Every call uses up one sequence number, and
 * every builder except buildTouch prints its bytes to standard output.
 */
package com.lansalin.socket.packet;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;

public final class PlayerPacket extends BasePacket {

	/** 构建重置请求（命令 0x0C）。 */
	public static byte[] buildReset() {
		// The packet is only the 8-byte header, so the length field holds 8.
		byte[] packet = new byte[8];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x0C);
		printHex(packet);
		return packet;
	}

	/** 选择玩家。 */
	public static byte[] buildSelect(int key) {
		byte[] packet = new byte[10];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x12);
		// Keys are written low byte first, the reverse of the length in bytes 2–3. For example,
		// key 258 gives 0x02 and then 0x01.
		packet[8] = BasePacket.shortToBytes(key)[1];
		packet[9] = BasePacket.shortToBytes(key)[0];
		printHex(packet);
		return packet;
	}

	/** 设置玩家位置。 */
	public static byte[] buildPlace(int key, int index) {
		byte[] packet = new byte[12];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x02);
		packet[8] = BasePacket.shortToBytes(key)[1];
		packet[9] = BasePacket.shortToBytes(key)[0];
		// Only the low 8 bits of index are sent, and byte 11 is always zero.
		packet[10] = (byte) index;
		packet[11] = 0x00;
		printHex(packet);
		return packet;
	}

	/** 交换玩家位置。 */
	public static byte[] buildSwap(int a, int b, int c) {
		byte[] packet = new byte[14];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x11);
		// Three keys, each two bytes with the low byte first, go at offsets 8, 10 and 12, which is
		// why the packet is 14 bytes.
		packet[8] = BasePacket.shortToBytes(a)[1];
		packet[9] = BasePacket.shortToBytes(a)[0];
		packet[10] = BasePacket.shortToBytes(b)[1];
		packet[11] = BasePacket.shortToBytes(b)[0];
		packet[12] = BasePacket.shortToBytes(c)[1];
		packet[13] = BasePacket.shortToBytes(c)[0];
		printHex(packet);
		return packet;
	}

	/** 构建开始请求（命令 0x31）。 */
	public static byte[] buildStart() {
		byte[] packet = new byte[8];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x31);
		printHex(packet);
		return packet;
	}

	/** 开始攻击。 */
	public static byte[] buildAttack(int key, int type) {
		// 11 bytes in total: the header, a two-byte key and a one-byte type.
		byte[] packet = new byte[11];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x21);
		
		packet[8] = BasePacket.shortToBytes(key)[1];
		packet[9] = BasePacket.shortToBytes(key)[0];
		packet[10] = (byte) type;
		printHex(packet);
		return packet;
	}

	/** 构建停止请求（命令 0x32）。 */
	public static byte[] buildStop() {
		byte[] packet = new byte[8];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x32);
		printHex(packet);
		return packet;
	}

	/** 构建防御请求（命令 0xFC）。 */
	public static byte[] buildDefend(int key, int type) {
		byte[] packet = new byte[11];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0xFC);
		packet[8] = BasePacket.shortToBytes(key)[1];
		packet[9] = BasePacket.shortToBytes(key)[0];
		packet[10] = (byte) type;
		printHex(packet);
		return packet;
	}

	/** 构建移除请求（命令 0x30）。 */
	public static byte[] buildDrop(int key) {
		byte[] packet = new byte[10];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x30);
		packet[8] = BasePacket.shortToBytes(key)[1];
		packet[9] = BasePacket.shortToBytes(key)[0];
		printHex(packet);
		return packet;
	}

	/** 构建触碰请求（命令 0x2C），不打印。 */
	public static byte[] buildTouch(int key) {
		byte[] packet = new byte[9];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x2C);
		// Only the low 8 bits of key are sent here, unlike the two-byte key in the other builders.
		packet[8] = (byte) key;
		
		return packet;
	}

	/** 构建组合请求（命令 0x06）。 */
	public byte[] buildCompose(int key, int param1, int param2, String param3,
			int param4, String param5) throws UnsupportedEncodingException {
		// The field order is fixed. Key 5 with 1, 2, "a", 3 and "b" gives "5,1,2,a,3,b\r\n", which
		// is 13 bytes, so the packet is 23 bytes.
		StringList t = new StringList();
		t.addItem(String.valueOf(key));
		t.addItem(String.valueOf(param1));
		t.addItem(String.valueOf(param2));
		t.addItem(param3);
		t.addItem(String.valueOf(param4));
		t.addItem(param5);
		byte[] body = joinFields(t);
		// 10 is the 8-byte header plus the two-byte body length that writeBody adds.
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x06);
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

	/** 设置玩家选项。 */
	public byte[] buildOption(int key, int value, String name)
			throws UnsupportedEncodingException {
		StringList t = new StringList();
		// A missing name or a value of -1 sends "key,value"; otherwise the body is
		// "key,name=value". For example, key 7, value 3 and name "vol" give "7,vol=3\r\n".
		if ((name == null || name.isEmpty())||value==-1)
		{
			t.addItem(String.valueOf(key));
			t.addItem(String.valueOf(value));
		} else {
			t.addItem(String.valueOf(key));
			t.addItem(name+"="+value);
		}
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x0B);
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

	/** 构建留言数据包（命令 0xFD）。 */
	public byte[] buildMessage(int key, String content)
			throws UnsupportedEncodingException {
		byte[] arr1 = content.getBytes("UTF-8");

		// One length byte sits at offset 10, so the packet is 11 plus the UTF-8 byte count. For
		// example, "你好" is 6 bytes, giving a 17-byte packet. Only the low 8 bits of the count are
		// stored.
		byte[] packet = new byte[11 + arr1.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0xFD);
		
		packet[8] = BasePacket.shortToBytes(key)[1];
		packet[9] = BasePacket.shortToBytes(key)[0];
		packet[10] = (byte) arr1.length;
		copyBytes(11, arr1, packet);
		
		printHex(packet);
		return packet;
	}

	/** 发送留言。 */
	public byte[] buildPost(int key, int targetKey, String content)
			throws UnsupportedEncodingException {
		// This body matches buildBroadcast's; only the second command byte differs (0x2D here,
		// 0x2F there).
		StringList t = new StringList();
		t.addItem(String.valueOf(key));
		t.addItem(String.valueOf(targetKey));
		t.addItem(content);
		byte[] body = joinFields(t);
		byte[] packet = new byte[10+ body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x2D);
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

	/** 查看人物历史记录。 */
	public byte[] buildHistory(int key) throws UnsupportedEncodingException {
		// One field only: key 42 gives "42\r\n", which is 4 bytes, so the packet is 14 bytes.
		StringList t = new StringList();
		t.addItem(String.valueOf(key));
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x05);
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

	/** 广播留言。 */
	public byte[] buildBroadcast(int key, int targetKey, String content)
			throws UnsupportedEncodingException {
		StringList t = new StringList();
		t.addItem(String.valueOf(key));
		t.addItem(String.valueOf(targetKey));
		t.addItem(content);
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x2F);
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

	/** 评级。 */
	public byte[] buildRate(int key, int param1)
			throws UnsupportedEncodingException {
		// buildRate, buildBid and buildVote send the same "key,param1" body and differ only in the
		// command byte: 0x2A, 0x2B or 0x2E.
		StringList t = new StringList();
		t.addItem(String.valueOf(key));
		t.addItem(String.valueOf(param1));
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x2A);
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

	/** 竞价。 */
	public byte[] buildBid(int key, int param1)
			throws UnsupportedEncodingException {
		StringList t = new StringList();
		t.addItem(String.valueOf(key));
		t.addItem(String.valueOf(param1));
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x2B);
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

	/** 投票。 */
	public byte[] buildVote(int key, int param1)
			throws UnsupportedEncodingException {
		StringList t = new StringList();
		t.addItem(String.valueOf(key));
		t.addItem(String.valueOf(param1));
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x01, (short) 0x2E);
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

}
