/*
 * Maps each app action onto one packet builder call and writes the resulting bytes through a
 * single ConnectionManager. init has to run first, since it creates that manager, and connect,
 * write, stop and getState then all go to the same instance until init replaces it. The builder
 * method called decides which packet is sent, so two methods with unrelated names can send the
 * same packet. The send methods are final, so a subclass can change only the empty response hooks,
 * changePassword and saveContact.
 */
package com.lansalin.socket;

import android.content.Context;
import android.os.Handler;

import com.lansalin.socket.packet.ControlPacketBuilder;
import com.lansalin.socket.packet.Direction;
import com.lansalin.socket.packet.IrPacket;
import com.lansalin.socket.packet.RoomPacket;
import com.lansalin.socket.packet.AlarmRecordPacket;
import com.lansalin.socket.packet.ModeCommandBuilder;
import com.lansalin.socket.packet.NodeCommandBuilder;
import com.lansalin.socket.packet.PasswordPacket;
import com.lansalin.socket.packet.PlayerPacket;
import com.lansalin.socket.packet.TimerCommandBuilder;
import com.lansalin.socket.packet.SessionPacket;
import com.lansalin.socket.packet.ShopPacket;
import com.lansalin.socket.packet.ContactPacket;
import com.lansalin.socket.packet.StatusCommandBuilder;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Outbound client for the socket protocol. Every send or request method builds one packet with a
 * new builder and passes it straight to connection.write, so no packet state is kept between
 * calls. The ResponseListener callbacks are all empty, so this class only sends and never reacts
 * to replies.
 */
public abstract class HostClient implements ResponseListener {
    /**
     * Stays null until init runs. Every send, request, disconnect and isConnected call
     * dereferences it, so any of them called before init throws NullPointerException.
     */
    private ConnectionManager connection;
    private HostClient instance = null;
    /**
     * Set by init together with the manager, which is given these same two references.
     */
    private Context context;
    private Handler handler;

    /**
     * This and every handler below have empty bodies. Any response routed to this listener is
     * dropped without side effects.
     */
    @Override
    public void handleData(int id, int count) {

    }

    @Override
    public void handleData(int id, int code, int count) {

    }

    @Override
    public void handleData(int id, int code, int count, List value) {

    }

    @Override
    public void handleData(int id, String code) {

    }

    @Override
    public void handleData(int id, List value) {

    }

    @Override
    public void handleData(String status) {

    }

    @Override
    public void handleData(List value) {

    }

    @Override
    public void handleGroup(int groupId, int iconId) {

    }

    public void handleDevice(int id) {

    }

    @Override
    public void handleDevice(int id, int count) {

    }

    public void handleDevice(int id, int code, int count) {

    }

    @Override
    public void handleDevice(int id, String code) {

    }

    @Override
    public void handleDevice(int id, List data) {

    }

    @Override
    public void handleDevice(String response) {

    }

    @Override
    public void handleDevice(List response) {

    }

    @Override
    public void handleEvent(int id, int count) {

    }

    @Override
    public void handleEvent(int id, String code) {

    }

    @Override
    public void handleEvent(int id, List value) {

    }

    public void handleEvent(String text) {

    }

    @Override
    public void handleEvent(List messages) {

    }

    public void handleFrame(int id, int count) {

    }

    @Override
    public void handleFrame(int id, String code) {

    }

    public void handleFrame(int id, List value) {

    }

    public void handleFrame(String username) {

    }

    @Override
    public void handleFrame(List value) {

    }

    public void handleMessage(int id) {

    }

    public void handleMessage(int id, int count) {

    }

    public void handleMessage(int id, String code) {

    }

    public void handleMessage(int id, List value) {

    }

    @Override
    public void handleMessage(List value) {

    }

    @Override
    public void handleStatus(int id) {

    }

    @Override
    public void handleStatus(int id, int count) {

    }

    @Override
    public void handleStatus(int id, String code) {

    }

