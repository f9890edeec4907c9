/*
 * Robolectric tests that drive HostManager the way a screen wires it. A Probe activity supplies
 * the shared HostManager, and a loopback ServerSocket or DatagramSocket plays the gateway. Frames
 * are either written on that socket or posted straight to the client handler. idleUntil pumps the
 * main looper while background socket threads run, so asynchronous callbacks are handled on the
 * test thread. Tests that open a connection disconnect in finally so no connection stays open
 * afterwards.
 */
package com.lansalin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lansalin.entity.DeviceConfig;
import com.lansalin.entity.DeviceInfo;
import com.lansalin.entity.CameraInfo;
import com.lansalin.entity.HostManager;
import com.lansalin.entity.Light;
import com.lansalin.entity.NodeState;
import com.lansalin.entity.Scene;
import com.lansalin.entity.ServiceHolder;
import com.lansalin.entity.Socket;
import com.lansalin.socket.SocketBaseActivity;
import com.lansalin.ui.LoginActivity;
import com.lansalin.ui.LoginLoad;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The rules the gateway connection rests on: login frame, reply dispatch into the model, failures, discovery. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionRulesTest {

	/** A screen as the app has them: SocketBaseActivity wires the one HostManager in onCreate/onResume. */
	public static class Probe extends SocketBaseActivity {
		/**
		 * Set by onConnected, which lets the login tests tell a successful login reply from any
		 * other.
		 */
		boolean connected;

		@Override
		public void onConnected() {
			connected = true;
		}
	}

	private static Probe probe() {
		// setup() runs create, start and resume, so the HostManager wiring in SocketBaseActivity
		// is done before a test reads hostManager.
		ActivityController<Probe> c = Robolectric.buildActivity(Probe.class).setup();
		return c.get();
	}

	private static boolean idleUntil(BooleanSupplier cond) throws InterruptedException {
		// Up to 500 rounds of 20 ms, about 10 seconds; each round runs the queued main-looper
		// messages before testing cond, so messages posted from socket threads get handled.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) return true;
			Thread.sleep(20);
		}
		return false;
	}

	/** A reply frame: header 03 00 len(BE) seq result type cmd, then body. */
	static byte[] frame(int result, int type, int cmd, byte[] body) {
		// The length in bytes 2..3 counts the 8-byte header, so an empty body gives 8; byte 1
		// stays 0.
		byte[] f = new byte[8 + body.length];
		f[0] = 3;
		f[2] = (byte) (f.length >> 8);
		f[3] = (byte) f.length;
		f[4] = 1;
		f[5] = (byte) result;
		f[6] = (byte) type;
		f[7] = (byte) cmd;
		System.arraycopy(body, 0, f, 8, body.length);
		return f;
	}

	/** A list reply: LE16 text length, then the CSV rows, after `prefix`. */
	static byte[] list(int type, int cmd, byte[] prefix, String csv) {
		byte[] text = csv.getBytes(StandardCharsets.UTF_8);
		byte[] body = new byte[prefix.length + 2 + text.length];
		System.arraycopy(prefix, 0, body, 0, prefix.length);
		// Little-endian: e.g. 1,Home plus CRLF is 8 bytes, written as 8 then 0.
		body[prefix.length] = (byte) text.length;
		body[prefix.length + 1] = (byte) (text.length >> 8);
		System.arraycopy(text, 0, body, prefix.length + 2, text.length);
		return frame(0, type, cmd, body);
	}

	/** Posts a received frame as ConnectedThread does (message 27) and lets the main looper run it. */
	private static void receive(HostManager hm, byte[] f) {
		// arg1 carries the frame length and obj the bytes; no socket is involved, and the idle
		// call lets the dispatch finish before the caller asserts.
		hm.client.getHandler().obtainMessage(27, f.length, -1, f).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loginSendsMd5FieldsAndTheReplyStartsTheSession() throws Exception {
		Probe p = probe();
		HostManager hm = p.hostManager;
		assertTrue(hm == ServiceHolder.activeService);
		// Port 0 picks a free port and the backlog of 1 keeps a single pending connection;
		// try-with-resources closes the socket.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			ByteArrayOutputStream got = new ByteArrayOutputStream();
			// A one-slot array lets the lambda hand the accepted socket's output stream back to
			// the test thread.
			OutputStream[] out = new OutputStream[1];
			Thread gw = new Thread(() -> {
				try {
					java.net.Socket s = server.accept();
					out[0] = s.getOutputStream();
					InputStream in = s.getInputStream();
					byte[] b = new byte[4096];
					// Copies everything the app sends until the stream ends; the test reads the
					// same buffer under the same lock.
					for (int n; (n = in.read(b)) > 0; ) {
						synchronized (got) { got.write(b, 0, n); }
					}
				} catch (Exception ignored) {
				}
			});
			gw.start();
			hm.login("127.0.0.1", server.getLocalPort(), "admin", "123456");
			// 32 + 1 + 32 + 2 = 67 characters, so the whole login frame is 77 bytes: 8 header, 2
			// length and 67 text.
			String body = "21232F297A57A5A743894A0E4A801FC3,E10ADC3949BA59ABBE56E057F20F883E\r\n";
			assertTrue(idleUntil(() -> got.size() >= 10 + body.length()));
			byte[] login;
			synchronized (got) { login = got.toByteArray(); }
			// Bytes 2..3 hold the frame length big-endian, while bytes 8..9 hold the text length
			// little-endian.
			assertEquals(10 + body.length(), ((login[2] & 0xff) << 8) | (login[3] & 0xff));
			assertEquals(0xfd, login[6] & 0xff);
			assertEquals(1, login[7]);
			assertEquals(body.length(), login[8] | login[9] << 8);
			assertEquals(body, new String(login, 10, body.length(), StandardCharsets.US_ASCII));
			// The login frame alone must not report a connection; only the reply below may.
			assertFalse(p.connected);

			// Result 0 with type 0xfd, cmd 1 and an empty body is the successful reply expected to
			// trigger onConnected.
			out[0].write(frame(0, 0xfd, 1, new byte[0]));
			assertTrue(idleUntil(() -> p.connected));
			// the initial queries and the first heartbeat follow the login frame
			assertTrue(idleUntil(() -> {
				synchronized (got) { return types(got.toByteArray()).contains("cc69"); }
			}));
			// The sent types are read from one snapshot taken after cc69 has appeared.
			String sent;
			synchronized (got) { sent = types(got.toByteArray()); }
			// Each entry is a type and a command in hex, exactly as types() prints them.
			for (String q : new String[] { "0801", "010b", "0206", "0901", "0d01", "0309", "0a01", "0704" }) {
				assertTrue(q + " in " + sent, sent.contains(q));
			}
		} finally {
			hm.disconnect();
		}
	}

	/** type+cmd of each frame in a byte stream, split by the BE length in bytes 2..3. */
	private static String types(byte[] b) {
		StringBuilder sb = new StringBuilder();
		// Walks from frame to frame by the header length; i + 8 <= length requires a complete
		// header.
		for (int i = 0; i + 8 <= b.length; ) {
			sb.append(String.format("%02x%02x ", b[i + 6] & 0xff, b[i + 7] & 0xff));
			int len = ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
			// A length under 8 would not move past the header, so the walk stops instead of
			// looping.
			if (len < 8) break;
			i += len;
		}
		return sb.toString();
	}

	@Test
	public void listRepliesFillTheHomeModel() {
		Probe p = probe();
		HostManager hm = p.hostManager;
		byte[] none = new byte[0];
		receive(hm, list(0x08, 0x01, none, "1,Living\r\n2,Bed\r\n"));
		receive(hm, list(0x01, 0x0B, none, "300,1,256,1,Lamp,0,1,0,0,0\r\n301,2,1024,0,Plug,0,1,0,1,0\r\n"));
		receive(hm, list(0x02, 0x06, none, "1,Home\r\n"));
		// This member list has two bytes ahead of its length; member 300 with state 1 gives Home
		// its one item.
		receive(hm, frame(0, 0x02, 0x0A, concat(new byte[] { 1, 0 }, listBody("300,1\r\n"))));
		receive(hm, list(0x03, 0x09, none, "5,Door,http://cam/1,1\r\n"));
		// The fourth field, 301, lands in the timer's timeout, the field
		// SocketTimerDeleteConfirmListener compares with a socket address.
		receive(hm, list(0x06, 0x08, none, "7,TV on,1,301,1,0,19:00,x\r\n"));
		receive(hm, list(0x09, 0x01, none, "1,Home,1\r\n"));
		// alarm page: size 20, page 1, total 25
		receive(hm, list(0x0A, 0x01, new byte[] { 20, 1, 25, 0 }, "1,300,smoke,1,0,img,Lamp\r\n"));

		assertEquals(2, hm.locations.size());
		assertTrue(hm.getNode(300) instanceof Light);
		assertEquals(1, hm.getNode(300).getPowerState());
		assertTrue(hm.getNode(301) instanceof Socket);
		// Of nodes 300 and 301, only 301 is expected to become a Socket, hence one entry.
		assertEquals(1, hm.socketNodes.size());
		assertEquals(1, hm.getLocation(1).getNodes(-1).size());
		Scene home = hm.getScene(1);
		assertEquals("Home", home.getSceneName());
		assertEquals(1, home.getItems().size());
		assertEquals("http://cam/1", ((CameraInfo) hm.cameras.get(0)).getIconUrl());
		assertEquals(301, ((DeviceConfig) hm.timers.get(0)).getTimeout());
		assertEquals(1, hm.shortCuts.size());
		assertEquals("smoke", ((DeviceInfo) hm.getQueryResults().get(0)).getDescription());
		// 25 rows at 20 per page, rounded up, gives the 2 pages asserted.
		assertEquals(2, hm.getPageCount());

		// a status frame moves the node's state
		receive(hm, frame(0, 0x01, 0x02, new byte[] { 44, 1, 0 }));
		// The status bytes 44 and 1 are 300 little-endian (44 + 1 × 256), and the final 0 is the
		// state asserted here.
		assertEquals(0, hm.getNode(300).getPowerState());
		// an alarm notice (alarm id, node, state, power) powers the node it names
		receive(hm, list(0x05, 0x08, none, "1,300,1,1\r\n"));
		assertEquals(1, hm.getNode(300).getPowerState());
		// a scene update for a node outside the scene leaves its members as they are
		receive(hm, frame(0, 0x02, 0x08, concat(new byte[] { 1, 0 }, listBody("301,0\r\n"))));
		// The Home member still reads 1, the state set by the earlier member frame.
		assertEquals(1, ((NodeState) home.getItems().get(0)).getState());
	}

	private static byte[] listBody(String csv) {
		// Builds a full list frame and drops its 8-byte header, leaving the length-prefixed CSV
		// for concat.
		byte[] f = list(0, 0, new byte[0], csv);
		byte[] b = new byte[f.length - 8];
		System.arraycopy(f, 8, b, 0, b.length);
		return b;
	}

	private static byte[] concat(byte[] a, byte[] b) {
		byte[] r = new byte[a.length + b.length];
		System.arraycopy(a, 0, r, 0, a.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	/** The app's side of a gateway connection on 127.0.0.1; the gateway's side is accepted from server. */
	private static java.net.Socket connect(HostManager hm, ServerSocket server) throws Exception {
		hm.login("127.0.0.1", server.getLocalPort(), "admin", "123456");
		// accept takes the pending connection that login started, since login has already
		// returned.
		java.net.Socket s = server.accept();
		// Waits up to about 10 seconds for the app side to report the connection; no login reply
		// is sent.
		assertTrue(idleUntil(hm::isConnected));
		return s;
	}

	@Test
	public void framesOverSeveralReadsAndTheEndOfAConnection() throws Exception {
		HostManager hm = probe().hostManager;
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			java.net.Socket s = connect(hm, server);
			byte[] f = list(0x01, 0x0B, new byte[0], "310,1,256,1,Lamp,0,1,0,0,0\r\n");
			// Only three bytes are sent, so the second length byte is missing and the app must
			// hold them until the rest arrives.
			s.getOutputStream().write(f, 0, 3);
			// The pause makes it likely that the two writes arrive as separate reads.
			Thread.sleep(300);
			s.getOutputStream().write(f, 3, f.length - 3);
			assertTrue(idleUntil(() -> hm.getNode(310) != null));
			// a reset connection, then one the gateway closes, leave the app unconnected
			s.setSoLinger(true, 0);
			s.close();
			assertTrue(idleUntil(() -> !hm.isConnected()));
			connect(hm, server).close();
			assertTrue(idleUntil(() -> !hm.isConnected()));
		} finally {
			hm.disconnect();
		}
	}

	@Test
	public void stopEndsAConnectStillUnderWay() throws Exception {
		HostManager hm = probe().hostManager;
		// Clients a and b occupy the backlog of 1 before the app tries to connect.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
				java.net.Socket a = new java.net.Socket("127.0.0.1", server.getLocalPort());
				java.net.Socket b = new java.net.Socket("127.0.0.1", server.getLocalPort())) {
			// the gateway's backlog is full, so the app's connect waits until it is accepted
			hm.login("127.0.0.1", server.getLocalPort(), "admin", "123456");
			Thread.sleep(300);
			// disconnect runs while the app's connect is still waiting for the gateway.
			hm.disconnect();
			// The two accepts drain the queue so a connect still pending could now complete; the
			// loop below checks that it never counts as connected.
			server.accept().close();
			server.accept().close();
			// 150 rounds of 20 ms watch for about 3 seconds, asserting at every round rather than
			// only at the end.
			for (int i = 0; i < 150; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				assertFalse(hm.isConnected());
				Thread.sleep(20);
			}
		}
	}

	@Test
	public void aFailureReplyIsShown() {
		Probe p = probe();
		byte[] text = "wrong password".getBytes(StandardCharsets.UTF_8);
		// Result 1 marks a failure; the body is a one-byte length, 14 here, followed by the
		// message text.
		receive(p.hostManager, frame(1, 0xfd, 1, concat(new byte[] { (byte) text.length }, text)));
		assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
		// A failure reply must not reach onConnected.
		assertFalse(p.connected);
	}

	@Test
	public void discoveryReplyGivesTheGatewayAddress() throws Exception {
		try (DatagramSocket gw = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
			Context ctx = RuntimeEnvironment.getApplication();
			// Points discovery at the local UDP socket through the endpoints preferences, written
			// before LoginLoad is built.
			ctx.getSharedPreferences("endpoints", Context.MODE_PRIVATE).edit()
					.putString("discovery_host", "127.0.0.1").putInt("discovery_port", gw.getLocalPort()).commit();
			Thread answer = new Thread(() -> {
				try {
					DatagramPacket probe = new DatagramPacket(new byte[16], 16);
					// Blocks until LoginLoad's probe arrives, then answers to the address the
					// probe came from.
					gw.receive(probe);
					// IPv4 in bytes 8..11, TCP port 3389 little-endian in 12..13
					byte[] r = { 1, 1, 6, 1, 0, 0, 0, 0, (byte) 192, (byte) 168, 1, 10, 0x3d, 0x0d };
					gw.send(new DatagramPacket(r, r.length, probe.getSocketAddress()));
				} catch (Exception ignored) {
				}
			});
			answer.start();
			LoginLoad load = Robolectric.buildActivity(LoginLoad.class).setup().get();
			// peek leaves the intent in place, so getNextStartedActivity below can still take it.
			assertTrue(idleUntil(() -> shadowOf(load).peekNextStartedActivity() != null));
			Intent next = shadowOf(load).getNextStartedActivity();
			assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
			// The dotted address is bytes 8..11 of the reply, in order.
			assertEquals("192.168.1.10", next.getStringExtra("ip"));
			assertEquals(3389, next.getIntExtra("port", 0));
		}
	}
}
