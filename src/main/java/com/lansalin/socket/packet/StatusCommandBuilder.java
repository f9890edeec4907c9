/*
 * Builds packets whose first header code is 0x06: a bare 8-byte status request, and a 10-byte
 * status query with the address in bytes 8 and 9. It also builds a status list, where records
 * joined by joinRecords are placed by writeBody into a packet sized records + 10.
 */
package com.lansalin.socket.packet;

import java.io.UnsupportedEncodingException;
import java.util.List;

public final class StatusCommandBuilder extends BasePacket {

	public static byte[] buildStatusRequest() {
		byte[] packet = new byte[8];
		writeLength(packet, 8);
		writeHeader(packet, nextSequence(), (short) 0x06, (short) 0x04);
		printHex(packet);
		return packet;
	}

	public static byte[] buildStatusQuery(int address) {
		byte[] packet = new byte[10];
		writeLength(packet, 10);
		writeHeader(packet, nextSequence(), (short) 0x06, (short) 0x02);
		packet[8] = (byte) (shortToBytes(address)[1]);
		packet[9] = (byte) (shortToBytes(address)[0]);
		printHex(packet);
		return packet;
	}

	public final byte[] buildStatusList(List statusList)
			throws UnsupportedEncodingException {

		byte[] buffer = joinRecords(statusList);
		byte[] packet = new byte[10 + buffer.length];
		writeLength(packet, 10 + buffer.length);
		writeHeader(packet, nextSequence(), (short) 0x06, (short) 0x01);

		writeBody(packet, buffer);
		printHex(packet);

		return packet;
	}

}