    @Override
    public void handleStatus(List value) {

    }

    public void handleResult(int id) {

    }

    public void handleResult(int id, String code) {

    }

    @Override
    public void handleResult(List value) {

    }

    public void handleReply(int id) {

    }

    public void handleReply(List value) {

    }

    public void handleRecord(List value) {

    }

    public void handleNotice(int id) {

    }

    @Override
    public void handleNotice(List value) {

    }

    @Override
    public void handleUpdate() {

    }

    public void handleUpdate(int id) {

    }

    @Override
    public void handleUpdate(List value) {

    }

    public void handleChange() {

    }

    public void handleChange(int id) {

    }

    public void handleChange(List value) {

    }

    @Override
    public void handleState() {

    }

    @Override
    public void handleState(List value) {

    }

    @Override
    public void handleQuery() {

    }

    @Override
    public void handleQuery(List value) {

    }

    public void handleCommand() {

    }

    @Override
    public void handleCommand(List value) {

    }

    public void handleReport(List value) {

    }

    public void handleSync() {

    }

    public void handleSync(List value) {

    }

    public void handleAck() {

    }

    public void handleAck(List value) {

    }

    public void handleSignal() {

    }

    public void handleSignal(List value) {

    }

    public void handleSummary() {

    }

    public void handleSummary(List value) {

    }

    public void handleEntry() {

    }

    public void handleEntry(List value) {

    }

    public void handleItem() {

    }

    public void handleItem(List value) {

    }

    public void handleNode() {

    }

    public void handleNode(List value) {

    }

    public void handleScene() {

    }

    public void handleScene(List value) {

    }

    @Override
    public void handleTask(List value) {

    }

    public void handleTrack(List value) {

    }

    /**
     * Methods that declare UnsupportedEncodingException pass strings or lists to their builders.
     * The build call runs before write, so if it throws, nothing is written for that call.
     */
    public final void updateIrDevice(int deviceId, int typeId, int nodeId, int roomId, String deviceName) throws UnsupportedEncodingException {
        // If init has not run, this builder still runs in full: Java evaluates the write argument
        // before it rejects the null connection, so the NullPointerException comes only after the
        // packet exists. The same holds for every send method below.
        IrPacket irpacket = new IrPacket();
        // buildUpdate writes the four ints as decimal text ahead of the name, so deviceId 12
        // travels as the characters "12". The ints must stay in this order because the builder
        // only sees positions. Its header pair is 0x07, 0x03.
        connection.write(irpacket.buildUpdate(deviceId, typeId, nodeId, roomId, deviceName));
    }

    public final void addIrDevice(int typeId, int nodeId, int roomId, String name) throws UnsupportedEncodingException {
        // Uses the same text layout as updateIrDevice without the device id, with 0x01 as the
        // second header short.
        IrPacket irpacket = new IrPacket();
        connection.write(irpacket.buildAdd(typeId, nodeId, roomId, name));
    }

    public final void addNode(int ids, int batchStatus, int find, String batchFormId,
                                      int count, String valueItems) throws UnsupportedEncodingException {
        PlayerPacket playerpacket = new PlayerPacket();
        // buildCompose gets all six arguments in declared order. Swapping two ints or two strings
        // still compiles but changes the packet.
        connection.write(playerpacket.buildCompose(ids, batchStatus, find, batchFormId, count, valueItems));
    }

    public final void sendItemSelect(int ids, int find, String content) throws UnsupportedEncodingException {
        PlayerPacket playerpacket = new PlayerPacket();
        // sendItemSelect, save433Command and renameNode all end with one text argument, which
        // buildBroadcast, buildPost and buildMessage receive last.
        connection.write(playerpacket.buildBroadcast(ids, find, content));
    }

