/*
 * Round state reached through GameTable.expand: bet entries in betFormList, per-member outcomes in
 * winOrLoseList and past rounds in gameRecordList. Each of he, xian, xianDui, zhuang and zhuangDui
 * pairs an int count with an int amount. The matching percents are Strings, so arithmetic on them
 * needs parsing first.
 */
package com.app.a88.module;

import java.util.List;

public class GameExpand {
    public double amount;
    public List<BetItemData> betFormList;
    public int callGunner;
    public int he;
    public int heAmount;
    public int xian;
    public int xianAmount;
    public int xianDui;
    public int xianDuiAmount;
    public int zhuang;
    public int zhuangAmount;
    public int zhuangDui;
    public int zhuangDuiAmount;
    public int memberId;
    public int memberStatus;
    public int openPoke;
    public List<ResultMember> winOrLoseList;
    public List<GameRecord> gameRecordList;
    public List<Integer> resultList;
    public int juNo;
    public String gameNo;
    public int daoJiShiBetTime;
    public int stopBet;
    public int shoeNo;
    public String xianDuiPercent;
    public String zhuangDuiPercent;
    public String hePercent;
    public String xianPercent;
    public String zhuangPercent;
    public String memberChipsShow;

}
