/*
 * One process-wide flag for socket activity, false until something sets it.
 */
package com.lansalin.core;

public final class SocketStatus {
	public static boolean active;
}
