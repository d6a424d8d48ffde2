/*
 * Lobby contents: the table list and total count, two limit lists, the member amount, red packet
 * logs, notices, two game type name lists and the bindGunner flag.
 */
package com.app.a88.module;

import java.util.List;

public class LobbyData {

    public boolean bindGunner;
    public List<String> limitList;
    public List<MemberLimit> memberLimitList;
    public double memberAmount;
    public int totalTableNum;
    public List<GameTable> gameTableList;
    public List<RedPacket> systemRedPacketLogList;
    public List<Notice> noticeList;
    public List<String> gameTypeBaiJiaLeList;
    public List<String> gameTypeLongHuList;


}
