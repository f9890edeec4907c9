/*
 * Keeps one shared sequence value, starting at 1, behind synchronized accessors; setting anything
 * above 255 stores 1 instead.
 */
package com.lansalin.socket.packet;

public final class SequenceCounter {

	private static short sequence = 1;

	public static synchronized short getSequence() {
		return sequence;
	}

	public static synchronized void setSequence(short sequence) {
		if (sequence > 255)
			SequenceCounter.sequence = 1;
		else
			SequenceCounter.sequence = sequence;
	}
}