    public final void queryAlarmRecords(int pageSize, int page, String name, String content, int nodeAddress) throws UnsupportedEncodingException {
        // pageSize and page are written as single bytes at offsets 8 and 9, so only their low 8
        // bits arrive and 300 becomes 44. A nodeAddress of -1 sends an empty third field rather
        // than the text "-1".
        AlarmRecordPacket alarmrecordpacket = new AlarmRecordPacket();
        connection.write(alarmrecordpacket.buildQuery(pageSize, page, name, content, nodeAddress));
    }

    /**
     * The step value is passed on unchanged. Only the direction is mapped to a small code before
     * sending.
     */
    public final void moveCamera(int step, Direction key) {

        // Direction code: UP=1, LEFT=3, RIGHT=4, anything else 2
        int pressed = key == Direction.LEFT ? 3 : key == Direction.RIGHT ? 4 : key == Direction.UP ? 1 : 2;

        // A null key matches none of the three == tests and so sends code 2, the same as any
        // direction other than UP, LEFT or RIGHT.
        ShopPacket shoppacket = new ShopPacket();
        // The code is always 1 to 4, so the cast to short cannot change its value.
        connection.write(shoppacket.buildRequest(step, (short) pressed));
    }

    public final void updateCamera(int ids, String cmd, String level, int etime, int lid) throws UnsupportedEncodingException {
        ShopPacket shoppacket = new ShopPacket();
        // Takes the same arguments in the same order as updateTimer minus roomName, but
        // ShopPacket.buildCreate builds the packet rather than a timer builder.
        connection.write(shoppacket.buildCreate(ids, cmd, level, etime, lid));
    }

    public final void updateTimer(int ids, String cmd, String level, int etime, int lid, String roomName) throws UnsupportedEncodingException {
        TimerCommandBuilder timerbuilder = new TimerCommandBuilder();
        connection.write(timerbuilder.buildTimerUpdate(ids, cmd, level, etime, lid, roomName));
    }

    /**
     * Must run before any other method. Context and handler go to ConnectionManager, which is the
     * only place here that uses them.
     */
    public final void init(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // Running init again replaces the field with a new ConnectionManager. The previous one is
        // not stopped by this method.
        connection = new ConnectionManager(context, handler);
    }

    /**
     * Makes a single connect attempt with no loop or delay.
     */
    public final void connect(String ip, int port) {
        try {
            // If init has not run, the NullPointerException from the null field is thrown inside
            // this try and absorbed by the catch. So connect returns quietly where the other
            // methods would throw.
            connection.connect(ip, port);
        } catch (Exception e) {
            // Any exception from connect, including a runtime one, is caught here and only a line
            // is printed. The method returns normally either way, so callers must check
            // isConnected to learn the outcome.
            e.toString();
            System.out.println("正在重连。。。。。");
        }
    }

    public void changePassword(String oldPassword, String newPassword) throws UnsupportedEncodingException {
        // Not final, unlike most send methods, so a subclass may override it. The old password is
        // passed first and the new one second.
        PasswordPacket passwordpacket = new PasswordPacket();
        connection.write(passwordpacket.buildChange(oldPassword, newPassword));
    }

    public final void addCamera(String message, String keyHex, int value, int mapId) throws UnsupportedEncodingException {
        ShopPacket shoppacket = new ShopPacket();
        // ShopPacket.buildUpdate receives message, keyHex, value and mapId in that order, and
        // keyHex is passed as text with no conversion here.
        connection.write(shoppacket.buildUpdate(message, keyHex, value, mapId));
    }

    public final void addTimer(String cmd, String level, int etime, int lid, String roomName) throws UnsupportedEncodingException {
        // Takes the same arguments as updateTimer minus ids, sent through buildTimerAdd rather
        // than buildTimerUpdate.
        TimerCommandBuilder timerbuilder = new TimerCommandBuilder();
        connection.write(timerbuilder.buildTimerAdd(cmd, level, etime, lid, roomName));
    }

