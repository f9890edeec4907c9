/*
 * Holds a Context, the ResponseListener given to setListener, and a CommandReplyHandler built with
 * this client when the object is created and exposed through getHandler. The static enabled flag
 * is shared by every instance.
 */
package com.lansalin.socket;

import android.content.Context;
import android.os.Handler;

import com.lansalin.socket.packet.BasePacket;

public final class SocketClient extends BasePacket {
	
	public static boolean enabled = true;
	
	// 变量
	
	private Handler handler = new CommandReplyHandler( this );
	
	Context context;
	
	ResponseListener listener;

	// 构造函数
	
	public SocketClient( Context context ) {
		super();
		this.context = context;
	}
	
	// getter / setter
	
	public final Handler getHandler() {
		return handler;
	}
	
	public final void setListener( ResponseListener listener ) {
		this.listener = listener;
	}
}
