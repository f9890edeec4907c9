/*
 * An ActivityGroup base that gives each ServiceCallback method shown here an empty body, so
 * subclasses override only the events they handle. onCreate takes the shared HostManager from
 * ServiceHolder. When that manager has no client yet, it creates a SocketClient, makes the
 * HostManager the client's listener and initialises the manager with the client's handler. While
 * resumed, the activity listens for the ExitApp broadcast and registers itself with the
 * HostManager as both the attached activity and the listener.
 */
package com.lansalin.socket;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.lansalin.GridcomDemoApplication;
import com.lansalin.entity.DeviceConfig;
import com.lansalin.entity.HostManager;
import com.lansalin.entity.Node;
import com.lansalin.entity.ServiceCallback;
import com.lansalin.entity.ServiceHolder;

import java.util.ArrayList;

public class SocketBaseActivity extends ActivityGroup
  implements ServiceCallback
{
  protected GridcomDemoApplication application;
  public HostManager hostManager;
  /**
   * Registered in onResume and unregistered in onPause, so it receives ExitApp only while the
   * activity is resumed.
   */
  protected BroadcastReceiver exitReceiver = new FinishReceiver(this);
  public Boolean active = false;
  private long lastEventTime;
  protected final String charset = "UTF-8";
  
  public SocketBaseActivity()
  {
    lastEventTime = 0L;
  }
  
  @Override
  public void onConnected() {}
  
  @Override
  public void onStateChanged(int state) {}
  
  @Override
  public void onMessage(int code, String text) {}
  
  @Override
  public void onNodeAdded(Node node) {}
  
  @Override
  public void onConfigLoaded(DeviceConfig config) {}
  
  @Override
  public void onError(String msg) {}
  
  @Override
  public void onEvent(String id, String data) {}
  
  @Override
  public void onListUpdated(ArrayList datalist) {}
  
  @Override
  public void onDisconnected() {}
  
  @Override
  public void onProgress(int value) {}
  
  @Override
  public void onStatus(int id, String status) {}
  
  @Override
  public void onNodeRemoved(Node node) {}
  
  protected void showToast(String text)
  {
    // The duration argument 1 is the value of Toast.LENGTH_LONG.
    Toast.makeText(this, text, 1).show();
  }
  
  @Override
  public void onUnlocked() {}
  
  @Override
  public void onTimeout(int type) {}
  
  @Override
  public void onRoomsChanged() {}
  
  @Override
  public void onRoomRenamed() {}
  
  @Override
  public void onInit() {}
  
  @Override
  public void onRefresh() {}
  
  @Override
  public void onClose() {}
  
  @Override
  public void onOpen() {}
  
  @Override
  public void onSync() {}
  
  @Override
  public void onReset() {}
  
  @Override
  public void onFinish() {}
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    application = ((GridcomDemoApplication)getApplication());
    // ServiceHolder.activeService must be set before any such activity is created, since it is
    // dereferenced at once.
    hostManager = ServiceHolder.activeService;
    // The client is built once per HostManager; later activities reuse that client and its
    // handler.
    if (hostManager.client == null)
    {
      hostManager.client = new SocketClient(this);
      hostManager.client.setListener(hostManager);
      hostManager.init(this, hostManager.client.getHandler());
    }
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    // Paired with the registration in onResume; unregistering a receiver that is not registered
    // throws IllegalArgumentException, so the two calls must stay matched.
    unregisterReceiver(exitReceiver);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    IntentFilter filter = new IntentFilter();
    filter.addAction("ExitApp");
    registerReceiver(exitReceiver, filter);
 
    // Each resume replaces the HostManager's activity and listener, so the most recently resumed
    // activity is the one set.
    hostManager.attachActivity(this);
    hostManager.setListener(this);
  }
}
