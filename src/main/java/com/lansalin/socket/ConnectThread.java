package com.lansalin.socket;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

final class ConnectThread
  extends Thread
{
  private Socket socket;
  final ConnectionManager manager;
  private String host;
  private int port;
  
  public ConnectThread(ConnectionManager manager, String host, int port)
  {
    this.manager = manager;
    this.host = host;
    this.port = port;
  }
  
  public final void close2()
  {
    try
    {
      if (socket != null) {
        socket.close();
      }
    }
    catch (Exception e)
    {
      Log.e("ConnectionManager", "close() of connect socket failed", e);
      System.out.println("捕获socket——stream关闭异常1");
    }
  }
  
  @Override
  public final void run()
  {
    setName("ConnectThread");
    Socket connected;
    try
    {
      InetAddress address = InetAddress.getByName(host);
      connected = new Socket();
      // Kept at once, so close2 from stop() or a newer connect() aborts the pending connect.
      socket = connected;
      // The 60000 ms (60 s) timeout covers only the TCP connect. The getByName lookup before it is
      // not bounded by it.
      connected.connect(new InetSocketAddress(address, port), 60000);
      connected.setKeepAlive(true);
    }
    catch (IOException e)
    {
      ConnectionManager.connectionFailed(manager);
      System.out.println("sock..连接异常" + e.toString());
      connected = null;
    }
    // On failure the socket is null, so close2 does nothing and the handover is skipped.
    socket = connected;

    synchronized (manager)
    {
      // The manager's reference is cleared first; otherwise manageConnected would call close2 on
      // this thread and close the socket just opened. An attempt that stop() or a newer connect()
      // has replaced closes its socket instead of handing it over.
      if (!ConnectionManager.clearConnectThread(manager)) {
        close2();
      } else if (socket != null) {
        manager.manageConnected(socket);
      }
    }
  }
}
