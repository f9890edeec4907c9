package com.lansalin.ui;

/**
 * Mutable flag and account id pair; fields default to false and 0.
 */
public final class SyncState {
	public boolean enabled;
	public long accountId;
}
