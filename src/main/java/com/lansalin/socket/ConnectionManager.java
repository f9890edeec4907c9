/*
 * Manages one client TCP connection in two stages: connect() starts a ConnectThread, which on
 * success hands its socket to manageConnected, which in turn starts a ConnectedThread that reads
 * and writes. Each state change is posted to the handler as message 28 with the new state in arg1:
 * 0 after a stop or failure, 2 while connecting, 3 once connected. The manager's monitor guards
 * connectThread, connectedThread and state. The worker threads take the same lock and compare
 * themselves with those fields, so an attempt or connection that has been replaced reports nothing
 * and hands nothing over. Other messages are 22 on failure, 23 on connect and 29 on stop.
 */
package com.lansalin.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lansalin.core.SocketStatus;

import java.net.Socket;

public final class ConnectionManager
{
  /**
   * Holds the attempt in progress, or null; it is cleared by clearConnectThread, disconnect,
   * manageConnected, and by connect while state is 2.
   */
  ConnectThread connectThread = null;
  Handler handler;
  private boolean pending = false;
  
  private ConnectedThread connectedThread = null;
  
  private Context context = null;
  
  /**
   * Only 0, 2 or 3 are set in this class, and only under the monitor.
   */
  private int state;
  
  private String host;
  
  private int port;
  
  public ConnectionManager(Context context, Handler handler)
  {
    this.context = context;
    this.handler = handler;
    // handler must already be non-null here, because setState2 posts through it, so listeners get
    // a state-0 message as soon as the manager is built.
    setState2(0);
    System.out.println("handler---------" + handler);
  }
  
  private synchronized void setState2(int newState)
  {
    if (SocketClient.enabled) {
      Log.d("ConnectionManager", "setState() " + state + " -> " + newState);
    }
    state = newState;
    // Posted even when the state does not change; for example, stop() posts 0 itself and
    // disconnect then posts 0 again.
    handler.obtainMessage(28, newState, -1).sendToTarget();
  }
  
  /**
   * Called from ConnectThread. Listeners get message 22 first and then the state-0 message. An
   * attempt that stop() or a newer connect() has replaced reports nothing.
   */
  static void connectionFailed(ConnectionManager manager)
  {
    synchronized (manager)
    {
      if (manager.connectThread != Thread.currentThread()) {
        return;
      }
      manager.sendWhat(22);
      manager.setState2(0);
    }
    Log.d("ConnectionManager", "connection failed");
  }
  
  final void sendWhat(int what)
  {
    Message message = handler.obtainMessage();
    message.what = what;
    handler.sendMessage(message);
  }
  
  /**
   * The caller must hold the manager lock, which ConnectThread.run does. Returns false, clearing
   * nothing, when stop() or a newer connect() has replaced the calling attempt.
   */
  static boolean clearConnectThread(ConnectionManager manager)
  {
    if (manager.connectThread != Thread.currentThread()) {
      return false;
    }
    manager.connectThread = null;
    return true;
  }
  
  /**
   * Called by a ConnectedThread whose connection has ended or failed. The manager stops only if
   * that thread still owns the connection.
   */
  final synchronized void connectionLost(ConnectedThread thread)
  {
    if (connectedThread == thread) {
      // stop() re-enters this monitor, which Java allows, so the ownership check and the stop
      // happen as one step.
      stop();
    }
  }
  
  private synchronized void disconnect()
  {
    System.out.println("断开连接时间 =" + System.currentTimeMillis());
    if (SocketClient.enabled) {
      Log.d("ConnectionManager", "stop");
    }
    SocketStatus.active = false;
    // Closing the pending attempt's socket makes its blocked connect throw; because the field is
    // nulled here, that thread's connectionFailed and clearConnectThread then see a mismatch and
    // report nothing.
    if (connectThread != null)
    {
      connectThread.close2();
      connectThread = null;
    }
    if (connectedThread != null)
    {
      // Closing the socket ends the reader's blocked read; its connectionLost then finds a
      // different or null field and does not stop the manager a second time.
      connectedThread.close();
      connectedThread = null;
    }
    setState2(0);
  }
  
  public final synchronized int getState()
  {
    return state;
  }
  
  public final synchronized void connect(String host, int port)
  {
    this.host = host;
    this.port = port;
    if (SocketClient.enabled) {
      Log.d("ConnectionManager", "connect to: " + host + ":" + port);
    }
    System.out.println("mstate------------" + state);
    // An earlier attempt is closed only while state is 2; either way the field is then replaced,
    // and the older ConnectThread, no longer matching it, hands over no socket.
    if ((state == 2) && (connectThread != null))
    {
      connectThread.close2();
      connectThread = null;
    }
    if (connectedThread != null)
    {
      connectedThread.close();
      connectedThread = null;
    }
    connectThread = new ConnectThread(this, host, port);
    connectThread.start();
    // Posted while the lock is still held, and the new thread's handover or failure also needs
    // this lock, so state 2 always reaches listeners before that attempt's 23 and 3, or its 22 and
    // 0.
    setState2(2);
  }
  
  public final synchronized void manageConnected(Socket socket)
  {
    // On the ConnectThread path clearConnectThread has already nulled this field, so the socket
    // being handed over is not closed here.
    if (connectThread != null)
    {
      connectThread.close2();
      connectThread = null;
    }
    if (connectedThread != null)
    {
      connectedThread.close();
      connectedThread = null;
    }
    connectedThread = new ConnectedThread(this, socket);
    connectedThread.start();
    Message message = handler.obtainMessage();
    message.what = 23;
    handler.sendMessage(message);
    setState2(3);
  }
  
  public final void write(byte[] data)
  {
    // getState is a quick first check; state and connectedThread are then read together under the
    // lock, so the thread used belongs to state 3. A change in between returns without sending or
    // stopping. The write itself runs outside the lock, so a slow socket does not block other
    // calls. Any state below 3 goes to stop() instead; for example, a write while connecting
    // (state 2) aborts the attempt and posts 29 and 0.
    if (getState() >= 3) {
      ConnectedThread thread;
      synchronized (this)
      {
        if (state != 3) {
          return;
        }
        thread = connectedThread;
      }
      if (SocketClient.enabled)
      {
        // hex and decimal dump of the outgoing bytes
        System.out.print("socket类向协议转换器发出：");
        // Each byte prints as unsigned hex and then signed decimal: byte 0xC8 prints c8 then -56.
        for (int j = 0; j < data.length; j++)
        {
          System.out.print(Integer.toHexString(data[j] & 0xFF) + " ");
          System.out.print(data[j] + " ");
        }
        System.out.println();
      }
      try
      {
        // An empty array sends nothing, so no message 26 is posted for it.
        if ((data != null) & (data.length != 0)) {
          // IOExceptions are handled inside ConnectedThread.write, which calls connectionLost and
          // so stops the manager; this catch sees only unchecked exceptions.
          thread.write(data);
        }
      }
      catch (Exception e)
      {
        System.out.println(e.toString());
        System.out.println("调用写出线程异常捕获111");
      }
    }
    else
    {
      stop();
    }
  }
  
  public final synchronized void stop()
  {
    // Posts 29 and state 0 first, then disconnect closes both threads and posts 0 again.
    sendWhat(29);
    setState2(0);
    disconnect();
  }
}
