/*
 * STAND-IN for the cloud sign-in and update service the app posts to after a remote login (the real one is
 * a server on the internet). Plain HTTP on 127.0.0.1: it takes the app's JSON post (username, password,
 * posttype, softtype, softver) and answers {code, ver, url, msg} from its own settings
 * (stubs/update-server.txt, or set()): code "100" and the newest version and its download URL for a known
 * user and password, code "101" otherwise. The app reads its address from SharedPreferences "endpoints",
 * key "update_url" (see url()).
 */
package com.lansalin.stubs;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpdateServer {
	public static final String SETTINGS_FILE = "stubs/update-server.txt";

	private final Map<String, String> settings = new HashMap<String, String>();
	private final List<String> requests = new CopyOnWriteArrayList<String>();
	private ServerSocket server;

	public UpdateServer() throws IOException {
		this(SETTINGS_FILE);
	}

	public UpdateServer(String settingsFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(settingsFile), StandardCharsets.UTF_8)) {
			int eq = line.indexOf('=');
			if (!line.startsWith("#") && eq > 0) {
				settings.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
		}
	}

	/** Listens on 127.0.0.1 at port (0 = a free one). */
	public synchronized UpdateServer start(int port) throws IOException {
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
		Thread t = new Thread(this::serve, "UpdateServer");
		t.setDaemon(true);
		t.start();
		return this;
	}

	public int port() {
		return server.getLocalPort();
	}

	/** The address the app posts to. */
	public String url() {
		return "http://127.0.0.1:" + port() + "/services/upgrade/";
	}

	public synchronized void set(String key, String value) {
		settings.put(key, value);
	}

	/** The JSON bodies received, in order. */
	public List<String> requests() {
		return new ArrayList<String>(requests);
	}

	public void stop() {
		try {
			server.close();
		} catch (IOException ignored) {
		}
	}

	private void serve() {
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				s.setSoTimeout(5000);
				InputStream in = s.getInputStream();
				int length = 0;
				for (String line; !(line = readLine(in)).isEmpty();) {
					if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
						length = Integer.parseInt(line.substring(15).trim());
					}
				}
				// Only a Content-Length body is read; a chunked body, which HTTP/1.1 servers must
				// accept, leaves length at 0 and is taken as empty.
				byte[] body = new byte[length];
				for (int n = 0; n < length;) {
					int r = in.read(body, n, length - n);
					if (r < 0) {
						break;
					}
					n += r;
				}
				String request = new String(body, StandardCharsets.UTF_8);
				requests.add(request);
				byte[] reply = answer(request).getBytes(StandardCharsets.UTF_8);
				OutputStream out = s.getOutputStream();
				out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=UTF-8\r\nContent-Length: "
						+ reply.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
				out.write(reply);
				out.flush();
			} catch (IOException e) {
				// closed, or a client that went away
			}
		}
	}

	private synchronized String answer(String request) {
		String user = field(request, "username") + ":" + field(request, "password");
		if (user.equals(settings.get("user"))) {
			return "{\"code\":\"100\",\"ver\":" + Integer.parseInt(settings.get("ver")) + ",\"url\":\""
					+ settings.get("url") + "\",\"msg\":\"ok\"}";
		}
		return "{\"code\":\"101\",\"ver\":0,\"url\":\"\",\"msg\":\"wrong user name or password\"}";
	}

	private static String field(String json, String name) {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
		return m.find() ? m.group(1) : "";
	}

	private static String readLine(InputStream in) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int c; (c = in.read()) >= 0 && c != '\n';) {
			if (c != '\r') {
				sb.append((char) c);
			}
		}
		return sb.toString();
	}

	/** Standalone: java -cp target/classes com.lansalin.stubs.UpdateServer [port [settings]] */
	public static void main(String[] args) throws Exception {
		UpdateServer s = new UpdateServer(args.length > 1 ? args[1] : SETTINGS_FILE).start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("update service on " + s.url());
		Thread.currentThread().join();
	}
}
