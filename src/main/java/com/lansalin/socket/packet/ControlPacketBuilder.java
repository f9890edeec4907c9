/*
 * Builds raw byte packets on top of BasePacket's length and header writers: an 8-byte init packet,
 * and a direct-control packet that carries hex-encoded data for one address.
 */
package com.lansalin.socket.packet;

public final class ControlPacketBuilder extends BasePacket {

	public static byte[] buildInitPacket() {
		byte[] packet = new byte[8];
		writeLength(packet, 8);
		writeHeader(packet, nextSequence(), (short) 0xCC, (short) 0x69);

		printHex(packet);
		return packet;
	}

	// 把 mername 整体复制到 packet 中从 start 开始的位置
	@Override
	protected final void copyBytes(int start, byte[] mername, byte[] packet) {
		// Copies every byte of mername into packet from index start onward, so packet needs at
		// least start + mername.length slots.
		int j = 0;
		for (int i = start; i < start + mername.length; i++) {
			packet[i] = mername[j];
			j++;
		}
	}

	/**
	 * 发送直接控制命令
	 */
	public final byte[] buildHexPacket(int address, String hex) {
		// Two characters make one byte, so an odd trailing character is dropped; "1a" gives 1 << 4
		// | 10 = 0x1A.
		int mn = hex.length() / 2;
		byte[] buffer = new byte[mn];
		char[] hexf = hex.toCharArray();
		// 每两个小写十六进制字符组成一个字节
		for (int i = 0; i < mn; i++) {
			buffer[i] = (byte) ((byte) "0123456789abcdef".indexOf(hexf[i * 2]) << 4);
			buffer[i] = (byte) (buffer[i] | (byte) "0123456789abcdef"
					.indexOf(hexf[i * 2 + 1]));
		}
		byte[] packet = new byte[buffer.length + 12];
		writeLength(packet, buffer.length + 12);
		writeHeader(packet, nextSequence(), (short) 0x01, (short) 0x04); // 直接控制命令

		// The address goes low byte first, so 300 gives 44 at offset 8 and 1 at offset 9; the data
		// length byte follows at 10 and the data starts at 11.
		packet[8] = (byte) (address % 256);
		packet[9] = (byte) (address / 256);

		packet[10] = (byte) buffer.length;
		copyBytes(11, buffer, packet);
		for (int i = 0; i < buffer.length; i++) {
			System.out
					.print("直接输出为：" + Integer.toHexString(buffer[i]).toUpperCase());
		}
		printHex(packet);
		return packet;
	}

}
