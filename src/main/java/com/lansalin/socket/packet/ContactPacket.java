/*
 * Builds the contact packets under header value 0x0D: a bare 8-byte list request and a save
 * request whose body joins two text fields.
 */
package com.lansalin.socket.packet;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;

public final class ContactPacket extends BasePacket {

	/** 获取联系人列表。 */
	public static byte[] buildList() {
		byte[] packet = new byte[8];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x0D, (short) 1);
		printHex(packet);
		return packet;
	}

	/** 保存联系人。 */
	public byte[] buildSave(String param1, String param2) throws UnsupportedEncodingException {
		StringList t = new StringList();
		t.addItem(param1);	
		t.addItem(param2);	
		byte[] body = joinFields(t);
		// Ten bytes plus the joined fields, whereas buildList with no body needs only 8.
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x0D, (short) 0x02);
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

}
