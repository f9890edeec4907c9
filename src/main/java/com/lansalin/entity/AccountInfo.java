/*
 * Plain mutable holder for one account's numeric id, username and password, filled through setters
 * with no checks; username and password can be read back as given.
 */
package com.lansalin.entity;

public final class AccountInfo {
	
	private int accountId;
	private String username;
	private String password;
	
	public final String getUsername() {
		return username;
	}
	public final void setAccountId(int accountId) {
		this.accountId = accountId;
	}
	public final void setUsername(String username) {
		this.username = username;
	}
	public final String getPassword() {
		return password;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

}
