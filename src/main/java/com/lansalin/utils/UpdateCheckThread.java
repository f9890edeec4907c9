/*
 * Sends body as a UTF-8 JSON POST, reads a 200 reply in full as UTF-8, and always ends with
 * exactly one handler message. A non-200 status and any exception both give a null obj; only
 * exceptions are logged.
 */
package com.lansalin.utils;

import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the JSON body to the update service and hands the reply to the handler as what=2
 * (obj is the reply text, null when the service cannot be reached).
 */
public final class UpdateCheckThread extends Thread {

	private final Handler handler;
	private final String url;
	private final String body;

	public UpdateCheckThread(Handler handler, String url, String body) {
		super("UpdateCheck");
		this.handler = handler;
		this.url = url;
		this.body = body;
	}

	@Override
	public void run() {
		String result = null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Both timeouts are 5000 ms, so an unreachable service gives up within about 5 s for
			// each phase.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[1024];
				int n;
				// Copies 1 KB at a time until read returns -1; the > 0 test also stops on a 0-byte
				// read.
				while ((n = in.read(b)) > 0) {
					buf.write(b, 0, n);
				}
				in.close();
				result = buf.toString("UTF-8");
			}
		} catch (Exception e) {
			Log.e("UpdateCheckThread", "update check failed", e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Sent from this worker thread; the handler runs it on its own looper.
		handler.obtainMessage(2, result).sendToTarget();
	}
}
