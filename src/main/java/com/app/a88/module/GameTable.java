/*
 * Settings and live state of one table, shared by LobbyData's table list, GameData, BetData and
 * GunnerInfo. Per-round detail hangs off expand as a GameExpand.
 */
package com.app.a88.module;

/**
 * 游戏桌
 */
public class GameTable {

    public String addTime;
    /**
     * Each bet kind has an int DownLimit and UpLimit pair, with downLimit and upLimit as the
     * unprefixed pair. The class applies no checks to any of them.
     */
    public int bearEightDownLimit;
    public int bearEightUpLimit;
    public int betTime;
    public int bigTigerDownLimit;
    public int bigTigerUpLimit;
    /**
     * chipA, chipB, chipC and commissionPercent are typed Object, so their runtime type depends on
     * whatever assigns them and reads need a cast.
     */
    public Object chipA;
    public Object chipB;
    public Object chipC;
    public String cmccLine;
    public int commandStatus;
    public int commandType;
    public Object commissionPercent;
    public String cuccLine;
    public int dealType;
    public int downLimit;
    public int dragonSevenDownLimit;
    public int dragonSevenUpLimit;
    public GameExpand expand;
    public ExpressionBean expression;
    public int fastType;
    public double feeAmount;
    public String gameTypeName;
    public String gameTypeNo;
    public int id;
    public int isHavePeopleReserverd;
    public double limitMax;
    public String memberCode;
    public double oneToMoreTotalChip;
    public int pairDownLimit;
    public int pairUpLimit;
    public String password;
    public int pauseMemberId;
    public int pauseStatus;
    public String remark;
    public int reserverd;
    public int smallTigerDownLimit;
    public int smallTigerUpLimit;
    public int status;
    public int superSixDownLimit;
    public int superSixUpLimit;
    public int tableId;
    public String tableName;
    public String tableNo;
    public int tieDownLimit;
    public int tieUpLimit;
    public double totalChip;
    public int upLimit;
    public int verifyStatus;
    public String visitCode;
    public int visitStatus;

    /**
     * An empty nested type, distinct from the ExpressionBean classes elsewhere in the package.
     */
    public static class ExpressionBean {
    }
}
