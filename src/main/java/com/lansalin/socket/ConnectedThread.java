package com.lansalin.socket;

import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

final class ConnectedThread
  extends Thread
{
  final ConnectionManager manager;
  private InputStream inputStream = null;
  private OutputStream outputStream = null;
  private Socket socket;
  
  public ConnectedThread(ConnectionManager manager, Socket socket)
  {
    this.manager = manager;
    Log.d("ConnectionManager", "create ConnectedThread");
    this.socket = socket;
  }
  
  /**
   * Maps a signed byte to 0..255. For example, -1 becomes 255.
   */
  private static int unsignedByte(int value)
  {
    return value < 0 ? value + 256 : value;
  }
  
  public final void close()
  {
    try
    {
      if (socket != null) {
        socket.close();
      }
    }
    catch (Exception e)
    {
      System.out.println("捕获socket——stream关闭");
    }
    finally
    {
      try
      {
        socket.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }
  
  public final void write(byte[] data)
  {
    try
    {
      // Message 26 is sent only after a successful flush, and it carries the bytes that were
      // written.
      outputStream = socket.getOutputStream();
      outputStream.write(data);
      outputStream.flush();
      Message message = manager.handler.obtainMessage(26, -1, -1, data);
      message.sendToTarget();
    }
    catch (IOException e)
    {
      System.out.println(e.toString());
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
      System.out.println("写出异常输出结束时间：" + format.format(new Date()));
      manager.connectionLost(this);
    }
  }
  
  @Override
  public final void run()
  {
    try
    {
      inputStream = socket.getInputStream();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    // Each read appends to the unfinished frame kept from the read before, and parsing starts at
    // offset 0, so a frame may arrive over several reads.
    byte[] buffer = new byte[25000];
    int kept = 0;
    try
    {
      while (true)
      {
        int remaining = inputStream.read(buffer, kept, buffer.length - kept);
        // -1 means the peer closed the stream. The manager is told, and the loop ends.
        if (remaining == -1) {
          manager.connectionLost(this);
          break;
        }
        remaining += kept;
        int offset = 0;
        while (remaining >= 4)
        {
          // frame length is stored big-endian in bytes 2 and 3 of each frame
          int length = unsignedByte(buffer[(offset + 2)]) * 256 + unsignedByte(buffer[(offset + 3)]);
          // The length counts the whole frame including its header; for example, bytes 0x01 0x2C
          // give 300. A length longer than what is left waits for the next read; a zero length,
          // or one larger than the buffer, can never be completed and drops what is left.
          if (length > 0 && length <= remaining)
          {
            byte[] frame = new byte[length];
            System.arraycopy(buffer, offset, frame, 0, length);
            // arg1 is the frame length and arg2 is always 1.
            Message message = manager.handler.obtainMessage(27, length, 1, frame);
            message.sendToTarget();
            remaining -= length;
            offset += length;
          }
          else
          {
            if (length == 0 || length > buffer.length) {
              System.out.println("收到一个无效的包-----------");
              remaining = 0;
            }
            break;
          }
          try
          {
            Thread.currentThread();
            // Waits 250 ms after each dispatched frame before parsing the next one.
            Thread.sleep(250L);
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
        System.arraycopy(buffer, offset, buffer, 0, remaining);
        kept = remaining;
        if (remaining == -1)
        {
          Message message = manager.handler.obtainMessage();
          message.what = 66;
          manager.handler.sendMessage(message);
        }
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
      System.out.println("捕获连接超时待处理----------");
      try
      {
        // On a read error both directions are shut down, and the manager, told next, closes the
        // socket.
        socket.shutdownOutput();
        socket.shutdownInput();
      }
      catch (IOException e1)
      {
        e1.printStackTrace();
      }
      manager.connectionLost(this);
    }
    Log.e("test", "wowwowowo");
  }
}
