/*
 * STAND-IN for the home gateway ("host"): the LAN server the app finds by UDP broadcast, logs in to and
 * sends its commands to, which in a real home commands the devices. This is a plain stand-in for runs and
 * tests on this machine: it commands no machine. It keeps a small home in memory, read from a data file
 * (stubs/home.txt), answers the app's frames from that state and applies each change to it. Protocol as the
 * app's socket layer reads and writes it: 03 00 | length BE | seq 00 | type cmd | body; a reply copies seq and
 * type/cmd and puts the result (0 = ok) in byte 5; list bodies are LE16 length + CSV rows ending "\r\n".
 */
package com.lansalin.stubs;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeGateway {
	public static final String HOME_FILE = "stubs/home.txt";
	/** Discovery probe the app broadcasts (not a TCP frame). */
	static final byte[] PROBE = { 1, 1, 6, 0 };

	private final Map<String, List<String[]>> tables = new LinkedHashMap<>();
	private final List<Socket> clients = new CopyOnWriteArrayList<>();
	private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	private final List<String> frames = Collections.synchronizedList(new ArrayList<>());
	private ServerSocket server;
	private DatagramSocket udp;
	private volatile boolean silent;

	public HomeGateway() throws IOException { this(HOME_FILE); }

	/** Reads the home: one record a line, "table: field,field,..."; '#' starts a comment. */
	public HomeGateway(String homeFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(homeFile), StandardCharsets.UTF_8)) {
			line = line.trim();
			int c = line.indexOf(':');
			if (line.isEmpty() || line.startsWith("#") || c < 0) continue;
			rowsOf(line.substring(0, c).trim()).add(line.substring(c + 1).trim().split(",", -1));
		}
	}

	// ---------------------------------------------------------------- start / stop

	/** TCP on 127.0.0.1:tcpPort, UDP discovery on udpPort (0 = any free port). */
	public synchronized HomeGateway start(int tcpPort, int udpPort) throws IOException {
		InetAddress lo = InetAddress.getByName("127.0.0.1");
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(lo, tcpPort));
		udp = new DatagramSocket(null);
		udp.setReuseAddress(true);
		udp.bind(new InetSocketAddress(lo, udpPort));
		daemon("gateway-tcp", this::acceptLoop);
		daemon("gateway-udp", this::discoveryLoop);
		return this;
	}

	public int tcpPort() { return server.getLocalPort(); }

	public int udpPort() { return udp.getLocalPort(); }

	/** Closes the ports and every connection. */
	public synchronized void stop() {
		try { if (server != null) server.close(); } catch (IOException ignored) { }
		if (udp != null) udp.close();
		for (Socket s : clients) try { s.close(); } catch (IOException ignored) { }
		clients.clear();
	}

	/** A silent gateway keeps its connections but answers nothing (no heartbeat, no discovery). */
	public void setSilent(boolean silent) { this.silent = silent; }

	/** Type and command of each frame received, in order, as hex ("fd01", "cc69", ...). */
	public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

	/** Each frame received, in order, as lower-case hex of all its bytes. */
	public List<String> frames() { synchronized (frames) { return new ArrayList<>(frames); } }

	// ---------------------------------------------------------------- state

	private List<String[]> rowsOf(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

	/** A copy of a table's rows. */
	public synchronized List<String[]> rows(String table) {
		List<String[]> copy = new ArrayList<>();
		for (String[] r : rowsOf(table)) copy.add(r.clone());
		return copy;
	}

	/** The row whose first field is id, or null. */
	public synchronized String[] row(String table, Object id) {
		for (String[] r : rowsOf(table)) if (r[0].equals(String.valueOf(id))) return r.clone();
		return null;
	}

	/** Adds the row, or replaces the one with the same first field. */
	public synchronized void put(String table, String... fields) {
		List<String[]> rows = rowsOf(table);
		for (int i = 0; i < rows.size(); i++) if (rows.get(i)[0].equals(fields[0])) { rows.set(i, fields); return; }
		rows.add(fields);
	}

	public synchronized void remove(String table, Object id) {
		rowsOf(table).removeIf(r -> r[0].equals(String.valueOf(id)));
	}

	/** A "setting: key,value" of the home file. */
	public synchronized String setting(String key) {
		String[] r = row("setting", key);
		return r == null ? "" : r[1];
	}

	private int nextId(String table, int first) {
		int id = first;
		for (String[] r : rowsOf(table)) id = Math.max(id, Integer.parseInt(r[0]) + 1);
		return id;
	}

	private String csv(List<String[]> rows) {
		StringBuilder b = new StringBuilder();
		for (String[] r : rows) b.append(String.join(",", r)).append("\r\n");
		return b.toString();
	}

	// ---------------------------------------------------------------- pushes

	/**
	 * Alarm from a node: the gateway logs an alarm record (number,nodeAddr,device,room,handled,image,time) and
	 * pushes it (05 09: LE16 node @8, byte 1 @10, then the record as a list at @11).
	 */
	public void pushAlarm(int nodeAddr) {
		String[] rec;
		synchronized (this) {
			String[] node = row("node", nodeAddr), room = node == null ? null : row("room", node[1]);
			rec = new String[] { "" + (rowsOf("alarm").size() + 1), "" + nodeAddr, node == null ? "node" : node[4],
					room == null ? "home" : room[1], "0", "none", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) };
			rowsOf("alarm").add(0, rec);
		}
		push(0x05, 0x09, cat(le16(nodeAddr), new byte[] { 1 }, list(csv(Collections.singletonList(rec)))));
	}

	/** Doorbell from the door station (05 0A): channel 1, payload length, then the intercom frame bytes. */
	public void pushDoorbell() {
		byte[] payload = hex("fefefefe6800000000072500cccc");
		push(0x05, 0x0A, cat(le16(1), le16(payload.length), payload));
	}

	/**
	 * A new (433) node asks to join (05 05: LE16 id @8, its command code as a length byte + text). It is kept as
	 * pending; the app's "add node" (01 06) with this id then adds it to the home.
	 */
	public void pushNewNode(int id, String commandCode) {
		put("pending", "" + id, commandCode);
		push(0x05, 0x05, cat(le16(id), str8(commandCode)));
	}

	private void push(int type, int cmd, byte[] body) {
		for (Socket s : clients) send(s, frame(0, 0, type, cmd, body));
	}

	// ---------------------------------------------------------------- network

	private static void daemon(String name, Runnable r) {
		Thread t = new Thread(r, name);
		t.setDaemon(true);
		t.start();
	}

	private void acceptLoop() {
		ServerSocket ss = server;
		while (!ss.isClosed()) {
			try {
				Socket s = ss.accept();
				clients.add(s);
				daemon("gateway-client", () -> serve(s));
			} catch (IOException e) {
				return;
			}
		}
	}

	private void discoveryLoop() {
		DatagramSocket ds = udp;
		byte[] buf = new byte[64];
		while (!ds.isClosed()) {
			try {
				DatagramPacket p = new DatagramPacket(buf, buf.length);
				ds.receive(p);
				if (silent || p.getLength() < 4 || !Arrays.equals(Arrays.copyOf(buf, 4), PROBE)) continue;
				// 14 bytes: 01 01 06 01, four zero bytes, IPv4 address at [8..11], TCP port LE at [12..13]
				byte[] r = cat(new byte[] { 1, 1, 6, 1, 0, 0, 0, 0 }, server.getInetAddress().getAddress(), le16(tcpPort()));
				ds.send(new DatagramPacket(r, r.length, p.getSocketAddress()));
			} catch (IOException e) {
				if (ds.isClosed()) return;
			}
		}
	}

	private void serve(Socket s) {
		String[] user = null;
		try (DataInputStream in = new DataInputStream(s.getInputStream())) {
			while (true) {
				byte[] head = new byte[4];
				in.readFully(head);
				int len = ((head[2] & 0xFF) << 8) | (head[3] & 0xFF);
				byte[] f = Arrays.copyOf(head, Math.max(len, 8));
				in.readFully(f, 4, f.length - 4);
				requests.add(String.format("%02x%02x", f[6] & 0xFF, f[7] & 0xFF));
				StringBuilder hex = new StringBuilder();
				for (byte b : f) hex.append(String.format("%02x", b & 0xFF));
				frames.add(hex.toString());
				if (silent) continue;
				if ((f[6] & 0xFF) == 0xFD && f[7] == 1 && user == null) {
					user = login(text(f, 8));
					send(s, user != null ? frame(f[4], 0, 0xFD, 1, new byte[0]) : fail(f, "wrong user name or password"));
					continue;
				}
				if ((f[6] & 0xFF) == 0xFD && f[7] == 1) { // logged in: the door's check of the second password ("admin", it)
					boolean right = text(f, 8).get(0).length > 1 && text(f, 8).get(0)[1].equals(securityHash());
					send(s, right ? frame(f[4], 0, 0xFD, 1, new byte[0]) : fail(f, "wrong password"));
					continue;
				}
				List<byte[]> out = new ArrayList<>();
				synchronized (this) { answer(f, user, out); }
				for (byte[] r : out) send(s, r);
			}
		} catch (IOException e) {
			// connection closed
		} finally {
			clients.remove(s);
		}
	}

	private static void send(Socket s, byte[] frame) {
		synchronized (s) {
			try {
				s.getOutputStream().write(frame); // one write per frame: the app needs each frame in one read
				s.getOutputStream().flush();
			} catch (IOException ignored) { }
		}
	}

	// ---------------------------------------------------------------- login

	/** FD 01: MD5(user),MD5(password), upper-case hex. */
	private synchronized String[] login(List<String[]> body) {
		if (body.isEmpty() || body.get(0).length < 2) return null;
		for (String[] u : rowsOf("user"))
			if (md5(u[1]).equals(body.get(0)[0]) && passwordIs(u, body.get(0)[1])) return u;
		return null;
	}

	private static boolean passwordIs(String[] u, String md5) { return md5(u[2]).equals(md5) || u[2].equals(md5); }

	// ---------------------------------------------------------------- requests

	/** Answers one request frame from the state (shared/gaps/core.md §1.5-1.7). */
	private void answer(byte[] f, String[] user, List<byte[]> out) {
		int seq = f[4], type = f[6] & 0xFF, cmd = f[7] & 0xFF;
		byte[] echo = Arrays.copyOfRange(f, 8, f.length);
		switch (type << 8 | cmd) {
		case 0xCC69: out.add(ok(f, le16(1))); return; // heartbeat
		case 0xFD07: out.add(ok(f, str8(securityHash()))); return; // second password
		case 0xFD02: { // change the second password: 0,old,MD5(new)
			String[] p = text(f, 8).get(0);
			if (p.length < 3 || !md5(p[1]).equals(securityHash())) { out.add(fail(f, "wrong password")); return; }
			put("setting", "security", p[2]);
			out.add(ok(f, le16(0)));
			return;
		}
		case 0xFD03: out.add(ok(f, echo)); return;
		case 0xFE01: { // change password: 0,old,MD5(new)
			String[] p = text(f, 8).get(0);
			String[] u = user == null ? null : row("user", user[0]);
			if (u == null || p.length < 3 || !passwordIs(u, md5(p[1]))) { out.add(fail(f, "wrong password")); return; }
			u[2] = p[2];
			put("user", u);
			out.add(ok(f, le16(0)));
			return;
		}
		// nodes
		case 0x010B: { // "roomId,-1": that room's nodes; "-1" or empty: all; a second field "NodeType=v" or "NodeSubSys=v" keeps those
			String[] p = text(f, 8).get(0);
			String[] by = p.length > 1 ? p[1].split("=") : new String[0];
			List<String[]> rows = new ArrayList<>();
			for (String[] n : rowsOf("node"))
				if ((p[0].isEmpty() || p[0].equals("-1") || n[1].equals(p[0])) && (by.length < 2
						|| (by[0].equals("NodeType") ? n[2] : "" + subsystem(Integer.parseInt(n[2]))).equals(by[1]))) rows.add(n);
			out.add(ok(f, list(csv(rows))));
			return;
		}
		case 0x010C: out.add(ok(f, list(csv(rowsOf("nodetype"))))); return;
		case 0x0131: out.add(ok(f, list(csv(rowsOf("type433"))))); return;
		case 0x0132: out.add(ok(f, list(csv(rowsOf("link433"))))); return;
		case 0x012A: case 0x012B: { // bind / unbind an alarm light: nodeAddr,alarmAddr
			String[] p = text(f, 8).get(0);
			rowsOf("link433").removeIf(r -> r[0].equals(p[0]) && r[1].equals(p[1]));
			if (cmd == 0x2A) rowsOf("link433").add(new String[] { p[0], p[1] });
			out.add(ok(f, list(csv(rowsOf("link433")))));
			return;
		}
		case 0x012D: case 0x012E: { // save "nodeAddr,typeId,command" / clear "nodeAddr,typeId" a 433 command; a clear of no node (",") only lists them
			String[] p = text(f, 8).get(0);
			if (cmd == 0x2D && (p.length < 3 || p[2].isEmpty())) { out.add(fail(f, "no command")); return; }
			if (cmd == 0x2D) put("cmd433", p[0], p[1], p[2]); else remove("cmd433", p[0]);
			out.add(ok(f, list(csv(rowsOf("cmd433")))));
			return;
		}
		case 0x0105: { // the alarm dialog's dismiss: that node's unhandled records become handled
			String addr = text(f, 8).get(0)[0];
			for (String[] a : rowsOf("alarm")) if (a[1].equals(addr) && a[4].equals("0")) a[4] = "1";
			out.add(ok(f, le16(0)));
			return;
		}
		case 0x0102: setField("node", le16(f, 8), 3, f[10] & 0xFF); out.add(ok(f, echo)); return; // switch
		case 0x0121: setField("node", le16(f, 8), 8, f[10] & 0xFF); out.add(ok(f, echo)); return; // arm
		case 0x01FC: setField("node", le16(f, 8), 1, f[10] & 0xFF); out.add(ok(f, echo)); return; // room
		case 0x01FD: setField("node", le16(f, 8), 4, str8(f, 10)); out.add(ok(f, echo)); return; // rename
		case 0x0130: remove("node", le16(f, 8)); remove("nodescene", le16(f, 8)); return; // delete, no reply
		case 0x0111: put("nodescene", "" + le16(f, 8), "" + le16(f, 10), "" + le16(f, 12)); out.add(ok(f, echo)); return;
		case 0x0112: {
			String[] b = row("nodescene", le16(f, 8));
			out.add(ok(f, cat(le16(le16(f, 8)), le16(b == null ? 0 : Integer.parseInt(b[1])), le16(b == null ? 0 : Integer.parseInt(b[2])))));
			return;
		}
		case 0x0106: { // add an announced node: id,roomId,typeCode,name,433 type,commandData
			String[] p = text(f, 8).get(0);
			for (String[] n : rowsOf("node")) if (n[4].equals(p[3])) { out.add(fail(f, "name exists")); return; }
			put("node", p[0], p[1], p[2], "0", p[3], "0", "1", "0", "0", "0");
			put("node433", p[0], p[4], p[5]);
			remove("pending", p[0]);
			return;
		}
		// scenes
		case 0x0206: out.add(ok(f, list(csv(rowsOf("scene"))))); return;
		case 0x0201: { // run a scene: its members take their states, each change is reported (01 01)
			for (String[] m : members(le16(f, 8))) {
				setField("node", Integer.parseInt(m[1]), 3, Integer.parseInt(m[2]));
				out.add(frame(0, 0, 0x01, 0x01, cat(le16(Integer.parseInt(m[1])), new byte[] { (byte) Integer.parseInt(m[2]) })));
			}
			out.add(0, ok(f, echo));
			return;
		}
		case 0x0202: { // add scene: 00 00, name (len byte), LE16 length + CSV addr,state
			String name = str8(f, 10);
			int id = nextId("scene", 1), at = 11 + (f[10] & 0xFF);
			put("scene", "" + id, name);
			setMembers(id, textAt(f, at));
			out.add(ok(f, cat(le16(id), str8(name))));
			return;
		}
		case 0x0203: remove("scene", le16(f, 8)); setMembers(le16(f, 8), Collections.emptyList()); out.add(ok(f, echo)); return;
		case 0x0205: setField("scene", le16(f, 8), 1, str8(f, 10)); out.add(ok(f, echo)); return;
		case 0x0208: { // delete members (rows "addr[,state]"): answered as 02 09 with the members left
			for (String[] r : textAt(f, 10)) rowsOf("scenenode").removeIf(m -> m[0].equals("" + le16(f, 8)) && m[1].equals(r[0]));
			out.add(frame(seq, 0, 0x02, 0x09, cat(le16(le16(f, 8)), list(csv(memberRows(le16(f, 8)))))));
			return;
		}
		case 0x0207: // add or update the members sent (rows "addr,state"; 02 08 removes members), then answer with them all
			for (String[] r : textAt(f, 10)) if (r.length >= 2) {
				rowsOf("scenenode").removeIf(m -> m[0].equals("" + le16(f, 8)) && m[1].equals(r[0]));
				rowsOf("scenenode").add(new String[] { "" + le16(f, 8), r[0], r[1] });
			}
		case 0x020A: out.add(ok(f, cat(le16(le16(f, 8)), list(csv(memberRows(le16(f, 8))))))); return;
		// cameras
		case 0x0309: case 0x0314: out.add(ok(f, list(csv(rowsOf("camera"))))); return;
		case 0x030F: out.add(ok(f, list(csv(rowsOf("cameratype"))))); return;
		case 0x0306: case 0x0308: { // [id,]name,ip,typeId,areaId ("" for -1): row id,name,url,area (the app cuts the IP out of the URL)
			List<String> p = new ArrayList<>(Arrays.asList(text(f, 8).get(0)));
			if (cmd == 6) p.add(0, "" + nextId("camera", 1));
			String area = p.size() > 4 && !p.get(4).isEmpty() ? p.get(4) : "1";
			put("camera", p.get(0), p.get(1), "http://" + p.get(2) + ":8554/cam" + p.get(0), area);
			out.add(ok(f, list(csv(rowsOf("camera")))));
			return;
		}
		case 0x0307: remove("camera", le16(f, 8)); out.add(ok(f, echo)); return;
		case 0x030A: case 0x030C: out.add(ok(f, new byte[8])); return;
		case 0x0301: case 0x0302: case 0x0303: case 0x0304: return; // camera moves: no reply
		// timers (socket timers and scene schedules)
		case 0x0608: out.add(ok(f, list(csv(rowsOf("timer"))))); return;
		case 0x0605: { // name,type,addr,state,1,time
			String[] p = text(f, 8).get(0);
			String[] t = { "" + nextId("timer", 1), p[0], p[1], p[2], p[3], p[4], p[5], "0" };
			put("timer", t);
			out.add(ok(f, list(csv(Collections.singletonList(Arrays.copyOf(t, 7))))));
			return;
		}
		case 0x0607: { String[] p = text(f, 8).get(0); put("timer", p[0], p[1], p[2], p[3], p[4], p[5], p[6], "0"); out.add(ok(f, le16(0))); return; }
		case 0x0606: put("setting", "timers", "" + (f[8] & 0xFF)); out.add(ok(f, echo)); return;
		case 0x0609: remove("timer", le16(f, 8)); out.add(ok(f, echo)); return;
		case 0x0601: { // name,sceneId,"min hour * * *"
			List<String[]> added = new ArrayList<>();
			for (String[] p : text(f, 8)) {
				String[] s = { "" + nextId("schedule", 1), p[0], p[1], p[2] };
				put("schedule", s);
				added.add(s);
			}
			out.add(ok(f, list(csv(added))));
			return;
		}
		case 0x0602: rowsOf("schedule").removeIf(s -> s[2].equals("" + le16(f, 8))); out.add(ok(f, echo)); return; // by scene id
		case 0x0604: { // the schedules of each scene (06 03)
			for (String[] sc : rowsOf("scene")) {
				List<String[]> rows = new ArrayList<>();
				for (String[] s : rowsOf("schedule")) if (s[2].equals(sc[0])) rows.add(new String[] { s[0], s[1] });
				out.add(frame(seq, 0, 0x06, 0x03, cat(le16(Integer.parseInt(sc[0])), list(csv(rows)))));
			}
			return;
		}
		// infrared remotes
		case 0x0704: out.add(ok(f, list(csv(rowsOf("ir"))))); return;
		case 0x0713: out.add(ok(f, list(csv(rowsOf("irtype"))))); return;
		case 0x0701: { String[] p = text(f, 8).get(0); put("ir", "" + nextId("ir", 1), p[0], p[1], p[2], p[3]); out.add(ok(f, list(csv(rowsOf("ir"))))); return; }
		case 0x0703: { String[] p = text(f, 8).get(0); put("ir", p[0], p[1], p[2], p[3], p[4]); out.add(ok(f, list(csv(rowsOf("ir"))))); return; }
		case 0x0702: remove("ir", le16(f, 8)); out.add(ok(f, echo)); return;
		case 0x0705: case 0x0706: put("irkey", le16(f, 8) + "/" + (f[10] & 0xFF), type == 7 && cmd == 5 ? "learned" : "sent"); return;
		// rooms (one-byte ids)
		case 0x0801: out.add(ok(f, list(csv(rowsOf("room"))))); return;
		case 0x0802: { int id = nextId("room", 1); String name = str8(f, 9); put("room", "" + id, name); out.add(ok(f, cat(new byte[] { (byte) id }, str8(name)))); return; }
		case 0x0803: remove("room", f[8] & 0xFF); out.add(ok(f, echo)); return;
		case 0x0804: setField("room", f[8] & 0xFF, 1, str8(f, 9)); out.add(ok(f, echo)); return;
		// home shortcuts and the alarm switch
		case 0x0901: out.add(ok(f, list(csv(rowsOf("shortcut"))))); return;
		case 0x0902: { // name,sceneId
			String[] p = text(f, 8).get(0);
			if (row("shortcut", p[1]) != null) { out.add(fail(f, "shortcut exists")); return; }
			String[] s = { p[1], p[0], p[1] }; // the app reads the slot as the scene id
			put("shortcut", s);
			out.add(ok(f, list(csv(Collections.singletonList(s)))));
			return;
		}
		case 0x0903: remove("shortcut", le16(f, 8)); out.add(ok(f, echo)); return;
		case 0x0905: put("setting", "alarmswitch", "" + (f[8] & 0xFF)); out.add(ok(f, echo)); return;
		case 0x0906: out.add(ok(f, new byte[] { (byte) Integer.parseInt(setting("alarmswitch")), 0 })); return;
		// alarm records, one page: [8] size, [9] page, then a,b,node
		case 0x0A01: {
			int size = (f[8] & 0xFF) == 0 ? 20 : f[8] & 0xFF, page = Math.max(1, f[9] & 0xFF); // size 0: one node's records
			String[] q = textAt(f, 10).isEmpty() ? new String[0] : textAt(f, 10).get(0);
			String node = q.length > 2 ? q[2] : "";
			List<String[]> all = new ArrayList<>();
			for (String[] a : rowsOf("alarm")) if (node.isEmpty() || a[1].equals(node)) all.add(a);
			List<String[]> pageRows = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
			out.add(ok(f, cat(new byte[] { (byte) size, (byte) page }, le16(all.size()), list(csv(pageRows)))));
			return;
		}
		// alarm contacts (kept apart from the login users)
		case 0x0D01: out.add(ok(f, list(csv(rowsOf("contact"))))); return;
		case 0x0D02: { // name,number: replaces the contact of that name, or adds one
			String[] p = text(f, 8).get(0), c = rowsOf("contact").stream().filter(r -> r[1].equals(p[0])).findFirst().orElse(null);
			put("contact", c != null ? c[0] : "" + nextId("contact", 1), p[0], p[1]);
			out.add(ok(f, le16(0)));
			return;
		}
		case 0x0104: return; // intercom frame to the door station: no reply
		default: out.add(ok(f, le16(0))); // anything else: an empty answer
		}
	}

	private List<String[]> members(int sceneId) {
		List<String[]> m = new ArrayList<>();
		for (String[] r : rowsOf("scenenode")) if (r[0].equals("" + sceneId)) m.add(r);
		return m;
	}

	private List<String[]> memberRows(int sceneId) {
		List<String[]> rows = new ArrayList<>();
		for (String[] m : members(sceneId)) rows.add(new String[] { m[1], m[2] });
		return rows;
	}

	/** MD5 of the second password (the file holds it plain; a changed one is kept as the MD5 the app sent). */
	private String securityHash() {
		String s = setting("security");
		return s.matches("[0-9A-F]{32}") ? s : md5(s);
	}

	/** The subsystem the app puts a node type code in (its node classes' nodeType): 1 lights, 2 scene switches, 3 sockets, 4 curtains, 6 security, 7 door lock, 21 others. */
	private static int subsystem(int typeCode) {
		if (typeCode >= 256 && typeCode <= 259 || typeCode == 272 || typeCode == 769) return 1;
		if (typeCode >= 4352 && typeCode <= 4355) return 2;
		if (typeCode == 1024 || typeCode == 1025) return 3;
		if (typeCode == 519 || typeCode == 520) return 4;
		if (typeCode >= 4214 && typeCode <= 4219 && typeCode != 4217 || typeCode == 4222 || typeCode == 4230) return 6;
		return typeCode == 10 ? 7 : 21;
	}

	private void setMembers(int sceneId, List<String[]> addrState) {
		rowsOf("scenenode").removeIf(r -> r[0].equals("" + sceneId));
		for (String[] r : addrState) if (r.length >= 2) rowsOf("scenenode").add(new String[] { "" + sceneId, r[0], r[1] });
	}

	private void setField(String table, int id, int field, Object value) {
		for (String[] r : rowsOf(table)) if (r[0].equals("" + id)) r[field] = String.valueOf(value);
	}

	// ---------------------------------------------------------------- frames

	static byte[] frame(int seq, int result, int type, int cmd, byte[] body) {
		byte[] f = new byte[8 + body.length];
		f[0] = 3;
		f[2] = (byte) (f.length >> 8);
		f[3] = (byte) f.length;
		f[4] = (byte) seq;
		f[5] = (byte) result;
		f[6] = (byte) type;
		f[7] = (byte) cmd;
		System.arraycopy(body, 0, f, 8, body.length);
		return f;
	}

	private static byte[] ok(byte[] req, byte[] body) { return frame(req[4], 0, req[6], req[7], body); }

	/** Failure: result 1, message as a length byte + UTF-8. */
	private static byte[] fail(byte[] req, String message) { return frame(req[4], 1, req[6], req[7], str8(message)); }

	static byte[] le16(int v) { return new byte[] { (byte) v, (byte) (v >> 8) }; }

	static int le16(byte[] f, int at) { return (f[at] & 0xFF) | (f[at + 1] & 0xFF) << 8; }

	static byte[] str8(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); return cat(new byte[] { (byte) b.length }, b); }

	static String str8(byte[] f, int at) { return new String(f, at + 1, f[at] & 0xFF, StandardCharsets.UTF_8); }

	static byte[] list(String csv) { byte[] b = csv.getBytes(StandardCharsets.UTF_8); return cat(le16(b.length), b); }

	/** CSV text at [at..at+1] = LE16 length: rows of fields. */
	static List<String[]> textAt(byte[] f, int at) {
		List<String[]> rows = new ArrayList<>();
		if (f.length < at + 2) return rows;
		int n = Math.min(le16(f, at), f.length - at - 2);
		for (String line : new String(f, at + 2, n, StandardCharsets.UTF_8).split("\r\n"))
			if (!line.isEmpty()) rows.add(line.split(",", -1));
		return rows;
	}

	private static List<String[]> text(byte[] f, int at) {
		List<String[]> rows = textAt(f, at);
		if (rows.isEmpty()) rows.add(new String[] { "" });
		return rows;
	}

	static byte[] cat(byte[]... parts) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (byte[] p : parts) b.write(p, 0, p.length);
		return b.toByteArray();
	}

	static byte[] hex(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		return b;
	}

	/** Upper-case hex MD5, as the app sends accounts and passwords. */
	public static String md5(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Runs alone: HomeGateway [tcpPort [udpPort [homeFile]]] (defaults 0 = free port, 6168, stubs/home.txt).
	 * Lines on stdin push to the app: "alarm ADDR", "doorbell", "node ID,CODE", "quiet", "answer", "quit".
	 */
	public static void main(String[] args) throws IOException {
		HomeGateway g = new HomeGateway(args.length > 2 ? args[2] : HOME_FILE)
				.start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 6168);
		System.out.println("stand-in gateway on 127.0.0.1 tcp " + g.tcpPort() + " udp " + g.udpPort());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("quit");) {
			String[] w = line.trim().split(" ", 2);
			if (w[0].equals("alarm")) g.pushAlarm(Integer.parseInt(w[1]));
			else if (w[0].equals("doorbell")) g.pushDoorbell();
			else if (w[0].equals("node")) g.pushNewNode(Integer.parseInt(w[1].split(",")[0]), w[1].split(",")[1]);
			else if (w[0].equals("quiet") || w[0].equals("answer")) g.setSilent(w[0].equals("quiet"));
		}
		g.stop();
	}
}
