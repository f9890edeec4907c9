/*
 * Builds packets whose first command byte is 0xFD. The heartbeat is the header alone; login,
 * register and logout carry comma-separated text bodies. Credentials pass through md5Hex and are
 * sent as 32-character uppercase hex digests. Register is the exception: it sends the account name
 * as given, after a leading "0" field.
 */
package com.lansalin.socket.packet;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;

public final class SessionPacket extends BasePacket {

	/** 心跳包。 */
	public static byte[] buildPing() {
		byte[] packet = new byte[8];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0xFD, (short) 0x07);		
		printHex(packet);
		return packet;
	}

	/** 登录账号。 */
	public byte[] buildLogin(String account, String password)
			throws UnsupportedEncodingException {
		StringList t = new StringList();
		// Two 32-character digests plus a comma and CRLF always make a 67-byte body, so the packet
		// is always 77 bytes.
		t.addItem(md5Hex(account));
		t.addItem(md5Hex(password));
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0xFD, (short) 0x01);	
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

	/** 注册账户。 */
	public byte[] buildRegister(String accountName, String password)throws UnsupportedEncodingException {
		StringList t = new StringList();
		// The first field is always "0", so the body reads "0,name,digest" followed by CRLF.
		t.addItem(String.valueOf(0));
		t.addItem(accountName);//用户名
		t.addItem(md5Hex(password));
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0xFD, (short) 0x02);	
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

	/** 登出账户。 */
	public byte[] buildLogout(String account, String password) throws UnsupportedEncodingException {
		// The body layout is the same as login's; only the second command byte differs (0x03).
		StringList t = new StringList();
		t.addItem(md5Hex(account));
		t.addItem(md5Hex(password));
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0xFD, (short) 0x03);
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

}
