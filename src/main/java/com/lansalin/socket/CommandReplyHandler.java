/*
 * Turns messages posted to an Android Handler into calls on the listener held by a SocketClient.
 * Message codes 22, 23, 29 and 66 call a no-argument listener method directly, while code 27
 * carries a raw reply packet as a byte array, which is printed as hex and then decoded. The byte
 * at index 5 chooses between the success and failure paths. On success, the byte at index 6 and
 * the value from PacketParser.getMessageType pick one branch, which pulls fields out with
 * PacketParser's static readers or a per-message PacketParser instance and hands them to a
 * listener overload. Every listener call runs on the thread of the handler's Looper, and the
 * listener is fetched from the connection for each message rather than stored here.
 */
package com.lansalin.socket;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 命令回执处理器，解析协议转换器返回的数据并分发给监听器
 */

final class CommandReplyHandler extends Handler {
    /**
     * The SocketClient whose listener receives every callback and whose context builds the
     * PacketParser for reply packets; it is read on each message, so whichever listener the
     * connection holds at that moment gets the call.
     */
    final SocketClient connection;

    /**
     * Calls Handler's no-argument constructor implicitly, which binds this handler to the Looper
     * of the constructing thread; constructing it on a thread without a Looper throws a
     * RuntimeException, and every later handleMessage call runs on that Looper's thread.
     */
    CommandReplyHandler(SocketClient connection) {
        this.connection = connection;
    }

