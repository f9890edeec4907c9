/*
 * Returns the host IP as text, or null for a missing packet or one shorter than 12 bytes.
 */
package com.lansalin.dialog;

/**
 * 解析局域网广播的应答：第8~11字节为主机IPv4地址，第12、13字节为TCP端口（低字节在前）
 */
public final class PacketCodec {

	public static String decode(byte[] data) {
		if (data == null || data.length < 12) {
			return null;
		}
		// & 0xFF reads each byte as unsigned, so -64 prints as 192.
		return (data[8] & 0xFF) + "." + (data[9] & 0xFF) + "." + (data[10] & 0xFF) + "." + (data[11] & 0xFF);
	}
}
