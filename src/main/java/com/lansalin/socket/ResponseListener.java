/*
 * Callback contract that SocketClient takes through setListener. Its handlers are grouped by
 * category, such as message, alarm, device, login, command, group, event, status and data. Each
 * category has overloads that take nothing, int ids and params, a String, or a raw List. An
 * implementation must supply every overload. The List overloads accept any raw List, such as the
 * lists of StringList rows that PacketParser's row readers return.
 */
package com.lansalin.socket;

import java.util.List;

public interface ResponseListener {

    // message

    public void handleMessage();

    public void handleMessage(List row);

    // alarm

    public void handleWarning();

    public void handleWarning(List row);

    // device

    public void handleDevice(String row);

    /**
     * Because there are (int, String), (int, List) and (int, int) forms, a call like
     * handleDevice(1, null) is ambiguous and will not compile without a cast.
     */
    public void handleDevice(int zoneId, String row);

    public void handleDevice(List row);

    public void handleDevice(int zoneId, List row);

    public void handleDevice(int zoneId, int param);

    // state

    public void handleState();

    public void handleState(List row);

    // operation

    public void handleOperation();

    public void handleOperation(List row);

    // task

    public void handleTask();

    public void handleTask(List row);

    // update

    public void handleUpdate();

    public void handleUpdate(List row);

    // login

    public void handleLogin();

    public void handleLogin(List row);

    /**
     * handleLogin(int) and handleLogin(List) are picked at compile time by argument type, so an
     * int result always reaches this form.
     */
    public void handleLogin(int result);

    // query

    public void handleQuery();

    public void handleQuery(List row);

    public void handleResult();

    public void handleResult(List row);

    // zone

    public void handleZone(List row);

    // key

    public void handleKey();

    public void handleKey(int col);

    public void handleKey(List row);

    // value

    public void handleValue();

    public void handleValue(List row);

    // frame

    public void handleFrame(List frames);

    public void handleFrame(int imageId);

    public void handleFrame(int devid, String coordoorXY);

    // packet

    public void handlePacket(List row);

    // info

	public void handleInfo(List row);

    // notice

    public void handleNotice();

    public void handleNotice(List row);

    // command

	public void handleCommand(int commandNumber, int zoneId);
	
	/**
	 * As with handleDevice, handleCommand(n, null) is ambiguous between the String and List forms.
	 */
	public void handleCommand(int commandNumber, String devId);

	public void handleCommand(int commandNumber, List row);

	public void handleCommand(List row);

	public void handleCommand(String response);
	
	// group
	
	public void handleGroup(int groupId, String groupName);
	
	/**
	 * handleGroup(id, null) resolves to the String form, since the only other two-argument
	 * overload takes an int.
	 */
	public void handleGroup(int groupId, int iconId);
	
	public void handleGroup(int groupId);
	
	public void handleGroup(List row);
	
	// event
	
	public void handleEvent(int eventId);
	
	public void handleEvent(int eventId, int param);
	
	/**
	 * handleEvent(id, null) is ambiguous between this form and handleEvent(int, List).
	 */
	public void handleEvent(int eventId, String eventName);
	
	public void handleEvent(int eventId,List rows);
	
	public void handleEvent(List rows);
	
	// status
	
	public void handleStatus(int status, int param);
	
	/**
	 * A null second argument is ambiguous between this form and handleStatus(int, List). Likewise,
	 * handleStatus(null) matches both the List and the String single-argument forms.
	 */
	public void handleStatus(int status, String str);
	
	public void handleStatus(int status, int param, int param2);
	
	public void handleStatus(int status);
	
	public void handleStatus(List rows);
	
	public void handleStatus(int param, List rows);
	
	public void handleStatus(String table);
	
	// yield
	
	public void handleYield(List rows);
	
	// exit
	
	public void handleExit();
	
	public void handleExit(List rows);
	
	// join
	
	public void handleJoin(int param);
	
	public void handleJoin(List rows);
	
	// heartbeat
	
	public void handleHeartbeat(int param);
	
	public void handleHeartbeat(List rows);
	
	// data
	
	public void handleData(String rows);
	
	public void handleData(int param, int param2);
	
	public void handleData(int param, int param2, int param3);
	
	/**
	 * handleData(int, String) and handleData(int, List) share the same null ambiguity, as do
	 * handleData(String) and handleData(List).
	 */
	public void handleData(int param, String param2);
	
	public void handleData(int param, List rows);
	
	public void handleData(List rows);
	
	public void handleData(int param, int param2, int param3, List rows);
	
	public void handleData(int param, int param2, List rows);

}
