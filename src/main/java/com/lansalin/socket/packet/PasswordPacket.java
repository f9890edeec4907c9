/*
 * Builds the change-password request. Three text fields are joined into a body and framed with a
 * length, the next sequence number and the 0xFE/0x01 command pair, then returned as bytes.
 */
package com.lansalin.socket.packet;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;

public final class PasswordPacket extends BasePacket {

	/** 修改密码。 */
	public byte[] buildChange(String oldPassword, String newPassword) throws UnsupportedEncodingException {
		StringList t = new StringList();
		t.addItem(String.valueOf(0));
		t.addItem(oldPassword);
		// The first field is the literal "0" and the old password goes as typed; only the new
		// password passes through md5Hex.
		t.addItem(md5Hex(newPassword));
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0xFE, (short) 0x01);
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

}
