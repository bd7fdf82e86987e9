/*
 * Message categories. Each pairs a description with the byte that ConnectionMgr writes into a
 * packet's category field. getName(byte) maps a byte back to its description.
 */
package com.obtenia.pushserver.pushagent.common.enums;

public enum EnumCategory {

    emc_CS_CATEGORY("app & server message", (byte) 1),
    emc_MS_CATEGORY("master & slave message", (byte) 2);

    EnumCategory(String name, byte index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Does a linear scan over the constants and returns null for a byte with no match, for example
     * 3.
     */
    public static String getName(byte index) {
        for (EnumCategory c : EnumCategory.values()) {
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
     * The setters change the single shared constant, so a change is seen by every user, including
     * the static lookup.
     */
    public void setIndex(byte index) {
        this.index = index;
    }

    // 成员变量
    private String name;
    private byte index;
}
