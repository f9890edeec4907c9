/*
 * Four movement directions, with no fields or behaviour.
 */
package com.lansalin.socket.packet;

public enum Direction {
	/** 上。 */
	UP,
	/** 下。 */
	DOWN,
	/** 左。 */
	LEFT,
	/** 右。 */
	RIGHT
}
