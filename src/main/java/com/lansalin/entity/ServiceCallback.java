/*
 * Callback contract for service events: start and finish, errors, connection changes, loaded
 * config, messages, node additions and removals, progress, room and list updates and timeouts.
 * None of the methods has a default body, so every implementer must provide all of them.
 */
package com.lansalin.entity;

import java.util.ArrayList;

public interface ServiceCallback {

    void onInit();

    void onFinish();

    void onError(String e);

    void onStateChanged(int state);

    void onConnected();

    void onDisconnected();

    void onConfigLoaded(DeviceConfig config);

    void onMessage(int msgId, String data);

    void onStatus(int port, String status);

    void onClose();

    void onUnlocked();

    void onRefresh();

    void onOpen();

    void onNodeAdded(Node node);

    void onNodeRemoved(Node node);

    void onEvent(String event, String data);

    void onProgress(int progress);

    void onRoomRenamed();

    void onSync();

    void onRoomsChanged();

    void onReset();

    void onListUpdated(ArrayList nodes);

    void onTimeout(int delay);

}