    /**
     * Dispatches on msg.what: codes 22 and 29 both end in the no-argument handleMessage, 23 goes
     * to handleNotice and 66 to handleKey, while 27 decodes msg.obj as a reply packet; any other
     * code does nothing besides the final super call.
     */
    @Override
    public final void handleMessage(Message msg) {

        // For codes 22, 23, 29 and 66 only msg.what is inspected; msg.obj, arg1 and arg2 are
        // ignored on those paths.
        switch (msg.what) {
        case 22:
            connection.listener.handleMessage();
            break;
        case 23:
            connection.listener.handleNotice();
            break;
        case 29:
            connection.listener.handleMessage();
            break;
        case 66:
            connection.listener.handleKey();
            break;
        case 27:
            // A fresh PacketParser is built from the connection's context for each reply; only
            // readLastValue is called on this instance, and every other read goes through static
            // PacketParser methods.
            PacketParser parser = new PacketParser(connection.context);
            // For code 27, msg.obj must be a non-null byte array; anything else makes this cast or
            // the length read below throw a ClassCastException or NullPointerException, which
            // propagates out of handleMessage.
            byte[] data = (byte[])msg.obj;
            System.out.print("协议转换器返回:");
            // Prints every byte as unpadded lowercase hex followed by a space: masking with 0xff
            // turns the signed byte into 0..255, so -1 prints "ff" and 10 prints "a".
            for(int i = 0; i < data.length; i++)
                System.out.print(Integer.toHexString((short)(data[i]&0xff)) + " ");
            System.out.println();
            // packet, data and msg.obj all refer to the same array; the lines below mix the three
            // names but always read the same bytes.
            byte[] packet = (byte[]) msg.obj;
            // 第5字节为执行结果，0表示成功
            int tag = ((byte[]) msg.obj)[5];
            // tag is the signed byte at index 5, so only an exact zero counts as success; raw
            // values 0x80 to 0xff arrive as negative numbers and, like any other non-zero value,
            // take the failure branch. The array needs at least six bytes to get here and seven on
            // the success path.
            if (tag == 0) {
                System.out.println("命令执行成功-------------");

                // Every call in the success path uses this local copy; the failure branch below
                // reads connection.listener again because this variable only exists inside the
                // success block.
                ResponseListener listener = connection.listener;
                // type is the signed byte at index 6, which is why switch labels such as -52, -3
                // and -2 appear: they match the unsigned bytes 204, 253 and 254, for example 204 -
                // 256 = -52.
                byte type = ((byte[])msg.obj)[6];
                // message is an int from PacketParser.getMessageType over the whole packet;
                // together with type it selects at most one branch below, and a pair with no
                // matching branch falls through without any listener call.
                int message = PacketParser.getMessageType((byte[]) msg.obj);
                // type is printed signed, so a raw byte of 204 shows as -52 in this log line.
                System.out.println("Type is " + type);
                System.out.println("Operation is " + message);

                // 以下部分分支只解析数据，不通知监听器
                switch (type) {
                    // Several listener methods are reached from more than one type and message
                    // pair: handleJoin from (3, 9) and (3, 20), handleZone from (-3, 3) and
                    // (1, 52). Overloads are picked by argument types.
                    case -52:
                        // Type -52 reacts only to message 105, passing PacketParser.getHeartbeat
                        // of the whole packet to the handleData overload that accepts that result.
                        if (message == 105) {
                            listener.handleData(PacketParser.getHeartbeat(packet));
                        }
                        break;
                    // Type -3 has two no-argument callbacks, handleLogin for message 1 and
                    // handleState for 2, and two payload callbacks that read with argument 4: a
                    // string for handleDevice under 7 and a list for handleZone under 3.
                    case -3:
                        if (message == 1) {
                            listener.handleLogin();
                        } else if (message == 2) {
                            listener.handleState();
                        } else if (message == 7) {
                            // If decoding throws UnsupportedEncodingException, the stack trace is
                            // printed and handleDevice is not called; every try block in this
                            // switch behaves the same way, and dispatch then ends at the break.
                            try {
                                listener.handleDevice(PacketParser.readStringParam(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 3) {
                            try {
                                listener.handleZone(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Message 1 under type -2 is the only pairing that reaches the no-argument
                    // handleOperation; type 10 with message 3 reaches the overload that takes a
                    // list.
                    case -2:
                        if (message == 1) {
                            listener.handleOperation();
                        }
                        break;
                    // Type 1 has the most branches; most pass the short read with argument 4 as
                    // the first listener argument, followed by a short, a last value or a decoded
                    // list read with argument 6.
                    case 1:
                        if (message == 1) {
                            // handleData here gets the short read with 4 and parser.readLastValue
                            // with 6; other handleData overloads are reached from types -52, 1, 2,
                            // 5, 10 and 13 with different argument shapes.
                            listener.handleData(PacketParser.readShortParam(packet, 4), parser.readLastValue(packet, 6));
                        } else if (message == 8) {
                            // Messages 8 and 7 are handled identically, both sending the shorts
                            // read with 4 and 6 to the two-argument handleEvent.
                            listener.handleEvent(PacketParser.readShortParam(packet, 4), PacketParser.readShortParam(packet, 6));
                        } else if (message == 7) {
                            listener.handleEvent(PacketParser.readShortParam(packet, 4), PacketParser.readShortParam(packet, 6));
                        } else if (message == 18) {
                            // Message 18 reads three shorts, with arguments 4, 6 and 8, and passes
                            // them in that order to the three-argument handleData.
                            listener.handleData(PacketParser.readShortParam(packet, 4), PacketParser.readShortParam(packet, 6), PacketParser.readShortParam(packet, 8));
                        } else if (message == 20) {
                            PacketParser.readShortParam(packet, 6);
                        } else if (message == 0) {
                            PacketParser.readShortParam(packet, 6);
                        } else if (message == 11) {
                            try {
                                // Messages 11, 36, 12, 49, 50, 52, 42, 43, 45 and 46 share one
                                // shape: the list decoded with argument 4 is passed whole to a
                                // single listener method, and 45 and 46 both go to handleResult.
                                listener.handleStatus(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 36) {
                            try {
                                listener.handleCommand(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 12) {
                            try {
                                listener.handlePacket(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 5) {
                            try {
                                // The list is decoded before the no-argument handleWarning, so the
                                // warning callback only runs when that decoding succeeds.
                                PacketParser.readParamList(packet, 4);
                                listener.handleWarning();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 49) {
                            try {
                                listener.handleQuery(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 50) {
                            try {
                                listener.handleUpdate(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 52) {
                            try {
                                listener.handleZone(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 42) {
                            try {
                                listener.handleValue(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 43) {
                            try {
                                listener.handleWarning(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 45) {
                            try {
                                listener.handleResult(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 46) {
                            try {
                                listener.handleResult(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 47) {
                            try {
                                PacketParser.readParamList(packet, 4);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 44) {
                            // Message 44 passes the single value from parser.readLastValue with
                            // argument 4; handleJoin also receives decoded lists from type 3.
                            listener.handleJoin(parser.readLastValue(packet, 4));
                        } else if (message == 14) {
                            try {
                                PacketParser.readParamList(packet, 4);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 13) {
                            try {
                                PacketParser.readParamList(packet, 6);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 254) {
                            try {
                                PacketParser.readParamList(packet, 4);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 253) {
                            try {
                                // Message 253 pairs the short read with 4 and a string decoded
                                // with 6 in a two-argument handleData call.
                                listener.handleData(PacketParser.readShortParam(packet, 4), PacketParser.readStringParam(packet, 6));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 252) {
                            PacketParser.readShortParam(packet, 4);
                            parser.readLastValue(packet, 6);
                        } else if (message == 2) {
                            // Messages 2 and 33 send a short read with 4 and a last value read
                            // with 6, as message 1 does, and 17 sends three shorts as 18 does; no
                            // try is needed because readShortParam and readLastValue declare no
                            // checked exception, while readParamList and readStringParam can throw
                            // UnsupportedEncodingException.
                            listener.handleStatus(PacketParser.readShortParam(packet, 4), parser.readLastValue(packet, 6));
                        } else if (message == 17) {
                            listener.handleStatus(PacketParser.readShortParam(packet, 4), PacketParser.readShortParam(packet, 6), PacketParser.readShortParam(packet, 8));
                        } else if (message == 33) {
                            listener.handleCommand(PacketParser.readShortParam(packet, 4), parser.readLastValue(packet, 6));
                        }
                        break;
                    // Type 2 mostly pairs the short read with 4 with a string or list read with 6,
                    // routing by message to handleStatus, handleCommand, handleDevice or
                    // handleData.
                    case 2:
                        if (message == 6) {
                            try {
                                listener.handleGroup(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 1) {
                            PacketParser.readShortParam(packet, 4);
                        } else if (message == 10) {
                            try {
                                listener.handleData(PacketParser.readShortParam(packet, 4), PacketParser.readParamList(packet, 6));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 4) {
                            try {
                                PacketParser.readParamList(packet, PacketParser.toUnsigned(packet[10]));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 2) {
                            try {
                                listener.handleStatus(PacketParser.readShortParam(packet, 4), PacketParser.readStringParam(packet, 6));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 3) {
                            // Message 3 makes the only one-argument handleEvent call, passing just
                            // the short read with 4.
                            listener.handleEvent(PacketParser.readShortParam(packet, 4));
                        } else if (message == 5) {
                            try {
                                listener.handleCommand(PacketParser.readShortParam(packet, 4), PacketParser.readStringParam(packet, 6));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 7) {
                            try {
                                listener.handleStatus(PacketParser.readShortParam(packet, 4), PacketParser.readParamList(packet, 6));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 8) {
                            try {
                                listener.handleDevice(PacketParser.readShortParam(packet, 4), PacketParser.readParamList(packet, 6));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 9) {
                            try {
                                listener.handleCommand(PacketParser.readShortParam(packet, 4), PacketParser.readParamList(packet, 6));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Type 3 sends lists read with 4 to handleKey for message 15 and to handleJoin
                    // for both 9 and 20.
                    case 3:
                        if (message == 15) {
                            try {
                                listener.handleKey(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 9) {
                            try {
                                listener.handleJoin(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 10) {
                            try {
                                PacketParser.readParamList(packet, 10);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 12) {
                            try {
                                PacketParser.readParamList(packet, 10);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 6) {
                            try {
                                // As with type 1 message 5, the no-argument handleQuery runs only
                                // after the list decodes without an exception.
                                PacketParser.readParamList(packet, 4);
                                listener.handleQuery();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 7) {
                            // Message 7 passes getHeartbeat of the whole packet to handleCommand,
                            // as type -52 does for handleData.
                            listener.handleCommand(PacketParser.getHeartbeat(packet));
                        } else if (message == 8) {
                            try {
                                // handleResult is likewise reached only after a successful decode.
                                PacketParser.readParamList(packet, 4);
                                listener.handleResult();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 20) {
                            try {
                                listener.handleJoin(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 4:
                        if (message == 1) {
                            try {
                                PacketParser.readParamList(packet, 8);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Type 5 reads at other positions than most types: message 1 takes a short
                    // with 7 and a last value with 9, and message 9 takes a list with 7.
                    case 5:
                        if (message == 1) {
                            PacketParser.toHex(packet);
                            parser.readLastValue(packet, 6);
                            // The listener gets the short read with 7 and the last value read with
                            // 9.
                            listener.handleData(PacketParser.readShortParam(packet, 7), parser.readLastValue(packet, 9));
                        } else if (message == 2) {
                            try {
                                listener.handleDevice(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 3) {
                            // Message 3 passes the single short read with 4 to handleHeartbeat;
                            // type 6 message 1 reaches the handleHeartbeat overload that takes a
                            // list.
                            listener.handleHeartbeat(PacketParser.readShortParam(packet, 4));
                        } else if (message == 4) {
                            try {
                                listener.handleLogin(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 12) {
                            try {
                                // Both the int and the string are read with argument 4, and the
                                // string is parsed as a decimal int; text that does not parse
                                // throws NumberFormatException, which this catch does not cover
                                // and which leaves handleMessage. The println repeats both reads
                                // after the listener call.
                                listener.handleDevice(PacketParser.readIntParam(packet, 4), Integer.parseInt(PacketParser.readString(packet, 4)));
                                System.out.println(PacketParser.readIntParam(packet, 4) + "节点状态通知-------------" + PacketParser.readString(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 10) {
                            try {
                                // handleFrame gets an int read with 4 plus the whole packet
                                // rendered by PacketParser.toHex.
                                listener.handleFrame(PacketParser.readIntParam(packet, 4), PacketParser.toHex(packet));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 7) {
                            try {
                                listener.handleMessage(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 8) {
                            try {
                                listener.handleNotice(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 5) {
                            try {
                                listener.handleGroup(PacketParser.readShortParam(packet, 4), PacketParser.readStringParam(packet, 6));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 9) {
                            try {
                                // Message 9 sends three values: the short read with 4, the last
                                // value read with 6 and a list read with 7.
                                listener.handleData(PacketParser.readShortParam(packet, 4), parser.readLastValue(packet, 6), PacketParser.readParamList(packet, 7));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Under type 6, message 3 combines the short read with 4 and a list read with
                    // 6 for handleEvent, while 1, 5 and 8 each pass a list read with 4 to one
                    // method.
                    case 6:
                        if (message == 3) {
                            try {
                                listener.handleEvent(PacketParser.readShortParam(packet, 4), PacketParser.readParamList(packet, 6));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 1) {
                            try {
                                listener.handleHeartbeat(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 2) {
                            // Message 2 sends only the short read with 4 to handleFrame, a
                            // different overload from the int-and-hex one under type 5.
                            listener.handleFrame(PacketParser.readShortParam(packet, 4));
                        } else if (message == 5) {
                            try {
                                listener.handleExit(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 6) {
                            parser.readLastValue(packet, 4);
                        } else if (message == 7) {
                            try {
                                PacketParser.readParamList(packet, 4);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 8) {
                            try {
                                listener.handleYield(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 9) {
                            PacketParser.readShortParam(packet, 4);
                        }
                        break;
                    // Type 7 mixes gated no-argument callbacks, handleTask for 1 and handleValue
                    // for 3, with list callbacks, handleState for 4 and handleTask for 19.
                    case 7:
                        if (message == 1) {
                            try {
                                PacketParser.readParamList(packet, 4);
                                listener.handleTask();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 2) {
                            // getHeartbeat runs before the no-argument handleUpdate; unlike the
                            // list decodes, this step has no checked exception that could stop the
                            // callback.
                            PacketParser.getHeartbeat(packet);
                            listener.handleUpdate();
                        } else if (message == 3) {
                            try {
                                PacketParser.readParamList(packet, 4);
                                listener.handleValue();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 4) {
                            try {
                                listener.handleState(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 7) {
                            try {
                                PacketParser.readParamList(packet, 4);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 19) {
                            try {
                                listener.handleTask(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Type 8 reads a last value with 4 and, for messages 2 and 4, a string with 5,
                    // one position later than the short-then-string pairs elsewhere, which read
                    // the string with 6.
                    case 8:
                        if (message == 1) {
                            try {
                                listener.handleInfo(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 3) {
                            listener.handleGroup(parser.readLastValue(packet, 4));
                        } else if (message == 2) {
                            try {
                                listener.handleDevice(parser.readLastValue(packet, 4), PacketParser.readStringParam(packet, 5));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 4) {
                            try {
                                listener.handleEvent(parser.readLastValue(packet, 4), PacketParser.readStringParam(packet, 5));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Under type 9, lists read with 4 go to handleEvent for 1 and handleFrame for
                    // 2, and last values read with 4 go to handleKey for 5 and handleLogin for 6.
                    case 9:
                        if (message == 1) {
                            try {
                                listener.handleEvent(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 2) {
                            try {
                                listener.handleFrame(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 5) {
                            listener.handleKey(parser.readLastValue(packet, 4));
                        } else if (message == 6) {
                            listener.handleLogin(parser.readLastValue(packet, 4));
                        }
                        break;
                    case 10:
                        // Message 1 first prints the whole packet as UTF-8 text, then calls
                        // handleData with bytes read with 8 and 9, an int read with 6 and a list
                        // read with 8.
                        if (message == 1) {
                            try {
                                // The stream covers the whole packet, header included, and is read
                                // in chunks of up to 1024 bytes; a 1500-byte packet prints two
                                // lines, of 1024 and 476 bytes.
                                ByteArrayInputStream is = new ByteArrayInputStream(packet);
                                byte[] buff = new byte[1024];
                                int len = 0;
                                try {
                                    // read returns -1 once the array is used up; the loop always
                                    // runs at least once because indexes 5 and 6 were already
                                    // read.
                                    while ((len = is.read(buff)) != -1) {
                                        // The String constructor that takes a charset name can
                                        // throw UnsupportedEncodingException; it escapes the inner
                                        // IOException catch and lands in the outer one, which
                                        // skips the listener call.
                                        System.out.println("警告输出为：" + new String(buff, 0, len, "utf-8"));
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                listener.handleData(PacketParser.readByteParam(packet, 8), PacketParser.readByteParam(packet, 9), PacketParser.readIntParam(packet, 6), PacketParser.readParamList(packet, 8));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        // This is a separate if rather than an else-if; since message holds one
                        // value, at most one of the two blocks runs.
                        if (message == 3) {
                            try {
                                ByteArrayInputStream is = new ByteArrayInputStream(packet);
                                byte[] buff = new byte[1024];
                                int len = 0;
                                try {
                                    while ((len = is.read(buff)) != -1) {
                                        System.out.println("警告输出为：" + new String(buff, 0, len, "utf-8"));
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                System.out.println("-----------OnGetRemainAlarmList-------------");
                                // After the same text dump, handleOperation receives the list read
                                // with argument 8.
                                listener.handleOperation(PacketParser.readParamList(packet, 8));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 11:
                        if (message == 1) {
                            try {
                                PacketParser.readParamList(packet, 4);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Type 13 with message 1 passes the list read with 4 to the one-argument
                    // handleData overload.
                    case 13:
                        if (message == 1) {
                            try {
                                listener.handleData(PacketParser.readParamList(packet, 4));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 14:
                        if (message == 2) {
                            try {
                                PacketParser.readParamList(packet, 4);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if (message == 4) {
                            parser.readLastValue(packet, 4);
                        }
                        break;
                    // Types with no case here, such as 0 or 12, produce only the log lines above.
                    default:
                        break;
                }
            } else {
                System.out.println("命令执行失败-------------");
                // On failure, the text at offset 4 goes to handleStatus, which shows it as a toast.
                String value;
                // If decoding the text throws, the stack trace is printed and handleStatus is
                // skipped, so the failed reply produces no callback at all.
                try {
                    value = PacketParser.readStringParam(packet, 4);
                    // This reads connection.listener afresh, since the local listener variable
                    // exists only in the success branch.
                    connection.listener.handleStatus(value);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            break;
        default:
            break;
        }
        // Runs after every dispatch that completes, including unknown codes; Handler's own
        // handleMessage is empty, and an exception thrown above skips this call.
        super.handleMessage(msg);
    }
}
