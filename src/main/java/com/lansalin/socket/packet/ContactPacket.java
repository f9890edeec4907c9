package com.lansalin.socket.packet;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;

public final class ContactPacket extends BasePacket {

	/** 签到确认。 */
	public static byte[] buildAck() {
		byte[] packet = new byte[8];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x0D, (short) 1);
		printHex(packet);
		return packet;
	}

	/** 签到。 */
	public byte[] buildSignIn(String param1, String param2) throws UnsupportedEncodingException {
		StringList t = new StringList();
		t.addItem(param1);	
		t.addItem(param2);	
		byte[] body = joinFields(t);
		byte[] packet = new byte[10 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x0D, (short) 0x02);
		
		writeBody(packet, body);
		printHex(packet);
		return packet;
	}

}
