/*
 * Builds the alarm-record query: a 0x0A, 0x01 header, two single-byte paging values, then three
 * joined text fields.
 */
package com.lansalin.socket.packet;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;

public final class AlarmRecordPacket extends BasePacket {

	/** 查询报警记录。 */
	public byte[] buildQuery(int pointA, int pointB, String descA,String descB, int winner) throws UnsupportedEncodingException {
		StringList t = new StringList();
		t.addItem(descA);
		t.addItem(descB);
		if (winner == -1) {
			t.addItem("");	
		} else
		{
			t.addItem(String.valueOf(winner));	
		}
		byte[] body = joinFields(t);
		// Sized as 12 plus the body: 8 header bytes, offsets 8 and 9, the body from 10 and two
		// bytes after it. A 20-byte body gives 32.
		byte[] packet = new byte[12 + body.length];
		writeLength(packet, packet.length);
		writeHeader(packet, nextSequence(),
				(short) 0x0A, (short) 0x01);
		packet[8] = (byte) pointA;
		packet[9] = (byte) pointB;
		writeBodyAt(packet, body, 10);
		printHex(packet);
		return packet;
	}
}
