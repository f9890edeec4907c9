/*
 * Assembles binary packets in caller-allocated byte arrays. writeLength fills bytes 0–3 with two
 * fixed lead bytes and the total length, high byte first. writeHeader fills bytes 4–7 with the
 * sequence and two command bytes. writeBody and writeBodyAt add a two-byte length, low byte first,
 * and then copy the payload. Every writer indexes the array directly, so the caller must allocate
 * it at its final size before calling them. Text payloads are StringList items joined with commas,
 * with CRLF after each record, encoded as UTF-8. nextSequence reads the counter held by
 * SequenceCounter and advances it, so each packet built uses up one number.
 */
package com.lansalin.socket.packet;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class BasePacket {

	/** 计算字符串的 MD5 值（大写十六进制）。 */
	protected static String md5Hex(String pwd) {
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(pwd.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The MD5 digest is 16 bytes, and each byte becomes two hex digits, so the result is
		// always 32 characters.
		byte[] byteArray = md5.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		for (int i = 0; i < byteArray.length; i++) {
			// A masked byte below 16 gives one hex digit (0x0A becomes "a"), so a "0" is added in
			// front to keep exactly two digits per byte.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(
						Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}
		return md5StrBuff.toString().toUpperCase();
	}
	/**
	 * 测试打印
	 */
	protected static void printHex(byte[] packet)
	{
		for (int i = 0; i < packet.length; i++) {
			
			// There is no 0xFF mask here, so negative bytes print as eight digits: (byte) 0xFD
			// prints "fffffffd".
			System.out.print(Integer.toHexString(packet[i])+" ");	
		}
		System.out.println();
	}
	/** 写入数据包长度。 */
	protected static void writeLength(byte[] packet, int length) {
		// 固定头字节
		packet[0] = 0x03;
		packet[1] = 0x00;
		// 数据包长度（高字节在前）
		packet[2] = BasePacket.shortToBytes(length)[0];
		packet[3] = BasePacket.shortToBytes(length)[1];
	}

	/** 写入数据包序列号与命令字。 */
	protected static void writeHeader(byte[] packet, int seq, short param1,
			short param2) {
		// 数据包序列号
		packet[4] = (byte)seq;
		packet[5] = 0;
		// 命令字
		packet[6] = (byte)param1;
		packet[7] = (byte)param2;
	}

	/** 转换数据字段为字节数组。 */
	protected static byte[] joinFields(StringList t)
			throws UnsupportedEncodingException {
		StringBuilder builder = new StringBuilder();
		for (int n = 0; n < t.getCount(); n++) {
			builder.append(t.getItem(n));
			// No comma follows the last item. An empty list encodes to just "\r\n", which is 2
			// bytes.
			if (n < t.getCount() - 1) {
				builder.append(",");
			}
		}
		builder.append("\r\n");
		return new String(builder).getBytes("UTF-8");
	}

	/** 转换数据字段为字节数组。 */
	protected static byte[] joinRecords(List<StringList> t)
			throws UnsupportedEncodingException {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < t.size(); i++) {
			// Each record ends with its own CRLF. An empty list gives an empty array.
			StringList list = (StringList) t.get(i);
			for (int n = 0; n < list.getCount(); n++) {
				builder.append(list.getItem(n));
				if (n < list.getCount() - 1) {
					builder.append(",");
				}
			}
			builder.append("\r\n");
		}
		return new String(builder).getBytes("UTF-8");
	}

	/**
	 * 将整数的低 16 位转换为 byte 数组，高字节在前，低字节在后。
	 */
	protected static byte[] shortToBytes(int n) {
		// Bits above 16 are dropped. For example, 70000 (0x11170) gives {0x11, 0x70}.
		return new byte[] { (byte) (n >> 8), (byte) n };
	}

	/** 获取序列号。 */
	protected static short nextSequence() {
		// Returns the value from before the increment. The short wraps from 32767 to -32768.
		short sequence = SequenceCounter.getSequence();
		SequenceCounter.setSequence((short) (sequence + 1));
		return sequence;
	}

	/** 复制数组数据。 */
	protected void copyBytes(int startIndex, byte[] arr, byte[] packet) {
		int p = 0;
		// The packet needs at least startIndex + arr.length bytes, or the loop throws
		// ArrayIndexOutOfBoundsException.
		for (int index = startIndex; index < startIndex + arr.length; index++, p++) {
			packet[index] = arr[p];
		}
	}

	/** 写入数据包内容。值得注意的是，这里是小端模式。 */
	protected final void writeBody(byte[] packet, byte[] body) {
		// The body length goes in bytes 8–9 and the body starts at byte 10, so the packet must be
		// exactly 10 + body.length bytes. This is how every caller allocates it.
		packet[8] = BasePacket.shortToBytes(body.length)[1];
		packet[9] = BasePacket.shortToBytes(body.length)[0];
		copyBytes(10, body, packet);
	}

	/** 写入数据包内容。 */
	protected final void writeBodyAt(byte[] packet, byte[] body, int startIndex) {
		// This is the same layout at any offset, and it needs startIndex + 2 + body.length bytes.
		packet[startIndex] = BasePacket.shortToBytes(body.length)[1];
		packet[startIndex+1] = BasePacket.shortToBytes(body.length)[0];
		copyBytes(startIndex + 2, body, packet);
	}
}
