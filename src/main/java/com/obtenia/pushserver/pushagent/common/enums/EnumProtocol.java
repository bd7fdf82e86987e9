/*
 * Wire protocol codes. Each constant pairs a description with the byte placed in a packet's
 * protocol field. Codes prefixed S2C arrive from the server, and codes prefixed C2S are sent by
 * the client. getName(byte) maps a received byte back to its description.
 */
package com.obtenia.pushserver.pushagent.common.enums;

/**
 * APP Protocol
 */
public enum EnumProtocol {

    S2C_SVR_READY_CMD("S2C:服务器准备",                     (byte) 0x00),
    S2C_GERERAL_RES_CMD("S2C:服务器通用通知",               (byte) 0x04),
    /**
     * ConnectionMgr sends this code every beat, and the receive thread resets the timeout when
     * S2C_HEARTBEAT_ACK below arrives.
     */
    C2S_HEARTBEAT_SYN("C2S:心跳",                          (byte) 0x0b),
    S2C_HEARTBEAT_ACK("S2C:心跳",                          (byte) 0x0c),
    C2S_CLTREGISTER_SYN("C2S:登记",                        (byte) 0x1f),
    C2S_PAGERECORD_SYN("C2S:记录PV",                       (byte) 0x79),
    C2S_EVENTRECORD_SYN("C2S:记录EVENT",                   (byte) 0x7b);


    EnumProtocol(String name, byte index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Returns null for a byte with no constant, for example 0x01, so callers must handle null.
     */
    public static String getName(byte index) {
        for (EnumProtocol c : EnumProtocol.values()) {
            if (c.getIndex() == index) {
                return c.name;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getIndex() {
        return index;
    }

    /**
     * The setters mutate the shared constant, which changes what getName(byte) matches for all
     * callers.
     */
    public void setIndex(byte index) {
        this.index = index;
    }

    // 成员变量
    private String name;
    private byte index;
}
