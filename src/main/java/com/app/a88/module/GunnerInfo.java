/*
 * Gunner payload that pairs a title and content with table, member and reserverd fields and the
 * full GameTable. addTime is a long here, while the other classes keep times as Strings.
 */
package com.app.a88.module;

public class GunnerInfo {
    public long addTime;
    public double amount;
    public int callGunner;
    public String content;
    public int status;
    public double feeAmount;
    public int tableId;
    public String tableNo;
    public String memberCode;
    public int isYourReserverd;
    public int reserverdType;
    public int verifyStatus;
    public GameTable gameTable;
    public int isHavePeopleReserverd;
    public int memberId;
    public String title;
}
