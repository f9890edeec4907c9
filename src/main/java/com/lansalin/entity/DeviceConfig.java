/*
 * Serializable bean of connection settings (user, token, host, port, timeout, retries, interval,
 * path and two flags), written through setters and read through getters. No setter validates its
 * input, so a zero, negative or out-of-range port, timeout, retry count or interval is stored
 * exactly as given.
 */
package com.lansalin.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or renaming
 * fields changes it and stops earlier serialized instances from reading back.
 */
public final class DeviceConfig implements Serializable {
	
	private String user;
    private String token;
    private String host;
    private int port;
    private int timeout;
    private int retries;
    private int interval;
    private String path;
    /**
     * Both flags start false; enabled changes only through setEnabled.
     */
    private boolean enabled = false;
    private boolean secure = false;

    
    public final void setPort(final int port) {
		this.port = port;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}
	public final void setHost(final String host) {
		this.host = host;
	}
	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	 public final int getPort() {
		return this.port;
	}
	public final void setUser(final String user) {
		this.user = user;
	}
	 public final void setTimeout(final int timeout) {
		this.timeout = timeout;
	}
	public final String getHost() {
		return this.host;
	}
	public final void setRetries(final int retries) {
		this.retries = retries;
	}
	public final void setPath(final String path) {
		this.path = path;
	}
	public final String getUser() {
		return this.user;
	}
	public final void setToken(final String token) {
		this.token = token;
	}
	public final void setInterval(final int interval) {
		this.interval = interval;
	}
	public final int getTimeout() {
		return this.timeout;
	}
	public final int getRetries() {
		return this.retries;
	}
	public final int getInterval() {
		return this.interval;
	}
	public final String getPath() {
		return this.path;
	}

}
