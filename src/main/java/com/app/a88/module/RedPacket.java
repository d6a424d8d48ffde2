/*
 * One red packet log entry from LobbyData; userId is a boxed Long that may be null, unlike the
 * primitive id.
 */
package com.app.a88.module;

public class RedPacket {

    public double amount;
    public String endTime;
    public long id;
    public String opsTime;
    public int receiveStatus;
    public int redId;
    public String remark;
    public int status;
    public String userCode;
    public Long userId;
    public int userType;
}