    public final void addScene(String label, List nodes) throws UnsupportedEncodingException {
        NodeCommandBuilder nodebuilder = new NodeCommandBuilder();
        // nodes is a raw List, so the compiler checks nothing about its elements, and any mismatch
        // in element type only surfaces inside the builder. saveSceneNodes, deleteSceneNodes and
        // addSceneSchedule pass their lists the same way.
        connection.write(nodebuilder.buildNamedNodeList(label, nodes));
    }

    public final void save433Command(int ids, int find, String content) throws UnsupportedEncodingException {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildPost(ids, find, content));
    }

    public final void addShortCut(String newTime, int eventId) throws UnsupportedEncodingException {
        ModeCommandBuilder modebuilder = new ModeCommandBuilder();
        connection.write(modebuilder.buildNamedValue(newTime, eventId));
    }

    /**
     * The name and number go to ContactPacket.buildSave, which is where they are encoded.
     */
    public void saveContact(String name, String number) throws UnsupportedEncodingException {
        // buildSave joins name and number into a body and frames it under header pair 0x0D, 0x02,
        // while requestContacts uses 0x0D, 1. Like changePassword, this method is not final.
        ContactPacket contactpacket = new ContactPacket();
        connection.write(contactpacket.buildSave(name, number));
    }

    /**
     * Sends PlayerPacket.buildSwap; requestNodeScene below sends buildSelect.
     */
    public final void setNodeScene(int ids, int find, int batchStatus) {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildSwap(ids, find, batchStatus));
    }

    public final void requestNodes(int id, int status, String typeman) throws UnsupportedEncodingException {
        PlayerPacket playerpacket = new PlayerPacket();
        // Declares UnsupportedEncodingException, unlike setNodeStatus and setNodeRoom, which pass
        // only ints to PlayerPacket.
        connection.write(playerpacket.buildOption(id, status, typeman));
    }

    /**
     * Sends the packet from SessionPacket.buildLogout, not a register builder.
     */
    public final void sendAccountRegister(String ids, String batchStatus) throws UnsupportedEncodingException {
        SessionPacket sessionpacket = new SessionPacket();
        connection.write(sessionpacket.buildLogout(ids, batchStatus));
    }

    /**
     * Sends the packet from SessionPacket.buildRegister.
     */
    public final void changeSecurityPassword(String ids, String batchStatus) throws UnsupportedEncodingException {
        SessionPacket sessionpacket = new SessionPacket();
        connection.write(sessionpacket.buildRegister(ids, batchStatus));
    }

    public final void addRoom(String userId) throws UnsupportedEncodingException {
        RoomPacket roompacket = new RoomPacket();
        // RoomPacket.buildAdd gets userId as its only argument, while renameRoom pairs a region id
        // with a name through buildRename.
        connection.write(roompacket.buildAdd(userId));
    }

    /**
     * Sends the packet from SessionPacket.buildLogin. The three account methods differ
     * only in which builder method they call.
     */
    public final void sendAccountChange(String ids, String batchStatus) throws UnsupportedEncodingException {
        SessionPacket sessionpacket = new SessionPacket();
        connection.write(sessionpacket.buildLogin(ids, batchStatus));
    }

    public final void saveSceneNodes(int threadId, List nodes) throws UnsupportedEncodingException {
        NodeCommandBuilder nodebuilder = new NodeCommandBuilder();
        connection.write(nodebuilder.buildNodeList(threadId, nodes));
    }

    public final void learnIrCode(int ids, int batchStatus) {
        IrPacket irpacket = new IrPacket();
        // buildLearnCode is static, so the new IrPacket only serves as the call target. ids fills
        // bytes 8 and 9 through shortToBytes, and batchStatus becomes byte 10 keeping only its low
        // 8 bits, so 260 arrives as 4.
        connection.write(irpacket.buildLearnCode(ids, batchStatus));
    }

    public final void deleteSceneNodes(int groupId, List entries) throws UnsupportedEncodingException {
        NodeCommandBuilder nodebuilder = new NodeCommandBuilder();
        // groupId and entries go to buildNodeListUpdate, while saveSceneNodes uses buildNodeList
        // with a thread id instead.
        connection.write(nodebuilder.buildNodeListUpdate(groupId, entries));
    }

    public final void sendIrCode(int ids, int batchStatus) {
        IrPacket irpacket = new IrPacket();
        // Uses the same 11-byte layout as learnIrCode. Only the second header short differs, 0x06
        // here against 0x05 there.
        connection.write(irpacket.buildSendCode(ids, batchStatus));
    }

    public final void renameRoom(int regionId, String searchKeyword) throws UnsupportedEncodingException {
        RoomPacket roompacket = new RoomPacket();
        connection.write(roompacket.buildRename(regionId, searchKeyword));
    }

    public final void setNodeStatus(int ids, int find) {
        PlayerPacket playerpacket = new PlayerPacket();
        // setNodeStatus, setNodeArmed and setNodeRoom send buildPlace, buildAttack and buildDefend
        // with the same two ints, ids then find.
        connection.write(playerpacket.buildPlace(ids, find));
    }

    public final void renameScene(int interval, String status) throws UnsupportedEncodingException {
        NodeCommandBuilder nodebuilder = new NodeCommandBuilder();
        connection.write(nodebuilder.buildNodeName(interval, status));
    }

    public final void setNodeArmed(int ids, int find) {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildAttack(ids, find));
    }

    public final void renameNode(int ids, String content) throws UnsupportedEncodingException {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildMessage(ids, content));
    }

    public final void setNodeRoom(int ids, int find) {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildDefend(ids, find));
    }

    /**
     * The username and the status string go to SessionPacket.buildLogin, which sends both as MD5.
     */
    public final void sendLogin(String username, String status) throws UnsupportedEncodingException {
        SessionPacket sessionpacket = new SessionPacket();
        // Makes the same call as sendAccountChange, so for equal arguments the two methods write
        // identical packets.
        connection.write(sessionpacket.buildLogin(username, status));
    }

    public final void clear433Command(int ids, int find) throws UnsupportedEncodingException {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildVote(ids, find));
    }

    /**
     * Sends RoomPacket.buildRemove with deptId as its only argument.
     */
    public final void deleteRoom(int deptId) {
        RoomPacket roompacket = new RoomPacket();
        connection.write(roompacket.buildRemove(deptId));
    }

    public final void bindAlarmLight(int path, int back) throws UnsupportedEncodingException {
        PlayerPacket playerpacket = new PlayerPacket();
        // bindAlarmLight, unbindAlarmLight and clear433Command each pass two ints to a different
        // PlayerPacket method: buildRate, buildBid and buildVote.
        connection.write(playerpacket.buildRate(path, back));
    }

    public final void setMode(int mode) {
        ModeCommandBuilder modebuilder = new ModeCommandBuilder();
        // mode is passed unchanged as the only argument to ModeCommandBuilder.buildSetMode.
        connection.write(modebuilder.buildSetMode(mode));
    }

    public final void unbindAlarmLight(int x, int y) throws UnsupportedEncodingException {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildBid(x, y));
    }

    public final void deleteScene(int flagId) {
        NodeCommandBuilder nodebuilder = new NodeCommandBuilder();
        // deleteScene, runScene and requestSceneNodes each pass one int to a different
        // NodeCommandBuilder method, buildSetNode, buildQueryNode and buildDeleteNode in that
        // order. The builder method, not the name here, decides the packet.
        connection.write(nodebuilder.buildSetNode(flagId));
    }

    public final void runScene(int brandId) {
        NodeCommandBuilder nodebuilder = new NodeCommandBuilder();
        connection.write(nodebuilder.buildQueryNode(brandId));
    }

    public final void requestSceneNodes(int groupId) {
        NodeCommandBuilder nodebuilder = new NodeCommandBuilder();
        connection.write(nodebuilder.buildDeleteNode(groupId));
    }

    public final void deleteIrDevice(int deviceId) {
        IrPacket irpacket = new IrPacket();
        // Sends a 10-byte packet: the 8-byte header with 0x07, 0x02 and deviceId in bytes 8 and 9
        // through shortToBytes.
        connection.write(irpacket.buildDelete(deviceId));
    }

    public final void deleteNode(int error_key) {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildDrop(error_key));
    }

    public final void dismissAlarm(int orderId) throws UnsupportedEncodingException {
        PlayerPacket playerpacket = new PlayerPacket();
        // buildHistory takes orderId alone, yet this single-int method still declares
        // UnsupportedEncodingException.
        connection.write(playerpacket.buildHistory(orderId));
    }

    public final void allow433Join(int error_value) {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildTouch(error_value));
    }

    /**
     * Sends PlayerPacket.buildSelect. See setNodeScene above for the buildSwap
     * variant.
     */
    public final void requestNodeScene(int regionId) {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildSelect(regionId));
    }

    public final void deleteSceneSchedules(int interval) {
        // The schedule methods use three StatusCommandBuilder calls: this one calls
        // buildStatusQuery with interval, addSceneSchedule calls buildStatusList and
        // requestSceneSchedules calls buildStatusRequest.
        StatusCommandBuilder statusbuilder = new StatusCommandBuilder();
        connection.write(statusbuilder.buildStatusQuery(interval));
    }

    public final void deleteCamera(int ids) {
        ShopPacket shoppacket = new ShopPacket();
        // Sends ShopPacket.buildQuery with ids alone.
        connection.write(shoppacket.buildQuery(ids));
    }

    /**
     * Calls stop on the current connection only. The field is not cleared, so isConnected and
     * write still reach the same ConnectionManager afterwards.
     */
    public final void disconnect() {
        // A later connect goes to this same stopped manager. Only init creates a new one.
        connection.stop();
    }

    public final void deleteShortCut(int eventId) {
        ModeCommandBuilder modebuilder = new ModeCommandBuilder();
        // The shortcut methods call three ModeCommandBuilder methods: addShortCut calls
        // buildNamedValue, this one calls buildSetLevel with eventId, and requestShortCuts calls
        // buildQueryMode.
        connection.write(modebuilder.buildSetLevel(eventId));
    }

    public final void deleteTimer(int roomId) {
        TimerCommandBuilder timerbuilder = new TimerCommandBuilder();
        // roomId is the only argument to buildTimerRemove, and requestSceneByCode below sends
        // buildTimerQuery with one int the same way.
        connection.write(timerbuilder.buildTimerRemove(roomId));
    }

    /**
     * True only when getState returns exactly 3. Every other state value counts as not connected.
     */
    public final boolean isConnected() {
        return connection.getState() == 3;
    }

    public final void requestRooms() {
        RoomPacket roompacket = new RoomPacket();
        connection.write(roompacket.buildLookup());
    }

    public final void requestSceneByCode(int id) {
        TimerCommandBuilder timerbuilder = new TimerCommandBuilder();
        connection.write(timerbuilder.buildTimerQuery(id));
    }

    public final void addSceneSchedule(List events) throws UnsupportedEncodingException {
        StatusCommandBuilder statusbuilder = new StatusCommandBuilder();
        connection.write(statusbuilder.buildStatusList(events));
    }

    public final void requestShortCuts() {
        ModeCommandBuilder modebuilder = new ModeCommandBuilder();
        connection.write(modebuilder.buildQueryMode());
    }

    public final void requestScenes() {
        NodeCommandBuilder nodebuilder = new NodeCommandBuilder();
        connection.write(nodebuilder.buildSyncRequest());
    }

    public final void requestIrTypes() {
        IrPacket irpacket = new IrPacket();
        // Sends an 8-byte header-only packet with second short 0x13. buildTypeList is static and
        // takes no data from the IrPacket instance.
        connection.write(irpacket.buildTypeList());
    }

    public final void requestIrDevices() throws UnsupportedEncodingException {
        IrPacket irpacket = new IrPacket();
        // Also sends a bare 8-byte header, with second short 0x04, so it differs from
        // requestIrTypes only in that value.
        connection.write(irpacket.buildList());
    }

    /**
     * Sends PlayerPacket.buildReset.
     */
    public final void requestNodeTypes() {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildReset());
    }

    /**
     * Sends PlayerPacket.buildStart.
     */
    public final void request433Types() {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildStart());
    }

    /**
     * Sends PlayerPacket.buildStop.
     */
    public final void request433Links() {
        PlayerPacket playerpacket = new PlayerPacket();
        connection.write(playerpacket.buildStop());
    }

    public final void requestSceneSchedules() {
        StatusCommandBuilder statusbuilder = new StatusCommandBuilder();
        connection.write(statusbuilder.buildStatusRequest());
    }

    public final void requestCameraTypes() {
        ShopPacket shoppacket = new ShopPacket();
        // requestCameraTypes and requestCameras both call ShopPacket builders that take no
        // arguments, buildStatus and buildRefresh.
        connection.write(shoppacket.buildStatus());
    }

    public final void requestCameras() throws UnsupportedEncodingException {
        ShopPacket shoppacket = new ShopPacket();
        connection.write(shoppacket.buildRefresh());
    }

    /**
     * Sends ShopPacket.buildClose.
     */
    public final void requestNatCameras() {
        ShopPacket shoppacket = new ShopPacket();
        connection.write(shoppacket.buildClose());
    }

    /**
     * Sends ShopPacket.buildEnter, even though the method name says stop.
     */
    public final void requestMoveStop() {
        ShopPacket shoppacket = new ShopPacket();
        connection.write(shoppacket.buildEnter());
    }

    /**
     * Sends ShopPacket.buildLeave, even though the method name says reset.
     */
    public final void requestMoveReset() {
        ShopPacket shoppacket = new ShopPacket();
        connection.write(shoppacket.buildLeave());
    }

    public final void requestContacts() {
        ContactPacket contactpacket = new ContactPacket();
        // Sends a bare 8-byte header with pair 0x0D, 1, the same first value that saveContact
        // uses.
        connection.write(contactpacket.buildList());
    }

    public final void requestSecurityPassword() {
        SessionPacket sessionpacket = new SessionPacket();
        // Sends SessionPacket.buildPing with no arguments.
        connection.write(sessionpacket.buildPing());
    }

    public final void requestAlarmSwitch() {
        ModeCommandBuilder modebuilder = new ModeCommandBuilder();
        // Sends ModeCommandBuilder.buildResetCommand with no arguments.
        connection.write(modebuilder.buildResetCommand());
    }

    public final void requestTimers() {
        TimerCommandBuilder timerbuilder = new TimerCommandBuilder();
        // Sends TimerCommandBuilder.buildTimerRequest with no arguments.
        connection.write(timerbuilder.buildTimerRequest());
    }

    /**
     * Sends ControlPacketBuilder.buildHexPacket: a direct-control frame carrying the hex bytes.
     */
    public final void sendCommand(int channel, String hex) {
        ControlPacketBuilder controlbuilder = new ControlPacketBuilder();
        // channel and hex are forwarded unchanged, and this class does no conversion of the hex
        // text.
        connection.write(controlbuilder.buildHexPacket(channel, hex));
    }

    public final void sendHeartbeat() {
        ControlPacketBuilder controlbuilder = new ControlPacketBuilder();
        // Nothing in this class schedules heartbeats. Each call builds and writes one init packet,
        // so the caller sets the rate.
        connection.write(controlbuilder.buildInitPacket());
    }
}
